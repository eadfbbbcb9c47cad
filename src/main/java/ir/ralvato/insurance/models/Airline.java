/*
 * Holds one airline's IATA code, display name and a checked flag, and lets it travel between
 * Android components as a Parcelable. The parcel constructor must read the fields in the order
 * writeToParcel writes them: code, name, then the flag as a single byte.
 */
package ir.ralvato.insurance.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Airline implements Parcelable {

    private String iataCode, name;
    private boolean checked;

    /**
     * Any nonzero byte reads back as checked; writeToParcel only ever writes 1 or 0.
     */
    protected Airline(Parcel in) {
        iataCode = in.readString();
        name = in.readString();
        checked = in.readByte() != 0;
    }

    public Airline(String iataCode, String name, boolean checked) {
        this.iataCode = iataCode;
        this.name = name;
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written.
        return 0;
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Android finds this public static CREATOR field to rebuild an Airline from a Parcel, or to
     * size an array of them.
     */
    public static final Creator<Airline> CREATOR = new Creator<Airline>() {
        @Override
        public Airline createFromParcel(Parcel in) {
            return new Airline(in);
        }

        @Override
        public Airline[] newArray(int size) {
            return new Airline[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(iataCode);
        parcel.writeString(name);
        parcel.writeByte((byte) (checked ? 1 : 0));
    }
}
