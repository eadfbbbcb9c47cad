/*
 * Holds one flight leg's details as strings plus a nested AirPlaneName, and moves them through
 * Android Parcels by hand. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. AirPlaneName follows
 * the same pattern on its own and is embedded with writeParcelable and readParcelable. Besides
 * plain getters, getBaggage picks the first non-null allowance, while getFlightInfo, getOrigin and
 * getDestination build display text from several fields.
 */
package ir.ralvato.insurance.models.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import ir.ralvato.insurance.util.ViewUtils;

public class RspFlightDetailItem implements Parcelable {
    private String flight_class;
    private String dept_time;
    private String arr_time;
    private String airline_name;
    private String iata_code;
    private String dept_date;
    private String dept_date_j;
    private String arr_date;
    private String arr_date_j;
    private String flight_no;
    private String air_equip_type;
    private String elaps;
    private String dept_loc_code;
    private String arr_loc_code;
    /**
     * The only non-string field; it is parcelled as a nested Parcelable and may be null.
     */
    private AirPlaneName airplane_name;
    private String dept_terminal;
    private String arr_terminal;
    private String dept_airport;
    private String arr_airport;
    private String origin_city;
    private String arr_city;
    private String origin_country;
    private String arr_country;
    private String bag_adult;
    private String bag_child;
    private String bag_infant;

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the wire format: the Parcel constructor reads in exactly this sequence,
        // so both lists must change together.
        parcel.writeString(flight_class);
        parcel.writeString(dept_time);
        parcel.writeString(arr_time);
        parcel.writeString(airline_name);
        parcel.writeString(iata_code);
        parcel.writeString(dept_date);
        parcel.writeString(dept_date_j);
        parcel.writeString(arr_date);
        parcel.writeString(arr_date_j);
        parcel.writeString(flight_no);
        parcel.writeString(air_equip_type);
        parcel.writeString(elaps);
        parcel.writeString(dept_loc_code);
        parcel.writeString(arr_loc_code);
        // writeParcelable records the class name before the contents and also accepts null, so a
        // missing airplane still keeps the strings that follow aligned.
        parcel.writeParcelable(airplane_name, i);
        parcel.writeString(dept_terminal);
        parcel.writeString(arr_terminal);
        parcel.writeString(dept_airport);
        parcel.writeString(arr_airport);
        parcel.writeString(origin_city);
        parcel.writeString(arr_city);
        parcel.writeString(origin_country);
        parcel.writeString(arr_country);
        parcel.writeString(bag_adult);
        parcel.writeString(bag_child);
        parcel.writeString(bag_infant);
    }

    /**
     * Parcels its two strings on its own; toString returns only the name, which is what
     * getFlightInfo shows.
     */
    public static class AirPlaneName implements Parcelable{
        private String airplane_code;
        private String airplane_name;

        public AirPlaneName(String airplane_code, String airplane_name) {
            this.airplane_code = airplane_code;
            this.airplane_name = airplane_name;
        }

        @Override
        public int describeContents() {
            // No special contents such as file descriptors are written, so no flags are set.
            return 0;
        }

        @Override
        public String toString() {
            // Returning just the name lets the object be dropped straight into display text.
            return airplane_name;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(airplane_code);
            parcel.writeString(airplane_name);
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them.
         */
        protected AirPlaneName(Parcel in) {
            airplane_code = in.readString();
            airplane_name = in.readString();
        }

        /**
         * readParcelable in the outer class relies on this creator to rebuild the nested object.
         */
        public static final Creator<AirPlaneName> CREATOR = new Creator<AirPlaneName>() {
            @Override
            public AirPlaneName createFromParcel(Parcel in) {
                return new AirPlaneName(in);
            }

            @Override
            public AirPlaneName[] newArray(int size) {
                return new AirPlaneName[size];
            }
        };
    }


    /**
     * Takes every field in declaration order; airplane_name is stored as given, including null.
     */
    public RspFlightDetailItem(String flight_class, String dept_time, String arr_time, String airline_name, String iata_code, String dept_date, String dept_date_j, String arr_date, String arr_date_j, String flight_no, String air_equip_type, String elaps, String dept_loc_code, String arr_loc_code, AirPlaneName airplane_name, String dept_terminal, String arr_terminal, String dept_airport, String arr_airport, String origin_city, String arr_city, String origin_country, String arr_country, String bag_adult, String bag_child, String bag_infant) {
        this.flight_class = flight_class;
        this.dept_time = dept_time;
        this.arr_time = arr_time;
        this.airline_name = airline_name;
        this.iata_code = iata_code;
        this.dept_date = dept_date;
        this.dept_date_j = dept_date_j;
        this.arr_date = arr_date;
        this.arr_date_j = arr_date_j;
        this.flight_no = flight_no;
        this.air_equip_type = air_equip_type;
        this.elaps = elaps;
        this.dept_loc_code = dept_loc_code;
        this.arr_loc_code = arr_loc_code;
        this.airplane_name = airplane_name;
        this.dept_terminal = dept_terminal;
        this.arr_terminal = arr_terminal;
        this.dept_airport = dept_airport;
        this.arr_airport = arr_airport;
        this.origin_city = origin_city;
        this.arr_city = arr_city;
        this.origin_country = origin_country;
        this.arr_country = arr_country;
        this.bag_adult = bag_adult;
        this.bag_child = bag_child;
        this.bag_infant = bag_infant;
    }

    /**
     * Mirror of writeToParcel, reached through CREATOR.
     */
    protected RspFlightDetailItem(Parcel in) {
        flight_class = in.readString();
        dept_time = in.readString();
        arr_time = in.readString();
        airline_name = in.readString();
        iata_code = in.readString();
        dept_date = in.readString();
        dept_date_j = in.readString();
        arr_date = in.readString();
        arr_date_j = in.readString();
        flight_no = in.readString();
        air_equip_type = in.readString();
        elaps = in.readString();
        dept_loc_code = in.readString();
        arr_loc_code = in.readString();
        // The class loader of AirPlaneName is passed so the class name written by writeParcelable
        // can be resolved back to that type.
        airplane_name = in.readParcelable(AirPlaneName.class.getClassLoader());
        dept_terminal = in.readString();
        arr_terminal = in.readString();
        dept_airport = in.readString();
        arr_airport = in.readString();
        origin_city = in.readString();
        arr_city = in.readString();
        origin_country = in.readString();
        arr_country = in.readString();
        bag_adult = in.readString();
        bag_child = in.readString();
        bag_infant = in.readString();
    }

    /**
     * Platform hook that the Parcel machinery uses to rebuild instances of this class.
     */
    public static final Creator<RspFlightDetailItem> CREATOR = new Creator<RspFlightDetailItem>() {
        @Override
        public RspFlightDetailItem createFromParcel(Parcel in) {
            return new RspFlightDetailItem(in);
        }

        @Override
        public RspFlightDetailItem[] newArray(int size) {
            return new RspFlightDetailItem[size];
        }
    };

    public String getAir_equip_type() {
        return air_equip_type;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public String getArr_city() {
        return arr_city;
    }

    public String getArr_country() {
        return arr_country;
    }

    public String getArr_date() {
        return arr_date;
    }

    public String getArr_loc_code() {
        return arr_loc_code;
    }

    public String getArr_time() {
        return arr_time;
    }

    // First available allowance: adult, then child, then infant
    public String getBaggage() {
        String baggage = this.bag_adult;
        // Only null triggers the fallback, so an empty string in bag_adult is returned as is; if
        // all three fields are null, the result is null.
        if (baggage == null)
            baggage = this.bag_child;
        if (baggage == null)
            baggage = this.bag_infant;
        return baggage;
    }

    public String getDept_airport() {
        return dept_airport;
    }

    public String getDept_date() {
        return dept_date;
    }

    public String getDept_loc_code() {
        return dept_loc_code;
    }

    public String getDept_time() {
        return dept_time;
    }

    public String getElaps() {
        return elaps;
    }

    public String getFlight_class() {
        return flight_class;
    }

    public String getFlight_no() {
        return flight_no;
    }

    public AirPlaneName getAirplane_name() {
        return airplane_name;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getOrigin_country() {
        return origin_country;
    }

    public String getIata_code() {
        return iata_code;
    }

    public String getFlightInfo() {
        // Starts with the flight number and appends formatted labels for class, equipment type
        // and, when present, the airplane name. The null check keeps toString from being called on
        // a missing airplane, and a null flight_no appears as the text null.
        return "Flight No : " + flight_no + ViewUtils.formatLabel(flight_class) + ViewUtils.formatLabel(air_equip_type) + (this.airplane_name != null ? ViewUtils.formatLabel(this.airplane_name.toString()) : "");
    }

    public String getOrigin() {
        // Builds a two-line departure summary. For example, dept_date D, dept_time T, dept_airport
        // A, origin_city C and origin_country K give "D, T, A", then "C - K"; dept_terminal is not
        // included.
        return dept_date + ", " + dept_time + ", " + dept_airport + "\n" + origin_city + " - " + origin_country;
    }

    public String getDestination() {
        // Same layout as getOrigin, but the arrival terminal is added after the airport only when
        // it is non-null; for example, terminal 2 gives "A - 2" at the end of the first line.
        return arr_date + ", " + arr_time + ", " + arr_airport + (arr_terminal != null ? " - " + arr_terminal : "") + "\n" + arr_city + " - " + arr_country;
    }
}
