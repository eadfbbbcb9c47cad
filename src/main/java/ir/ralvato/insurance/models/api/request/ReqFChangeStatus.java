/*
 * Holds a status change request: a code, optionally with date, tref and bank name, and fields a
 * constructor leaves out stay null.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqFChangeStatus {
    private String code;
    private String tref;
    private String bank_name;
    private String date;

    /**
     * Parameters come as code, date, tref, bank_name, which is not the order the fields are
     * declared in.
     */
    public ReqFChangeStatus(String code, String date, String tref, String bank_name) {
        this.code = code;
        this.date = date;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public ReqFChangeStatus(String code, String tref, String bank_name) {
        this.code = code;
        this.tref = tref;
        this.bank_name = bank_name;
    }

    public ReqFChangeStatus(String code) {
        this.code = code;
    }
}
