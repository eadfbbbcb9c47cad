/*
 * Carries a ReqCipSearch through a Parcel by delegating to the static read and write, which share
 * one layout: an int identity key followed by airport_code, date and lang. Each top-level write or
 * read uses its own IdentityCollection. An instance that repeats within one parcel is written once
 * in full and afterwards only by its key.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqCipSearch$$Parcelable
    implements Parcelable, ParcelWrapper<ReqCipSearch>
{
    /**
     * The wrapped search request, returned as is by getParcel.
     */
    private ReqCipSearch reqCipSearch$$0;
    public static final Parcelable.Creator<ReqCipSearch$$Parcelable> CREATOR = new Parcelable.Creator<ReqCipSearch$$Parcelable>() {


        @Override
        public ReqCipSearch$$Parcelable createFromParcel(Parcel parcel$$0) {
            // A fresh IdentityCollection per parcel, so object keys are only shared inside one read.
            return new ReqCipSearch$$Parcelable(ReqCipSearch$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ReqCipSearch$$Parcelable[] newArray(int size) {
            return new ReqCipSearch$$Parcelable[size];
        }
    };

    public ReqCipSearch$$Parcelable(ReqCipSearch reqCipSearch$$2) {
        reqCipSearch$$0 = reqCipSearch$$2;
    }

    /**
     * Reads the identity key first; an unseen key means the three strings follow, while a known
     * key returns the object already built for it.
     */
    public static ReqCipSearch read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
        int int$0 = parcel$$2 .readInt();
        if (identityMap$$0 .containsKey(int$0)) {
            // A reserved but unfilled key means the object is still being constructed, so reading
            // aborts with ParcelerRuntimeException instead of returning a half-built object.
            if (identityMap$$0 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReqCipSearch) identityMap$$0 .get(int$0));
        }
        // The reservation is taken before the strings are read, marking the object as in progress
        // until it is stored.
        int reservation$0 = identityMap$$0 .reserve();
        // Arguments are evaluated left to right, so airport_code, date and lang are read in the
        // order write produced them.
        ReqCipSearch reqCipSearch$$1 = new ReqCipSearch(parcel$$2 .readString(), parcel$$2 .readString(), parcel$$2 .readString());
        identityMap$$0 .put(reservation$0, reqCipSearch$$1);
        // Recording the instance under the parcel's key lets later key-only records resolve to it.
        identityMap$$0 .put(int$0, reqCipSearch$$1);
        return reqCipSearch$$1;
    }

    public static void write(ReqCipSearch reqCipSearch$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means this collection has not seen the object: put assigns its key, then the three
        // strings follow. Otherwise only the existing key is written.
        int int$1 = identityMap$$1 .getKey(reqCipSearch$$3);
        if (int$1 == -1) {
            parcel$$1 .writeInt(identityMap$$1 .put(reqCipSearch$$3));
            parcel$$1 .writeString(reqCipSearch$$3 .airport_code);
            parcel$$1 .writeString(reqCipSearch$$3 .date);
            parcel$$1 .writeString(reqCipSearch$$3 .lang);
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
        // A new IdentityCollection per call keeps keys from earlier parcels out of this one.
        write(reqCipSearch$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public ReqCipSearch getParcel() {
        return reqCipSearch$$0;
    }

}
