/*
 * Moves a RspSearchRoute.RouteItem through a Parcel as an id tag, the _return route list, the went
 * route list and the session id. Each list is a length int followed by its routes, with -1
 * standing for a null list. Every Route is passed to the Route wrapper with the same
 * IdentityCollection, so a route found in both lists is written once and read back as one shared
 * object.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class RspSearchRoute$RouteItem$$Parcelable
  implements Parcelable, ParcelWrapper<RspSearchRoute.RouteItem> {

  public static final Parcelable.Creator<RspSearchRoute$RouteItem$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchRoute$RouteItem$$Parcelable>() {


    public RspSearchRoute$RouteItem$$Parcelable createFromParcel(Parcel parcel) {
      return new RspSearchRoute$RouteItem$$Parcelable(RspSearchRoute$RouteItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public RspSearchRoute$RouteItem$$Parcelable[] newArray(int size) {
      return new RspSearchRoute$RouteItem$$Parcelable[size];
    }
  };
  private RspSearchRoute.RouteItem routeItem$$0;

  public RspSearchRoute$RouteItem$$Parcelable(RspSearchRoute.RouteItem routeItem$$2) {
    routeItem$$0 = routeItem$$2;
  }

  /**
   * A known id returns the RouteItem already built; a reserved id with no object throws, as a loop
   * was found.
   */
  public static RspSearchRoute.RouteItem read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    RspSearchRoute.RouteItem routeItem$$1;
    int int$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      if (identityMap$$0.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RspSearchRoute.RouteItem) identityMap$$0.get(int$$0);
    } else {
      // The RouteItem is registered before its lists are read so routes that point back to it
      // resolve.
      int reservation$$0 = identityMap$$0.reserve();
      routeItem$$1 = new ir.ralvato.insurance.models.api.response.RspSearchRoute.RouteItem();
      identityMap$$0.put(reservation$$0, routeItem$$1);
      ArrayList<RspSearchRoute.RouteItem.Route> arrayList$$0;
      // A negative length gives a null list and a length of 0 an empty one, so null and empty stay
      // distinct.
      int int$$1 = parcel$$3.readInt();
      if (int$$1 < 0) {
        arrayList$$0 = null;
      } else {
        // The length is used as starting capacity, and the loop reads exactly that many routes.
        arrayList$$0 = new ArrayList<RspSearchRoute.RouteItem.Route>(int$$1);
        for (int $i$$0 = 0; $i$$0 < int$$1; $i$$0++) {
          arrayList$$0.add((RspSearchRoute.RouteItem.Route) RspSearchRoute$RouteItem$Route$$Parcelable.read(parcel$$3, identityMap$$0));
        }
      }
      // _return is read before went because write puts it first.
      routeItem$$1._return = arrayList$$0;
      ArrayList<RspSearchRoute.RouteItem.Route> arrayList$$1;
      int int$$2 = parcel$$3.readInt();
      if (int$$2 < 0) {
        arrayList$$1 = null;
      } else {
        arrayList$$1 = new ArrayList<RspSearchRoute.RouteItem.Route>(int$$2);
        for (int $i$$1 = 0; $i$$1 < int$$2; $i$$1++) {
          arrayList$$1.add((RspSearchRoute.RouteItem.Route) RspSearchRoute$RouteItem$Route$$Parcelable.read(parcel$$3, identityMap$$0));
        }
      }
      routeItem$$1.went = arrayList$$1;
      routeItem$$1.session_id = parcel$$3.readString();
      // Maps the parcel's id to this item so later references return it.
      identityMap$$0.put(int$$0, routeItem$$1);
      return routeItem$$1;
    }

  }

  /**
   * Writes the id tag first, then the lists and the session id only if this item has not been
   * written yet.
   */
  public static void write(RspSearchRoute.RouteItem routeItem$$2, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$1) {
    int int$$3 = identityMap$$1.getKey(routeItem$$2);
    if (int$$3 != -1) {
      parcel$$4.writeInt(int$$3);
    } else {
      parcel$$4.writeInt(identityMap$$1.put(routeItem$$2));
      // -1 marks a null list; otherwise the size comes first so read knows how many routes follow.
      if (routeItem$$2._return == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(routeItem$$2._return.size());
        // Each route goes through the shared collection, so one already written appears as its id
        // alone.
        for (RspSearchRoute.RouteItem.Route route : routeItem$$2._return) {
          RspSearchRoute$RouteItem$Route$$Parcelable.write(route, parcel$$4, flags$$0, identityMap$$1);
        }
      }
      if (routeItem$$2.went == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(routeItem$$2.went.size());
        for (RspSearchRoute.RouteItem.Route route$$1 : routeItem$$2.went) {
          RspSearchRoute$RouteItem$Route$$Parcelable.write(route$$1, parcel$$4, flags$$0, identityMap$$1);
        }
      }
      // session_id comes last, matching its final read.
      parcel$$4.writeString(routeItem$$2.session_id);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RspSearchRoute.RouteItem getParcel() {
    return routeItem$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(routeItem$$0, parcel$$0, flags, new IdentityCollection());
  }
}
