/*
 * Domestic flight search response whose items wrap the departure list; isSuccess needs success set
 * and error clear.
 */
package ir.ralvato.insurance.models.api.response;

public class RspDomesticFlight {

    private boolean success;
    private boolean error;
    private String date;
    private RspDomesticFlightItems items;

    public RspDomesticFlightItems getItems() {
        return items;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
