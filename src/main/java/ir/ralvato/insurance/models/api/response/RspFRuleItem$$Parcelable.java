/*
 * Moves an RspFRuleItem, a list of rule objects, through a Parcel. After the identity id, write
 * sends the list size and then each element through RspFRuleItemObject$$Parcelable with the shared
 * registry. read mirrors that order and rebuilds an ArrayList. The list is the item's only field,
 * so it ends the record.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class RspFRuleItem$$Parcelable implements Parcelable, ParcelWrapper<RspFRuleItem> {

    public static final Parcelable.Creator<RspFRuleItem$$Parcelable> CREATOR = new Parcelable.Creator<RspFRuleItem$$Parcelable>() {
        @Override
        public RspFRuleItem$$Parcelable createFromParcel(Parcel parcel) {
            return new RspFRuleItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RspFRuleItem$$Parcelable[] newArray(int size) {
            return new RspFRuleItem$$Parcelable[size];
        }
    };
    private RspFRuleItem wrappedItem;

    public RspFRuleItem$$Parcelable(RspFRuleItem rspFRuleItem) {
        wrappedItem = rspFRuleItem;
    }

    /**
     * Follows the same identity steps as the rule wrapper: reserve a slot, register the empty
     * item, fill it, then store it under the written id.
     */
    public static RspFRuleItem read(Parcel parcel, IdentityCollection arParcelRegistry) {
        RspFRuleItem rspFRuleItem;
        List arrayList;
        int identityHashCode = parcel.readInt();
        if (!arParcelRegistry.containsKey(identityHashCode)) {
            int reservedId = arParcelRegistry.reserve();
            rspFRuleItem = new RspFRuleItem();
            arParcelRegistry.put(reservedId, rspFRuleItem);
            int size = parcel.readInt();
            // Any negative size restores null and 0 restores an empty list, so null and empty
            // survive the round trip as distinct values.
            if (size < 0) {
                arrayList = null;
            } else {
                // Example: size 3 reads three rule objects, and each of them may itself be a
                // back-reference to an object already rebuilt.
                arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(RspFRuleItemObject$$Parcelable.read(parcel, arParcelRegistry));
                }
            }
            rspFRuleItem.rules = arrayList;
            arParcelRegistry.put(identityHashCode, rspFRuleItem);
        } else if (arParcelRegistry.isReserved(identityHashCode)) {
            throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            rspFRuleItem = (RspFRuleItem) arParcelRegistry.get(identityHashCode);
        }
        return rspFRuleItem;
    }

    public static void write(RspFRuleItem rspFRuleItem, Parcel parcel, int i, IdentityCollection arParcelRegistry) {
        int identityHashCode = arParcelRegistry.getKey(rspFRuleItem);
        if (identityHashCode != -1) {
            parcel.writeInt(identityHashCode);
            return;
        }
        parcel.writeInt(arParcelRegistry.put(rspFRuleItem));
        // -1 marks a null list, and returning early works because nothing else of the item follows
        // the list.
        if (rspFRuleItem.rules == null) {
            parcel.writeInt(-1);
            return;
        }
        // The size goes before the elements so read knows how many to consume. Each element shares
        // arParcelRegistry, so duplicates become id references.
        parcel.writeInt(rspFRuleItem.rules.size());
        for (RspFRuleItemObject rspFRuleItemObject$$Parcelable : rspFRuleItem.rules) {
            RspFRuleItemObject$$Parcelable.write(rspFRuleItemObject$$Parcelable, parcel, i, arParcelRegistry);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RspFRuleItem getParcel() {
        return wrappedItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(wrappedItem, parcel, i, new IdentityCollection());
    }
}
