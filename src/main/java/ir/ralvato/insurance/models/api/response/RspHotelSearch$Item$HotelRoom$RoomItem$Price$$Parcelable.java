/*
 * Parcels the Price of a room offer, which holds two lists of Long named online and board, and
 * builds it back. write emits a registry id and then each list. A null list is -1; otherwise its
 * size comes first and each element is preceded by a presence flag, so null entries survive as
 * well as null lists. read mirrors this, reserving a slot in the shared IdentityCollection before
 * filling a new Price and then binding it to the parcel id. The RoomItem wrapper calls the static
 * write and read with its own registry, so one Price shared by several rooms is written once and
 * read back as one object.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Price for Parcel transport; also used directly by the RoomItem wrapper for nesting.
 */
public class RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable    implements Parcelable, ParcelWrapper<ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price>{

    private ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$2;

    public RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$2) {
        this.price$$2 = price$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int i) {
        write(price$$2, parcel$$2, i, new IdentityCollection());
    }

    public static void write(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$1, Parcel parcel$$1, int i, IdentityCollection identityRegistry) {
        // A Price already registered in this write is emitted as its id alone, which keeps shared
        // prices shared.
        int i$$1 = identityRegistry.getKey(price$$1);
        // An instance already written is stored only as its id
        if (i$$1!=-1)
            parcel$$1.writeInt(i$$1);
        else {
            i$$1 = identityRegistry.put(price$$1);
            parcel$$1.writeInt(i$$1);
            // online comes first, then board. For example, online = [120, null] is written as 2,
            // 1, 120, -1, with 120 stored by writeLong.
            if (price$$1.online == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(price$$1.online.size());
                java.util.Iterator iterator$$0 = price$$1.online.iterator();
                while (iterator$$0.hasNext()) {
                    Long long$$1 = (Long)iterator$$0.next();
                    if (long$$1 == null)
                        parcel$$1.writeInt(-1);
                    else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeLong(long$$1);
                    }
                }
            }
            // board uses the same flag-then-value scheme, and it must stay second because read
            // takes the lists in this order.
            if (price$$1.board == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(price$$1.board.size());
                java.util.Iterator iterator$$1 = price$$1.board.iterator();
                while (iterator$$1.hasNext()) {
                    Long long$$2 = (Long)iterator$$1.next();
                    if (long$$2 == null)
                        parcel$$1.writeInt(-1);
                    else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeLong(long$$2);
                    }
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price getParcel() {
        return price$$2;
    }

    public static final Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable> CREATOR = new Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable>() {
        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[] newArray(int i$$2) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$Price$$Parcelable[i$$2];
        }
    };

    /**
     * Reads the id first: a finished known id returns the shared Price, a reserved id signals a
     * loop during construction and throws, and a new id builds a fresh Price.
     */
    public static ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price read(Parcel parcel$$3, IdentityCollection identityRegistry$$1) {
        int int$$2 = parcel$$3.readInt();
        if (identityRegistry$$1.containsKey(int$$2))
            if (identityRegistry$$1.isReserved(int$$2))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price)identityRegistry$$1.get(int$$2);
        else {
            // Register the new instance first so nested back-references resolve to it
            int reservation$$0 = identityRegistry$$1.reserve();
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$0 = new ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price();
            // Reserved before the lists are read, to match how the other wrappers register objects
            // during construction.
            identityRegistry$$1.put(reservation$$0, price$$0);
            int int$$0 = parcel$$3.readInt();
            java.util.ArrayList arrayList$$0;
            if(int$$0 < 0) {
                arrayList$$0 = null;
            }
            else {
                arrayList$$0 = new java.util.ArrayList(int$$0);
                for(int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    Long long$$0;
                    // The flag is read and dropped. A negative flag yields a null entry and
                    // consumes nothing more, and otherwise one long follows.
                    if(parcel$$3.readInt() < 0) {
                        long$$0 = null;
                    }
                    else {
                        long$$0 = parcel$$3.readLong();
                    }
                    arrayList$$0.add(long$$0);
                }
            }
            price$$0.online = arrayList$$0;
            int int$$3 = parcel$$3.readInt();
            java.util.ArrayList arrayList$$1;
            if(int$$3 < 0) {
                arrayList$$1 = null;
            }
            else {
                arrayList$$1 = new java.util.ArrayList(int$$3);
                for(int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                    Long long$$1;
                    if(parcel$$3.readInt() < 0) {
                        long$$1 = null;
                    }
                    else {
                        long$$1 = parcel$$3.readLong();
                    }
                    arrayList$$1.add(long$$1);
                }
            }
            price$$0.board = arrayList$$1;
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem.Price price$$1 = price$$0;
            // Binds the parcel's id to the finished Price so later references in this read return
            // this object.
            identityRegistry$$1.put(int$$2, price$$1);
            return price$$1;
        }
    }

}
