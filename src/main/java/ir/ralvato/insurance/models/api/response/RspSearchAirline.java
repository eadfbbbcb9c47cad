/*
 * Holds an airline search response: success and error flags, a date and a list of AirlineItem
 * entries, each pointing to a Data record with codes and names.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspSearchAirline {
    private boolean success;
    private boolean error;
    private String date;
    private List<AirlineItem> result;


    /**
     * The response counts as successful only when success is true and error is false.
     */
    public boolean isSuccess() {
        return success && !error;
    }


    public class AirlineItem{
        String city;
        String city_id;
        String id;


        Data data;

        public String getId() {
            return id;
        }

        /**
         * For NameFa "X" and NameEn "Y" this gives "X | Y"; with NameFa null it gives just "Y".
         */
        @Override
        public String toString() {
            return (data.NameFa == null?"":data.NameFa + " | ") + data.NameEn;
        }
    }

    public class Data {
        String IATA;
        String ICAO;
        String NameFa;
        String NameEn;
        int cip_available;

    }

    public List<AirlineItem> getResult() {
        return result;
    }
}
