/*
 * Holds the parsed reply that Gson fills from the JSON keys named in @SerializedName. It nests as
 * result list, then Result, then Data with the airport fields. All members are read only.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Airports that offer CIP services (GET cip/search-airport); each result carries its names and code in data.
 */
public class RspCipAirportName {

    /**
     * Null if the reply has no "result" key, because Gson leaves missing fields unset.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        /**
         * Each Result wraps the airport fields one level down, under "data".
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {

            /**
             * English name, Persian name and code are separate JSON keys; any of them is null when
             * absent.
             */
            @SerializedName("airport_name")
            @Expose
            private String airportName;

            @SerializedName("airport_name_fa")
            @Expose
            private String airportNameFa;

            @SerializedName("airport_code")
            @Expose
            private String airportCode;

            public String getAirportName() {
                return airportName;
            }

            public String getAirportNameFa() {
                return airportNameFa;
            }

            public String getAirportCode() {
                return airportCode;
            }
        }
    }
}
