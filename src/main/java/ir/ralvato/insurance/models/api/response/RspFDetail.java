/*
 * Flight detail response whose items hold outbound and return legs; isSuccess needs success set
 * and error clear.
 */
package ir.ralvato.insurance.models.api.response;

public class RspFDetail {
    private boolean success;
    private boolean error;
    private String date;
    private RspFDetailItem items;

    public RspFDetailItem getItems() {
        return items;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
