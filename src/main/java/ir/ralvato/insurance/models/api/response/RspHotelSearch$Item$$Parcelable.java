/*
 * Turns a hotel search result Item into an Android Parcel and builds it back, as the Parcelable
 * wrapper that Parceler's ParcelWrapper contract expects. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection. The static write and read then
 * walk the fields in one fixed order and hand the nested facilities and hotel_rooms to the
 * HotelFacility and HotelRoom wrappers with that same registry. Every object goes in behind an int
 * id from the registry, so an instance reached twice is written once and read back as one shared
 * object. read must consume values in exactly the order write produced them, so a field added,
 * removed or moved in one method has to change in the other too.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Item and lets Android parcel it: the instance side covers the Parcelable calls, and
 * the static write and read do the work so other wrappers can nest an Item inside their own
 * stream.
 */
public class RspHotelSearch$Item$$Parcelable    implements Parcelable, ParcelWrapper<ir.ralvato.insurance.models.api.response.RspHotelSearch.Item>{

    private ir.ralvato.insurance.models.api.response.RspHotelSearch.Item item$$2;

    public RspHotelSearch$Item$$Parcelable(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item item$$2) {
        this.item$$2 = item$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int i) {
        // A new registry per top-level write scopes the ids to this one parcel, so they start
        // fresh and never collide with ids from another parcel.
        write(item$$2, parcel$$2, i, new IdentityCollection());
    }

    public static void write(ir.ralvato.insurance.models.api.response.RspHotelSearch.Item item$$1, Parcel parcel$$1, int i, IdentityCollection identityRegistry) {
        // getKey gives -1 for an instance this registry has not seen yet, which picks the
        // full-write branch below.
        int i$$1 = identityRegistry.getKey(item$$1);
        // An instance already written is stored only as its id
        if (i$$1!=-1)
            parcel$$1.writeInt(i$$1);
        else {
            // The new id goes out before any field, so read can register the object under that id
            // before it reads the nested values that may point back to it.
            i$$1 = identityRegistry.put(item$$1);
            parcel$$1.writeInt(i$$1);
            parcel$$1.writeString(item$$1.thumbnail);
            parcel$$1.writeString(item$$1.address);
            parcel$$1.writeString(item$$1.lng);
            parcel$$1.writeString(item$$1.address_fa);
            parcel$$1.writeInt(item$$1.rating);
            parcel$$1.writeString(item$$1.description);
            parcel$$1.writeString(item$$1.session_id);
            parcel$$1.writeString(item$$1.rules);
            parcel$$1.writeString(item$$1.name_fa);
            parcel$$1.writeString(item$$1.cancellation_condition);
            // A null list is written as -1. Otherwise the size comes first and then the elements,
            // so read can tell null apart from an empty list, which is written as 0 and comes back
            // as an empty ArrayList.
            if (item$$1.pictures == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(item$$1.pictures.size());
                java.util.Iterator iterator$$0 = item$$1.pictures.iterator();
                while (iterator$$0.hasNext()) {
                    String s$$0 = (String)iterator$$0.next();
                    parcel$$1.writeString(s$$0);
                }
            }
            parcel$$1.writeString(item$$1.expire_session);
            parcel$$1.writeString(item$$1.name);
            parcel$$1.writeString(item$$1.cancellation_condition_fa);
            parcel$$1.writeInt(item$$1.id);
            if (item$$1.facilities == null)
                parcel$$1.writeInt(-1);
            else {
                parcel$$1.writeInt(item$$1.facilities.size());
                java.util.Iterator iterator$$1 = item$$1.facilities.iterator();
                while (iterator$$1.hasNext()) {
                    ir.ralvato.insurance.models.api.response.HotelFacility hotelFacility$$1 = (ir.ralvato.insurance.models.api.response.HotelFacility)iterator$$1.next();
                    // Facilities share this registry, so one facility object that appears twice is
                    // written in full only once and later as its id.
                    ir.ralvato.insurance.models.api.response.HotelFacility$$Parcelable.write(hotelFacility$$1, parcel$$1, i, identityRegistry);
                }
            }
            // Called even when hotel_rooms is null, so the HotelRoom wrapper's own id check
            // decides what goes into the stream.
            ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable.write(item$$1.hotel_rooms, parcel$$1, i, identityRegistry);
            parcel$$1.writeString(item$$1.lat);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ir.ralvato.insurance.models.api.response.RspHotelSearch.Item getParcel() {
        return item$$2;
    }

    /**
     * Android calls this to rebuild the wrapper on the receiving side; each createFromParcel uses
     * a new registry, to match writeToParcel.
     */
    public static final Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$$Parcelable> CREATOR = new Parcelable.Creator<ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$$Parcelable>() {
        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$$Parcelable[] newArray(int i$$2) {
            return new ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$$Parcelable[i$$2];
        }
    };

    /**
     * The leading int is the object's id. A known, finished id returns the shared instance. An id
     * that is only reserved means the object is still being built further up this same read, which
     * the registry cannot resolve, so it throws.
     */
    public static ir.ralvato.insurance.models.api.response.RspHotelSearch.Item read(Parcel parcel$$3, IdentityCollection identityRegistry$$1) {
        int int$$2 = parcel$$3.readInt();
        if (identityRegistry$$1.containsKey(int$$2))
            if (identityRegistry$$1.isReserved(int$$2))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ir.ralvato.insurance.models.api.response.RspHotelSearch.Item)identityRegistry$$1.get(int$$2);
        else {
            // Register the new instance first so nested back-references resolve to it
            int reservation$$0 = identityRegistry$$1.reserve();
            // The instance is made with the no-arg constructor and then filled field by field,
            // which is why Item needs that constructor and fields the wrapper can reach.
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item item$$0 = new ir.ralvato.insurance.models.api.response.RspHotelSearch.Item();
            identityRegistry$$1.put(reservation$$0, item$$0);
            item$$0.thumbnail = parcel$$3.readString();
            item$$0.address = parcel$$3.readString();
            item$$0.lng = parcel$$3.readString();
            item$$0.address_fa = parcel$$3.readString();
            item$$0.rating = parcel$$3.readInt();
            item$$0.description = parcel$$3.readString();
            item$$0.session_id = parcel$$3.readString();
            item$$0.rules = parcel$$3.readString();
            item$$0.name_fa = parcel$$3.readString();
            item$$0.cancellation_condition = parcel$$3.readString();
            // A negative count stands for a null list, matching the -1 that write emits.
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
            item$$0.pictures = arrayList$$0;
            item$$0.expire_session = parcel$$3.readString();
            item$$0.name = parcel$$3.readString();
            item$$0.cancellation_condition_fa = parcel$$3.readString();
            item$$0.id = parcel$$3.readInt();
            int int$$3 = parcel$$3.readInt();
            java.util.ArrayList arrayList$$1;
            if(int$$3 < 0) {
                arrayList$$1 = null;
            }
            else {
                arrayList$$1 = new java.util.ArrayList(int$$3);
                for(int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                    arrayList$$1.add(ir.ralvato.insurance.models.api.response.HotelFacility$$Parcelable.read(parcel$$3, identityRegistry$$1));
                }
            }
            item$$0.facilities = arrayList$$1;
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item.HotelRoom hotelRoom$$0 = ir.ralvato.insurance.models.api.response.RspHotelSearch$Item$HotelRoom$$Parcelable.read(parcel$$3, identityRegistry$$1);
            item$$0.hotel_rooms = hotelRoom$$0;
            item$$0.lat = parcel$$3.readString();
            ir.ralvato.insurance.models.api.response.RspHotelSearch.Item item$$1 = item$$0;
            // Stores the finished instance under the id read from the parcel, so later references
            // to that id in this read return this same object.
            identityRegistry$$1.put(int$$2, item$$1);
            return item$$1;
        }
    }

}
