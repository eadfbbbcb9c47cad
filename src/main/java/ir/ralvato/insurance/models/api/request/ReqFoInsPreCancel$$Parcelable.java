/*
 * Parcels a ReqFoInsPreCancel, which holds only insurance_code. The parcel holds an identity id
 * and then the string, unless the id repeats one seen earlier. writeToParcel and the CREATOR each
 * build a new IdentityCollection, and read must take values in the order write puts them.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsPreCancel$$Parcelable implements Parcelable, ParcelWrapper<ReqFoInsPreCancel>
{
  /**
   * The wrapped request; getParcel hands back this same reference.
   */
  private ReqFoInsPreCancel wrappedCancel;
  
  public static final Parcelable.Creator<ReqFoInsPreCancel$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsPreCancel$$Parcelable>() {
          public ReqFoInsPreCancel$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFoInsPreCancel$$Parcelable(ReqFoInsPreCancel$$Parcelable.read(paramParcel, new IdentityCollection()));
          }

          public ReqFoInsPreCancel$$Parcelable[] newArray(int paramInt) {
              return new ReqFoInsPreCancel$$Parcelable[paramInt];
          }
      };

  public ReqFoInsPreCancel$$Parcelable(ReqFoInsPreCancel paramReqFoInsPreCancel)
  {
    this.wrappedCancel = paramReqFoInsPreCancel;
  }

  public static ReqFoInsPreCancel read(Parcel paramParcel, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      // The first int is always the identity id. Whether a string follows depends on whether that
      // id is already known.
      int i = localParcel.readInt();
    if (paramIdentityTracker.containsKey(i))
    {
      // Throws ParcelerRuntimeException on a loop rather than returning a partly built object.
      if (paramIdentityTracker.isReserved(i))
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFoInsPreCancel)paramIdentityTracker.get(i);
    }
    // Claims a slot before reading, matching write, which calls put before writing insurance_code.
    int j = paramIdentityTracker.reserve();
    String insurance_code = localParcel.readString();

    ReqFoInsPreCancel localReqFoInsPreCancel = new ReqFoInsPreCancel(insurance_code);
    // Stored under both the reserved slot and the parcel id, so a later read of the same id finds
    // it through containsKey.
    paramIdentityTracker.put(j, localReqFoInsPreCancel);
    paramIdentityTracker.put(i, localReqFoInsPreCancel);
    return localReqFoInsPreCancel;
  }

  public static void write(ReqFoInsPreCancel paramReqFoInsPreCancel, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
    // getKey returns -1 for an object not yet written. Otherwise only its key is sent, and read
    // resolves that key to the earlier instance.
    int i = paramIdentityTracker.getKey(paramReqFoInsPreCancel);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }
    i = paramIdentityTracker.put(paramReqFoInsPreCancel);
    paramParcel.writeInt(i);
    localParcel.writeString(paramReqFoInsPreCancel.insurance_code);

  }

  public int describeContents()
  {
    return 0;
  }
  
  public ReqFoInsPreCancel getParcel()
  {
    return this.wrappedCancel;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
      write(this.wrappedCancel,paramParcel, paramInt, new IdentityCollection());
  }
}
