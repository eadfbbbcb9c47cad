/*
 * Flattens a FlightSearchRequest into a Parcel and rebuilds it again. writeToParcel and CREATOR
 * each start a new IdentityCollection and hand off to the static write and read. In those methods
 * each instance gets an int key, and an instance met again is written as that key alone. read
 * rebuilds the object through its seven-argument constructor, so read must take the values in
 * exactly the order write stored them.
 */
package ir.ralvato.insurance.homeItems.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for FlightSearchRequest (Parcels.wrap/unwrap of the KEY_DO_FLIGHT and
 * KEY_FO_FLIGHT extras). Layout: an int id, then origin, destination, date (string lists), adult,
 * child, infant and class.
 */
public class FlightSearchRequest$$Parcelable implements Parcelable, ParcelWrapper<FlightSearchRequest> {
    /**
     * The wrapped request; getParcel hands it back after a round trip.
     */
    private FlightSearchRequest flightSearchRequest$$0;

    public static final Creator<FlightSearchRequest$$Parcelable> CREATOR = new Creator<FlightSearchRequest$$Parcelable>() {
        @Override
        public FlightSearchRequest$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, so keys never carry over between
            // parcels.
            return new FlightSearchRequest$$Parcelable(FlightSearchRequest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FlightSearchRequest$$Parcelable[] newArray(int size) {
            return new FlightSearchRequest$$Parcelable[size];
        }
    };

    public FlightSearchRequest$$Parcelable(FlightSearchRequest flightSearchRequest) {
        flightSearchRequest$$0 = flightSearchRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(flightSearchRequest$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FlightSearchRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this request has not been written into this identity map yet.
        int identity = identityMap.getKey(request);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key and returns it; writing the key ahead of the fields lets
            // read register the same key.
            parcel.writeInt(identityMap.put(request));
            // writeStringList writes -1 for a null list, and createStringArrayList reads it back as null.
            parcel.writeStringList(request.origin);
            parcel.writeStringList(request.destination);
            parcel.writeStringList(request.date);
            // Counts go as plain ints and clazz as a nullable string, matching the last four
            // constructor arguments.
            parcel.writeInt(request.adult);
            parcel.writeInt(request.child);
            parcel.writeInt(request.infant);
            parcel.writeString(request.clazz);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightSearchRequest getParcel() {
        return flightSearchRequest$$0;
    }

    public static FlightSearchRequest read(Parcel parcel, IdentityCollection identityMap) {
        // A key already in the map refers back to an instance rebuilt earlier in this parcel.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key has no object yet, so a reference to it means an instance is
                // being built inside its own construction.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The reserved slot stands for this request while its constructor arguments are still
        // being read.
        int identity0 = identityMap.reserve();
        // The arguments are evaluated left to right, in the order write put them.
        FlightSearchRequest request = new FlightSearchRequest(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
        );
        // Register the finished object under both the reserved slot and the key from the parcel,
        // so later references to that key return this same object.
        identityMap.put(identity0, request);
        identityMap.put(identity, request);
        return request;
    }
}
