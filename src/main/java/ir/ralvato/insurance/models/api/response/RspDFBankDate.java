/*
 * Gson target holding an item and a price block; it declares no accessors.
 */
package ir.ralvato.insurance.models.api.response;

public class RspDFBankDate {
    private boolean success;

    private boolean error;

    private String date;

    private RspDFBankDateItem item;

    private RspDFBankDatePrice price;
}
