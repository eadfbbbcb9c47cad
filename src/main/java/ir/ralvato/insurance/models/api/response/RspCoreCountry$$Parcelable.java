/*
 * Carries an RspCoreCountry through a Parcel. writeToParcel and CREATOR start a new
 * IdentityCollection and delegate to the static write and read. Those two share the identity
 * scheme: every instance is written once with a fresh int key and after that only by key. read
 * creates an empty RspCoreCountry and assigns its five fields in the order write put them.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that lets an RspCoreCountry, which is not Parcelable itself, travel through a
 * Parcel (Parcels.wrap / Parcels.unwrap find it by its name).
 */
public class RspCoreCountry$$Parcelable
    implements Parcelable, ParcelWrapper<RspCoreCountry>
{

  /**
   * Android calls this to rebuild the wrapper; it unpacks the country with a fresh identity map.
   */
  public static final Parcelable.Creator<RspCoreCountry$$Parcelable> CREATOR = new Parcelable.Creator<RspCoreCountry$$Parcelable>() {


    @Override
    public RspCoreCountry$$Parcelable createFromParcel(Parcel parcel) {
      return new RspCoreCountry$$Parcelable(RspCoreCountry$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RspCoreCountry$$Parcelable[] newArray(int size) {
      return new RspCoreCountry$$Parcelable[size] ;
    }

  }
  ;
  /**
   * The wrapped country, returned unchanged by getParcel.
   */
  private RspCoreCountry rspCoreCountry;

  public RspCoreCountry$$Parcelable(RspCoreCountry rspCoreCountry) {
    this.rspCoreCountry = rspCoreCountry;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per top-level write keeps keys local to this parcel.
    RspCoreCountry$$Parcelable.write(rspCoreCountry, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes an int identity first; a repeated instance is written as its identity alone. A new
   * instance is followed by code, countryEn, id, text, type in that order, which read mirrors.
   */
  public static void write(RspCoreCountry rspCoreCountry, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(rspCoreCountry);
    // A key other than -1 means this exact instance was already written into this parcel.
    if (identity  != -1) {
      parcel.writeInt(identity );
    } else {
      parcel.writeInt(identityMap.put(rspCoreCountry));
      parcel.writeInt(rspCoreCountry.code);
      parcel.writeString(rspCoreCountry.countryEn);
      parcel.writeInt(rspCoreCountry.id);
      parcel.writeString(rspCoreCountry.text);
      parcel.writeInt(rspCoreCountry.type);
    }
  }

  @Override
  public RspCoreCountry getParcel() {
    return rspCoreCountry;
  }

  public static RspCoreCountry read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is always an identity key, whether a full record follows or not.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // The key exists but is only reserved, meaning its object was never completed, so a
        // reference to it would loop.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the same instance, so shared references stay shared after the round trip.
      return (RspCoreCountry)identityMap.get(identity);
    }
    // The no-argument constructor allows the object to be registered under a reserved key before
    // any field is read.
    RspCoreCountry rspCoreCountry = new RspCoreCountry();
    int key = identityMap.reserve();
    identityMap.put(key, rspCoreCountry);
    // Field reads must match the write order exactly (int, string, int, string, int), or every
    // later value shifts.
    rspCoreCountry.code = parcel.readInt();
    rspCoreCountry.countryEn = parcel.readString();
    rspCoreCountry.id = parcel.readInt();
    rspCoreCountry.text = parcel.readString();
    rspCoreCountry.type = parcel.readInt();
    // Also register it under the key from the parcel, which is the key that later references in
    // the parcel use.
    identityMap.put(identity, rspCoreCountry);
    return rspCoreCountry;
  }

}
