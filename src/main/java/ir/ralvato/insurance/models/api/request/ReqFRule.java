/*
 * Holds the five strings of a rule request in package-private fields, which the parcel wrapper in
 * this package reads directly; only passenger_type has a getter.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqFRule {
    String relation_id;
    String recommendation_id;
    String combination_id;
    String address;
    String passenger_type;

    public ReqFRule (String relation_id, String recommendation_id, String combination_id, String address, String passenger_type){
        this.relation_id = relation_id;
        this.recommendation_id = recommendation_id;
        this.combination_id = combination_id;
        this.address = address;
        this.passenger_type = passenger_type;
    }

    public String getPassenger_type() {
        return passenger_type;
    }
}
