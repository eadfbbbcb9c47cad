/*
 * Copies a ReqFRule into and out of an Android Parcel through Parceler's wrapper contract.
 * writeToParcel passes the wrapped rule to the static write, which writes an identity id and then
 * the five strings. The CREATOR passes the parcel to the static read, which rebuilds a ReqFRule
 * from those values and wraps it again. The parcel carries no field names, so read and write must
 * handle the fields in the same order.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFRule$$Parcelable implements Parcelable, ParcelWrapper<ReqFRule>
{
  /**
   * The rule being carried; getParcel returns this same reference, and writeToParcel serializes
   * it.
   */
  private ReqFRule wrappedRule;
  
  /**
   * Each top-level unparcel starts a fresh IdentityCollection, so ids are matched only within one parcel.
   */
  public static final Parcelable.Creator<ReqFRule$$Parcelable> CREATOR = new Parcelable.Creator<ReqFRule$$Parcelable>() {
          public ReqFRule$$Parcelable createFromParcel(Parcel paramParcel) {
              return new ReqFRule$$Parcelable(ReqFRule$$Parcelable.read(paramParcel, new IdentityCollection()));
          }

          public ReqFRule$$Parcelable[] newArray(int paramInt) {
              return new ReqFRule$$Parcelable[paramInt];
          }
      };

  public ReqFRule$$Parcelable(ReqFRule paramReqFRule)
  {
    this.wrappedRule = paramReqFRule;
  }

  /**
   * Parcel layout: an int id, then relation_id, recommendation_id, combination_id, address and
   * passenger_type as strings. When containsKey(i) holds, write emitted only the id, so no fields are read.
   */
  public static ReqFRule read(Parcel paramParcel, IdentityCollection paramIdentityTracker)
  {
      Parcel localParcel = paramParcel;
      int i = localParcel.readInt();
    if (paramIdentityTracker.containsKey(i))
    {
      // A reserved id belongs to an object whose read has not finished, so meeting it again means
      // a cycle.
      if (paramIdentityTracker.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ReqFRule)paramIdentityTracker.get(i);
    }
    // Takes a slot before the strings are read, mirroring write, which registers the rule with put
    // before writing its fields.
    int j = paramIdentityTracker.reserve();
    String relation_id = localParcel.readString(),recommendation_id = localParcel.readString() ,
            combination_id = localParcel.readString(),address = localParcel.readString(),
            passenger_type = localParcel.readString();

    ReqFRule localReqFRule = new ReqFRule(relation_id,recommendation_id,combination_id,address,passenger_type);
    paramIdentityTracker.put(j, localReqFRule);
    // Storing the rule under the parcel id lets a later occurrence of that id resolve to this
    // instance.
    paramIdentityTracker.put(i, localReqFRule);
    return localReqFRule;
  }

  public static void write(ReqFRule paramReqFRule, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityTracker)
  {
    Parcel localParcel = paramParcel;
    // getKey gives -1 for a rule this collection has not seen. Any other key means the rule was
    // already written, so only that key is sent.
    int i = paramIdentityTracker.getKey(paramReqFRule);
    if (i != -1)
    {
      Integer localInteger = Integer.valueOf(i);
      paramParcel.writeInt(localInteger.intValue());
      return;
    }
    i = paramIdentityTracker.put(paramReqFRule);
    paramParcel.writeInt(i);
    // The order must match the readString calls in read, or each value lands in the wrong field.
    localParcel.writeString(paramReqFRule.relation_id);
    localParcel.writeString(paramReqFRule.recommendation_id);
    localParcel.writeString(paramReqFRule.combination_id);
    localParcel.writeString(paramReqFRule.address);
    localParcel.writeString(paramReqFRule.passenger_type);
  }

  public int describeContents()
  {
    return 0;
  }
  
  public ReqFRule getParcel()
  {
    return this.wrappedRule;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
      // A new IdentityCollection per call, so ids are never shared across separate writeToParcel calls.
      write(this.wrappedRule,paramParcel, paramInt, new IdentityCollection());
  }
}
