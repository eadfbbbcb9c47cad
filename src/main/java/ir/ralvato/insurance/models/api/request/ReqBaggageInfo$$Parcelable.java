/*
 * Lets a ReqBaggageInfo travel inside an Android Parcel by wrapping it and handing the work to the
 * static read and write. Both sides share one layout: an int identity key, then relation_id,
 * recommendation_id, combination_id and address. writeToParcel and CREATOR each start a new
 * IdentityCollection, which records instances by key. A repeated reference is therefore written as
 * its key alone and read back as the same object.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqBaggageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ReqBaggageInfo>
{
    /**
     * The wrapped object; writeToParcel serializes it and getParcel hands it back without copying.
     */
    private ReqBaggageInfo reqBaggageInfo$$0;
    public static final Parcelable.Creator<ReqBaggageInfo$$Parcelable> CREATOR = new Parcelable.Creator<ReqBaggageInfo$$Parcelable>() {


        @Override
        public ReqBaggageInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level unparcel starts with a fresh IdentityCollection, so shared references are only
            // tracked within one parcel.
            return new ReqBaggageInfo$$Parcelable(ReqBaggageInfo$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ReqBaggageInfo$$Parcelable[] newArray(int size) {
            return new ReqBaggageInfo$$Parcelable[size];
        }
    };

    public ReqBaggageInfo$$Parcelable(ReqBaggageInfo reqBaggageInfo$$2) {
        reqBaggageInfo$$0 = reqBaggageInfo$$2;
    }

    /**
     * Each record starts with an int key; a key already in IdentityCollection means the object was read earlier
     * and is returned instead of rebuilt.
     */
    public static ReqBaggageInfo read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
        int int$0 = parcel$$2 .readInt();
        if (identityMap$$0 .containsKey(int$0)) {
            // A reserved key belongs to an object whose construction has begun but not finished,
            // so there is no instance to return and reading stops with ParcelerRuntimeException.
            if (identityMap$$0 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqBaggageInfo) identityMap$$0 .get(int$0));
        }
        // Reserving a slot before any field is read marks this object as under construction until
        // the two puts below complete.
        int reservation$0 = identityMap$$0 .reserve();
        // Java evaluates arguments left to right, so the string, int, int, string reads consume
        // the parcel in the order write produced; changing either side alone shifts every later
        // value.
        ReqBaggageInfo reqBaggageInfo$$1 = new ReqBaggageInfo(parcel$$2 .readString(), parcel$$2 .readInt(), parcel$$2 .readInt(), parcel$$2 .readString());
        identityMap$$0 .put(reservation$0, reqBaggageInfo$$1);
        // Storing the finished object under the key taken from the parcel lets a later record that
        // carries only that key resolve to this same instance.
        identityMap$$0 .put(int$0, reqBaggageInfo$$1);
        return reqBaggageInfo$$1;
    }

    public static void write(ReqBaggageInfo reqBaggageInfo$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an object not yet in this collection. For example, the first write
        // of an object gets a new key k from put and is followed by its four fields, while a
        // second write of it in the same collection emits only k.
        int int$1 = identityMap$$1 .getKey(reqBaggageInfo$$3);
        if (int$1 == -1) {
            parcel$$1 .writeInt(identityMap$$1 .put(reqBaggageInfo$$3));
            parcel$$1 .writeString(reqBaggageInfo$$3 .relation_id);
            parcel$$1 .writeInt(reqBaggageInfo$$3 .recommendation_id);
            parcel$$1 .writeInt(reqBaggageInfo$$3 .combination_id);
            parcel$$1 .writeString(reqBaggageInfo$$3 .address);
        } else {
            parcel$$1 .writeInt(int$1);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A new IdentityCollection per call keeps keys from one parcel out of the next.
        write(reqBaggageInfo$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public ReqBaggageInfo getParcel() {
        return reqBaggageInfo$$0;
    }

}
