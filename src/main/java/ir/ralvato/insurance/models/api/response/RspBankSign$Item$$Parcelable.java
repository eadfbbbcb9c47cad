/*
 * Flattens a RspBankSign.Item, nine payment fields including an int amount, into a Parcel and
 * rebuilds it. CREATOR and writeToParcel start a new IdentityCollection and call the static read
 * and write. Those methods precede each item with an identity key, so an item written twice in one
 * parcel comes back as one instance.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspBankSign$Item$$Parcelable
        implements Parcelable, ParcelWrapper<RspBankSign.Item> {
    private RspBankSign.Item item$$0;

    public static final Parcelable.Creator<RspBankSign$Item$$Parcelable> CREATOR
            = new Parcelable.Creator<RspBankSign$Item$$Parcelable>() {
        @Override
        public RspBankSign$Item$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new RspBankSign$Item$$Parcelable(RspBankSign$Item$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public RspBankSign$Item$$Parcelable[] newArray(int size) {
            return new RspBankSign$Item$$Parcelable[size];
        }
    };

    public RspBankSign$Item$$Parcelable(RspBankSign.Item item$$1) {
        item$$0 = item$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        RspBankSign$Item$$Parcelable.write(item$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public RspBankSign.Item getParcel() {
        return item$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known key returns the earlier instance without reading fields. A reserved key means that
     * instance is still being filled, and reading aborts with an exception.
     */
    public static RspBankSign.Item read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int value$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey((int) value$$0)) {
            if (identityCollection$$1.isReserved((int) value$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RspBankSign.Item) identityCollection$$1.get((int) value$$0);
        }
        RspBankSign.Item item$$1 = new RspBankSign.Item();
        int key$$0 = identityCollection$$1.reserve();
        // The empty item is registered before its fields are read.
        identityCollection$$1.put(key$$0, item$$1);
        // Fields are read as mobile_session, amount, merchant_code, terminal_code, sign, action,
        // invoice_number, invoice_date, timestamp. This differs from the declaration order in
        // Item; only the match with write matters.
        item$$1.mobile_session = parcel$$1.readString();
        item$$1.amount = parcel$$1.readInt();
        item$$1.merchant_code = parcel$$1.readString();
        item$$1.terminal_code = parcel$$1.readString();
        item$$1.sign = parcel$$1.readString();
        item$$1.action = parcel$$1.readString();
        item$$1.invoice_number = parcel$$1.readString();
        item$$1.invoice_date = parcel$$1.readString();
        item$$1.timestamp = parcel$$1.readString();
        // Maps the stream's key to the finished item for later references.
        identityCollection$$1.put((int) value$$0, (Object) item$$1);
        return item$$1;
    }

    public static void write(RspBankSign.Item item$$2, Parcel parcel$$2, int flags$$2, IdentityCollection identityCollection$$2) {
        // -1 means the item is new to this parcel, so a fresh key is written, then all nine
        // fields; a repeated item is written as its key alone.
        int identity$$0 = identityCollection$$2.getKey(item$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            parcel$$2.writeInt(identityCollection$$2.put(item$$2));
            parcel$$2.writeString(item$$2.mobile_session);
            parcel$$2.writeInt(item$$2.amount);
            parcel$$2.writeString(item$$2.merchant_code);
            parcel$$2.writeString(item$$2.terminal_code);
            parcel$$2.writeString(item$$2.sign);
            parcel$$2.writeString(item$$2.action);
            parcel$$2.writeString(item$$2.invoice_number);
            parcel$$2.writeString(item$$2.invoice_date);
            parcel$$2.writeString(item$$2.timestamp);
        }
    }
}
