/*
 * Moves a RspSearchRoute.Car.Type through a Parcel as an id tag and then its two name strings.
 * Car's wrapper calls read and write with its own IdentityCollection, so one Type object shared by
 * many cars is written in full once and then only by id.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$Car$Type$$Parcelable
  implements Parcelable, ParcelWrapper<RspSearchRoute.Car.Type> {

  public static final Parcelable.Creator<RspSearchRoute$Car$Type$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchRoute$Car$Type$$Parcelable>() {


    public RspSearchRoute$Car$Type$$Parcelable createFromParcel(Parcel parcel) {
      return new RspSearchRoute$Car$Type$$Parcelable(RspSearchRoute$Car$Type$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public RspSearchRoute$Car$Type$$Parcelable[] newArray(int size) {
      return new RspSearchRoute$Car$Type$$Parcelable[size];
    }
  };
  private RspSearchRoute.Car.Type type$$0;

  public RspSearchRoute$Car$Type$$Parcelable(RspSearchRoute.Car.Type type$$2) {
    type$$0 = type$$2;
  }

  /**
   * A known id returns the Type rebuilt earlier; a reserved id with no object yet throws, as it
   * marks a loop.
   */
  public static RspSearchRoute.Car.Type read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
    RspSearchRoute.Car.Type type$$1;
    int int$$0 = parcel$$1.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      if (identityMap$$0.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RspSearchRoute.Car.Type) identityMap$$0.get(int$$0);
    } else {
      // The object is put under a reservation before its strings are read, the same order the
      // other wrappers use.
      int reservation$$0 = identityMap$$0.reserve();
      type$$1 = new ir.ralvato.insurance.models.api.response.RspSearchRoute.Car.Type();
      identityMap$$0.put(reservation$$0, type$$1);
      // name_fa is read before name_en because write stores them in that order.
      type$$1.name_fa = parcel$$1.readString();
      type$$1.name_en = parcel$$1.readString();
      identityMap$$0.put(int$$0, type$$1);
      return type$$1;
    }

  }

  /**
   * getKey gives -1 for a Type not yet written, so only then are its strings written.
   */
  public static void write(RspSearchRoute.Car.Type type$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
    int int$$1 = identityMap$$1.getKey(type$$2);
    if (int$$1 != -1) {
      parcel$$2.writeInt(int$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(type$$2));
      parcel$$2.writeString(type$$2.name_fa);
      parcel$$2.writeString(type$$2.name_en);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RspSearchRoute.Car.Type getParcel() {
    return type$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(type$$0, parcel$$0, flags, new IdentityCollection());
  }
}
