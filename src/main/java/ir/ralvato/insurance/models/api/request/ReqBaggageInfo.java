/*
 * Holds one baggage request as two strings and two int ids; the package-private fields let
 * ReqBaggageInfo$$Parcelable read them directly, in constructor order.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqBaggageInfo {
    String relation_id;
    int recommendation_id;
    int combination_id;
    String address;

    public ReqBaggageInfo(String relation_id, int recommendation_id, int combination_id, String address) {
        this.relation_id = relation_id;
        this.recommendation_id = recommendation_id;
        this.combination_id = combination_id;
        this.address = address;
    }
}
