/*
 * Holds the relation id and address for a detail request.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqFDetail {
    String relation_id;
    String address;

    public ReqFDetail(String relation_id, String address) {
        this.relation_id = relation_id;
        this.address = address;
    }
}
