/*
 * Writes and reads the cancellation policy of a room offer, made of a nullable Long amount and a
 * date string, in the Parceler parcel format. The amount goes out as an int marker, either -1 for
 * null or 1 followed by the long. The date follows as a plain string, and the two are always
 * written and read in that order. As with the other wrappers, the object's key in the shared
 * IdentityCollection comes first, so a policy met again in the same pass is written only as its
 * key.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy> {
    private RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$0;
    public static final Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable> CREATOR = new Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable>() {
        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable createFromParcel(Parcel in) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable(read(in, new IdentityCollection()));
        }

        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable[] newArray(int size) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable[size];
        }
    };

    public RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$2) {
        pricePolicy$$0 = pricePolicy$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pricePolicy$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written in this pass; put then assigns the key
     * that precedes the fields.
     */
    public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(pricePolicy$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1.put(pricePolicy$$1));
            // The marker keeps null distinct from zero: null writes -1 alone, while an amount of 0
            // writes 1 followed by the long 0.
            if (pricePolicy$$1.Amount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(((Long) pricePolicy$$1.Amount).longValue());
            }

            // The date is written as a string after the amount, and read takes it from the same
            // place.
            parcel$$1.writeString(pricePolicy$$1.FromDate);
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy getParcel() {
        return pricePolicy$$0;
    }

    /**
     * A known key returns the earlier instance without reading further, a key still only reserved
     * throws ParcelerRuntimeException, and otherwise a new policy is read.
     */
    public static RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot " +
                        "continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy) identity$$3.get(identity$$4);
        } else {
            int identity$$5 = identity$$3.reserve();
            RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy pricePolicy$$3 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem.PricePolicy();
            identity$$3.put(identity$$5, pricePolicy$$3);
            Long long$$1;
            // A negative marker leaves Amount null and consumes no long; a non-negative one means
            // a long follows.
            if (parcel$$3.readInt() < 0) {
                long$$1 = null;
            } else {
                long$$1 = Long.valueOf(parcel$$3.readLong());
            }

            pricePolicy$$3.Amount = long$$1;
            pricePolicy$$3.FromDate = parcel$$3.readString();
            identity$$3.put(identity$$4, pricePolicy$$3);
            return pricePolicy$$3;
        }
    }
}
