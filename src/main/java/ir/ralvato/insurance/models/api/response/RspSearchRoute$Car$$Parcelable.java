/*
 * Moves a RspSearchRoute.Car into and out of a Parcel as its id tag followed by baggage, luggage,
 * pax, name, id and the nested Type. The read and write methods pass one IdentityCollection down
 * to the Type wrapper, so a Type shared by several cars is written once. Route's wrapper calls
 * these methods for each entry of its car list.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$Car$$Parcelable
  implements Parcelable, ParcelWrapper<RspSearchRoute.Car> {

  public static final Parcelable.Creator<RspSearchRoute$Car$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchRoute$Car$$Parcelable>() {


    public RspSearchRoute$Car$$Parcelable createFromParcel(Parcel parcel) {
      return new RspSearchRoute$Car$$Parcelable(RspSearchRoute$Car$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public RspSearchRoute$Car$$Parcelable[] newArray(int size) {
      return new RspSearchRoute$Car$$Parcelable[size];
    }
  };
  private RspSearchRoute.Car car$$0;

  public RspSearchRoute$Car$$Parcelable(RspSearchRoute.Car car$$2) {
    car$$0 = car$$2;
  }

  /**
   * A repeated id returns the Car already rebuilt in this parcel, so two list slots holding one
   * Car stay one object.
   */
  public static RspSearchRoute.Car read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
    RspSearchRoute.Car car$$1;
    int int$$0 = parcel$$1.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      if (identityMap$$0.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RspSearchRoute.Car) identityMap$$0.get(int$$0);
    } else {
      // The reserved slot holds the new Car while its Type is read, so a back reference finds it.
      int reservation$$0 = identityMap$$0.reserve();
      car$$1 = new ir.ralvato.insurance.models.api.response.RspSearchRoute.Car();
      identityMap$$0.put(reservation$$0, car$$1);
      // The three counts come back as plain ints in the order write used; reordering them would
      // swap values without any error.
      car$$1.baggage = parcel$$1.readInt();
      car$$1.luggage = parcel$$1.readInt();
      car$$1.pax = parcel$$1.readInt();
      car$$1.name = parcel$$1.readString();
      car$$1.id = parcel$$1.readInt();
      // Type carries its own id tag, so a Type already read returns the shared instance.
      car$$1.type = RspSearchRoute$Car$Type$$Parcelable.read(parcel$$1, identityMap$$0);
      identityMap$$0.put(int$$0, car$$1);
      return car$$1;
    }

  }

  /**
   * Writes the id tag before any field, matching the first readInt in read.
   */
  public static void write(RspSearchRoute.Car car$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
    int int$$1 = identityMap$$1.getKey(car$$2);
    if (int$$1 != -1) {
      parcel$$2.writeInt(int$$1);
    } else {
      // New objects get a fresh id from IdentityCollection.put. A repeat of the same Car writes only the id written
      // earlier.
      parcel$$2.writeInt(identityMap$$1.put(car$$2));
      parcel$$2.writeInt(car$$2.baggage);
      parcel$$2.writeInt(car$$2.luggage);
      parcel$$2.writeInt(car$$2.pax);
      parcel$$2.writeString(car$$2.name);
      parcel$$2.writeInt(car$$2.id);
      RspSearchRoute$Car$Type$$Parcelable.write(car$$2.type, parcel$$2, flags$$0, identityMap$$1);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RspSearchRoute.Car getParcel() {
    return car$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(car$$0, parcel$$0, flags, new IdentityCollection());
  }
}
