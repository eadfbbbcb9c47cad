/*
 * Moves one fare rule object through a Parcel. After the identity id come the detail rule list and
 * then six strings: arr_loc_code, airline, fare_reference, type, dept_loc_code and market_airline.
 * read consumes values in the order write produced them. Detail rules pass through
 * RspRuleDetail$$Parcelable with the same registry, so shared details stay shared.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class RspFRuleItemObject$$Parcelable implements Parcelable, ParcelWrapper<RspFRuleItemObject> {

    public static final Parcelable.Creator<RspFRuleItemObject$$Parcelable> CREATOR = new Parcelable.Creator<RspFRuleItemObject$$Parcelable>() {
        @Override
        public RspFRuleItemObject$$Parcelable createFromParcel(Parcel parcel) {
            return new RspFRuleItemObject$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RspFRuleItemObject$$Parcelable[] newArray(int size) {
            return new RspFRuleItemObject$$Parcelable[size];
        }
    };
    private RspFRuleItemObject wrappedObject;

    public RspFRuleItemObject$$Parcelable(RspFRuleItemObject rspFRuleItemObject) {
        wrappedObject = rspFRuleItemObject;
    }

    /**
     * An id that is still reserved throws, as in the other wrappers, and a completed id returns
     * the instance already rebuilt.
     */
    public static RspFRuleItemObject read(Parcel parcel, IdentityCollection arParcelRegistry) {
        RspFRuleItemObject rspFRuleItemObject;
        List arrayList;
        int identityHashCode = parcel.readInt();
        if (!arParcelRegistry.containsKey(identityHashCode)) {
            int reservedId = arParcelRegistry.reserve();
            rspFRuleItemObject = new RspFRuleItemObject();
            arParcelRegistry.put(reservedId, rspFRuleItemObject);
            // A negative size means the list was null. Otherwise exactly size detail rules are
            // read before the strings, since they were written first.
            int size = parcel.readInt();
            if (size < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(RspRuleDetail$$Parcelable.read(parcel, arParcelRegistry));
                }
            }
            rspFRuleItemObject.detail_rules = arrayList;
            // String order must match write. Swapping two reads would silently put each value in
            // the other's field.
            rspFRuleItemObject.arr_loc_code = parcel.readString();
            rspFRuleItemObject.airline = parcel.readString();
            rspFRuleItemObject.fare_reference = parcel.readString();
            rspFRuleItemObject.type = parcel.readString();
            rspFRuleItemObject.dept_loc_code = parcel.readString();
            rspFRuleItemObject.market_airline = parcel.readString();
            arParcelRegistry.put(identityHashCode, rspFRuleItemObject);
        } else if (arParcelRegistry.isReserved(identityHashCode)) {
            throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            rspFRuleItemObject = (RspFRuleItemObject) arParcelRegistry.get(identityHashCode);
        }
        return rspFRuleItemObject;
    }

    /**
     * A repeated object emits only its id and stops; a new one gets a fresh id from put before its
     * fields.
     */
    public static void write(RspFRuleItemObject rspFRuleItemObject, Parcel parcel, int i, IdentityCollection arParcelRegistry) {
        int identityHashCode = arParcelRegistry.getKey(rspFRuleItemObject);
        if (identityHashCode != -1) {
            parcel.writeInt(identityHashCode);
            return;
        }
        parcel.writeInt(arParcelRegistry.put(rspFRuleItemObject));
        // Unlike the rule item wrapper, a null list does not return early, because the six strings
        // still follow; -1 holds the slot so read stays aligned.
        if (rspFRuleItemObject.detail_rules == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(rspFRuleItemObject.detail_rules.size());
            for (RspRuleDetail rspRuleDetail$$Parcelable : rspFRuleItemObject.detail_rules) {
                RspRuleDetail$$Parcelable.write(rspRuleDetail$$Parcelable, parcel, i, arParcelRegistry);
            }
        }
        // Strings are written even when null, since Parcel writeString carries null and read
        // restores it as null.
        parcel.writeString(rspFRuleItemObject.arr_loc_code);
        parcel.writeString(rspFRuleItemObject.airline);
        parcel.writeString(rspFRuleItemObject.fare_reference);
        parcel.writeString(rspFRuleItemObject.type);
        parcel.writeString(rspFRuleItemObject.dept_loc_code);
        parcel.writeString(rspFRuleItemObject.market_airline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspFRuleItemObject getParcel() {
        return wrappedObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(wrappedObject, parcel, i, new IdentityCollection());
    }
}
