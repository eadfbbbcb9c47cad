package ir.ralvato.insurance.homeItems.flights.model;

import java.util.List;

public class FlightSearchRequest {
    /**
     * The constructor body is empty, so none of the arguments are stored.
     */
    public FlightSearchRequest(List<String> originAirports, List<String> destinationAirports, List<String> dates, int adultsCount, int childrenCount, int infantsCount, String classId) {

    }
}
