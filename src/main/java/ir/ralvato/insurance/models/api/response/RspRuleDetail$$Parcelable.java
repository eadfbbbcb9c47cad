package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import h.a.a_2;
import h.a.d_2;
import h.a.e_2;

public class RspRuleDetail$$Parcelable
    implements Parcelable, d_2<RspRuleDetail>
{

    private RspRuleDetail rspRuleDetail$$0;
    public static final android.os.Parcelable.Creator<RspRuleDetail$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RspRuleDetail$$Parcelable>() {

        public RspRuleDetail$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts a fresh a_2, so shared instances are only recognised
            // within a single parcel.
            return new RspRuleDetail$$Parcelable(RspRuleDetail$$Parcelable.read(parcel, new a_2()));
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
        // A new a_2 per write means object sharing is tracked only inside this one parcel.
        write(rspRuleDetail$$0, parcel, i, new a_2());
    }

    public RspRuleDetail$$Parcelable(RspRuleDetail rspruledetail)
    {
        rspRuleDetail$$0 = rspruledetail;
    }

    /**
     * Field order must mirror write exactly: identity int, subtitle, then text.
     */
    public static RspRuleDetail read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before refers back to an instance already being read
        if(identityMap.a(identity))
        {
            if(identityMap.c(identity))
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RspRuleDetail)identityMap.b(identity);
        }
        // Registering the empty instance under a reservation before reading fields lets a nested
        // back-reference resolve to it instead of recursing forever.
        int reservation = identityMap.a();
        RspRuleDetail rspruledetail = new RspRuleDetail();
        identityMap.a(reservation, rspruledetail);
        rspruledetail.subtitle = parcel.readString();
        rspruledetail.text = parcel.readString();
        // Only after all fields are read is the instance bound to its identity, so c(identity) no
        // longer reports it as still under construction.
        identityMap.a(identity, rspruledetail);
        return rspruledetail;
    }

    public static void write(RspRuleDetail rspruledetail, Parcel parcel, int i, a_2 identityMap)
    {
        // A result of -1 marks an instance not yet written in this parcel.
        int identity = identityMap.a(rspruledetail);
        if(identity != -1)
        {
            // Already written: only its identity goes out, and read returns the earlier instance.
            parcel.writeInt(identity);
        } else
        {
            // b assigns the identity that read later finds in its own a_2.
            parcel.writeInt(identityMap.b(rspruledetail));
            parcel.writeString(rspruledetail.subtitle);
            parcel.writeString(rspruledetail.text);
        }
    }

}
