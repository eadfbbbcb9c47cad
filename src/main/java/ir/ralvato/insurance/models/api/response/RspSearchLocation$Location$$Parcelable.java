/*
 * Lets a RspSearchLocation.Location travel through an Android Parcel with Parceler's
 * IdentityCollection. CREATOR and writeToParcel start a fresh IdentityCollection, while
 * RspSearchLocation$$Parcelable calls the static read and write directly with its own, so a
 * Location repeated in one result list is written once. Both methods keep one fixed order:
 * identity int, is_airport as an int, an id presence marker followed by the long when present,
 * then name_fa and name_en.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspSearchLocation$Location$$Parcelable
    implements Parcelable, ParcelWrapper<RspSearchLocation.Location>
{

    private RspSearchLocation.Location location$$0;
    public static final android.os.Parcelable.Creator<RspSearchLocation$Location$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RspSearchLocation$Location$$Parcelable>() {

        public RspSearchLocation$Location$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RspSearchLocation$Location$$Parcelable(RspSearchLocation$Location$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RspSearchLocation$Location$$Parcelable[] newArray(int i)
        {
            return new RspSearchLocation$Location$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    public RspSearchLocation.Location getParcel()
    {
        return location$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(location$$0, parcel, i, new IdentityCollection());
    }

    public RspSearchLocation$Location$$Parcelable(RspSearchLocation.Location location1)
    {
        location$$0 = location1;
    }

    public static RspSearchLocation.Location read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers back to an instance already being read
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RspSearchLocation.Location)identityMap.get(identity);
        }
        // The reservation holds the new Location while its fields are read; the writer's identity
        // is bound to it only at the end, after name_en.
        int reservation = identityMap.reserve();
        RspSearchLocation.Location location1 = new RspSearchLocation.Location();
        identityMap.put(reservation, location1);
        boolean flag;
        // Any int other than 1 reads as false, matching the 1 or 0 that write stores for
        // is_airport.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        location1.is_airport = flag;
        // id is a nullable Long, so write puts a marker int before it: for id 42 the parcel holds
        // 1 then the long 42, for null only -1 and no long, which is why read must not call
        // readLong after a negative marker.
        Long id;
        // A negative marker means the id was null
        if(parcel.readInt() < 0)
            id = null;
        else
            id = Long.valueOf(parcel.readLong());
        location1.id = id;
        location1.name_fa = parcel.readString();
        location1.name_en = parcel.readString();
        identityMap.put(identity, location1);
        return location1;
    }

    public static void write(RspSearchLocation.Location location1, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A -1 key means this Location has not yet been written in this parcel; a known one writes
        // just the identity, which read resolves through the same IdentityCollection.
        int identity = identityMap.getKey(location1);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(location1));
            int airportFlag;
            if(location1.is_airport)
                airportFlag = 1;
            else
                airportFlag = 0;
            parcel.writeInt(airportFlag);
            if(location1.id == null)
                parcel.writeInt(-1);
            else
            {
                // The marker 1 is non-negative, so read's less-than-zero test takes the branch
                // that reads the long.
                parcel.writeInt(1);
                parcel.writeLong(location1.id.longValue());
            }
            parcel.writeString(location1.name_fa);
            parcel.writeString(location1.name_en);
        }
    }

}
