/*
 * Parcels a BirthDate, which holds three ints and has no no-argument constructor. write emits the
 * identity and then day, month and year. read takes the three ints in that same order and passes
 * them to the BirthDate constructor. Unlike the holder wrappers, the object can be registered only
 * after construction, since its values are needed to build it.
 */
package ir.ralvato.insurance.models.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable implements Parcelable, ParcelWrapper<ReqHotelPreBook.Guests.Guest.BirthDate> {
    private ReqHotelPreBook.Guests.Guest.BirthDate birthDate$$0;

    public ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable(ReqHotelPreBook.Guests.Guest.BirthDate birthDate$$2) {
        birthDate$$0 = birthDate$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(birthDate$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ReqHotelPreBook.Guests.Guest.BirthDate birthDate$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // A value of -1 means the instance is new to this pass; any other key is written alone and
        // resolved to the same instance on read.
        int identity$$1 = identityCollection$$1.getKey(birthDate$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(birthDate$$1);
            parcel$$1.writeInt(identity$$1);
            // The order day, month, year must mirror read. Swapping two writes would silently
            // swap, for example, day 5 and month 11 on the other side, with no error, because both
            // are plain ints.
            parcel$$1.writeInt(birthDate$$1.day);
            parcel$$1.writeInt(birthDate$$1.month);
            parcel$$1.writeInt(birthDate$$1.year);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReqHotelPreBook.Guests.Guest.BirthDate getParcel() {
        return birthDate$$0;
    }

    public static final Creator<ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable> CREATOR = new Creator<ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable>() {
        @Override
        public ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable[] newArray(int size) {
            return new ReqHotelPreBook$Guests$Guest$BirthDate$$Parcelable[size];
        }
    };

    public static ReqHotelPreBook.Guests.Guest.BirthDate read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReqHotelPreBook.Guests.Guest.BirthDate) identityCollection$$2.get(identity$$2);
        }
        ir.ralvato.insurance.models.api.request.ReqHotelPreBook.Guests.Guest.BirthDate birthDate$$4;
        // The slot is reserved before reading but stays empty until the object exists, so a
        // back-reference to this identity during reading would hit the loop check. Only ints are
        // read here, so nothing can refer back.
        int identity$$3 = identityCollection$$2.reserve();
        // int$$0, int$$1 and int$$2 hold day, month and year in write order. They map in that same
        // order onto the constructor's parameters.
        int int$$0 = parcel$$3.readInt();
        int int$$1 = parcel$$3.readInt();
        int int$$2= parcel$$3.readInt();
        birthDate$$4 = new ReqHotelPreBook.Guests.Guest.BirthDate(int$$0, int$$1, int$$2);
        // This fills the reserved slot and then registers the stream identity, so a later repeated
        // reference returns this instance.
        identityCollection$$2.put(identity$$3, birthDate$$4);
        identityCollection$$2.put(identity$$2, birthDate$$4);
        return birthDate$$4;
    }
}
