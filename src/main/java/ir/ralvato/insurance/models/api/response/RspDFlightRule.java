/*
 * Flight-rule reply exposing its RspRuleItem. isSuccess holds only when success is true and error
 * is false.
 */
package ir.ralvato.insurance.models.api.response;

public class RspDFlightRule {

    private boolean success;

    private boolean error;

    private String date;

    private RspRuleItem item;

    public RspRuleItem getItem() {
        return item;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
