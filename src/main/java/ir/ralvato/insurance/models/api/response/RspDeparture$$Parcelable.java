/*
 * Carries a RspDeparture through an Android Parcel. writeToParcel and CREATOR are the Parcelable
 * entry points, and each hands off to the static write or read with a new IdentityCollection.
 * write emits an int identity key first, then every field in a fixed order, but only for an
 * instance not already in the collection. read takes the key and either returns the instance
 * already rebuilt for it or creates one and reads the fields back in the same order. The two field
 * sequences must stay in lockstep, because a Parcel holds no field names and one mismatch shifts
 * every later value.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Through ParcelWrapper, getParcel hands back the unwrapped RspDeparture after CREATOR has rebuilt
 * it.
 */
public class RspDeparture$$Parcelable implements Parcelable, ParcelWrapper<RspDeparture> {
    /**
     * The instance this wrapper writes out, or the one read rebuilt when the wrapper came from
     * CREATOR.
     */
    private RspDeparture rspDeparture$$0;

    public RspDeparture$$Parcelable(RspDeparture rspDeparture$$0) {
        this.rspDeparture$$0 = rspDeparture$$0;
    }

    /**
     * A fresh IdentityCollection is created for each top-level write, so identity keys are scoped to this single
     * parcel.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(rspDeparture$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Takes the IdentityCollection as a parameter, so an instance met twice within one collection
     * is written in full once and afterwards only as its key.
     */
    public static void write(RspDeparture rspDeparture$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        int identityKey$$0 = identitySet$$0.getKey(rspDeparture$$1);
        // A known instance is written as its existing key and nothing else; read depends on this
        // and stops after the key when it recognises it.
        if (identityKey$$0 != -1) parcel$$1.writeInt(identityKey$$0);
        else {
            // put assigns a new key and it goes out before the fields. For a first write of an
            // instance, getKey returns -1, so the stream holds the new key followed by 47 field
            // values.
            parcel$$1.writeInt(identitySet$$0.put(rspDeparture$$1));
            // This order differs from the declaration order in RspDeparture. It is the wire order,
            // and read must mirror it line for line with matching types, for example TaxAdt as a
            // long in both places and _index as an int.
            parcel$$1.writeInt(rspDeparture$$1.DirectId);
            parcel$$1.writeString(rspDeparture$$1.Office);
            parcel$$1.writeString(rspDeparture$$1.DestiCityAbb);
            parcel$$1.writeInt(rspDeparture$$1.QuantityInf);
            parcel$$1.writeString(rspDeparture$$1.PriceClass);
            parcel$$1.writeInt(rspDeparture$$1.QuantityChd);
            parcel$$1.writeLong(rspDeparture$$1.TaxAdt);
            parcel$$1.writeString(rspDeparture$$1.Address);
            parcel$$1.writeInt(rspDeparture$$1._index);
            parcel$$1.writeString(rspDeparture$$1.TimePart);
            parcel$$1.writeLong(rspDeparture$$1.MainChd);
            parcel$$1.writeString(rspDeparture$$1.RelId);
            parcel$$1.writeLong(rspDeparture$$1.MainInf);
            parcel$$1.writeLong(rspDeparture$$1.CustomerChd);
            parcel$$1.writeString(rspDeparture$$1.ElapsedTime);
            parcel$$1.writeLong(rspDeparture$$1.CustomerInf);
            parcel$$1.writeString(rspDeparture$$1.FlightNo);
            parcel$$1.writeString(rspDeparture$$1.OriginCityAbb);
            parcel$$1.writeString(rspDeparture$$1.AirlineNameEn);
            parcel$$1.writeString(rspDeparture$$1.SubSystem);
            parcel$$1.writeString(rspDeparture$$1.IsForeign);
            parcel$$1.writeInt(rspDeparture$$1.Capacity);
            parcel$$1.writeLong(rspDeparture$$1.MainAdt);
            parcel$$1.writeInt(rspDeparture$$1.RecId);
            parcel$$1.writeString(rspDeparture$$1.FlightType);
            parcel$$1.writeLong(rspDeparture$$1.CustomerAdt);
            parcel$$1.writeString(rspDeparture$$1.DeptTime);
            parcel$$1.writeString(rspDeparture$$1.ArrivalTime);
            parcel$$1.writeString(rspDeparture$$1.ArrivalDateJalali);
            parcel$$1.writeString(rspDeparture$$1.DeptDayWeekJalali);
            parcel$$1.writeString(rspDeparture$$1.AirlineNameFa);
            parcel$$1.writeString(rspDeparture$$1.IataCode);
            parcel$$1.writeString(rspDeparture$$1.DestiAirportNameEn);
            parcel$$1.writeString(rspDeparture$$1.AirlineAbb);
            parcel$$1.writeString(rspDeparture$$1.OriginAirportNameEn);
            parcel$$1.writeString(rspDeparture$$1.AirplaneName);
            parcel$$1.writeString(rspDeparture$$1.DeptDateJalali);
            parcel$$1.writeString(rspDeparture$$1.OriginAirportName);
            parcel$$1.writeInt(rspDeparture$$1.QuantityAdt);
            parcel$$1.writeString(rspDeparture$$1.CabinClass);
            parcel$$1.writeString(rspDeparture$$1.DestiAirportName);
            parcel$$1.writeLong(rspDeparture$$1.TaxChd);
            parcel$$1.writeLong(rspDeparture$$1.TaxInf);
            parcel$$1.writeString(rspDeparture$$1.DeptDate);
            parcel$$1.writeString(rspDeparture$$1.ArrivalDate);
            parcel$$1.writeString(rspDeparture$$1.DeptDayWeekGregorian);
            parcel$$1.writeInt(rspDeparture$$1.ComId);
        }
    }

    /**
     * Returning 0 reports that the written contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public RspDeparture getParcel() {
        return rspDeparture$$0;
    }

    /**
     * Each createFromParcel call starts a new IdentityCollection, matching the fresh set used in writeToParcel.
     */
    public static final Parcelable.Creator<RspDeparture$$Parcelable> CREATOR = new Parcelable.Creator<RspDeparture$$Parcelable>() {
        public RspDeparture$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RspDeparture$$Parcelable(RspDeparture$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }


        public RspDeparture$$Parcelable[] newArray(int size) {
            return new RspDeparture$$Parcelable[size];
        }
    };

    /**
     * Consumes exactly what write produced for one instance: a key alone for a repeat, or a key
     * followed by all 47 fields.
     */
    public static RspDeparture read(Parcel parcel$$3, IdentityCollection identitySet$$1) {
        int identityKey$$1 = parcel$$3.readInt();
        // The key is already in this collection, so the instance was built earlier, or is being
        // built, in the same read.
        if (identitySet$$1.containsKey(identityKey$$1)) {
            // A key that is known but still in the reserved-but-unfilled state means an instance
            // refers back to itself before it was finished, so deserialization stops with ParcelerRuntimeException.
            if (identitySet$$1.isReserved(identityKey$$1))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            // The finished instance is returned as is, so two references to the same object on the
            // write side stay one shared object here.
            return (RspDeparture) identitySet$$1.get(identityKey$$1);
        }
        // A key is reserved and the new empty instance is bound to it before any field is read.
        int reservation$$0 = identitySet$$1.reserve();
        // Depends on RspDeparture having a usable no-argument constructor; it declares none, so
        // the implicit default one is used.
        RspDeparture rspDeparture$$2 = new RspDeparture();
        identitySet$$1.put(reservation$$0, rspDeparture$$2);
        // Every read below must match the type and position of the corresponding write; adding,
        // removing or reordering a field on one side only corrupts all values after it.
        rspDeparture$$2.DirectId = parcel$$3.readInt();
        rspDeparture$$2.Office = parcel$$3.readString();
        rspDeparture$$2.DestiCityAbb = parcel$$3.readString();
        rspDeparture$$2.QuantityInf = parcel$$3.readInt();
        rspDeparture$$2.PriceClass = parcel$$3.readString();
        rspDeparture$$2.QuantityChd = parcel$$3.readInt();
        rspDeparture$$2.TaxAdt = parcel$$3.readLong();
        rspDeparture$$2.Address = parcel$$3.readString();
        rspDeparture$$2._index = parcel$$3.readInt();
        rspDeparture$$2.TimePart = parcel$$3.readString();
        rspDeparture$$2.MainChd = parcel$$3.readLong();
        rspDeparture$$2.RelId = parcel$$3.readString();
        rspDeparture$$2.MainInf = parcel$$3.readLong();
        rspDeparture$$2.CustomerChd = parcel$$3.readLong();
        rspDeparture$$2.ElapsedTime = parcel$$3.readString();
        rspDeparture$$2.CustomerInf = parcel$$3.readLong();
        rspDeparture$$2.FlightNo = parcel$$3.readString();
        rspDeparture$$2.OriginCityAbb = parcel$$3.readString();
        rspDeparture$$2.AirlineNameEn = parcel$$3.readString();
        rspDeparture$$2.SubSystem = parcel$$3.readString();
        rspDeparture$$2.IsForeign = parcel$$3.readString();
        rspDeparture$$2.Capacity = parcel$$3.readInt();
        rspDeparture$$2.MainAdt = parcel$$3.readLong();
        rspDeparture$$2.RecId = parcel$$3.readInt();
        rspDeparture$$2.FlightType = parcel$$3.readString();
        rspDeparture$$2.CustomerAdt = parcel$$3.readLong();
        rspDeparture$$2.DeptTime = parcel$$3.readString();
        rspDeparture$$2.ArrivalTime = parcel$$3.readString();
        rspDeparture$$2.ArrivalDateJalali = parcel$$3.readString();
        rspDeparture$$2.DeptDayWeekJalali = parcel$$3.readString();
        rspDeparture$$2.AirlineNameFa = parcel$$3.readString();
        rspDeparture$$2.IataCode = parcel$$3.readString();
        rspDeparture$$2.DestiAirportNameEn = parcel$$3.readString();
        rspDeparture$$2.AirlineAbb = parcel$$3.readString();
        rspDeparture$$2.OriginAirportNameEn = parcel$$3.readString();
        rspDeparture$$2.AirplaneName = parcel$$3.readString();
        rspDeparture$$2.DeptDateJalali = parcel$$3.readString();
        rspDeparture$$2.OriginAirportName = parcel$$3.readString();
        rspDeparture$$2.QuantityAdt = parcel$$3.readInt();
        rspDeparture$$2.CabinClass = parcel$$3.readString();
        rspDeparture$$2.DestiAirportName = parcel$$3.readString();
        rspDeparture$$2.TaxChd = parcel$$3.readLong();
        rspDeparture$$2.TaxInf = parcel$$3.readLong();
        rspDeparture$$2.DeptDate = parcel$$3.readString();
        rspDeparture$$2.ArrivalDate = parcel$$3.readString();
        rspDeparture$$2.DeptDayWeekGregorian = parcel$$3.readString();
        rspDeparture$$2.ComId = parcel$$3.readInt();
        // Files the completed instance under the key read from the parcel, so a later occurrence
        // of that key in this collection returns it through get.
        identitySet$$1.put(identityKey$$1, rspDeparture$$2);
        return rspDeparture$$2;
    }
}
