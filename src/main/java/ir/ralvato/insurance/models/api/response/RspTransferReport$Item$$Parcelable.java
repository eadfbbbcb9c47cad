/*
 * Writes a RspTransferReport.Item into an Android Parcel and reads it back, using the Parceler
 * library's ParcelWrapper contract. An IdentityCollection maps each object to an integer key. When
 * the same Item appears again during one write, only its key is stored, and on read the earlier
 * instance is returned, so shared references stay shared. CREATOR and writeToParcel each start a
 * new IdentityCollection, so this sharing covers only one top-level read or write. read and write
 * must handle the same fields, with the same types, in the same order.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspTransferReport$Item$$Parcelable
        implements Parcelable, ParcelWrapper<RspTransferReport.Item> {
    /**
     * The wrapped Item that getParcel returns.
     */
    private RspTransferReport.Item item$$0;

    public RspTransferReport$Item$$Parcelable(RspTransferReport.Item item) {
        this.item$$0 = item;
    }

    /**
     * Reads the key first. A key already in the map means the object was read before: if the key
     * is still reserved, that object is still being built, so reading stops with an exception;
     * otherwise the earlier instance is returned. A new key reserves a slot, stores the new Item
     * there, fills it field by field, then also stores it under the key that was read.
     */
    public static RspTransferReport.Item read(Parcel parcel, IdentityCollection identityMap) {
        RspTransferReport.Item item;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            item = (RspTransferReport.Item) identityMap.get(identity);
            return item;
        }
        int reservation = identityMap.reserve();
        item = new RspTransferReport.Item();
        // Storing the Item before reading its fields lets any later reference to the same key find
        // this instance.
        identityMap.put(reservation, item);
        // Field order from here on must mirror write exactly; readString returns null where
        // writeString stored null.
        item.penalty = parcel.readString();
        // Read as an int because write stores invoiceAmount with writeInt; the type must match at
        // each position.
        item.invoiceAmount = parcel.readInt();
        item.passengerSex = parcel.readString();
        item.wentDestinationTransferName = parcel.readString();
        item.driverSex = parcel.readString();
        item.passengerGivenName = parcel.readString();

        item.returnDate = parcel.readString();
        item.returnDepartureTransferName = parcel.readString();
        item.cancelRequestDate = parcel.readString();
        item.driverEmail = parcel.readString();
        item.passengerSurName = parcel.readString();
        item.cancelRequest = parcel.readString();
        item.driverMobile = parcel.readString();
        item.wentDate = parcel.readString();
        item.wentDateIr = parcel.readString();
        item.userFullName = parcel.readString();
        item.returnDateIr = parcel.readString();
        item.tref = parcel.readString();
        item.invoiceDate = parcel.readString();
        item.transactionDate = parcel.readString();
        item.invoiceCode = parcel.readString();
        item.returnDestinationTransferName = parcel.readString();
        item.wentDepartureTransferName = parcel.readString();

        item.driverLastname = parcel.readString();
        item.driverName = parcel.readString();
        item.invoiceStatus = parcel.readInt();

        // Also records the Item under the key that was read, so later occurrences of that key
        // return this same instance.
        identityMap.put(identity, item);
        return item;
    }

    /**
     * getKey gives -1 for an object not yet written. In that case, put assigns a new key, which is
     * written before the fields; an object already written stores only its key and returns at
     * once.
     */
    public static void write(RspTransferReport.Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(item));
        parcel.writeString(item.penalty);
        parcel.writeInt(item.invoiceAmount);
        parcel.writeString(item.passengerSex);
        parcel.writeString(item.wentDestinationTransferName);
        parcel.writeString(item.driverSex);
        parcel.writeString(item.passengerGivenName);

        parcel.writeString(item.returnDate);
        parcel.writeString(item.returnDepartureTransferName);
        parcel.writeString(item.cancelRequestDate);
        parcel.writeString(item.driverEmail);
        parcel.writeString(item.passengerSurName);
        parcel.writeString(item.cancelRequest);
        parcel.writeString(item.driverMobile);
        parcel.writeString(item.wentDate);
        parcel.writeString(item.wentDateIr);
        parcel.writeString(item.userFullName);
        parcel.writeString(item.returnDateIr);
        parcel.writeString(item.tref);
        parcel.writeString(item.invoiceDate);
        parcel.writeString(item.transactionDate);
        parcel.writeString(item.invoiceCode);
        parcel.writeString(item.returnDestinationTransferName);
        parcel.writeString(item.wentDepartureTransferName);
        parcel.writeString(item.driverLastname);
        parcel.writeString(item.driverName);
        parcel.writeInt(item.invoiceStatus);
    }

    public int describeContents() {
        return 0;
    }

    public RspTransferReport.Item getParcel() {
        return this.item$$0;
    }

    /**
     * Each createFromParcel uses a new IdentityCollection, so keys never carry over between
     * separate Parcels.
     */
    public static final Parcelable.Creator<RspTransferReport$Item$$Parcelable> CREATOR = new Parcelable.Creator<RspTransferReport$Item$$Parcelable>() {
        public RspTransferReport$Item$$Parcelable createFromParcel(Parcel parcel) {
            return new RspTransferReport$Item$$Parcelable(RspTransferReport$Item$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RspTransferReport$Item$$Parcelable[] newArray(int size) {
            return new RspTransferReport$Item$$Parcelable[size];
        }
    };

    /**
     * Writes the wrapped Item using a new IdentityCollection.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.item$$0, parcel, flags, new IdentityCollection());
    }
}
