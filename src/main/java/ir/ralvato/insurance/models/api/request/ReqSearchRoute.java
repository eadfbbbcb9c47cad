/*
 * Describes a route search with outbound and return ids and dates plus a type, all filled in
 * through setters.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqSearchRoute {

    String return_date;
    Long return_id;
    int type;
    String went_date;
    Long went_id;

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public void setReturn_id(Long return_id) {
        this.return_id = return_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWent_date(String went_date) {
        this.went_date = went_date;
    }

    public void setWent_id(Long went_id) {
        this.went_id = went_id;
    }

    /**
     * Ready only when both ids are set, which the boxed Long type allows to be null. The dates and
     * the type are not checked, so a went_id with a null return_id gives false.
     */
    public boolean isObjectReady(){
        return this.went_id != null && this.return_id != null;
    }
}
