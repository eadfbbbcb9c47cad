/*
 * Holds an insurance search request: a country id, a duration and a list of birthday strings, all
 * fixed by the constructor, with the list kept by reference.
 */
package ir.ralvato.insurance.models.api.request;

import java.util.List;

public class ReqInsSearch {
    int country_id;
    int duration;
    List<String> birthday;

    public ReqInsSearch(int country_id, int duration, List<String> birthday) {
        this.country_id = country_id;
        this.duration = duration;
        this.birthday = birthday;
    }
}
