/*
 * Flight detail response in raw form; convertToOptimal turns its items into the typed model.
 */
package ir.ralvato.insurance.models.api.response;

public class RspFDetailTemp {

    private boolean success;
    private boolean error;
    private String date;
    private RspFDetailItemTemp items;

    public RspFDetailItemTemp getItems() {
        return items;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
