/*
 * Carries a ReqFDetail through an Android Parcel as an integer identity followed by relation_id
 * and address, and rebuilds it through the two-argument constructor. writeToParcel and CREATOR
 * each open a fresh IdentityCollection. The static write and read take a shared one, so a repeated
 * instance is written only as its earlier identity.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqFDetail$$Parcelable implements Parcelable, ParcelWrapper<ReqFDetail> {
    private ReqFDetail reqFDetail$$0;

    public static final Creator<ReqFDetail$$Parcelable> CREATOR = new Creator<ReqFDetail$$Parcelable>() {
        @Override
        public ReqFDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new ReqFDetail$$Parcelable(ReqFDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ReqFDetail$$Parcelable[] newArray(int size) {
            return new ReqFDetail$$Parcelable[size];
        }
    };

    public ReqFDetail$$Parcelable(ReqFDetail reqFDetail) {
        reqFDetail$$0 = reqFDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reqFDetail$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReqFDetail reqFDetail, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an instance not yet recorded; it then gets a new identity and both strings are
        // written after it.
        int identity = identityMap.getKey(reqFDetail);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(reqFDetail));
            parcel.writeString(reqFDetail.relation_id);
            parcel.writeString(reqFDetail.address);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqFDetail getParcel() {
        return reqFDetail$$0;
    }

    public static ReqFDetail read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already present returns the rebuilt instance, unless it is only reserved,
        // which means construction is still going on.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReqFDetail) identityMap.get(identity);
        }
        int identity0 = identityMap.reserve();
        // Left-to-right argument evaluation reads relation_id before address, matching write and
        // the constructor order.
        ReqFDetail reqFDetail = new ReqFDetail(
                parcel.readString(),
                parcel.readString()
        );
        identityMap.put(identity0, reqFDetail);
        identityMap.put(identity, reqFDetail);
        return reqFDetail;
    }
}
