/*
 * Lets a RspFlightReport.Item travel through an Android Parcel by writing its 44 string fields and
 * the passengerStatus int in one fixed order and reading them back in that same order.
 * writeToParcel and CREATOR.createFromParcel each create a new IdentityCollection and pass it to
 * the static write and read methods. An identity int comes before each item's fields. An item
 * already seen in the same pass is written only as that int and is read back as the same instance.
 * Any change to the field sequence in write must be made at the same position in read, or every
 * later field is read into the wrong slot.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable for the Android framework and ParcelWrapper so callers can unwrap the Item
 * with getParcel().
 */
public class RspFlightReport$Item$$Parcelable implements Parcelable, ParcelWrapper<RspFlightReport.Item> {
    /**
     * The wrapped Item, set once by the constructor and returned unchanged by getParcel().
     */
    private RspFlightReport.Item item;

    /**
     * Android looks up this static field by its exact name, CREATOR, when it rebuilds the wrapper
     * from a Parcel.
     */
    public static final Parcelable.Creator<RspFlightReport$Item$$Parcelable> CREATOR = new Creator<RspFlightReport$Item$$Parcelable>() {

        @Override
        public RspFlightReport$Item$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a new IdentityCollection, so identities are only shared within
            // one parcel read.
            return new RspFlightReport$Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RspFlightReport$Item$$Parcelable[] newArray(int size) {
            return new RspFlightReport$Item$$Parcelable[size];
        }
    };

    /**
     * Only stores the reference; nothing is written to a Parcel until writeToParcel is called.
     */
    public RspFlightReport$Item$$Parcelable(RspFlightReport.Item item$$1) {
        this.item = item$$1;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per write, which mirrors the one created in createFromParcel.
        write(item, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first. Field data follows only when IdentityCollection returns -1 for this item.
     */
    public static void write(RspFlightReport.Item item$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The result is -1 when the item is not in identityMap yet; any other value is the key it
        // got earlier in this pass.
        int identity = identityMap.getKey(item$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the item and returns its new key, which is written first so read can
            // match it; the field values follow directly after it.
            parcel.writeInt(identityMap.put(item$$1));
            // From here each writeString must line up with the readString at the same position in
            // read; moving one line shifts every field after it.
            parcel.writeString(item$$1.date);
            parcel.writeString(item$$1.destBagId);
            parcel.writeString(item$$1.code);
            parcel.writeString(item$$1.surName);
            parcel.writeString(item$$1.homeland);
            parcel.writeString(item$$1.eticketno);
            parcel.writeString(item$$1.title);
            parcel.writeString(item$$1.type);
            parcel.writeString(item$$1.referenceId);
            parcel.writeString(item$$1.totalTax);
            parcel.writeString(item$$1.airlineNameEn);
            parcel.writeString(item$$1.issuanceDate);
            parcel.writeString(item$$1.deptBagBehav);
            parcel.writeString(item$$1.destBagText);
            parcel.writeString(item$$1.email);
            parcel.writeString(item$$1.passportNo);
            parcel.writeString(item$$1.address);
            parcel.writeString(item$$1.combinationId);
            parcel.writeString(item$$1.givenName);
            parcel.writeString(item$$1.mobile);
            parcel.writeString(item$$1.destBagBehav);
            parcel.writeString(item$$1.fullName);
            parcel.writeString(item$$1.tref);
            parcel.writeString(item$$1.deptBagAmount);
            parcel.writeString(item$$1.relationId);
            parcel.writeString(item$$1.recommendationId);
            parcel.writeString(item$$1.deptBagText);
            parcel.writeString(item$$1.totalSoto);
            parcel.writeString(item$$1.transactionDate);
            parcel.writeString(item$$1.birthDate);
            parcel.writeString(item$$1.userId);
            parcel.writeString(item$$1.agencyName);
            parcel.writeString(item$$1.lastname);
            parcel.writeString(item$$1.destBagBehavTxt);
            parcel.writeString(item$$1.totalAmount);
            parcel.writeString(item$$1.deptBagId);
            parcel.writeString(item$$1.nationalId);
            parcel.writeString(item$$1.nationality);
            parcel.writeString(item$$1.name);
            parcel.writeString(item$$1.passengerId);
            parcel.writeString(item$$1.deptBagBehavTxt);
            parcel.writeString(item$$1.invoiceId);
            parcel.writeString(item$$1.passportExpireDate);
            parcel.writeString(item$$1.destBagAmount);
            // The only int field comes last, after all 44 strings, matching the final readInt in
            // read.
            parcel.writeInt(item$$1.passengerStatus);
        }
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Gives back the same Item instance that was wrapped or read, not a copy.
     */
    public RspFlightReport.Item getParcel() {
        return item;
    }

    /**
     * Reads the identity int that write() put first. It then either resolves it through IdentityCollection or
     * builds a new Item from the fields that follow.
     */
    public static RspFlightReport.Item read(Parcel parcel, IdentityCollection identityMap) {
        // This is the key that write put before the item's fields, either an existing key or a
        // newly assigned one.
        int identity = parcel.readInt();
        int reservation;
        // A key already in the map means the writer sent only the key for this item, so no field
        // data follows in the parcel.
        if (identityMap.containsKey(identity)) {
            int loop;
            if (identityMap.isReserved(identity))
                loop = 1;
            else
                loop = 0;
            // An identity that matches the isReserved() check cannot be resolved, so reading stops with ParcelerRuntimeException
            // rather than returning an unfinished object.
            if (loop != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the instance stored under this key earlier in the same read, so two
            // references to one item stay one object.
            return (RspFlightReport.Item) identityMap.get(identity);
        } else {
            // Reserving a slot before any field is read marks this key as being built, which the
            // isReserved check above relies on.
            reservation = identityMap.reserve();
            RspFlightReport.Item item$$1 = new RspFlightReport.Item();
            // The empty Item is stored under the reservation before its fields are filled, so the
            // slot is no longer just a reservation.
            identityMap.put(reservation, item$$1);
            // The reads follow the exact order of the writes in write; a parcel written in any
            // other order would put values into the wrong fields.
            item$$1.date = parcel.readString();
            item$$1.destBagId = parcel.readString();
            item$$1.code = parcel.readString();
            item$$1.surName = parcel.readString();
            item$$1.homeland = parcel.readString();
            item$$1.eticketno = parcel.readString();
            item$$1.title = parcel.readString();
            item$$1.type = parcel.readString();
            item$$1.referenceId = parcel.readString();
            item$$1.totalTax = parcel.readString();
            item$$1.airlineNameEn = parcel.readString();
            item$$1.issuanceDate = parcel.readString();
            item$$1.deptBagBehav = parcel.readString();
            item$$1.destBagText = parcel.readString();
            item$$1.email = parcel.readString();
            item$$1.passportNo = parcel.readString();
            item$$1.address = parcel.readString();
            item$$1.combinationId = parcel.readString();
            item$$1.givenName = parcel.readString();
            item$$1.mobile = parcel.readString();
            item$$1.destBagBehav = parcel.readString();
            item$$1.fullName = parcel.readString();
            item$$1.tref = parcel.readString();
            item$$1.deptBagAmount = parcel.readString();
            item$$1.relationId = parcel.readString();
            item$$1.recommendationId = parcel.readString();
            item$$1.deptBagText = parcel.readString();
            item$$1.totalSoto = parcel.readString();
            item$$1.transactionDate = parcel.readString();
            item$$1.birthDate = parcel.readString();
            item$$1.userId = parcel.readString();
            item$$1.agencyName = parcel.readString();
            item$$1.lastname = parcel.readString();
            item$$1.destBagBehavTxt = parcel.readString();
            item$$1.totalAmount = parcel.readString();
            item$$1.deptBagId = parcel.readString();
            item$$1.nationalId = parcel.readString();
            item$$1.nationality = parcel.readString();
            item$$1.name = parcel.readString();
            item$$1.passengerId = parcel.readString();
            item$$1.deptBagBehavTxt = parcel.readString();
            item$$1.invoiceId = parcel.readString();
            item$$1.passportExpireDate = parcel.readString();
            item$$1.destBagAmount = parcel.readString();
            item$$1.passengerStatus = parcel.readInt();
            // Storing the finished item under the key taken from the parcel lets a later
            // occurrence of that key in this read resolve to this instance.
            identityMap.put(identity, item$$1);
            return item$$1;
        }
    }
}
