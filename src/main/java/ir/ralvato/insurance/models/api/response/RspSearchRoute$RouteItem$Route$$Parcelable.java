/*
 * Moves a RspSearchRoute.RouteItem.Route through a Parcel, field by field, in one fixed order that
 * read and write both keep. Route has no no-arg constructor, so read passes id and org_agency_name
 * to its constructor and sets the other fields afterwards. The car list and the price go to the
 * Car and Price wrappers with the same IdentityCollection, and facilities travel as a counted list
 * of strings.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class RspSearchRoute$RouteItem$Route$$Parcelable
  implements Parcelable, ParcelWrapper<RspSearchRoute.RouteItem.Route> {

  public static final Parcelable.Creator<RspSearchRoute$RouteItem$Route$$Parcelable> CREATOR = new Parcelable.Creator<RspSearchRoute$RouteItem$Route$$Parcelable>() {


    public RspSearchRoute$RouteItem$Route$$Parcelable createFromParcel(Parcel parcel) {
      return new RspSearchRoute$RouteItem$Route$$Parcelable(RspSearchRoute$RouteItem$Route$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public RspSearchRoute$RouteItem$Route$$Parcelable[] newArray(int size) {
      return new RspSearchRoute$RouteItem$Route$$Parcelable[size];
    }
  };
  private RspSearchRoute.RouteItem.Route route$$0;

  public RspSearchRoute$RouteItem$Route$$Parcelable(RspSearchRoute.RouteItem.Route route$$2) {
    route$$0 = route$$2;
  }

  /**
   * A known id returns the Route already built, so a route in both of a RouteItem's lists comes
   * back as one object.
   */
  public static RspSearchRoute.RouteItem.Route read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    RspSearchRoute.RouteItem.Route route$$1;
    int int$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      if (identityMap$$0.isReserved(int$$0)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RspSearchRoute.RouteItem.Route) identityMap$$0.get(int$$0);
    } else {
      int reservation$$0 = identityMap$$0.reserve();
      // Java evaluates arguments left to right, so the int is read as id before the string as
      // org_agency_name, matching write.
      route$$1 = new ir.ralvato.insurance.models.api.response.RspSearchRoute.RouteItem.Route(parcel$$3.readInt(), parcel$$3.readString());
      // The Route is registered before its cars and price are read, so any back reference to it
      // resolves.
      identityMap$$0.put(reservation$$0, route$$1);
      route$$1.date = parcel$$3.readString();
      route$$1.departure_name_en = parcel$$3.readString();
      route$$1.destination_name_fa = parcel$$3.readString();
      ArrayList<RspSearchRoute.Car> arrayList$$0;
      // The length comes before the cars; -1 gives a null list and 0 an empty one.
      int int$$1 = parcel$$3.readInt();
      if (int$$1 < 0) {
        arrayList$$0 = null;
      } else {
        arrayList$$0 = new ArrayList<RspSearchRoute.Car>(int$$1);
        for (int $i$$0 = 0; $i$$0 < int$$1; $i$$0++) {
          // Cars share the identity collection, so one Car shared by several routes is rebuilt
          // once.
          arrayList$$0.add((RspSearchRoute.Car) RspSearchRoute$Car$$Parcelable.read(parcel$$3, identityMap$$0));
        }
      }
      route$$1.cars = arrayList$$0;
      route$$1.org_tel = parcel$$3.readString();
      route$$1.org_id = parcel$$3.readInt();
      // Price carries its own id tag, so a Price shared by routes returns the same instance.
      route$$1.price = RspSearchRoute$Price$$Parcelable.read(parcel$$3, identityMap$$0);
      route$$1.departure_name_fa = parcel$$3.readString();
      ArrayList<String> arrayList$$1;
      // Facilities use the same length scheme, with a string per entry instead of an object.
      int int$$2 = parcel$$3.readInt();
      if (int$$2 < 0) {
        arrayList$$1 = null;
      } else {
        arrayList$$1 = new ArrayList<String>(int$$2);
        for (int $i$$1 = 0; $i$$1 < int$$2; $i$$1++) {
          arrayList$$1.add(parcel$$3.readString());
        }
      }
      route$$1.facilities = arrayList$$1;
      route$$1.org_name = parcel$$3.readString();
      route$$1.destination_name_en = parcel$$3.readString();
      identityMap$$0.put(int$$0, route$$1);
      return route$$1;
    }

  }

  /**
   * Writes id and org_agency_name first because read feeds those two into the constructor before
   * anything else.
   */
  public static void write(RspSearchRoute.RouteItem.Route route$$2, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$1) {
    int int$$3 = identityMap$$1.getKey(route$$2);
    if (int$$3 != -1) {
      parcel$$4.writeInt(int$$3);
    } else {
      parcel$$4.writeInt(identityMap$$1.put(route$$2));
      parcel$$4.writeInt(route$$2.id);
      parcel$$4.writeString(route$$2.org_agency_name);
      parcel$$4.writeString(route$$2.date);
      parcel$$4.writeString(route$$2.departure_name_en);
      parcel$$4.writeString(route$$2.destination_name_fa);
      // -1 marks a null car list; otherwise the size goes first and then each car through the
      // shared collection.
      if (route$$2.cars == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(route$$2.cars.size());
        for (RspSearchRoute.Car car : route$$2.cars) {
          RspSearchRoute$Car$$Parcelable.write(car, parcel$$4, flags$$0, identityMap$$1);
        }
      }
      parcel$$4.writeString(route$$2.org_tel);
      parcel$$4.writeInt(route$$2.org_id);
      // Price is written between org_id and departure_name_fa, the slot read expects.
      RspSearchRoute$Price$$Parcelable.write(route$$2.price, parcel$$4, flags$$0, identityMap$$1);
      parcel$$4.writeString(route$$2.departure_name_fa);
      // A null facilities list writes -1; otherwise its size and then each string.
      if (route$$2.facilities == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(route$$2.facilities.size());
        for (String facility : route$$2.facilities) {
          parcel$$4.writeString(facility);
        }
      }
      parcel$$4.writeString(route$$2.org_name);
      parcel$$4.writeString(route$$2.destination_name_en);
    }
  }

  public int describeContents() {
    return 0;
  }

  public RspSearchRoute.RouteItem.Route getParcel() {
    return route$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(route$$0, parcel$$0, flags, new IdentityCollection());
  }
}
