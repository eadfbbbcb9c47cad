/*
 * Carries a ReqDoInsBook through an Android Parcel as an integer identity followed by
 * invoice_code, tref and bank_name, and rebuilds it with the three-argument constructor.
 * writeToParcel and CREATOR each start a new IdentityCollection. The static write and read accept
 * a shared one, so an instance met twice in one parcel is written in full only once.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqDoInsBook$$Parcelable implements Parcelable, ParcelWrapper<ReqDoInsBook> {
    private ReqDoInsBook reqDoInsBook$$0;

    public static final Creator<ReqDoInsBook$$Parcelable> CREATOR = new Creator<ReqDoInsBook$$Parcelable>() {
        @Override
        public ReqDoInsBook$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqDoInsBook$$Parcelable(ReqDoInsBook$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReqDoInsBook$$Parcelable[] newArray(int size) {
            return new ReqDoInsBook$$Parcelable[size];
        }
    };

    public ReqDoInsBook$$Parcelable(ReqDoInsBook reqDoInsBook) {
        reqDoInsBook$$0 = reqDoInsBook;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reqDoInsBook$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqDoInsBook reqDoInsBook, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet recorded; only then are the fields written,
        // otherwise the bare identity refers back to the earlier copy.
        int identity = identityMap.getKey(reqDoInsBook);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(reqDoInsBook));
            parcel.writeString(reqDoInsBook.invoice_code);
            parcel.writeString(reqDoInsBook.tref);
            parcel.writeString(reqDoInsBook.bank_name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqDoInsBook getParcel() {
        return reqDoInsBook$$0;
    }

    public static ReqDoInsBook read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReqDoInsBook) identityMap.get(identity);
        }
        // The slot is reserved before the constructor runs, so a nested read reaching the same
        // identity is caught as a loop above.
        int identity0 = identityMap.reserve();
        // Arguments are evaluated left to right, so the three reads fill invoice_code, tref and
        // bank_name in the order write wrote them.
        ReqDoInsBook reqDoInsBook = new ReqDoInsBook(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        );
        identityMap.put(identity0, reqDoInsBook);
        identityMap.put(identity, reqDoInsBook);
        return reqDoInsBook;
    }
}
