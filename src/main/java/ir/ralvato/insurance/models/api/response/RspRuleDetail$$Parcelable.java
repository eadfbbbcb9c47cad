package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RspRuleDetail$$Parcelable
    implements Parcelable, ParcelWrapper<RspRuleDetail>
{

    private RspRuleDetail rspRuleDetail$$0;
    public static final android.os.Parcelable.Creator<RspRuleDetail$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RspRuleDetail$$Parcelable>() {

        public RspRuleDetail$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts a fresh IdentityCollection, so shared instances are only recognised
            // within a single parcel.
            return new RspRuleDetail$$Parcelable(RspRuleDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RspRuleDetail$$Parcelable[] newArray(int i)
        {
            return new RspRuleDetail$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    public RspRuleDetail getParcel()
    {
        return rspRuleDetail$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per write means object sharing is tracked only inside this one parcel.
        write(rspRuleDetail$$0, parcel, i, new IdentityCollection());
    }

    public RspRuleDetail$$Parcelable(RspRuleDetail rspruledetail)
    {
        rspRuleDetail$$0 = rspruledetail;
    }

    /**
     * Field order must mirror write exactly: identity int, subtitle, then text.
     */
    public static RspRuleDetail read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers back to an instance already being read
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RspRuleDetail)identityMap.get(identity);
        }
        // Registering the empty instance under a reservation before reading fields lets a nested
        // back-reference resolve to it instead of recursing forever.
        int reservation = identityMap.reserve();
        RspRuleDetail rspruledetail = new RspRuleDetail();
        identityMap.put(reservation, rspruledetail);
        rspruledetail.subtitle = parcel.readString();
        rspruledetail.text = parcel.readString();
        // Only after all fields are read is the instance bound to its identity, so isReserved(identity) no
        // longer reports it as still under construction.
        identityMap.put(identity, rspruledetail);
        return rspruledetail;
    }

    public static void write(RspRuleDetail rspruledetail, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A result of -1 marks an instance not yet written in this parcel.
        int identity = identityMap.getKey(rspruledetail);
        if(identity != -1)
        {
            // Already written: only its identity goes out, and read returns the earlier instance.
            parcel.writeInt(identity);
        } else
        {
            // put assigns the identity that read later finds in its own IdentityCollection.
            parcel.writeInt(identityMap.put(rspruledetail));
            parcel.writeString(rspruledetail.subtitle);
            parcel.writeString(rspruledetail.text);
        }
    }

}
