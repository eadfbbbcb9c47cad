/*
 * Moves an RspFRule through an Android Parcel using Parceler identity tracking. write emits an
 * identity id followed by the fields, and passes the rule items through RspFRuleItem$$Parcelable
 * with the same registry. read consumes them in the identical order. A fresh IdentityCollection
 * per top-level call lets an object referenced twice be written once and restored as the same
 * instance.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspFRule$$Parcelable implements Parcelable, ParcelWrapper<RspFRule> {

    public static final Parcelable.Creator<RspFRule$$Parcelable> CREATOR = new Parcelable.Creator<RspFRule$$Parcelable>() {
        @Override
        public RspFRule$$Parcelable createFromParcel(Parcel parcel) {
            return new RspFRule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RspFRule$$Parcelable[] newArray(int size) {
            return new RspFRule$$Parcelable[size];
        }
    };
    private RspFRule wrappedRule;

    public RspFRule$$Parcelable(RspFRule rspFRule) {
        wrappedRule = rspFRule;
    }

    /**
     * An unseen id means a new object. A slot is reserved and filled with the empty instance
     * before any field is read, and the finished object is then also stored under the written id.
     * An id that is still reserved signals a loop that cannot be built, and any other known id
     * returns the earlier instance.
     */
    public static RspFRule read(Parcel parcel, IdentityCollection arParcelRegistry) {
        RspFRule rspFRule;
        int identityHashCode = parcel.readInt();
        if (!arParcelRegistry.containsKey(identityHashCode)) {
            int reservedId = arParcelRegistry.reserve();
            rspFRule = new RspFRule();
            arParcelRegistry.put(reservedId, rspFRule);
            rspFRule.date = parcel.readString();
            // Booleans travel as ints: 1 reads as true and anything else as false.
            rspFRule.success = parcel.readInt() == 1;
            rspFRule.responsetime = parcel.readString();
            rspFRule.error = parcel.readInt() == 1;
            rspFRule.items = RspFRuleItem$$Parcelable.read(parcel, arParcelRegistry);
            rspFRule.passenger_type = parcel.readString();
            arParcelRegistry.put(identityHashCode, rspFRule);
        } else if (arParcelRegistry.isReserved(identityHashCode)) {
            throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            rspFRule = (RspFRule) arParcelRegistry.get(identityHashCode);
        }
        return rspFRule;
    }

    /**
     * A getKey result of -1 means the object is not yet written; otherwise only its id is emitted
     * as a back-reference. Field order here must match read exactly, or every later value shifts.
     */
    public static void write(RspFRule rspFRule, Parcel parcel, int i, IdentityCollection arParcelRegistry) {
        int identityHashCode = arParcelRegistry.getKey(rspFRule);
        if (identityHashCode != -1) {
            parcel.writeInt(identityHashCode);
            return;
        }
        parcel.writeInt(arParcelRegistry.put(rspFRule));
        parcel.writeString(rspFRule.date);
        parcel.writeInt(rspFRule.success ? 1 : 0);
        parcel.writeString(rspFRule.responsetime);
        parcel.writeInt(rspFRule.error ? 1 : 0);
        RspFRuleItem$$Parcelable.write(rspFRule.items, parcel, i, arParcelRegistry);
        parcel.writeString(rspFRule.passenger_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspFRule getParcel() {
        return wrappedRule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(wrappedRule, parcel, i, new IdentityCollection());
    }
}
