/*
 * Converts a hotel search result item to and from an Android Parcel for Parceler, through the
 * static write and read pair that the instance methods and CREATOR call. Both walk the item's
 * fields in one fixed order. Strings and ints go in directly, and the picture and facility lists
 * go in as a length followed by their elements. Facilities and the room block go through their own
 * wrappers, which receive the same IdentityCollection. That collection gives each object met
 * during one top-level pass an integer key, so an instance seen again is written as its key alone;
 * writeToParcel and CREATOR each start a new collection.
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
public class RspForeignHotelSearch$Item$$Parcelable implements Parcelable, ParcelWrapper<RspForeignHotelSearch.Item> {
    private RspForeignHotelSearch.Item item$$0;
    public static final Parcelable.Creator<RspForeignHotelSearch$Item$$Parcelable> CREATOR = new Creator<RspForeignHotelSearch$Item$$Parcelable>() {
        public RspForeignHotelSearch$Item$$Parcelable createFromParcel(Parcel in) {
            return new RspForeignHotelSearch$Item$$Parcelable(read(in, new IdentityCollection()));
        }

        public RspForeignHotelSearch$Item$$Parcelable[] newArray(int size) {
            return new RspForeignHotelSearch$Item$$Parcelable[size];
        }
    };

    public RspForeignHotelSearch$Item$$Parcelable(RspForeignHotelSearch.Item item$$2) {
        item$$0 = item$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(item$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Every object starts with an int key. If getKey finds this instance already written in the
     * current pass, only that key is emitted. Otherwise put registers it, its new key is written,
     * and the fields follow in the order read expects.
     */
    public static void write(RspForeignHotelSearch.Item item$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(item$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            parcel$$1.writeInt(identity$$1.put(item$$1));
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
            // A null list is written as length -1 so read can restore null, while an empty list
            // writes 0 and comes back as an empty ArrayList.
            if (item$$1.pictures == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(item$$1.pictures.size());
                Iterator iterator$$1 = item$$1.pictures.iterator();

                while (iterator$$1.hasNext()) {
                    String s$$2 = (String) iterator$$1.next();
                    parcel$$1.writeString(s$$2);
                }
            }

            parcel$$1.writeString(item$$1.expire_session);
            parcel$$1.writeString(item$$1.name);
            parcel$$1.writeString(item$$1.cancellation_condition_fa);
            parcel$$1.writeInt(item$$1.id);
            if (item$$1.facilities == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(item$$1.facilities.size());
                Iterator iterator$$2 = item$$1.facilities.iterator();

                while (iterator$$2.hasNext()) {
                    HotelFacility hotelFacility$$1 = (HotelFacility) iterator$$2.next();
                    // Each facility goes through its wrapper with the shared collection. If one
                    // facility instance sits in the list twice, the second entry is written as its
                    // key alone, and read puts that same instance in both places.
                    HotelFacility$$Parcelable.write(hotelFacility$$1, parcel$$1, flags, identity$$1);
                }
            }

            // The room block is written inline at this point, between facilities and lat, and read
            // consumes it at the same point.
            RspForeignHotelSearch$Item$HotelRoom$$Parcelable.write(item$$1.hotel_rooms, parcel$$1, flags, identity$$1);
            parcel$$1.writeString(item$$1.lat);
        }
    }

    public int describeContents() {
        return 0;
    }

    public RspForeignHotelSearch.Item getParcel() {
        return item$$0;
    }

    /**
     * Reads the leading key first. A key already in the collection returns the instance rebuilt
     * earlier instead of reading fields. If that key is still only reserved, the object is being
     * referenced while it is still being built, and deserialization stops with
     * ParcelerRuntimeException. Otherwise every field is read back in the exact order write used;
     * changing the order on one side alone shifts every later value.
     */
    public static RspForeignHotelSearch.Item read(Parcel parcel$$3, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (RspForeignHotelSearch.Item) identity$$3.get(identity$$4);
        } else {
            // The empty item is registered under a reserved key before any field is read, so a
            // nested read sharing this collection can resolve a reference back to it.
            int identity$$5 = identity$$3.reserve();
            RspForeignHotelSearch.Item item$$3 = new RspForeignHotelSearch.Item();
            identity$$3.put(identity$$5, item$$3);
            int i$$1 = 0;
            int i$$2 = 0;
            item$$3.thumbnail = parcel$$3.readString();
            item$$3.address = parcel$$3.readString();
            item$$3.lng = parcel$$3.readString();
            item$$3.address_fa = parcel$$3.readString();
            item$$3.rating = parcel$$3.readInt();
            item$$3.description = parcel$$3.readString();
            item$$3.session_id = parcel$$3.readString();
            item$$3.rules = parcel$$3.readString();
            item$$3.name_fa = parcel$$3.readString();
            item$$3.cancellation_condition = parcel$$3.readString();
            // Any negative length gives a null list, not only -1; a length of n reads exactly n
            // strings.
            int int$$2 = parcel$$3.readInt();
            Object list$$1;
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<String>();

                for (; i$$1 < int$$2; ++i$$1) {
                    String s$$4 = parcel$$3.readString();
                    ((Collection) list$$1).add(s$$4);
                }
            }

            item$$3.pictures = ((ArrayList<String>) list$$1);
            item$$3.expire_session = parcel$$3.readString();
            item$$3.name = parcel$$3.readString();
            item$$3.cancellation_condition_fa = parcel$$3.readString();
            item$$3.id = parcel$$3.readInt();
            int int$$3 = parcel$$3.readInt();
            Object list$$2;
            if (int$$3 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<HotelFacility>();

                for (; i$$2 < int$$3; ++i$$2) {
                    HotelFacility hotelFacility$$2 = HotelFacility$$Parcelable.read(parcel$$3, identity$$3);
                    ((Collection) list$$2).add(hotelFacility$$2);
                }
            }

            item$$3.facilities = ((ArrayList<HotelFacility>) list$$2);
            item$$3.hotel_rooms = RspForeignHotelSearch$Item$HotelRoom$$Parcelable.read(parcel$$3, identity$$3);
            item$$3.lat = parcel$$3.readString();
            // Records the finished item under the key read from the parcel, so a later occurrence
            // of that key in this read returns this instance.
            identity$$3.put(identity$$4, item$$3);
            return item$$3;
        }
    }
}
