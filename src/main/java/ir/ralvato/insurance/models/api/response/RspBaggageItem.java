/*
 * Baggage data for a flight, with adult, child and infant values as strings and two helpers that
 * format origin and destination.
 */
package ir.ralvato.insurance.models.api.response;

public class RspBaggageItem {
    private String air_equip_type;
    private String airline_name;
    private String airplane_name;
    private String b_adult;
    private String b_child;
    private String b_infant;
    private String arr_city;
    private String arr_country;
    private String arr_loc_code;
    private String dept_loc_code;
    private String flight_no;
    private String dept_city;
    private String dept_country;

    public String getB_adult() {
        return b_adult;
    }

    public String getB_child() {
        return b_child;
    }

    public String getB_infant() {
        return b_infant;
    }

    /**
     * Joins code, city and country with " - ", so ABC, City and Country give "ABC - City -
     * Country"; a null part appears as the text null.
     */
    public String getDestination() {
        return arr_loc_code + " - " + arr_city + " - " + arr_country;
    }

    public String getFlight_no() {
        return flight_no;
    }

    public String getOrigin() {
        return dept_loc_code + " - " + dept_city + " - " + dept_country;
    }
}
