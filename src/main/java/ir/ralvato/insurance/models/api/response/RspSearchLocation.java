/*
 * Holds a location search response: success and error flags, a date and a list of Location
 * entries, each with an id, two names and an airport flag.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.ArrayList;

public class RspSearchLocation {
    boolean success;
    boolean error;
    String date;
    ArrayList<Location> result;

    /**
     * Returns success alone; the error flag is not consulted here.
     */
    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Location> getResult() {
        return result;
    }

    public static class Location{
        Long id;
        String name_fa;
        String name_en;
        boolean is_airport;

        public String getName_fa() {
            return name_fa;
        }

        public Long getId() {
            return id;
        }
    }

}
