/*
 * Gson target whose only accessor returns its RspCoreCountry item list. Fields are matched to JSON
 * keys by name.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspCore {

    private boolean success;

    private boolean error;

    private String date;

    private String responsetime;

    private List<RspCoreCountry> item;

    public List<RspCoreCountry> getItem() {
        return item;
    }
}
