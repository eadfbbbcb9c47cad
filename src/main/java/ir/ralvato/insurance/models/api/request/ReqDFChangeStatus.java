/*
 * Status-change request with four private strings; three constructors set code alone, code with
 * tref and bank_name, or all four.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqDFChangeStatus {

    private String code;
    private String date;
    private String tref;
    private String bank_name;

    /**
     * Only code is set; date, tref and bank_name stay null.
     */
    public ReqDFChangeStatus(String code) {
        this.code = code;
    }

    /**
     * date is left null here, unlike the four-argument form.
     */
    public ReqDFChangeStatus(String code, String tref, String bank_name) {
        this.code = code;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public ReqDFChangeStatus(String code, String date, String tref, String bank_name) {
        this.code = code;
        this.date = date;
        this.tref = tref;
        this.bank_name = bank_name;
    }
}
