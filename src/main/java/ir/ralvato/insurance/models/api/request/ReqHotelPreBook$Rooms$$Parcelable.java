/*
 * Parcels a ReqHotelPreBook.Rooms holder, whose only payload is the room list, written after the
 * identity int. ReqHotelPreBook$$Parcelable calls write and read directly and shares its
 * IdentityCollection. writeToParcel and CREATOR start a fresh one for standalone use.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ReqHotelPreBook$Rooms$$Parcelable implements Parcelable, ParcelWrapper<ReqHotelPreBook.Rooms> {
    private ReqHotelPreBook.Rooms rooms$$0;

    public ReqHotelPreBook$Rooms$$Parcelable(ReqHotelPreBook.Rooms rooms$$2) {
        rooms$$0 = rooms$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(rooms$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook.Rooms rooms$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // A key other than -1 means the instance was written earlier in this pass, so only its
        // identity is emitted.
        int identity$$1 = identityCollection$$1.getKey(rooms$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(rooms$$1);
            parcel$$1.writeInt(identity$$1);
            // The list is handed whole to Parcel's Java-serialization path, so the Room entries
            // are not tracked by the IdentityCollection.
            parcel$$1.writeSerializable(rooms$$1.room);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqHotelPreBook.Rooms getParcel() {
        return rooms$$0;
    }

    public static final Creator<ReqHotelPreBook$Rooms$$Parcelable> CREATOR = new Creator<ReqHotelPreBook$Rooms$$Parcelable>() {
        @Override
        public ReqHotelPreBook$Rooms$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReqHotelPreBook$Rooms$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$Rooms$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$Rooms$$Parcelable[size];
        }
    };

    public static ReqHotelPreBook.Rooms read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        // A known identity returns the instance already built. A slot that is only reserved
        // signals a cycle and throws.
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReqHotelPreBook.Rooms) identityCollection$$2.get(identity$$2);
        }
        ReqHotelPreBook.Rooms rooms$$4;
        // The new holder is placed in the reserved slot before its list is read, following the
        // build-then-fill pattern of the no-argument constructor.
        int identity$$3 = identityCollection$$2.reserve();
        rooms$$4 = new ReqHotelPreBook.Rooms();
        identityCollection$$2.put(identity$$3, rooms$$4);
        // This cast turns the Serializable that comes back into the declared ArrayList of Room; it
        // is unchecked, which the class annotation allows.
        rooms$$4.room = (java.util.ArrayList<ir.ralvato.insurance.models.api.request.ReqHotelPreBook.Rooms.Room>) parcel$$3.readSerializable();
        identityCollection$$2.put(identity$$2, rooms$$4);
        return rooms$$4;
    }
}
