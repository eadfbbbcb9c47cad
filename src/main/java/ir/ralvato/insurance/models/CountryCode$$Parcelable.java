/*
 * Lets a CountryCode be passed through an Android Parcel by wrapping it, using Parceler's
 * IdentityCollection so each instance is written once. The static write method puts an identity
 * int first. Only for an instance not yet seen does it follow that int with the three strings. The
 * static read method reverses this and returns the earlier object when an identity repeats.
 * writeToParcel and the CREATOR each start with a fresh IdentityCollection, so identities are
 * shared only within one write or read pass.
 */
package ir.ralvato.insurance.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryCode$$Parcelable
    implements Parcelable, ParcelWrapper<CountryCode>
{

  public static final Parcelable.Creator<ir.ralvato.insurance.models.CountryCode$$Parcelable> CREATOR = new Parcelable.Creator<ir.ralvato.insurance.models.CountryCode$$Parcelable>() {


    @Override
    public ir.ralvato.insurance.models.CountryCode$$Parcelable createFromParcel(Parcel parcel) {
      return new ir.ralvato.insurance.models.CountryCode$$Parcelable(ir.ralvato.insurance.models.CountryCode$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ir.ralvato.insurance.models.CountryCode$$Parcelable[] newArray(int size) {
      return new ir.ralvato.insurance.models.CountryCode$$Parcelable[size] ;
    }

  }
  ;
  private ir.ralvato.insurance.models.CountryCode countryCode;

  public CountryCode$$Parcelable(ir.ralvato.insurance.models.CountryCode countryCode) {
    this.countryCode = countryCode;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ir.ralvato.insurance.models.CountryCode$$Parcelable.write(countryCode, parcel, flags, new IdentityCollection());
  }

  /**
   * A key other than -1 means this object was already written in this pass, so only that key is
   * written. Otherwise put assigns a new key, and abb, name and code follow in the order read
   * passes them to the constructor.
   */
  public static void write(ir.ralvato.insurance.models.CountryCode countryCode, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(countryCode);
    if (identity  != -1) {
      parcel.writeInt(identity );
    } else {
      parcel.writeInt(identityMap.put(countryCode));
      parcel.writeString(countryCode.abb);
      parcel.writeString(countryCode.name);
      parcel.writeString(countryCode.code);
    }
  }

  @Override
  public ir.ralvato.insurance.models.CountryCode getParcel() {
    return countryCode;
  }

  /**
   * A known identity that is still only reserved means this object is being built further up the
   * same read, so the read cannot go on and throws. A known, finished identity returns the object
   * built earlier.
   */
  public static ir.ralvato.insurance.models.CountryCode read(Parcel parcel, IdentityCollection identityMap) {
    ir.ralvato.insurance.models.CountryCode countryCode;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ir.ralvato.insurance.models.CountryCode)identityMap.get(identity);
    } else {
      // The slot is reserved before the strings are read and the object is built. Any lookup of it
      // during that time hits the isReserved check instead of an unfinished entry.
      int key = identityMap.reserve();
      countryCode = new ir.ralvato.insurance.models.CountryCode(parcel.readString(), parcel.readString(), parcel.readString());
      identityMap.put(key, countryCode);
    }
    // Registers the new object under the identity read from the parcel, so later repeats of that
    // number resolve to this same instance.
    identityMap.put(identity, countryCode);
    return countryCode;
  }

}
