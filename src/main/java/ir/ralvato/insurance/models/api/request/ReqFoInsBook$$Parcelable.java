/*
 * Moves a ReqFoInsBook through an Android Parcel for Parceler. writeToParcel calls the static
 * write with a fresh IdentityCollection, and write sends an identity id followed by invoice_code,
 * tref and bank_name. The CREATOR calls the static read, which reads those values back in the same
 * order and wraps the rebuilt object. An id already present in the collection stands for an object
 * written earlier, so in that case only the id is sent.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFoInsBook$$Parcelable implements Parcelable, ParcelWrapper<ReqFoInsBook>
{
  /**
   * The wrapped book request; getParcel returns it unchanged.
   */
  private ReqFoInsBook wrappedBook;
  
  public static final Parcelable.Creator<ReqFoInsBook$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsBook$$Parcelable>() {
          public ReqFoInsBook$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFoInsBook$$Parcelable(ReqFoInsBook$$Parcelable.read(paramParcel, new IdentityCollection()));
          }

          public ReqFoInsBook$$Parcelable[] newArray(int paramInt) {
              return new ReqFoInsBook$$Parcelable[paramInt];
          }
      };

  public ReqFoInsBook$$Parcelable(ReqFoInsBook paramReqFoInsBook)
  {
    this.wrappedBook = paramReqFoInsBook;
  }

  public static ReqFoInsBook read(Parcel paramParcel, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      int i = localParcel.readInt();
    if (paramIdentityTracker.containsKey(i))
    {
      // Raises ParcelerRuntimeException rather than returning a half-built instance from a loop.
      if (paramIdentityTracker.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFoInsBook)paramIdentityTracker.get(i);
    }
    // Reserving first keeps the reader's slots in step with the writer, which registers the object
    // before writing its fields.
    int j = paramIdentityTracker.reserve();
    String invoice_code = localParcel.readString(),tref = localParcel.readString(),bank_name = localParcel.readString();

    // The three strings reach the constructor by position, so their read order decides which field
    // each one fills.
    ReqFoInsBook localReqFoInsBook = new ReqFoInsBook(invoice_code , tref ,bank_name);
    paramIdentityTracker.put(j, localReqFoInsBook);
    paramIdentityTracker.put(i, localReqFoInsBook);
    return localReqFoInsBook;
  }

  public static void write(ReqFoInsBook paramReqFoInsBook, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
    // A key other than -1 means this object is already in the parcel. Writing only that key lets
    // read return the same instance.
    int i = paramIdentityTracker.getKey(paramReqFoInsBook);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }
    i = paramIdentityTracker.put(paramReqFoInsBook);
    paramParcel.writeInt(i);
    // Same order as the readString calls in read.
    localParcel.writeString(paramReqFoInsBook.invoice_code);
    localParcel.writeString(paramReqFoInsBook.tref);
    localParcel.writeString(paramReqFoInsBook.bank_name);

  }

  public int describeContents()
  {
    return 0;
  }
  
  public ReqFoInsBook getParcel()
  {
    return this.wrappedBook;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
      write(this.wrappedBook,paramParcel, paramInt, new IdentityCollection());
  }
}
