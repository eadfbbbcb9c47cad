/*
 * Parcels a ReqHotelPreBook.Guests holder, whose only payload is the guest list, written after the
 * identity int. ReqHotelPreBook$$Parcelable calls write and read directly with its own
 * IdentityCollection, while CREATOR and writeToParcel start a fresh one.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ReqHotelPreBook$Guests$$Parcelable implements Parcelable, ParcelWrapper<ReqHotelPreBook.Guests> {
    private ReqHotelPreBook.Guests guests$$0;

    public ReqHotelPreBook$Guests$$Parcelable(ReqHotelPreBook.Guests guests$$2) {
        guests$$0 = guests$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(guests$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook.Guests guests$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // getKey returns -1 for an unseen instance. A repeat is written as its identity alone and
        // resolved on read to the same object.
        int identity$$1 = identityCollection$$1.getKey(guests$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(guests$$1);
            parcel$$1.writeInt(identity$$1);
            // The whole ArrayList goes through Parcel's Java-serialization path as one value
            // instead of element by element, so the guests inside it are not tracked by the
            // IdentityCollection.
            parcel$$1.writeSerializable(guests$$1.guest);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqHotelPreBook.Guests getParcel() {
        return guests$$0;
    }

    public static final Creator<ReqHotelPreBook$Guests$$Parcelable> CREATOR = new Creator<ReqHotelPreBook$Guests$$Parcelable>() {
        @Override
        public ReqHotelPreBook$Guests$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReqHotelPreBook$Guests$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$Guests$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$Guests$$Parcelable[size];
        }
    };

    public static ReqHotelPreBook.Guests read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        // If the identity is already known, the earlier instance is returned. If it is known but
        // only reserved, the object is still under construction and a ParcelerRuntimeException is
        // thrown.
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReqHotelPreBook.Guests) identityCollection$$2.get(identity$$2);
        }
        ReqHotelPreBook.Guests guests$$4;
        // The empty holder is registered before its list is read, because it is built with the
        // no-argument constructor and filled afterwards.
        int identity$$3 = identityCollection$$2.reserve();
        guests$$4 = new ReqHotelPreBook.Guests();
        identityCollection$$2.put(identity$$3, guests$$4);
        // readSerializable returns a Serializable, so this cast restores the declared ArrayList
        // type. The cast is unchecked, which the class-level suppression covers.
        guests$$4.guest = (java.util.ArrayList<ir.ralvato.insurance.models.api.request.ReqHotelPreBook.Guests.Guest>) parcel$$3.readSerializable();
        identityCollection$$2.put(identity$$2, guests$$4);
        return guests$$4;
    }
}
