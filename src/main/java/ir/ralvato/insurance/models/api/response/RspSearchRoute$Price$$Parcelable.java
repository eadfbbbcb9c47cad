/*
 * Carries a RspSearchRoute.Price through a Parcel as an id tag and then four nullable Long
 * amounts. Each amount is a marker int followed by a long only when a value is present, so null
 * survives the trip. Route's wrapper calls read and write and shares its IdentityCollection with
 * them.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$Price$$Parcelable
  implements Parcelable, ParcelWrapper<RspSearchRoute.Price> {

  public static final Parcelable.Creator<RspSearchRoute$Price$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchRoute$Price$$Parcelable>() {


    public RspSearchRoute$Price$$Parcelable createFromParcel(Parcel parcel) {
      return new RspSearchRoute$Price$$Parcelable(RspSearchRoute$Price$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public RspSearchRoute$Price$$Parcelable[] newArray(int size) {
      return new RspSearchRoute$Price$$Parcelable[size];
    }
  };
  private RspSearchRoute.Price price$$0;

  public RspSearchRoute$Price$$Parcelable(RspSearchRoute.Price price$$2) {
    price$$0 = price$$2;
  }

  public static RspSearchRoute.Price read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
    RspSearchRoute.Price price$$1;
    int int$$0 = parcel$$1.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      if (identityMap$$0.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RspSearchRoute.Price) identityMap$$0.get(int$$0);
    } else {
      int reservation$$0 = identityMap$$0.reserve();
      price$$1 = new ir.ralvato.insurance.models.api.response.RspSearchRoute.Price();
      identityMap$$0.put(reservation$$0, price$$1);
      // A negative marker means null and no long follows; otherwise the next long is the value.
      // For example null is stored as -1 alone, and 250 as 1 then 250.
      price$$1.pure_if_return = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
      price$$1.if_return = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
      price$$1.price = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
      price$$1.pure_price = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
      // Maps the parcel's id to this Price so a repeated id returns it.
      identityMap$$0.put(int$$0, price$$1);
      return price$$1;
    }

  }

  /**
   * A Price already in the collection is written as its id only, with no amounts.
   */
  public static void write(RspSearchRoute.Price price$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
    int int$$1 = identityMap$$1.getKey(price$$2);
    if (int$$1 != -1) {
      parcel$$2.writeInt(int$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(price$$2));
      // Writes -1 for null so read skips the long; any present value gets marker 1 and the long
      // unboxed.
      if (price$$2.pure_if_return == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeLong(price$$2.pure_if_return);
      }
      if (price$$2.if_return == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeLong(price$$2.if_return);
      }
      if (price$$2.price == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeLong(price$$2.price);
      }
      if (price$$2.pure_price == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeLong(price$$2.pure_price);
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public RspSearchRoute.Price getParcel() {
    return price$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(price$$0, parcel$$0, flags, new IdentityCollection());
  }
}
