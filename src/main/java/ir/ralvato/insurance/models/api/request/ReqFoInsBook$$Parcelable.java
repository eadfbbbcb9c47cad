package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import h.a.a_2;
import h.a.d_2;
import h.a.e_2;

/**
 * Parcelable wrapper for ReqFoInsBook. Field order must stay invoice_code, tref, bank_name in both
 * read and write.
 */
public class ReqFoInsBook$$Parcelable implements Parcelable, d_2<ReqFoInsBook>
{
  private ReqFoInsBook wrappedBook;
  
  public static final Parcelable.Creator<ReqFoInsBook$$Parcelable> CREATOR = new Parcelable.Creator<ReqFoInsBook$$Parcelable>() {
          public ReqFoInsBook$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFoInsBook$$Parcelable(ReqFoInsBook$$Parcelable.read(paramParcel, new a_2()));
          }

          public ReqFoInsBook$$Parcelable[] newArray(int paramInt) {
              return new ReqFoInsBook$$Parcelable[paramInt];
          }
      };

  public ReqFoInsBook$$Parcelable(ReqFoInsBook paramReqFoInsBook)
  {
    this.wrappedBook = paramReqFoInsBook;
  }

  /**
   * Parcel layout: an int id, then three strings. An id that is already known means only the id
   * was written.
   */
  public static ReqFoInsBook read(Parcel paramParcel, a_2 paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      int i = localParcel.readInt();
    if (paramIdentityTracker.a(i))
    {
      // Raises e_2 rather than returning a half-built instance from a loop.
      if (paramIdentityTracker.c(i))
        throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFoInsBook)paramIdentityTracker.b(i);
    }
    int j = paramIdentityTracker.a();
    // The initialisers run left to right, which keeps the read order equal to the write order.
    String invoice_code = localParcel.readString(),tref = localParcel.readString(),bank_name = localParcel.readString();

    ReqFoInsBook localReqFoInsBook = new ReqFoInsBook(invoice_code , tref ,bank_name);
    // The instance is stored under both ids so repeated id-only references resolve to this object.
    paramIdentityTracker.a(j, localReqFoInsBook);
    paramIdentityTracker.a(i, localReqFoInsBook);
    return localReqFoInsBook;
  }

  public static void write(ReqFoInsBook paramReqFoInsBook, Parcel paramParcel, int paramInt, a_2 paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
    // A result other than -1 means only the id is written, with no strings after it.
    int i = paramIdentityTracker.a(paramReqFoInsBook);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }
    i = paramIdentityTracker.b(paramReqFoInsBook);
    paramParcel.writeInt(i);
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
      write(this.wrappedBook,paramParcel, paramInt, new a_2());
  }
}
