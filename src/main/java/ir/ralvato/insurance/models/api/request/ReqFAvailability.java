/*
 * Holds a flight availability search: origin, destination and date lists, passenger counts by age
 * group and a travel class, set only by the constructor and read by a serializer.
 */
package ir.ralvato.insurance.models.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqFAvailability {

    private List<String> origin;
    private List<String> destination;
    private List<String> date;
    /**
     * Primitive counts default to zero and are always sent, never left out.
     */
    private int adult;
    private int child;
    private int infant;
    /**
     * The JSON key is the Java keyword class, so the field is named clazz and mapped back by Gson.
     */
    @SerializedName("class")
    private String clazz;

    public ReqFAvailability(List<String> origin, List<String> destination, List<String> date, int adult, int child, int infant, String clazz) {
        this.origin = origin;
        this.destination = destination;
        this.date = date;
        this.adult = adult;
        this.child = child;
        this.infant = infant;
        this.clazz = clazz;
    }
}
