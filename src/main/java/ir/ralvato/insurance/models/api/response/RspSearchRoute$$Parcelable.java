/*
 * Wraps an RspSearchRoute so it can travel in an Android Parcel, writing its fields in one fixed
 * order and reading them back in the same order. The static write and read methods share an
 * IdentityCollection that gives each object an int id, so an object met twice is written once and
 * comes back as the same instance. The nested RouteItem is handed to its own wrapper with that
 * same collection, so ids stay consistent across the whole object tree.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchRoute$$Parcelable
  implements Parcelable, ParcelWrapper<RspSearchRoute> {

  public static final Parcelable.Creator<RspSearchRoute$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchRoute$$Parcelable>() {


    public RspSearchRoute$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with a fresh IdentityCollection, so shared references are kept only inside
      // one parcel.
      return new RspSearchRoute$$Parcelable(RspSearchRoute$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public RspSearchRoute$$Parcelable[] newArray(int size) {
      return new RspSearchRoute$$Parcelable[size];
    }
  };
  private RspSearchRoute rspSearchRoute$$0;

  public RspSearchRoute$$Parcelable(RspSearchRoute rspSearchRoute$$2) {
    rspSearchRoute$$0 = rspSearchRoute$$2;
  }

  /**
   * Reads the id first: a known id returns the instance already built, while an id that is still
   * only reserved means a cycle was reached while an object was under construction, so it throws.
   */
  public static RspSearchRoute read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
    RspSearchRoute rspSearchRoute$$1;
    int int$$0 = parcel$$1.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      if (identityMap$$0.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RspSearchRoute) identityMap$$0.get(int$$0);
    } else {
      // Registering the new object before reading its fields lets a nested field that points back
      // to it get this same instance instead of recursing.
      int reservation$$0 = identityMap$$0.reserve();
      rspSearchRoute$$1 = new RspSearchRoute();
      identityMap$$0.put(reservation$$0, rspSearchRoute$$1);
      // Reads must follow write exactly: date, result, success, error; changing one side's order
      // shifts every later value.
      rspSearchRoute$$1.date = parcel$$1.readString();
      rspSearchRoute$$1.result = (RspSearchRoute.RouteItem) RspSearchRoute$RouteItem$$Parcelable.read(parcel$$1, identityMap$$0);
      // Booleans travel as ints, so 1 reads as true and any other value as false.
      rspSearchRoute$$1.success = parcel$$1.readInt() == 1;
      rspSearchRoute$$1.error = parcel$$1.readInt() == 1;
      // Also stores the object under the id taken from the parcel, so later references to that id
      // resolve here.
      identityMap$$0.put(int$$0, rspSearchRoute$$1);
      return rspSearchRoute$$1;
    }

  }

  public static void write(RspSearchRoute rspSearchRoute$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
    // IdentityCollection.getKey returns -1 for an object not yet written. Otherwise only its id is written, and the
    // reader turns that id back into the shared instance.
    int int$$1 = identityMap$$1.getKey(rspSearchRoute$$2);
    if (int$$1 != -1) {
      parcel$$2.writeInt(int$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(rspSearchRoute$$2));
      parcel$$2.writeString(rspSearchRoute$$2.date);
      RspSearchRoute$RouteItem$$Parcelable.write((RspSearchRoute.RouteItem) rspSearchRoute$$2.result, parcel$$2, flags$$0, identityMap$$1);
      parcel$$2.writeInt(rspSearchRoute$$2.success ? 1 : 0);
      parcel$$2.writeInt(rspSearchRoute$$2.error ? 1 : 0);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RspSearchRoute getParcel() {
    return rspSearchRoute$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(rspSearchRoute$$0, parcel$$0, flags, new IdentityCollection());
  }
}
