/*
 * Carries a ReqDoInsPreCancel through an Android Parcel as an integer identity followed by its one
 * string, insurance_code, and rebuilds it through the one-argument constructor. writeToParcel and
 * CREATOR each open a fresh IdentityCollection. The static write and read take one from a caller,
 * so an instance reached twice within a parcel is written once and then referred to by number.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqDoInsPreCancel$$Parcelable implements Parcelable, ParcelWrapper<ReqDoInsPreCancel> {
    private ReqDoInsPreCancel reqDoInsPreCancel$$0;

    public static final Creator<ReqDoInsPreCancel$$Parcelable> CREATOR = new Creator<ReqDoInsPreCancel$$Parcelable>() {
        @Override
        public ReqDoInsPreCancel$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqDoInsPreCancel$$Parcelable(ReqDoInsPreCancel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReqDoInsPreCancel$$Parcelable[] newArray(int size) {
            return new ReqDoInsPreCancel$$Parcelable[size];
        }
    };

    public ReqDoInsPreCancel$$Parcelable(ReqDoInsPreCancel reqDoInsPreCancel) {
        reqDoInsPreCancel$$0 = reqDoInsPreCancel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reqDoInsPreCancel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqDoInsPreCancel reqDoInsPreCancel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the instance is new to this collection, so put assigns it an
        // identity and the code is written after it.
        int identity = identityMap.getKey(reqDoInsPreCancel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(reqDoInsPreCancel));
            parcel.writeString(reqDoInsPreCancel.insurance_code);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqDoInsPreCancel getParcel() {
        return reqDoInsPreCancel$$0;
    }

    public static ReqDoInsPreCancel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already rebuilt; a reserved one is still under
        // construction, so reading it again would loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReqDoInsPreCancel) identityMap.get(identity);
        }
        // Reserving first marks the identity as in progress while readString and the constructor
        // run.
        int identity0 = identityMap.reserve();
        ReqDoInsPreCancel reqDoInsPreCancel = new ReqDoInsPreCancel(
                parcel.readString()
        );
        identityMap.put(identity0, reqDoInsPreCancel);
        identityMap.put(identity, reqDoInsPreCancel);
        return reqDoInsPreCancel;
    }
}
