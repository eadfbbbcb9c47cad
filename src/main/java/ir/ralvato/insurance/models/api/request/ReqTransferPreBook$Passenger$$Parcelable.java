/*
 * Flattens a ReqTransferPreBook.Passenger into a Parcel and rebuilds it, either on its own through
 * CREATOR or nested inside a request's passenger list. Each passenger is preceded by an identity
 * key, followed by its title, name and surname as three strings. Unlike the request reader, it
 * must read all three strings before it can call the passenger constructor.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqTransferPreBook$Passenger$$Parcelable
        implements Parcelable, ParcelWrapper<ReqTransferPreBook.Passenger> {
    private ReqTransferPreBook.Passenger passenger$$0;

    public static final Parcelable.Creator<ReqTransferPreBook$Passenger$$Parcelable> CREATOR
            = new Parcelable.Creator<ReqTransferPreBook$Passenger$$Parcelable>() {
        @Override
        public ReqTransferPreBook$Passenger$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ReqTransferPreBook$Passenger$$Parcelable(ReqTransferPreBook$Passenger$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ReqTransferPreBook$Passenger$$Parcelable[] newArray(int size) {
            return new ReqTransferPreBook$Passenger$$Parcelable[size];
        }
    };

    public ReqTransferPreBook$Passenger$$Parcelable(ReqTransferPreBook.Passenger passenger$$1) {
        passenger$$0 = passenger$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ReqTransferPreBook$Passenger$$Parcelable.write(passenger$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public ReqTransferPreBook.Passenger getParcel() {
        return passenger$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the already rebuilt passenger when the key read first is known to the collection. A
     * reserved key means that object is still being built, and it is reported as a loop.
     */
    public static ReqTransferPreBook.Passenger read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int value$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey((int) value$$0)) {
            if (identityCollection$$1.isReserved((int) value$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReqTransferPreBook.Passenger) identityCollection$$1.get((int) value$$0);
        }
        ReqTransferPreBook.Passenger passenger$$5 = null;
        // The key stays reserved while the three strings are read, because the constructor needs
        // all of them before an instance exists to register.
        int key$$0 = identityCollection$$1.reserve();
        String string$$0 = parcel$$1.readString();
        String string$$1 = parcel$$1.readString();
        String string$$2 = parcel$$1.readString();
        // Strings go to the constructor in title, name, surname order, matching the order in which
        // write emits them.
        ReqTransferPreBook.Passenger passenger$$3 = new ReqTransferPreBook.Passenger(string$$0, string$$1, string$$2);
        identityCollection$$1.put((int) key$$0, (Object) passenger$$3);
        passenger$$5 = passenger$$3;
        // Also maps the stream's key, so later references with the same key resolve to this
        // instance.
        identityCollection$$1.put((int) value$$0, (Object) passenger$$5);
        return passenger$$5;
    }

    public static void write(ReqTransferPreBook.Passenger passenger$$2, Parcel parcel$$2, int flags$$2, IdentityCollection identityCollection$$2) {
        // -1 means this passenger has not been written in this parcel yet; a passenger already
        // written is written as its key alone.
        int identity$$0 = identityCollection$$2.getKey(passenger$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            parcel$$2.writeInt(identityCollection$$2.put(passenger$$2));
            parcel$$2.writeString(passenger$$2.title);
            parcel$$2.writeString(passenger$$2.name);
            parcel$$2.writeString(passenger$$2.surname);
        }
    }
}
