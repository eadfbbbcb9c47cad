/*
 * Reply carrying a long amount. isSuccess needs success true and error false, and both flags
 * default to false.
 */
package ir.ralvato.insurance.models.api.response;

public class RspCredit {

    private boolean success;

    private String date;

    private boolean error;

    private String responsetime;

    private long amount;

    public long getAmount() {
        return amount;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
