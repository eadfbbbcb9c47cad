/*
 * Wraps a ReqDFRule for Android parcels and delegates to the static read and write. These share
 * one layout: an int identity key, then relation_id, address and office. Within one
 * IdentityCollection, a repeated instance is written once in full and afterwards only as its key.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqDFRule$$Parcelable
    implements Parcelable, ParcelWrapper<ReqDFRule>
{
    /**
     * The wrapped rule; getParcel returns this same reference.
     */
    private ReqDFRule reqDFRule$$0;
    public static final Parcelable.Creator<ReqDFRule$$Parcelable> CREATOR = new Parcelable.Creator<ReqDFRule$$Parcelable>() {


        @Override
        public ReqDFRule$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Every top-level read uses a new IdentityCollection, so keys cannot leak across parcels.
            return new ReqDFRule$$Parcelable(ReqDFRule$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ReqDFRule$$Parcelable[] newArray(int size) {
            return new ReqDFRule$$Parcelable[size];
        }
    };

    public ReqDFRule$$Parcelable(ReqDFRule reqDFRule$$2) {
        reqDFRule$$0 = reqDFRule$$2;
    }

    /**
     * The leading int decides the path: a known key returns the stored instance, an unknown one is
     * followed by three strings to build a new ReqDFRule.
     */
    public static ReqDFRule read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
        int int$0 = parcel$$2 .readInt();
        if (identityMap$$0 .containsKey(int$0)) {
            // A reserved key points to an object still under construction, so no finished instance
            // exists and ParcelerRuntimeException stops the read.
            if (identityMap$$0 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqDFRule) identityMap$$0 .get(int$0));
        }
        // Reserved before reading the strings, so the object counts as in progress until the puts
        // below fill the slot.
        int reservation$0 = identityMap$$0 .reserve();
        // Left-to-right argument evaluation reads relation_id, address and office in the same
        // order write emitted them.
        ReqDFRule reqDFRule$$1 = new ReqDFRule(parcel$$2 .readString(), parcel$$2 .readString(), parcel$$2 .readString());
        identityMap$$0 .put(reservation$0, reqDFRule$$1);
        // Mapping the parcel's key to the new object lets later references by that key return it.
        identityMap$$0 .put(int$0, reqDFRule$$1);
        return reqDFRule$$1;
    }

    public static void write(ReqDFRule reqDFRule$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // For an unseen object getKey gives -1, so put issues a key that precedes the three
        // strings. For a seen one, only its key is written.
        int int$1 = identityMap$$1 .getKey(reqDFRule$$3);
        if (int$1 == -1) {
            parcel$$1 .writeInt(identityMap$$1 .put(reqDFRule$$3));
            parcel$$1 .writeString(reqDFRule$$3 .relation_id);
            parcel$$1 .writeString(reqDFRule$$3 .address);
            parcel$$1 .writeString(reqDFRule$$3 .office);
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
        // Starts a new IdentityCollection, so key numbering begins fresh for each parcel.
        write(reqDFRule$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public ReqDFRule getParcel() {
        return reqDFRule$$0;
    }

}
