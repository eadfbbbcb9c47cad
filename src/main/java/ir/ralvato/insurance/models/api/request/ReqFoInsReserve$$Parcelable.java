/*
 * Parcels a ReqFoInsReserve together with its passenger list. write sends an identity id,
 * session_id, insurance_id and start_date, then a count and one record per passenger through the
 * passenger wrapper's write, with all of them sharing one IdentityCollection. read walks the same
 * sequence and rebuilds the passengers before it constructs the reserve. The CREATOR and
 * writeToParcel each begin with an empty collection.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class ReqFoInsReserve$$Parcelable implements Parcelable, ParcelWrapper<ReqFoInsReserve>
{
  /**
   * The reserve being carried; getParcel returns it unchanged.
   */
  private ReqFoInsReserve wrappedReserve;
  
  public static final Parcelable.Creator<ReqFoInsReserve$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsReserve$$Parcelable>() {
          public ReqFoInsReserve$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFoInsReserve$$Parcelable(ReqFoInsReserve$$Parcelable.read(paramParcel, new IdentityCollection()));
          }

          public ReqFoInsReserve$$Parcelable[] newArray(int paramInt) {
              return new ReqFoInsReserve$$Parcelable[paramInt];
          }
      };

  public ReqFoInsReserve$$Parcelable(ReqFoInsReserve paramReqFoInsReserve)
  {
    this.wrappedReserve = paramReqFoInsReserve;
  }

  public static ReqFoInsReserve read(Parcel paramParcel, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      int i = localParcel.readInt();
    if (paramIdentityTracker.containsKey(i))
    {
      if (paramIdentityTracker.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFoInsReserve)paramIdentityTracker.get(i);
    }
    // Reserved before the passengers are read, so ids taken by nested reads follow the same
    // sequence as on the writing side, where this object is put before its passengers.
    int j = paramIdentityTracker.reserve();
    int session_id = localParcel.readInt(),insurance_id = localParcel.readInt();
    String start_date =  localParcel.readString();

    // The count decides the list: -1 leaves data null, 0 gives an empty list, and 2 reads two
    // passenger records in order.
    int k = localParcel.readInt();
    ArrayList<ReqFoInsReserve.data> data = null;
    if (k >= 0) {
      data = new ArrayList<>(k);
      for (int m = 0; m < k; m++) {
        // Passengers share this IdentityCollection, so a repeated passenger comes back as the same instance.
        data.add(ReqFoInsReserve$data$$Parcelable.read(paramParcel, paramIdentityTracker));
      }
    }

    // The reserve is built only after every passenger is read, because the list goes into the
    // constructor.
    ReqFoInsReserve localReqFoInsReserve = new ReqFoInsReserve(session_id , insurance_id,start_date,data);
    paramIdentityTracker.put(j, localReqFoInsReserve);
    paramIdentityTracker.put(i, localReqFoInsReserve);
    return localReqFoInsReserve;
  }

  public static void write(ReqFoInsReserve paramReqFoInsReserve, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
    // A known key means this reserve was already written, so only the key is sent.
    int i = paramIdentityTracker.getKey(paramReqFoInsReserve);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }else{
        i = paramIdentityTracker.put(paramReqFoInsReserve);
        paramParcel.writeInt(i);
        localParcel.writeInt(paramReqFoInsReserve.session_id);
        localParcel.writeInt(paramReqFoInsReserve.insurance_id);
        localParcel.writeString(paramReqFoInsReserve.start_date);

        // A null list is written as -1 with no records, and read turns it back into null rather
        // than an empty list.
        List<ReqFoInsReserve.data> data = paramReqFoInsReserve.passengers;
        if(data == null)
            localParcel.writeInt(-1);
        else {
            localParcel.writeInt(data.size());
            for(ReqFoInsReserve.data d: data)
                ReqFoInsReserve$data$$Parcelable.write(d , localParcel, paramInt, paramIdentityTracker);
        }
    }


  }

  public int describeContents()
  {
    return 0;
  }
  
  public ReqFoInsReserve getParcel()
  {
    return this.wrappedReserve;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
      write(this.wrappedReserve,paramParcel, paramInt, new IdentityCollection());
  }
}
