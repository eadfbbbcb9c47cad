/*
 * Parcels a ReqInsSearch. After the identity int it writes country_id, duration, and then the
 * birthday list as a length followed by each string. read reverses this in the same order and
 * builds the object through its three-argument constructor. The object therefore enters the
 * IdentityCollection only once all values are known.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ReqInsSearch$$Parcelable implements Parcelable, ParcelWrapper<ReqInsSearch> {
    private ReqInsSearch reqInsSearch$$0;

    public ReqInsSearch$$Parcelable(ReqInsSearch reqInsSearch$$2) {
        reqInsSearch$$0 = reqInsSearch$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reqInsSearch$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReqInsSearch reqInsSearch$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // -1 marks an instance new to this pass. An earlier instance is written as its identity
        // alone.
        int identity$$1 = identityCollection$$1.getKey(reqInsSearch$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(reqInsSearch$$1);
            parcel$$1.writeInt(identity$$1);
            parcel$$1.writeInt(reqInsSearch$$1.country_id);
            parcel$$1.writeInt(reqInsSearch$$1.duration);
            // A null list is written as length -1, so it can be told apart from an empty list,
            // which is written as 0 with no entries after it.
            if (reqInsSearch$$1.birthday == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(reqInsSearch$$1.birthday.size());
                // For example, a list of two strings is written as 2 followed by the two strings
                // in list order.
                for (java.lang.String string$$1 : reqInsSearch$$1.birthday) {
                    parcel$$1.writeString(string$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqInsSearch getParcel() {
        return reqInsSearch$$0;
    }

    public static final Creator<ReqInsSearch$$Parcelable> CREATOR = new Creator<ReqInsSearch$$Parcelable>() {
        @Override
        public ReqInsSearch$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReqInsSearch$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqInsSearch$$Parcelable[] newArray(int size) {
            return new ReqInsSearch$$Parcelable[size];
        }
    };

    public static ReqInsSearch read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReqInsSearch) identityCollection$$2.get(identity$$2);
        }
        ReqInsSearch reqInsSearch$$3;
        // The slot is reserved but stays empty until construction. Only ints and strings follow,
        // so no back-reference can reach it meanwhile.
        int identity$$3 = identityCollection$$2.reserve();
        int int$$0 = parcel$$3.readInt();
        int int$$1 = parcel$$3.readInt();
        int int$$2;
        java.util.List<java.lang.String> list$$0;
        // Any negative length restores null, not just -1, while 0 gives an empty list.
        if ((int$$2 = parcel$$3.readInt()) < 0) {
            list$$0 = null;
        } else {
            // The list is sized to the read length and is always rebuilt as an ArrayList, whatever
            // List type was written.
            list$$0 = new java.util.ArrayList<java.lang.String>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                java.lang.String entry$$0;
                entry$$0 = parcel$$3.readString();
                list$$0.add(entry$$0);
            }
        }
        // int$$0 and int$$1 are country_id and duration in write order, matching the constructor's
        // parameter order.
        reqInsSearch$$3 = new ReqInsSearch(int$$0, int$$1, list$$0);
        identityCollection$$2.put(identity$$3, reqInsSearch$$3);
        identityCollection$$2.put(identity$$2, reqInsSearch$$3);
        return reqInsSearch$$3;
    }
}
