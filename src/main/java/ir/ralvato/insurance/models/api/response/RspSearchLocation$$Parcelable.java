/*
 * Lets an RspSearchLocation travel through an Android Parcel by way of Parceler's
 * IdentityCollection. The CREATOR and writeToParcel each hand a fresh IdentityCollection to the
 * static read and write, which must agree on field order: an identity int, then date, the result
 * size and its Location entries, then success and error as ints. Location entries are read and
 * written through RspSearchLocation$Location$$Parcelable with the same IdentityCollection, so
 * identities stay shared across the whole object graph in one parcel. Changing the order or count
 * of values in write without matching read corrupts every value after it.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class RspSearchLocation$$Parcelable
    implements Parcelable, ParcelWrapper<RspSearchLocation>
{

    private RspSearchLocation rspSearchLocation$$0;
    public static final android.os.Parcelable.Creator<RspSearchLocation$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RspSearchLocation$$Parcelable>() {

        public RspSearchLocation$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RspSearchLocation$$Parcelable(RspSearchLocation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RspSearchLocation$$Parcelable[] newArray(int i)
        {
            return new RspSearchLocation$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped instance as given to the constructor or as built by CREATOR; no copy is
     * made here.
     */
    public RspSearchLocation getParcel()
    {
        return rspSearchLocation$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The shared IdentityCollection is also passed to the Location writes, so a Location appearing twice in
        // result is written once and then only by identity.
        write(rspSearchLocation$$0, parcel, i, new IdentityCollection());
    }

    public RspSearchLocation$$Parcelable(RspSearchLocation rspsearchlocation)
    {
        rspSearchLocation$$0 = rspsearchlocation;
    }

    public static RspSearchLocation read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers back to an instance already being read
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RspSearchLocation)identityMap.get(identity);
        }
        // The new instance is registered under a reserved key while its fields are still being
        // read, and bound to the writer's identity only at the end, once every field is in place.
        int reservation = identityMap.reserve();
        RspSearchLocation rspsearchlocation = new RspSearchLocation();
        identityMap.put(reservation, rspsearchlocation);
        rspsearchlocation.date = parcel.readString();
        int size = parcel.readInt();
        ArrayList<RspSearchLocation.Location> list;
        // A negative size marks a null list
        if(size < 0)
            list = null;
        else
        {
            // With size 3 the loop runs three Location reads, each taking its own identity int and
            // fields from the parcel in turn.
            list = new ArrayList<RspSearchLocation.Location>(size);
            for(int index = 0; index < size; index++)
                list.add(RspSearchLocation$Location$$Parcelable.read(parcel, identityMap));
        }
        rspsearchlocation.result = list;
        boolean flag;
        // Booleans travel as ints; any value other than 1, not just 0, reads as false.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        rspsearchlocation.success = flag;
        flag = parcel.readInt() == 1;
        rspsearchlocation.error = flag;
        identityMap.put(identity, rspsearchlocation);
        return rspsearchlocation;
    }

    public static void write(RspSearchLocation rspsearchlocation, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet written to this parcel; otherwise only its
        // identity int is written and the fields are skipped, matching the early return in read.
        int identity = identityMap.getKey(rspsearchlocation);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(rspsearchlocation));
            parcel.writeString(rspsearchlocation.date);
            if(rspsearchlocation.result == null)
            {
                // Writing -1 instead of 0 keeps a null result distinct from an empty list, which
                // read rebuilds as an empty ArrayList.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(rspsearchlocation.result.size());
                for(RspSearchLocation.Location location : rspsearchlocation.result)
                    RspSearchLocation$Location$$Parcelable.write(location, parcel, i, identityMap);
            }
            int flag;
            if(rspsearchlocation.success)
                flag = 1;
            else
                flag = 0;
            parcel.writeInt(flag);
            // flag is reset before error is checked so that a true success does not carry over
            // into the error value.
            flag = 0;
            if(rspsearchlocation.error)
                flag = 1;
            parcel.writeInt(flag);
        }
    }

}
