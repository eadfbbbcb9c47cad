/*
 * Holds the invoice code, tref and bank name of a booking request, with plain getters and setters.
 * The parcel wrapper in this package also reads the package-private fields directly.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqFoInsBook {
    String invoice_code;
    String tref;
    String bank_name;

    public ReqFoInsBook(String invoice_code, String tref , String bank_name) {
        this.invoice_code = invoice_code;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public String getTref() {
        return tref;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public void setTref(String tref) {
        this.tref = tref;
    }
}
