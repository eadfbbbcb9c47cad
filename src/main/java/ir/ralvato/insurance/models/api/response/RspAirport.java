/*
 * An airport record with codes, names in plain and fa variants for the airport, city and country,
 * and two priority ints, that can travel in a Parcel. The only constructor reads from a Parcel.
 * writeToParcel writes the same seventeen fields in the same order, so the two must change
 * together.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RspAirport implements Parcelable {
    public static final Creator<RspAirport> CREATOR = new Creator<RspAirport>() {
        @Override
        public RspAirport createFromParcel(Parcel source) {
            return new RspAirport(source);
        }

        @Override
        public RspAirport[] newArray(int size) {
            return new RspAirport[size];
        }
    };
    /**
     * Two naming sets coexist, the capitalized fields and the lower-case ones. Both are carried
     * through the parcel, even fields without a getter such as AirportPriority and CityCode.
     */
    private String AirportCode;
    private String AirportName;
    private int AirportPriority;
    private String CityCode;
    private String CityName;
    private String CityNameFA;
    private int CityPriority;
    private String CountryName;
    private String CountryNameFA;
    private String full_name;
    private String abb;
    private String city_en;
    private String city_fa;
    private String country_en;
    private String country_fa;
    private String en_name;
    private String fa_name;

    /**
     * Reads the strings and the two ints in the exact order of writeToParcel; a field missing on
     * one side shifts all later values.
     */
    protected RspAirport(Parcel in) {
        AirportCode = in.readString();
        AirportName = in.readString();
        AirportPriority = in.readInt();
        CityCode = in.readString();
        CityName = in.readString();
        CityNameFA = in.readString();
        CityPriority = in.readInt();
        CountryName = in.readString();
        CountryNameFA = in.readString();
        full_name = in.readString();
        abb = in.readString();
        city_en = in.readString();
        city_fa = in.readString();
        country_en = in.readString();
        country_fa = in.readString();
        en_name = in.readString();
        fa_name = in.readString();
    }

    public String getAirportCode() {
        return AirportCode;
    }

    public String getAirportName() {
        return AirportName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCityNameFA() {
        return CityNameFA;
    }

    public String getCountryNameFA() {
        return CountryNameFA;
    }

    public String getFull_name() {
        return full_name;
    }

    /**
     * abb is the key RspAirPorts.getItems compares when it moves useful airports to the front.
     */
    public String getAbb() {
        return abb;
    }

    public String getCity_en() {
        return city_en;
    }

    public String getCity_fa() {
        return city_fa;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getFa_name() {
        return fa_name;
    }

    /**
     * Falls back to fa_name only when AirportName is null; an empty AirportName is still returned
     * as is.
     */
    @Override
    public String toString() {
        return AirportName == null ? fa_name : AirportName;
    }

    /**
     * Returns no contents flags, as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the parcel constructor field for field, including the two ints in the third and
     * seventh positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirportCode);
        dest.writeString(AirportName);
        dest.writeInt(AirportPriority);
        dest.writeString(CityCode);
        dest.writeString(CityName);
        dest.writeString(CityNameFA);
        dest.writeInt(CityPriority);
        dest.writeString(CountryName);
        dest.writeString(CountryNameFA);
        dest.writeString(full_name);
        dest.writeString(abb);
        dest.writeString(city_en);
        dest.writeString(city_fa);
        dest.writeString(country_en);
        dest.writeString(country_fa);
        dest.writeString(en_name);
        dest.writeString(fa_name);
    }
}
