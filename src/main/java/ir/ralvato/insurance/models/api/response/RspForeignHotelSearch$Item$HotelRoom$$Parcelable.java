/*
 * Writes and reads the room block of a hotel search item, which holds only a list of room offers,
 * in the same Parceler format as its sibling wrappers. The list is sent as a length, -1 for null,
 * followed by each offer written through the RoomItem wrapper. The IdentityCollection passed into
 * write or read is handed on unchanged, so a repeated offer is written once per pass. The Item
 * wrapper calls write and read in the middle of its own field sequence; writeToParcel and CREATOR
 * are the entry points when a room block is parcelled on its own.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class RspForeignHotelSearch$Item$HotelRoom$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom> {
    private RspForeignHotelSearch.Item.HotelRoom hotelRoom$$0;
    public static final Creator<RspForeignHotelSearch$Item$HotelRoom$$Parcelable> CREATOR = new Creator<RspForeignHotelSearch$Item$HotelRoom$$Parcelable>() {
        public RspForeignHotelSearch$Item$HotelRoom$$Parcelable createFromParcel(Parcel in) {
            return new RspForeignHotelSearch$Item$HotelRoom$$Parcelable(read(in, new IdentityCollection()));
        }

        public RspForeignHotelSearch$Item$HotelRoom$$Parcelable[] newArray(int size) {
            return new RspForeignHotelSearch$Item$HotelRoom$$Parcelable[size];
        }
    };

    public RspForeignHotelSearch$Item$HotelRoom$$Parcelable(RspForeignHotelSearch.Item.HotelRoom hotelRoom$$2) {
        hotelRoom$$0 = hotelRoom$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(hotelRoom$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the key first. An instance already keyed in this pass gets only that key, so its
     * offer list is not repeated.
     */
    public static void write(RspForeignHotelSearch.Item.HotelRoom hotelRoom$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(hotelRoom$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1.put(hotelRoom$$1));
            // A null offer list writes -1 and reads back as null; an empty one writes 0 and reads
            // back as an empty ArrayList.
            if (hotelRoom$$1.hotel_room == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(hotelRoom$$1.hotel_room.size());
                Iterator iterator$$1 = hotelRoom$$1.hotel_room.iterator();

                while (iterator$$1.hasNext()) {
                    RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$1 = (RspForeignHotelSearch.Item.HotelRoom.RoomItem) iterator$$1.next();
                    RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.write(roomItem$$1, parcel$$1, flags, identity$$1);
                }
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    public RspForeignHotelSearch.Item.HotelRoom getParcel() {
        return hotelRoom$$0;
    }

    /**
     * A known key returns the stored instance without consuming more data, and a key still only
     * reserved aborts with ParcelerRuntimeException. Any other key leads to a fresh room block
     * being read.
     */
    public static RspForeignHotelSearch.Item.HotelRoom read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspForeignHotelSearch.Item.HotelRoom) identity$$3.get(identity$$4);
        } else {
            // Registering the empty block before reading its offers lets a nested read in this
            // pass that meets this block's key get this same object.
            int identity$$5 = identity$$3.reserve();
            RspForeignHotelSearch.Item.HotelRoom hotelRoom$$3 = new RspForeignHotelSearch.Item.HotelRoom();
            identity$$3.put(identity$$5, hotelRoom$$3);
            int i$$1 = 0;
            int int$$1 = parcel$$3.readInt();
            ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem> list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem>();

                for (; i$$1 < int$$1; ++i$$1) {
                    RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$2 = RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.read(parcel$$3, identity$$3);
                    list$$1.add(roomItem$$2);
                }
            }

            hotelRoom$$3.hotel_room = list$$1;
            // The finished block is then stored under the key that opened it in the parcel.
            identity$$3.put(identity$$4, hotelRoom$$3);
            return hotelRoom$$3;
        }
    }
}
