/*
 * Bank data response where only the item is exposed; the flags, date and price have no accessor
 * here.
 */
package ir.ralvato.insurance.models.api.response;

public class RspFBankData {

    private boolean success;
    private boolean error;
    private String date;
    private RspFBankDataItem item;
    private RspFBankDataPrice price;

    public RspFBankDataItem getItem() {
        return item;
    }
}
