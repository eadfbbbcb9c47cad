/*
 * Parcels a single room offer, RoomItem, and builds it back. It writes its scalar fields, a list
 * of date strings, a list of nullable Integer capacities and a nested Price through the Price
 * wrapper. Like the sibling wrappers, write puts out a registry id before the fields and read
 * reserves a slot, fills a new RoomItem in the same field order and then binds it to the parcel
 * id. The IdentityCollection passed in from the HotelRoom wrapper is shared with the Price
 * wrapper, so one Price object referenced by several rooms comes back shared.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one RoomItem for Parcel transport; its static write and read are also called directly by
 * the HotelRoom wrapper.
 */
public class RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable    implements Parcelable, ParcelWrapper<ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem>{

    private ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$2;

    public RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$2) {
        this.roomItem$$2 = roomItem$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int i) {
        write(roomItem$$2, parcel$$2, i, new IdentityCollection());
    }

    public static void write(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$1, Parcel parcel$$1, int i, IdentityCollection identityRegistry) {
        // A RoomItem already written in this registry is emitted as its id alone.
        int i$$1 = identityRegistry.getKey(roomItem$$1);
        // An instance already written is stored only as its id
        if (i$$1!=-1)
            parcel$$1.writeInt(i$$1);
        else {
            i$$1 = identityRegistry.put(roomItem$$1);
            parcel$$1.writeInt(i$$1);
            // The date list uses the usual marker: -1 for null, else its size followed by each
            // string.
            if (roomItem$$1.date == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(roomItem$$1.date.size());
                java.util.Iterator iterator$$0 = roomItem$$1.date.iterator();
                while (iterator$$0.hasNext()) {
                    String s$$0 = (String)iterator$$0.next();
                    parcel$$1.writeString(s$$0);
                }
            }
            parcel$$1.writeInt(roomItem$$1.room_id);
            parcel$$1.writeString(roomItem$$1.total_price);
            parcel$$1.writeInt(roomItem$$1.remaining_capacity);
            // Price goes through its own wrapper, which writes an id of its own, so a null or
            // shared price is handled there.
            ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.write(roomItem$$1.price, parcel$$1, i, identityRegistry);
            parcel$$1.writeInt(roomItem$$1.city_code);
            parcel$$1.writeString(roomItem$$1.room_type_fa);
            parcel$$1.writeInt(roomItem$$1.hotel_code);
            parcel$$1.writeString(roomItem$$1.room_type_en);
            // Each boxed Integer gets a presence flag, -1 for null or 1 followed by the value. For
            // example, [3, null] is written as 2, 1, 3, -1. This lets null entries survive, which
            // a plain int could not mark.
            if (roomItem$$1.remainingCapacity == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(roomItem$$1.remainingCapacity.size());
                java.util.Iterator iterator$$1 = roomItem$$1.remainingCapacity.iterator();
                while (iterator$$1.hasNext()) {
                    Integer integer = (Integer)iterator$$1.next();
                    if (integer == null)
                        parcel$$1.writeInt(-1);
                    else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(integer);
                    }
                }
            }
            parcel$$1.writeString(roomItem$$1.reserve_type);
            parcel$$1.writeInt(roomItem$$1.capacity);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem getParcel() {
        return roomItem$$2;
    }

    public static final Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable> CREATOR = new Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable>() {
        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[] newArray(int i$$2) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable[i$$2];
        }
    };

    /**
     * Reads the id first: a known finished id returns the shared RoomItem, a reserved one means
     * construction looped back on itself and throws, and an unknown id builds a new item.
     */
    public static ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem read(Parcel parcel$$3, IdentityCollection identityRegistry$$1) {
        int int$$2 = parcel$$3.readInt();
        if (identityRegistry$$1.containsKey(int$$2))
            if (identityRegistry$$1.isReserved(int$$2))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem)identityRegistry$$1.get(int$$2);
        else {
            // Register the new instance first so nested back-references resolve to it
            int reservation$$0 = identityRegistry$$1.reserve();
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$0 = new ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem();
            // The slot is reserved before any field is read, so nested reads, the Price in
            // particular, see this item as under construction.
            identityRegistry$$1.put(reservation$$0, roomItem$$0);
            int int$$0 = parcel$$3.readInt();
            java.util.ArrayList arrayList$$0;
            if(int$$0 < 0) {
                arrayList$$0 = null;
            }
            else {
                arrayList$$0 = new java.util.ArrayList(int$$0);
                for(int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    arrayList$$0.add(parcel$$3.readString());
                }
            }
            roomItem$$0.date = arrayList$$0;
            roomItem$$0.room_id = parcel$$3.readInt();
            roomItem$$0.total_price = parcel$$3.readString();
            roomItem$$0.remaining_capacity = parcel$$3.readInt();
            // Reads Price at the same position write placed it, after remaining_capacity and
            // before city_code; moving either side breaks every field after it.
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$0 = ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable.read(parcel$$3, identityRegistry$$1);
            roomItem$$0.price = price$$0;
            roomItem$$0.city_code = parcel$$3.readInt();
            roomItem$$0.room_type_fa = parcel$$3.readString();
            roomItem$$0.hotel_code = parcel$$3.readInt();
            roomItem$$0.room_type_en = parcel$$3.readString();
            int int$$3 = parcel$$3.readInt();
            java.util.ArrayList arrayList$$1;
            if(int$$3 < 0) {
                arrayList$$1 = null;
            }
            else {
                arrayList$$1 = new java.util.ArrayList(int$$3);
                for(int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                    Integer integer$$0;
                    // The flag int is consumed before deciding, and only a non-negative flag is
                    // followed by a value. This mirrors write, where the flag is -1 for null and 1
                    // for a value.
                    if(parcel$$3.readInt() < 0) {
                        integer$$0 = null;
                    }
                    else {
                        integer$$0 = parcel$$3.readInt();
                    }
                    arrayList$$1.add(integer$$0);
                }
            }
            roomItem$$0.remainingCapacity = arrayList$$1;
            roomItem$$0.reserve_type = parcel$$3.readString();
            roomItem$$0.capacity = parcel$$3.readInt();
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem roomItem$$1 = roomItem$$0;
            // Binds the parcel's id to the filled item so later references in this read return
            // this instance.
            identityRegistry$$1.put(int$$2, roomItem$$1);
            return roomItem$$1;
        }
    }

}
