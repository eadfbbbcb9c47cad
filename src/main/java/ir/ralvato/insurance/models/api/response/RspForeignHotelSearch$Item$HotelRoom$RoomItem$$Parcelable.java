/*
 * Writes and reads one room offer in the Parceler parcel format. The offer carries an offer
 * string, its room list, total price, remark strings, a price object, a cancellation policy
 * object, a refundable flag and three more strings. Write and read walk these in the same fixed
 * order, sending lists as a length (-1 for null) plus elements. Rooms, price and policy are
 * delegated to their own wrappers with the shared IdentityCollection. Because nested values are
 * written inline, read must consume each wrapper's output at exactly the position where write
 * produced it, or every later field is misread.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item.HotelRoom.RoomItem> {
    private RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$0;
    public static final Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable> CREATOR = new Creator<RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable>() {
        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable createFromParcel(Parcel in) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(read(in, new IdentityCollection()));
        }

        public RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[] newArray(int size) {
            return new RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[size];
        }
    };

    public RspForeignHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$2) {
        roomItem$$0 = roomItem$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(roomItem$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A key already in the collection means this offer was written earlier in the pass, so only
     * the key is emitted; otherwise the new key from put precedes the fields.
     */
    public static void write(RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(roomItem$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1.put(roomItem$$1));
            parcel$$1.writeString(roomItem$$1.offer);
            // The room list is written as -1 for null, or else as its size followed by each room
            // through the Room wrapper.
            if (roomItem$$1.rooms == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(roomItem$$1.rooms.size());
                Iterator iterator$$1 = roomItem$$1.rooms.iterator();

                while (iterator$$1.hasNext()) {
                    RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$1 = (RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room) iterator$$1.next();
                    RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable.write(room$$1, parcel$$1, flags, identity$$1);
                }
            }

            parcel$$1.writeString(roomItem$$1.total_price);
            // Remarks use the same -1 or size-then-strings encoding, so an empty list survives as
            // empty rather than null.
            if (roomItem$$1.Remarks == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(roomItem$$1.Remarks.size());
                Iterator iterator$$2 = roomItem$$1.Remarks.iterator();

                while (iterator$$2.hasNext()) {
                    String s$$1 = (String) iterator$$2.next();
                    parcel$$1.writeString(s$$1);
                }
            }
            // Price is written before the cancellation policy, and read calls the two wrappers in
            // that same order.
            RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.write(roomItem$$1.price, parcel$$1, flags, identity$$1);
            RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable
                    .write(roomItem$$1.cancellation_policies, parcel$$1, flags, identity$$1);
            // The flag is stored as an int, 1 for true and 0 for false.
            parcel$$1.writeInt(roomItem$$1.refundable ? 1 : 0);
            parcel$$1.writeString(roomItem$$1.book_code);
            parcel$$1.writeString(roomItem$$1.reserve_type);
            parcel$$1.writeString(roomItem$$1.payment_deadline);
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspForeignHotelSearch.Item.HotelRoom.RoomItem getParcel() {
        return roomItem$$0;
    }

    /**
     * Reads the key. A known key returns the earlier instance, a key still reserved throws
     * ParcelerRuntimeException, and any other key leads to a new offer read field by field.
     */
    public static RspForeignHotelSearch.Item.HotelRoom.RoomItem read(Parcel parcel$$3, IdentityCollection identity$$3) {

        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (RspForeignHotelSearch.Item.HotelRoom.RoomItem) identity$$3.get(identity$$4);
        } else {
            // The offer is registered under a reserved key before its nested rooms, price and
            // policy are read, so those reads share a collection that already contains it.
            int identity$$5 = identity$$3.reserve();
            RspForeignHotelSearch.Item.HotelRoom.RoomItem roomItem$$3 = new RspForeignHotelSearch.Item.HotelRoom.RoomItem();
            identity$$3.put(identity$$5, roomItem$$3);
            roomItem$$3.offer = parcel$$3.readString();
            // A negative count yields a null room list. A count of 3 reads three Room entries, and
            // each may be just a key pointing at a room already read.
            int int$$1 = parcel$$3.readInt();
            Object list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room>();

                for (int i$$1 = 0; i$$1 < int$$1; ++i$$1) {
                    RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room room$$2 = RspForeignHotelSearch$Item$HotelRoom$RoomItem$Room$$Parcelable
                            .read(parcel$$3, identity$$3);
                    ((Collection) list$$1).add(room$$2);
                }
            }

            roomItem$$3.rooms = ((ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room>) list$$1);
            roomItem$$3.total_price = parcel$$3.readString();
            int int$$2 = parcel$$3.readInt();
            Object list$$2;
            if (int$$2 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<String>();

                for (int i$$2 = 0; i$$2 < int$$2; ++i$$2) {
                    String s$$3 = parcel$$3.readString();
                    ((Collection) list$$2).add(s$$3);
                }
            }

            roomItem$$3.Remarks = ((ArrayList<String>) list$$2);
            roomItem$$3.price = RspForeignHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.read(parcel$$3, identity$$3);
            roomItem$$3.cancellation_policies = RspForeignHotelSearch$Item$HotelRoom$RoomItem$PricePolicy$$Parcelable.read(parcel$$3, identity$$3);
            // Only the exact value 1 reads as true; 0 or any other int reads as false.
            roomItem$$3.refundable = parcel$$3.readInt() == 1;
            roomItem$$3.book_code = parcel$$3.readString();
            roomItem$$3.reserve_type = parcel$$3.readString();
            roomItem$$3.payment_deadline = parcel$$3.readString();
            // The finished offer is stored under the key that opened it in the parcel.
            identity$$3.put(identity$$4, roomItem$$3);
            return roomItem$$3;
        }
    }
}
