/*
 * Writes and reads a single room of an offer in the Parceler parcel format: an int id followed by
 * six strings for bedding, meal, child count, the two room type names and adult count. The order
 * is fixed and shared by write and read. The room is keyed in the IdentityCollection passed down
 * from the RoomItem wrapper, so one room instance listed twice in a pass is written once and
 * afterwards only by key.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room> {
    private RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$0;
    public static final Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable> CREATOR = new Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable>() {
        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable createFromParcel(Parcel in) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable(read(in, new IdentityCollection()));
        }

        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable[] newArray(int size) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable[size];
        }
    };

    public RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$2) {
        room$$0 = room$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(room$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the key alone for a room already written in this pass; otherwise writes the new key
     * and then all seven fields.
     */
    public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(room$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1.put(room$$1));
            // room_id is the only int field. The adult and child counts are strings and travel
            // through writeString, so a null count survives as null.
            parcel$$1.writeInt(room$$1.room_id);
            parcel$$1.writeString(room$$1.sharing_bedding);
            parcel$$1.writeString(room$$1.meal_type);
            parcel$$1.writeString(room$$1.child_count);
            parcel$$1.writeString(room$$1.room_type_fa);
            parcel$$1.writeString(room$$1.room_type_en);
            parcel$$1.writeString(room$$1.adult_count);
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room getParcel() {
        return room$$0;
    }

    /**
     * A known key returns the earlier room, a key still only reserved throws
     * ParcelerRuntimeException, and otherwise a new room is read in the same order write used.
     */
    public static RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot " +
                        "continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room) identity$$3.get(identity$$4);
        } else {
            int identity$$5 = identity$$3.reserve();
            RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$3 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room();
            // The room is registered before its fields are read, like the other wrappers do, and
            // is stored again under the parcel's key when done.
            identity$$3.put(identity$$5, room$$3);
            room$$3.room_id = parcel$$3.readInt();
            room$$3.sharing_bedding = parcel$$3.readString();
            room$$3.meal_type = parcel$$3.readString();
            room$$3.child_count = parcel$$3.readString();
            room$$3.room_type_fa = parcel$$3.readString();
            room$$3.room_type_en = parcel$$3.readString();
            room$$3.adult_count = parcel$$3.readString();
            identity$$3.put(identity$$4, room$$3);
            return room$$3;
        }
    }
}
