/*
 * Flattens a HotelFacility, a name and an int id, into a Parcel and rebuilds it. CREATOR and
 * writeToParcel each use a new IdentityCollection and defer to the static read and write. Those
 * methods precede each facility with an identity key, so a facility seen twice in one parcel is
 * written once and restored as the same instance.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelFacility$$Parcelable
        implements Parcelable, ParcelWrapper<HotelFacility> {
    private HotelFacility hotelFacility$$0;

    public static final Parcelable.Creator<HotelFacility$$Parcelable> CREATOR
            = new Parcelable.Creator<HotelFacility$$Parcelable>() {
        @Override
        public HotelFacility$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new HotelFacility$$Parcelable(HotelFacility$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public HotelFacility$$Parcelable[] newArray(int size) {
            return new HotelFacility$$Parcelable[size];
        }
    };

    public HotelFacility$$Parcelable(HotelFacility hotelFacility$$1) {
        hotelFacility$$0 = hotelFacility$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        HotelFacility$$Parcelable.write(hotelFacility$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public HotelFacility getParcel() {
        return hotelFacility$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A key already in the collection returns the earlier instance. A reserved key means that
     * instance is unfinished, so reading fails with an exception.
     */
    public static HotelFacility read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int value$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey((int) value$$0)) {
            if (identityCollection$$1.isReserved((int) value$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelFacility) identityCollection$$1.get((int) value$$0);
        }
        HotelFacility hotelFacility$$1 = new HotelFacility();
        int key$$0 = identityCollection$$1.reserve();
        // The empty facility is registered before its fields are read.
        identityCollection$$1.put(key$$0, hotelFacility$$1);
        // Name is read before id, the same order write uses; swapping them would read string data
        // as an int.
        hotelFacility$$1.name = parcel$$1.readString();
        hotelFacility$$1.id = parcel$$1.readInt();
        identityCollection$$1.put((int) value$$0, (Object) hotelFacility$$1);
        return hotelFacility$$1;
    }

    public static void write(HotelFacility hotelFacility$$2, Parcel parcel$$2, int flags$$2, IdentityCollection identityCollection$$2) {
        // -1 means the facility is new to this parcel, so a fresh key and both fields are written;
        // otherwise only the key is written.
        int identity$$0 = identityCollection$$2.getKey(hotelFacility$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            parcel$$2.writeInt(identityCollection$$2.put(hotelFacility$$2));
            parcel$$2.writeString(hotelFacility$$2.name);
            parcel$$2.writeInt(hotelFacility$$2.id);
        }
    }
}
