/*
 * Holds a transfer booking request: invoice ids and, optionally, a transfer reference and a bank
 * name.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqTransferBook {
    private String[] invoices;

    private String bank_name;
    private String tref;
    private String date;

    /**
     * This constructor leaves tref and bank_name null.
     */
    public ReqTransferBook(String[] invoices) {
        this.invoices = invoices;
    }

    public ReqTransferBook(String[] invoices, String tref, String bank_name) {
        this.invoices = invoices;
        this.tref = tref;
        this.bank_name = bank_name;
    }
}
