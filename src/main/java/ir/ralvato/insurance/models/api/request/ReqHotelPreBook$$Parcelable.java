/*
 * Moves a ReqHotelPreBook through an Android Parcel using Parceler's identity tracking. write
 * emits an int identity and then the fields in a fixed order. It hands the nested rooms and guests
 * objects to their own wrapper classes and passes along the same IdentityCollection. read consumes
 * the values in the identical order and rebuilds the object. writeToParcel and CREATOR each start
 * with a fresh collection, so identities are shared only within one parcel operation.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ReqHotelPreBook$$Parcelable implements Parcelable, ParcelWrapper<ReqHotelPreBook> {
    // The wrapped object: getParcel returns it as is, and writeToParcel serializes it.
    private ReqHotelPreBook reqHotelPreBook$$0;

    public ReqHotelPreBook$$Parcelable(ReqHotelPreBook reqHotelPreBook$$2) {
        reqHotelPreBook$$0 = reqHotelPreBook$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reqHotelPreBook$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook reqHotelPreBook$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // getKey yields -1 for an instance not yet written in this pass. An instance already seen
        // is written only as its identity int, so an object reached twice is emitted once and read
        // back as the same instance.
        int identity$$1 = identityCollection$$1.getKey(reqHotelPreBook$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(reqHotelPreBook$$1);
            parcel$$1.writeInt(identity$$1);
            // From here the order must match read exactly, because Parcel is positional: rooms,
            // device_model, app_version, device_brand, cell_number, hotel_id, os_version, guests,
            // session_id, imei, email. Moving or adding one write without the matching read shifts
            // every later value.
            ReqHotelPreBook$Rooms$$Parcelable.write(reqHotelPreBook$$1.rooms, parcel$$1, flags, identityCollection$$1);
            parcel$$1.writeString(reqHotelPreBook$$1.device_model);
            parcel$$1.writeString(reqHotelPreBook$$1.app_version);
            parcel$$1.writeString(reqHotelPreBook$$1.device_brand);
            parcel$$1.writeString(reqHotelPreBook$$1.cell_number);
            parcel$$1.writeInt(reqHotelPreBook$$1.hotel_id);
            parcel$$1.writeString(reqHotelPreBook$$1.os_version);
            ReqHotelPreBook$Guests$$Parcelable.write(reqHotelPreBook$$1.guests, parcel$$1, flags, identityCollection$$1);
            parcel$$1.writeString(reqHotelPreBook$$1.session_id);
            parcel$$1.writeString(reqHotelPreBook$$1.imei);
            parcel$$1.writeString(reqHotelPreBook$$1.email);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqHotelPreBook getParcel() {
        return reqHotelPreBook$$0;
    }

    public static final Creator<ReqHotelPreBook$$Parcelable> CREATOR = new Creator<ReqHotelPreBook$$Parcelable>() {
        @Override
        public ReqHotelPreBook$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level unparcel starts from an empty collection, so identities from an
            // earlier parcel never match.
            return new ReqHotelPreBook$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$$Parcelable[size];
        }
    };

    public static ReqHotelPreBook read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        // A known identity means this instance appeared earlier in the stream. If its slot is
        // still only reserved, the object is still being built, and this is reported as a loop
        // rather than returned half made.
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReqHotelPreBook) identityCollection$$2.get(identity$$2);
        }
        ReqHotelPreBook reqHotelPreBook$$4;
        // The slot is reserved and filled with the new empty object before any field is read. A
        // nested back-reference to it then resolves to this instance instead of tripping the loop
        // check.
        int identity$$3 = identityCollection$$2.reserve();
        reqHotelPreBook$$4 = new ReqHotelPreBook();
        identityCollection$$2.put(identity$$3, reqHotelPreBook$$4);
        reqHotelPreBook$$4.rooms = ReqHotelPreBook$Rooms$$Parcelable.read(parcel$$3, identityCollection$$2);
        reqHotelPreBook$$4.device_model = parcel$$3.readString();
        reqHotelPreBook$$4.app_version = parcel$$3.readString();
        reqHotelPreBook$$4.device_brand = parcel$$3.readString();
        reqHotelPreBook$$4.cell_number = parcel$$3.readString();
        reqHotelPreBook$$4.hotel_id = parcel$$3.readInt();
        reqHotelPreBook$$4.os_version = parcel$$3.readString();
        reqHotelPreBook$$4.guests = ReqHotelPreBook$Guests$$Parcelable.read(parcel$$3, identityCollection$$2);
        reqHotelPreBook$$4.session_id = parcel$$3.readString();
        reqHotelPreBook$$4.imei = parcel$$3.readString();
        reqHotelPreBook$$4.email = parcel$$3.readString();
        // The object is also registered under the identity read from the stream, which is the key
        // that later references in this parcel use.
        identityCollection$$2.put(identity$$2, reqHotelPreBook$$4);
        return reqHotelPreBook$$4;
    }
}
