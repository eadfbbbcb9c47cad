/*
 * Holds four private strings set only through constructors. The short constructor leaves tref and
 * bank_name null; the long one takes bank_name first and stores t_ref as tref.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqHotelBook {

    private String invoice_code;
    private String tref;
    private String session_id;
    private String bank_name;

    public ReqHotelBook(String invoice_code, String session_id) {
        this.invoice_code = invoice_code;
        this.session_id = session_id;
    }

    public ReqHotelBook(String bank_name ,String invoice_code, String session_id, String t_ref) {
        this.bank_name = bank_name;
        this.invoice_code = invoice_code;
        this.session_id = session_id;
        this.tref = t_ref;
    }
}
