package ir.ralvato.insurance.homeItems.flights.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightSearchRequest {
    // Same fields and JSON keys as ReqFAvailability; FlightSearchRequest$$Parcelable reads and
    // writes them in this order.
    List<String> origin;
    List<String> destination;
    List<String> date;
    int adult;
    int child;
    int infant;
    @SerializedName("class")
    String clazz;

    /**
     * The arguments are stored as they are given.
     */
    public FlightSearchRequest(List<String> originAirports, List<String> destinationAirports, List<String> dates, int adultsCount, int childrenCount, int infantsCount, String classId) {
        this.origin = originAirports;
        this.destination = destinationAirports;
        this.date = dates;
        this.adult = adultsCount;
        this.child = childrenCount;
        this.infant = infantsCount;
        this.clazz = classId;
    }
}
