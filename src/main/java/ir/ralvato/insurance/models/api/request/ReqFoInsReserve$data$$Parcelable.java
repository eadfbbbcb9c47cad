/*
 * Parcels one ReqFoInsReserve.data passenger, either alone through writeToParcel and the CREATOR
 * or nested in the reserve wrapper with the reserve's IdentityCollection. After the identity id
 * come the four name strings, then visa_type and gender each as a presence flag plus an int, then
 * birthday and passport_number, then a flag and national_code. read consumes exactly this
 * sequence. Any drift between the two methods shifts every later value.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsReserve$data$$Parcelable implements Parcelable, ParcelWrapper<ReqFoInsReserve.data>
{
  private ReqFoInsReserve.data wrappedData;
  
  public static final Parcelable.Creator<ReqFoInsReserve$data$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsReserve$data$$Parcelable>() {
          public ReqFoInsReserve$data$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFoInsReserve$data$$Parcelable(ReqFoInsReserve$data$$Parcelable.read(paramParcel, new IdentityCollection()));
          }

          public ReqFoInsReserve$data$$Parcelable[] newArray(int paramInt) {
              return new ReqFoInsReserve$data$$Parcelable[paramInt];
          }
      };

  public ReqFoInsReserve$data$$Parcelable(ReqFoInsReserve.data paramdata)
  {
    this.wrappedData = paramdata;
  }

  public static ReqFoInsReserve.data read(Parcel paramParcel, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      int i = localParcel.readInt();
    if (paramIdentityTracker.containsKey(i))
    {
      if (paramIdentityTracker.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFoInsReserve.data)paramIdentityTracker.get(i);
    }
    // Reserved before the fields are read, matching write, which puts the passenger before writing
    // its fields.
    int j = paramIdentityTracker.reserve();
    Integer  gender ,visa_type;
    String national_code;
    String  name = localParcel.readString(),surname = localParcel.readString(), name_fa = localParcel.readString(),SurNameFa =localParcel.readString();
    // Each flag is read before its value, and a negative flag means write sent no value, so
    // nothing more is read for that field. For visa_type 3 the parcel holds 1 then 3; for null it
    // holds only -1.
    if(localParcel.readInt() < 0)
        visa_type= null;
    else
        visa_type = localParcel.readInt();
    if(localParcel.readInt() < 0)
       gender= null;
    else
        gender = localParcel.readInt();
    String birthday = localParcel.readString(),passportNumber = localParcel.readString();
    if(localParcel.readInt() < 0)
         national_code = null;
    else
        national_code = localParcel.readString();
    ReqFoInsReserve.data localdata = new ReqFoInsReserve.data(name , surname,name_fa,SurNameFa,visa_type,gender,birthday,passportNumber,national_code);
    paramIdentityTracker.put(j, localdata);
    paramIdentityTracker.put(i, localdata);
    return localdata;
  }

  public static void write(ReqFoInsReserve.data paramdata, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
    // -1 means the passenger is new to this collection. Otherwise only its key is written, which
    // is how a passenger listed twice in one reserve is sent once.
    int i = paramIdentityTracker.getKey(paramdata);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }
      i = paramIdentityTracker.put(paramdata);
      paramParcel.writeInt(i);
      localParcel.writeString(paramdata.name);
      localParcel.writeString(paramdata.surname);
      localParcel.writeString(paramdata.name_fa);
      localParcel.writeString(paramdata.surname_fa);
    // Nullable Integers get a separate flag, so read can tell an absent value from any int,
    // including -1 itself.
    if(paramdata.visa_type == null)
        localParcel.writeInt(-1);
    else {
        localParcel.writeInt(1);
        localParcel.writeInt(paramdata.visa_type);
    }
    if(paramdata.gender == null)
        localParcel.writeInt(-1);
    else {
        localParcel.writeInt(1);
        localParcel.writeInt(paramdata.gender);
    }
    localParcel.writeString(paramdata.birthday);
      localParcel.writeString(paramdata.passport_number);
    // national_code is flagged even though it is a String, so read must consume that flag here
    // too.
    if(paramdata.national_code == null)
        localParcel.writeInt(-1);
    else{
        localParcel.writeInt(1);
        localParcel.writeString(paramdata.national_code);
    }
  }

  public int describeContents()
  {
    return 0;
  }
  
  public ReqFoInsReserve.data getParcel()
  {
    return this.wrappedData;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
      write(this.wrappedData,paramParcel, paramInt, new IdentityCollection());
  }
}
