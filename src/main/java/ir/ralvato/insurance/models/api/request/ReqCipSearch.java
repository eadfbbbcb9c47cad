/*
 * Search request of three strings, package-private so ReqCipSearch$$Parcelable can read them in
 * constructor order.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqCipSearch {

    String airport_code, date, lang;

    public ReqCipSearch(String airport_code, String date, String lang) {
        this.airport_code = airport_code;
        this.date = date;
        this.lang = lang;
    }
}
