/*
 * Writes and reads a room price holding two nullable Long amounts, online and board, in the
 * Parceler parcel format. Each amount is sent as an int marker followed, only when present, by the
 * long value, so null survives the round trip instead of turning into zero. The object is keyed in
 * the shared IdentityCollection like its sibling wrappers. The RoomItem wrapper calls write and
 * read at a fixed position in its own sequence.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price> {
    private RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$0;
    public static final Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable> CREATOR = new Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable>() {
        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable createFromParcel(Parcel in) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(read(in, new IdentityCollection()));
        }

        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[] newArray(int size) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[size];
        }
    };

    public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$2) {
        price$$0 = price$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(price$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An already keyed price writes only its key; a new one writes the key from put, then online,
     * then board.
     */
    public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(price$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1.put(price$$1));
            // Null writes -1 with no long after it, and a value writes 1 then the long. Example:
            // online 1500 with board null writes 1, the long 1500, then -1.
            if (price$$1.online == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(((Long) price$$1.online).longValue());
            }

            if (price$$1.board == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(((Long) price$$1.board).longValue());
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    public RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price getParcel() {
        return price$$0;
    }

    /**
     * A known key returns the earlier instance, a key still only reserved throws
     * ParcelerRuntimeException, and otherwise a new price is read.
     */
    public static RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price) identity$$3.get(identity$$4);
        } else {
            int identity$$5 = identity$$3.reserve();
            RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price price$$3 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem.Price();
            identity$$3.put(identity$$5, price$$3);
            Long long$$1;
            // Any negative marker means null and no long is read; any other marker means a long
            // follows. Reading a long that write never sent, or skipping one it did send, would
            // misalign every later read in the enclosing parcel.
            if (parcel$$3.readInt() < 0) {
                long$$1 = null;
            } else {
                long$$1 = Long.valueOf(parcel$$3.readLong());
            }

            price$$3.online = long$$1;
            Long long$$2;
            if (parcel$$3.readInt() < 0) {
                long$$2 = null;
            } else {
                long$$2 = Long.valueOf(parcel$$3.readLong());
            }

            price$$3.board = long$$2;
            // Stored under the key read from the parcel, so a later occurrence of that key returns
            // this price.
            identity$$3.put(identity$$4, price$$3);
            return price$$3;
        }
    }
}
