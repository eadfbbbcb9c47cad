/*
 * Lets RspHotelReport.Item travel through Android parcels using the Parceler runtime: the wrapper
 * holds one Item, writeToParcel and CREATOR go through the static write and read methods, and
 * getParcel hands the Item back. An IdentityCollection passed through each call keys every
 * instance, so an Item already written is sent as just its key. write and read must handle the
 * seventeen fields in the same order.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspHotelReport$Item$$Parcelable implements Parcelable, ParcelWrapper<RspHotelReport.Item> {
  private RspHotelReport.Item item$$0;

  public RspHotelReport$Item$$Parcelable(RspHotelReport.Item item$$0) {
    this.item$$0 = item$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write keeps keys local to this parcel.
    write(item$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RspHotelReport.Item item$$0, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // getKey yields -1 for an Item not yet seen in this collection.
    int identity$$1 = identity$$0.getKey(item$$0);
    // an instance written before is stored only as a reference to its key
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // A new Item is registered first and its key written ahead of its fields, so read can
    // recognise the same key later.
    parcel$$1.writeInt(identity$$0.put(item$$0));
    // Field order here is the wire format: date, amount as an int, then fifteen more strings. read
    // consumes them in exactly this order.
    parcel$$1.writeString(item$$0.date);
    parcel$$1.writeInt(item$$0.amount);
    parcel$$1.writeString(item$$0.code);
    parcel$$1.writeString(item$$0.surName);
    parcel$$1.writeString(item$$0.givenName);
    parcel$$1.writeString(item$$0.surNameFa);
    parcel$$1.writeString(item$$0.checkInDateIr);
    parcel$$1.writeString(item$$0.tref);
    parcel$$1.writeString(item$$0.type);
    parcel$$1.writeString(item$$0.birthDate);
    parcel$$1.writeString(item$$0.checkInDate);
    parcel$$1.writeString(item$$0.lastname);
    parcel$$1.writeString(item$$0.checkOutDate);
    parcel$$1.writeString(item$$0.givenNameFa);
    parcel$$1.writeString(item$$0.checkOutDateIr);
    parcel$$1.writeString(item$$0.voucherNumber);
    parcel$$1.writeString(item$$0.name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RspHotelReport.Item getParcel() {
    return item$$0;
  }

  public static final Parcelable.Creator<RspHotelReport$Item$$Parcelable> CREATOR = new Parcelable.Creator<RspHotelReport$Item$$Parcelable>() {
    @Override
    public RspHotelReport$Item$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new RspHotelReport$Item$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public RspHotelReport$Item$$Parcelable[] newArray(int size) {
      return new RspHotelReport$Item$$Parcelable[size];
    }
  };

  public static RspHotelReport.Item read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$3.readInt();
    // A key already in the collection refers to an Item read earlier in this parcel, which is
    // returned without reading any fields.
    if (identity$$2.containsKey(identity$$3)) {
      // A key still marked reserved points at an Item whose reading has not finished, so the
      // method throws instead of returning it.
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RspHotelReport.Item) identity$$2.get(identity$$3);
    }
    // The new Item is stored under a freshly reserved key before its fields are read, then also
    // under the key from the parcel once it is complete.
    int identity$$1 = identity$$2.reserve();
    RspHotelReport.Item item$$1 = new RspHotelReport.Item();
    identity$$2.put(identity$$1, item$$1);
    item$$1.date = parcel$$3.readString();
    item$$1.amount = parcel$$3.readInt();
    item$$1.code = parcel$$3.readString();
    item$$1.surName = parcel$$3.readString();
    item$$1.givenName = parcel$$3.readString();
    item$$1.surNameFa = parcel$$3.readString();
    item$$1.checkInDateIr = parcel$$3.readString();
    item$$1.tref = parcel$$3.readString();
    item$$1.type = parcel$$3.readString();
    item$$1.birthDate = parcel$$3.readString();
    item$$1.checkInDate = parcel$$3.readString();
    item$$1.lastname = parcel$$3.readString();
    item$$1.checkOutDate = parcel$$3.readString();
    item$$1.givenNameFa = parcel$$3.readString();
    item$$1.checkOutDateIr = parcel$$3.readString();
    item$$1.voucherNumber = parcel$$3.readString();
    item$$1.name = parcel$$3.readString();
    identity$$2.put(identity$$3, item$$1);
    return item$$1;
  }
}
