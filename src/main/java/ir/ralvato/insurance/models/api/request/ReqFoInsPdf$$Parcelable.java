/*
 * Parcels a ReqFoInsPdf, whose only state is insurance_code. The static write sends an identity id
 * and then that string, or just the id when the same object is already in the IdentityCollection.
 * The static read reverses this. The CREATOR and writeToParcel each start a new collection, so one
 * parcel call stands on its own.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsPdf$$Parcelable implements Parcelable, ParcelWrapper<ReqFoInsPdf>
{
  private ReqFoInsPdf wrappedPdf;
  
  public static final Parcelable.Creator<ReqFoInsPdf$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsPdf$$Parcelable>() {
          public ReqFoInsPdf$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFoInsPdf$$Parcelable(ReqFoInsPdf$$Parcelable.read(paramParcel, new IdentityCollection()));
          }

          public ReqFoInsPdf$$Parcelable[] newArray(int paramInt) {
              return new ReqFoInsPdf$$Parcelable[paramInt];
          }
      };

  public ReqFoInsPdf$$Parcelable(ReqFoInsPdf paramReqFoInsPdf)
  {
    this.wrappedPdf = paramReqFoInsPdf;
  }

  public static ReqFoInsPdf read(Parcel paramParcel, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      int i = localParcel.readInt();
    // A repeated id returns the instance already rebuilt, unless its slot is only reserved; that
    // signals a cycle, and the method throws.
    if (paramIdentityTracker.containsKey(i))
    {
      if (paramIdentityTracker.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFoInsPdf)paramIdentityTracker.get(i);
    }
    // Reserved before insurance_code is read, so the slot order follows the writer's put.
    int j = paramIdentityTracker.reserve();
    String insurance_code = localParcel.readString();

    ReqFoInsPdf localReqFoInsPdf = new ReqFoInsPdf(insurance_code);
    paramIdentityTracker.put(j, localReqFoInsPdf);
    paramIdentityTracker.put(i, localReqFoInsPdf);
    return localReqFoInsPdf;
  }

  public static void write(ReqFoInsPdf paramReqFoInsPdf, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
    // -1 means the object has not been written in this collection yet. Any other key is written
    // alone as a back-reference.
    int i = paramIdentityTracker.getKey(paramReqFoInsPdf);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }
    i = paramIdentityTracker.put(paramReqFoInsPdf);
    paramParcel.writeInt(i);
    // No presence flag is needed, since writeString accepts null and readString returns it as
    // null.
    localParcel.writeString(paramReqFoInsPdf.insurance_code);

  }

  public int describeContents()
  {
    return 0;
  }
  
  public ReqFoInsPdf getParcel()
  {
    return this.wrappedPdf;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
      write(this.wrappedPdf,paramParcel, paramInt, new IdentityCollection());
  }
}
