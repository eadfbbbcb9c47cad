/*
 * Mirrors the field names of RspFlightDetailItem but holds airplane_name as a raw Gson
 * JsonElement. It is not Parcelable, so it only carries the values as read until callers convert
 * them. Plain getters return the fields unchanged, including several that RspFlightDetailItem
 * keeps but offers no getter for.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.JsonElement;

public class RspFlightDetailItemTemp {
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
     * Declared as type JsonElement instead of AirPlaneName, so this field keeps whatever form that type
     * gives it and is not the nested airplane object of RspFlightDetailItem.
     */
    private JsonElement airplane_name;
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

    /**
     * Returns the raw element, which is null when never set. Callers must check its kind, for
     * example with isJsonObject or isJsonPrimitive, before converting it.
     */
    public JsonElement getAirplane_name() {
        return airplane_name;
    }

    public String getAir_equip_type() {
        return air_equip_type;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public String getArr_city() {
        return arr_city;
    }

    public String getArr_date() {
        return arr_date;
    }

    public String getArr_country() {
        return arr_country;
    }

    public String getArr_date_j() {
        return arr_date_j;
    }

    public String getArr_loc_code() {
        return arr_loc_code;
    }

    /**
     * Terminal and Jalali date values are readable here, while RspFlightDetailItem has no getters
     * for them.
     */
    public String getArr_terminal() {
        return arr_terminal;
    }

    public String getArr_time() {
        return arr_time;
    }

    /**
     * The three bag getters return each allowance separately, with none of the adult-child-infant
     * fallback that getBaggage in RspFlightDetailItem applies.
     */
    public String getBag_adult() {
        return bag_adult;
    }

    public String getBag_child() {
        return bag_child;
    }

    public String getBag_infant() {
        return bag_infant;
    }

    public String getDept_airport() {
        return dept_airport;
    }

    public String getDept_date() {
        return dept_date;
    }

    public String getDept_date_j() {
        return dept_date_j;
    }

    public String getDept_loc_code() {
        return dept_loc_code;
    }

    public String getDept_terminal() {
        return dept_terminal;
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

    public String getIata_code() {
        return iata_code;
    }

    public String getOrigin_city() {
        return origin_city;
    }

    public String getOrigin_country() {
        return origin_country;
    }
}
