/*
 * Parcels the HotelRoom holder of an Item, whose only field is a list of lists of RoomItem, and
 * builds it back. write and read follow the same id-first scheme as the other wrappers: an
 * IdentityCollection turns repeat instances into a bare id, and the same registry is passed down
 * to the RoomItem wrapper so sharing holds across the whole tree. The outer list and each inner
 * list carry their own length marker, and read consumes them in the same order write produced
 * them.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries one HotelRoom through a Parcel. The Item wrapper calls its static write and read
 * directly so the nesting shares one registry.
 */
public class RspHotelSearch$Item$HotelRoom$$Parcelable    implements Parcelable, ParcelWrapper<ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom>{

    private ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom hotelRoom$$2;

    public RspHotelSearch$Item$HotelRoom$$Parcelable(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom hotelRoom$$2) {
        this.hotelRoom$$2 = hotelRoom$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int i) {
        write(hotelRoom$$2, parcel$$2, i, new IdentityCollection());
    }

    /**
     * An already-registered room writes only its id. A new one writes a fresh id, then the nested
     * room groups.
     */
    public static void write(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom hotelRoom$$1, Parcel parcel$$1, int i, IdentityCollection identityRegistry) {
        int i$$1 = identityRegistry.getKey(hotelRoom$$1);
        // An instance already written is stored only as its id
        if (i$$1!=-1)
            parcel$$1.writeInt(i$$1);
        else {
            i$$1 = identityRegistry.put(hotelRoom$$1);
            parcel$$1.writeInt(i$$1);
            // Two-level encoding. The outer size or -1 comes first; then, for each group, its own
            // size or -1 followed by that many RoomItems. For example, [[a, b], null] becomes 2,
            // 2, a, b, -1, where a and b are each written by the RoomItem wrapper.
            if (hotelRoom$$1.hotel_room == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(hotelRoom$$1.hotel_room.size());
                java.util.Iterator iterator$$0 = hotelRoom$$1.hotel_room.iterator();
                while (iterator$$0.hasNext()) {
                    java.util.ArrayList<ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem> list = (java.util.ArrayList<ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem>)iterator$$0.next();
                    if (list == null)
                        parcel$$1.writeInt(-1);
                    else {
                        parcel$$1.writeInt(list.size());
                        java.util.Iterator iterator$$1 = list.iterator();
                        while (iterator$$1.hasNext()) {
                            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem roomItem = (ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom.RoomItem)iterator$$1.next();
                            // Passing the same registry means a RoomItem object placed in two
                            // groups is written once and shared again on read.
                            ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.write(roomItem, parcel$$1, i, identityRegistry);
                        }
                    }
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom getParcel() {
        return hotelRoom$$2;
    }

    public static final Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable> CREATOR = new Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable>() {
        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable[] newArray(int i$$2) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable[i$$2];
        }
    };

    /**
     * Reads the id first: a finished known id returns the shared HotelRoom, a reserved one means a
     * loop during construction and throws, and an unknown one builds a new instance.
     */
    public static ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom read(Parcel parcel$$3, IdentityCollection identityRegistry$$1) {
        int int$$2 = parcel$$3.readInt();
        if (identityRegistry$$1.containsKey(int$$2))
            if (identityRegistry$$1.isReserved(int$$2))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom)identityRegistry$$1.get(int$$2);
        else {
            // Register the new instance first so nested back-references resolve to it
            int reservation$$0 = identityRegistry$$1.reserve();
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom hotelRoom$$0 = new ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom();
            // Registered under a reservation before the groups are read, so a nested reference
            // back to this room finds the slot and hits the isReserved check instead of recursing.
            identityRegistry$$1.put(reservation$$0, hotelRoom$$0);
            int int$$0 = parcel$$3.readInt();
            java.util.ArrayList arrayList$$0;
            if(int$$0 < 0) {
                arrayList$$0 = null;
            }
            else {
                arrayList$$0 = new java.util.ArrayList(int$$0);
                for(int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    java.util.ArrayList arrayList$$1;
                    // The inner count is read once per outer slot, so a negative value here makes
                    // that group null while the outer list still keeps its place.
                    int int$$3 = parcel$$3.readInt();
                    if(int$$3 < 0) {
                        arrayList$$1 = null;
                    }
                    else {
                        arrayList$$1 = new java.util.ArrayList(int$$3);
                        for(int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                            arrayList$$1.add(ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$RoomItem$$Parcelable.read(parcel$$3, identityRegistry$$1));
                        }
                    }
                    arrayList$$0.add(arrayList$$1);
                }
            }
            hotelRoom$$0.hotel_room = arrayList$$0;
            Object object$$0 = hotelRoom$$0;
            // Binds the parcel's id to the finished object so later references in this read
            // resolve to it.
            identityRegistry$$1.put(int$$2, object$$0);
            return (ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom)object$$0;
        }
    }

}
