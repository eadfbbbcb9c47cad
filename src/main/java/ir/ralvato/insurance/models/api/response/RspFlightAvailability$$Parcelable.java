/*
 * Copies a RspFlightAvailability into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance met twice in one pass is stored once and read back as the
 * same object. The wrapper holds one instance. writeToParcel hands it to the static write with a
 * fresh token, and CREATOR.createFromParcel calls the static read with a fresh token and wraps the
 * result. write emits an identity int and, the first time an instance is seen, every field in a
 * fixed order. read must take them back in exactly that order and with the same types. getParcel
 * gives callers the wrapped object.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable so Android can put the record in a Parcel, and ParcelWrapper so Parceler's
 * runtime can unwrap it through getParcel.
 */
public class RspFlightAvailability$$Parcelable
    implements Parcelable, ParcelWrapper<RspFlightAvailability> {
  /**
   * Set only by the constructor; writeToParcel writes this object and getParcel returns it.
   */
  private RspFlightAvailability rspFlightAvailability$$0;

  public RspFlightAvailability$$Parcelable(RspFlightAvailability rspFlightAvailability) {
    rspFlightAvailability$$0 = rspFlightAvailability;
  }

  /**
   * Android finds this public static field by the name CREATOR when it unparcels the wrapper, so
   * the name and modifiers must stay as they are.
   */
  public static final Creator<RspFlightAvailability$$Parcelable> CREATOR = new Creator<RspFlightAvailability$$Parcelable>() {
    @Override
    public RspFlightAvailability$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets a new IdentityCollection token, so instance identities are only tracked within
      // one parcel.
      return new RspFlightAvailability$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RspFlightAvailability$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested size, which Parcel uses when reading typed
      // arrays of this wrapper.
      return new RspFlightAvailability$$Parcelable[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh token on every call means identity keys only link repeats of an instance within this
    // one parcel.
    write(rspFlightAvailability$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The token returns -1 for an instance it has not registered yet. For a repeat, only its
   * existing key is written, as a back-reference that read resolves without reading fields. For a
   * new instance, put registers it and returns the key written as the header, and all 58 fields
   * follow. Writing the same object twice with one token gives key plus fields the first time and
   * the key alone the second time.
   */
  public static void write(RspFlightAvailability rspFlightAvailability$$1, Parcel parcel, int flags, IdentityCollection token) {
    int identity = token.getKey(rspFlightAvailability$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(token.put(rspFlightAvailability$$1));
      // The order here does not follow the declaration order, but it must match read line for
      // line, with writeString, writeInt and writeLong paired with readString, readInt and
      // readLong. Adding, removing or swapping a field on only one side shifts every later read
      // onto the wrong bytes. writeString also stores null, which readString returns as null.
      parcel.writeString(rspFlightAvailability$$1.arr_date_j);
      parcel.writeInt(rspFlightAvailability$$1.quantity_chd);
      parcel.writeLong(rspFlightAvailability$$1.soto_chd);
      parcel.writeString(rspFlightAvailability$$1.arr_date);
      parcel.writeInt(rspFlightAvailability$$1.price_id);
      parcel.writeString(rspFlightAvailability$$1.sub_system);
      parcel.writeInt(rspFlightAvailability$$1.ret_con);
      parcel.writeString(rspFlightAvailability$$1.origin_loc_code);
      parcel.writeString(rspFlightAvailability$$1.ret_arr_date_j);
      parcel.writeInt(rspFlightAvailability$$1.quantity_adt);
      parcel.writeString(rspFlightAvailability$$1.dept_airline_abb);
      parcel.writeLong(rspFlightAvailability$$1.main_chd);
      parcel.writeString(rspFlightAvailability$$1.ret_arr_time);
      parcel.writeString(rspFlightAvailability$$1.arr_airport);
      parcel.writeString(rspFlightAvailability$$1.dept_flight_no);
      parcel.writeInt(rspFlightAvailability$$1.com_id);
      parcel.writeString(rspFlightAvailability$$1.dept_time);
      parcel.writeLong(rspFlightAvailability$$1.final_inf);
      parcel.writeLong(rspFlightAvailability$$1.tax_chd);
      parcel.writeLong(rspFlightAvailability$$1.main_adt);
      parcel.writeString(rspFlightAvailability$$1.ret_airline_name);
      parcel.writeString(rspFlightAvailability$$1.ret_dept_date);
      parcel.writeString(rspFlightAvailability$$1.desti_loc_code);
      parcel.writeString(rspFlightAvailability$$1.dept_time_part);
      parcel.writeString(rspFlightAvailability$$1.dept_date_j);
      parcel.writeString(rspFlightAvailability$$1.arr_time);
      parcel.writeLong(rspFlightAvailability$$1.tax_adt);
      parcel.writeString(rspFlightAvailability$$1.ret_iata_code);
      parcel.writeInt(rspFlightAvailability$$1.quantity_inf);
      parcel.writeLong(rspFlightAvailability$$1._index);
      parcel.writeString(rspFlightAvailability$$1.dept_elaps);
      parcel.writeString(rspFlightAvailability$$1.rel_id);
      parcel.writeLong(rspFlightAvailability$$1.soto_inf);
      parcel.writeString(rspFlightAvailability$$1.dept_date);
      parcel.writeString(rspFlightAvailability$$1.ret_desti_loc_code);
      parcel.writeString(rspFlightAvailability$$1.dept_booking_class);
      parcel.writeLong(rspFlightAvailability$$1.final_adt);
      parcel.writeString(rspFlightAvailability$$1.ret_booking_class);
      parcel.writeString(rspFlightAvailability$$1.ret_airline_abb);
      parcel.writeString(rspFlightAvailability$$1.ret_dept_date_j);
      parcel.writeLong(rspFlightAvailability$$1.main_inf);
      parcel.writeString(rspFlightAvailability$$1.address);
      parcel.writeString(rspFlightAvailability$$1.dept_airline_name);
      parcel.writeString(rspFlightAvailability$$1.dept_airport);
      parcel.writeLong(rspFlightAvailability$$1.final_chd);
      parcel.writeString(rspFlightAvailability$$1.ret_arr_date);
      parcel.writeString(rspFlightAvailability$$1.ret_flight_no);
      parcel.writeString(rspFlightAvailability$$1.ret_dept_time);
      parcel.writeInt(rspFlightAvailability$$1.rec_id);
      parcel.writeLong(rspFlightAvailability$$1.tax_inf);
      parcel.writeInt(rspFlightAvailability$$1.dept_con);
      parcel.writeString(rspFlightAvailability$$1.office_name);
      parcel.writeString(rspFlightAvailability$$1.ret_origin_loc_code);
      parcel.writeInt(rspFlightAvailability$$1.baggage_service);
      parcel.writeString(rspFlightAvailability$$1.dept_iata_code);
      parcel.writeString(rspFlightAvailability$$1.ret_time_part);
      parcel.writeLong(rspFlightAvailability$$1.soto_adt);
      parcel.writeString(rspFlightAvailability$$1.ret_elaps);
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because the written content holds no file descriptors.
    return 0;
  }

  @Override
  public RspFlightAvailability getParcel() {
    // For a wrapper made by CREATOR, this is the object that read rebuilt.
    return rspFlightAvailability$$0;
  }

  /**
   * Mirrors write. It reads the identity int, and if the token already maps it to a finished
   * object, it returns that same reference without consuming any field data, which matches the
   * bare key that write emits for a repeat. For a new identity it builds the object, fills it
   * field by field in write's order and records it, so later back-references in the same parcel
   * resolve to it.
   */
  public static RspFlightAvailability read(Parcel parcel, IdentityCollection token) {
    int identity = parcel.readInt();
    if (token.containsKey(identity)) {
      // The identity is known but its object is not finished yet, so this is a cycle during
      // construction. Reading stops with ParcelerRuntimeException instead of returning a partly built object.
      if (token.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RspFlightAvailability) token.get(identity);
    }
    // A key is reserved before the object exists, which lets the code above detect a reference to
    // an instance that is still being built.
    int reservedIdentity = token.reserve();
    // The class declares no constructor, so the implicit no-arg one is used. The fields are
    // package-private, which is why this wrapper must stay in the same package to assign them
    // directly.
    RspFlightAvailability rspFlightAvailability$$1 = new RspFlightAvailability();
    // The object is registered under the reserved key before any fields are read.
    token.put(reservedIdentity, rspFlightAvailability$$1);
    rspFlightAvailability$$1.arr_date_j = parcel.readString();
    rspFlightAvailability$$1.quantity_chd = parcel.readInt();
    rspFlightAvailability$$1.soto_chd = parcel.readLong();
    rspFlightAvailability$$1.arr_date = parcel.readString();
    rspFlightAvailability$$1.price_id = parcel.readInt();
    rspFlightAvailability$$1.sub_system = parcel.readString();
    rspFlightAvailability$$1.ret_con = parcel.readInt();
    rspFlightAvailability$$1.origin_loc_code = parcel.readString();
    rspFlightAvailability$$1.ret_arr_date_j = parcel.readString();
    rspFlightAvailability$$1.quantity_adt = parcel.readInt();
    rspFlightAvailability$$1.dept_airline_abb = parcel.readString();
    rspFlightAvailability$$1.main_chd = parcel.readLong();
    rspFlightAvailability$$1.ret_arr_time = parcel.readString();
    rspFlightAvailability$$1.arr_airport = parcel.readString();
    rspFlightAvailability$$1.dept_flight_no = parcel.readString();
    rspFlightAvailability$$1.com_id = parcel.readInt();
    rspFlightAvailability$$1.dept_time = parcel.readString();
    rspFlightAvailability$$1.final_inf = parcel.readLong();
    rspFlightAvailability$$1.tax_chd = parcel.readLong();
    rspFlightAvailability$$1.main_adt = parcel.readLong();
    rspFlightAvailability$$1.ret_airline_name = parcel.readString();
    rspFlightAvailability$$1.ret_dept_date = parcel.readString();
    rspFlightAvailability$$1.desti_loc_code = parcel.readString();
    rspFlightAvailability$$1.dept_time_part = parcel.readString();
    rspFlightAvailability$$1.dept_date_j = parcel.readString();
    rspFlightAvailability$$1.arr_time = parcel.readString();
    rspFlightAvailability$$1.tax_adt = parcel.readLong();
    rspFlightAvailability$$1.ret_iata_code = parcel.readString();
    rspFlightAvailability$$1.quantity_inf = parcel.readInt();
    rspFlightAvailability$$1._index = parcel.readLong();
    rspFlightAvailability$$1.dept_elaps = parcel.readString();
    rspFlightAvailability$$1.rel_id = parcel.readString();
    rspFlightAvailability$$1.soto_inf = parcel.readLong();
    rspFlightAvailability$$1.dept_date = parcel.readString();
    rspFlightAvailability$$1.ret_desti_loc_code = parcel.readString();
    rspFlightAvailability$$1.dept_booking_class = parcel.readString();
    rspFlightAvailability$$1.final_adt = parcel.readLong();
    rspFlightAvailability$$1.ret_booking_class = parcel.readString();
    rspFlightAvailability$$1.ret_airline_abb = parcel.readString();
    rspFlightAvailability$$1.ret_dept_date_j = parcel.readString();
    rspFlightAvailability$$1.main_inf = parcel.readLong();
    rspFlightAvailability$$1.address = parcel.readString();
    rspFlightAvailability$$1.dept_airline_name = parcel.readString();
    rspFlightAvailability$$1.dept_airport = parcel.readString();
    rspFlightAvailability$$1.final_chd = parcel.readLong();
    rspFlightAvailability$$1.ret_arr_date = parcel.readString();
    rspFlightAvailability$$1.ret_flight_no = parcel.readString();
    rspFlightAvailability$$1.ret_dept_time = parcel.readString();
    rspFlightAvailability$$1.rec_id = parcel.readInt();
    rspFlightAvailability$$1.tax_inf = parcel.readLong();
    rspFlightAvailability$$1.dept_con = parcel.readInt();
    rspFlightAvailability$$1.office_name = parcel.readString();
    rspFlightAvailability$$1.ret_origin_loc_code = parcel.readString();
    rspFlightAvailability$$1.baggage_service = parcel.readInt();
    rspFlightAvailability$$1.dept_iata_code = parcel.readString();
    rspFlightAvailability$$1.ret_time_part = parcel.readString();
    rspFlightAvailability$$1.soto_adt = parcel.readLong();
    rspFlightAvailability$$1.ret_elaps = parcel.readString();
    // Maps the identity read from the parcel to the finished object, so a later back-reference
    // carrying that int returns it through token.get.
    token.put(identity, rspFlightAvailability$$1);
    return rspFlightAvailability$$1;
  }
}
