/*
 * Holds a transfer pre-booking request: route ids, passengers, flight details, contact data and a
 * session id, filled in through grouped setters. Fields are package-private so the parcel reader
 * and writer in this package can access them directly.
 */
package ir.ralvato.insurance.models.api.request;

import java.util.ArrayList;

public class ReqTransferPreBook {
    int[] routes;
    /**
     * Starts empty, so getPassengers is non-null unless a parcel read stores null for a size of
     * -1.
     */
    ArrayList<Passenger> passengers = new ArrayList<>();
    String address, mobile_code, flight_date, flight_number,
            mobile, session_id, description, airline_id,
            flight_time, email;

    /**
     * Replaces the passenger at position when that index exists. When set throws, e.g. position 2
     * on a list of size 2, the passenger is appended instead, so position 5 on that list also
     * lands at index 2.
     */
    public void addPassenger(int position, Passenger passenger) {
        try {
            passengers.set(position, passenger);
        } catch (Exception e) {
            passengers.add(passenger);
        }
    }

    /**
     * Returns the live list, so changes made by the caller change this request.
     */
    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public int[] getRoutes() {
        return routes;
    }

    public void setFlightDetails(String airline_id, String flight_number,
                                 String flight_date, String flight_time,
                                 String address, String description) {
        this.airline_id = airline_id;
        this.flight_number = flight_number;
        this.flight_date = flight_date;
        this.flight_time = flight_time;
        this.address = address;
        this.description = description;
    }

    public void setInformation(String mobile_code, String mobile, String email) {
        this.mobile_code = mobile_code;
        this.mobile = mobile;
        this.email = email;
    }

    public void setRoutes(int[] routes) {
        this.routes = routes;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public static class Passenger {
        String title, name, surname;

        public Passenger(String title, String name, String surname) {
            this.title = title;
            this.name = name;
            this.surname = surname;
        }

        @Override
        public String toString() {
            return name + " " + surname;
        }
    }
}
