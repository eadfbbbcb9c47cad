/*
 * Flattens a ReqTransferPreBook request, with its route ids and passengers, into an Android Parcel
 * and rebuilds it. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * the static write and read. Those methods handle nested passengers through
 * ReqTransferPreBook$Passenger$$Parcelable using the same collection. Every object is preceded by
 * an identity key, so an instance seen twice in one parcel is written once and restored as the
 * same object. read must consume values in exactly the order write emits them.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class ReqTransferPreBook$$Parcelable
        implements Parcelable, ParcelWrapper<ReqTransferPreBook> {
    /**
     * The wrapped request, returned by getParcel and written by writeToParcel.
     */
    private ReqTransferPreBook reqTransferPreBook$$0;

    /**
     * Rebuilds the wrapper from a parcel; each top-level read gets its own identity collection, so
     * keys from another parcel never mix in.
     */
    public static final Parcelable.Creator<ReqTransferPreBook$$Parcelable> CREATOR
            = new Parcelable.Creator<ReqTransferPreBook$$Parcelable>() {
        @Override
        public ReqTransferPreBook$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ReqTransferPreBook$$Parcelable(ReqTransferPreBook$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ReqTransferPreBook$$Parcelable[] newArray(int size) {
            return new ReqTransferPreBook$$Parcelable[size];
        }
    };

    public ReqTransferPreBook$$Parcelable(ReqTransferPreBook reqTransferPreBook$$1) {
        reqTransferPreBook$$0 = reqTransferPreBook$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ReqTransferPreBook$$Parcelable.write(reqTransferPreBook$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public ReqTransferPreBook getParcel() {
        return reqTransferPreBook$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads one request as written by write. The first int is the identity key: if the collection
     * already holds it, that object was rebuilt earlier in this parcel and the same instance is
     * returned without reading any fields.
     */
    public static ReqTransferPreBook read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int value$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey((int) value$$0)) {
            // A key that is still reserved belongs to an object that is only partly built, so
            // reading stops with an exception instead of returning an unfinished instance.
            if (identityCollection$$1.isReserved((int) value$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReqTransferPreBook) identityCollection$$1.get((int) value$$0);
        }
        ReqTransferPreBook reqTransferPreBook$$1 = new ReqTransferPreBook();
        // The empty instance is registered before any field is read, so it is already in the
        // collection while nested passengers are read.
        int key$$0 = identityCollection$$1.reserve();
        identityCollection$$1.put(key$$0, reqTransferPreBook$$1);
        // A length of -1 restores a null routes array; otherwise that many ints follow, e.g. 2, 3,
        // 7 becomes routes {3, 7}.
        int length$$0 = parcel$$1.readInt();
        int[] array$$0;
        if (length$$0 < 0) {
            array$$0 = null;
        } else {
            array$$0 = new int[length$$0];
            for(int i$$0 = 0; i$$0 < length$$0; i$$0++) {
                array$$0[i$$0] = parcel$$1.readInt();
            }
        }
        reqTransferPreBook$$1.routes = array$$0;
        // Passengers use the same size convention: -1 restores null rather than the empty list the
        // field starts with. Each element is read through the passenger reader with the shared
        // collection.
        int size$$0 = parcel$$1.readInt();
        ArrayList<ReqTransferPreBook.Passenger> list$$0;
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<>(size$$0);
            for(int i$$1 = 0; i$$1 < size$$0; i$$1++) {
                ReqTransferPreBook.Passenger object$$4 = ReqTransferPreBook$Passenger$$Parcelable.read(parcel$$1, identityCollection$$1);
                list$$0.add(object$$4);
            }
        }
        reqTransferPreBook$$1.passengers = list$$0;
        // The ten strings come back in the exact order write puts them; reordering either side
        // shifts every later field.
        reqTransferPreBook$$1.address = parcel$$1.readString();
        reqTransferPreBook$$1.mobile_code = parcel$$1.readString();
        reqTransferPreBook$$1.flight_date = parcel$$1.readString();
        reqTransferPreBook$$1.flight_number = parcel$$1.readString();
        reqTransferPreBook$$1.mobile = parcel$$1.readString();
        reqTransferPreBook$$1.session_id = parcel$$1.readString();
        reqTransferPreBook$$1.description = parcel$$1.readString();
        reqTransferPreBook$$1.airline_id = parcel$$1.readString();
        reqTransferPreBook$$1.flight_time = parcel$$1.readString();
        reqTransferPreBook$$1.email = parcel$$1.readString();
        // Maps the key read from the stream to the finished instance, so later references with
        // that key return it.
        identityCollection$$1.put((int) value$$0, (Object) reqTransferPreBook$$1);
        return reqTransferPreBook$$1;
    }

    /**
     * getKey returns -1 for an object not yet written in this parcel; in that case put assigns a
     * new key, which is written followed by all fields. Otherwise only the existing key is
     * written.
     */
    public static void write(ReqTransferPreBook reqTransferPreBook$$2, Parcel parcel$$2, int flags$$2, IdentityCollection identityCollection$$2) {
        int identity$$0 = identityCollection$$2.getKey(reqTransferPreBook$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            parcel$$2.writeInt(identityCollection$$2.put(reqTransferPreBook$$2));
            // A null array is written as length -1; an array is written as its length followed by
            // each element.
            if (reqTransferPreBook$$2.routes == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(reqTransferPreBook$$2.routes.length);
                for (int intValue$$0: reqTransferPreBook$$2.routes) {
                    parcel$$2.writeInt(intValue$$0);
                }
            }
            if (reqTransferPreBook$$2.passengers == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(reqTransferPreBook$$2.passengers.size());
                for (ReqTransferPreBook.Passenger data$$5: reqTransferPreBook$$2.passengers) {
                    // Passing the same collection lets a passenger that appears twice be written
                    // once and afterwards referenced by key.
                    ReqTransferPreBook$Passenger$$Parcelable.write(data$$5, parcel$$2, flags$$2, identityCollection$$2);
                }
            }
            parcel$$2.writeString(reqTransferPreBook$$2.address);
            parcel$$2.writeString(reqTransferPreBook$$2.mobile_code);
            parcel$$2.writeString(reqTransferPreBook$$2.flight_date);
            parcel$$2.writeString(reqTransferPreBook$$2.flight_number);
            parcel$$2.writeString(reqTransferPreBook$$2.mobile);
            parcel$$2.writeString(reqTransferPreBook$$2.session_id);
            parcel$$2.writeString(reqTransferPreBook$$2.description);
            parcel$$2.writeString(reqTransferPreBook$$2.airline_id);
            parcel$$2.writeString(reqTransferPreBook$$2.flight_time);
            parcel$$2.writeString(reqTransferPreBook$$2.email);
        }
    }
}
