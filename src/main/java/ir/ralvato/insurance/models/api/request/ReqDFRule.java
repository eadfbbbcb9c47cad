/*
 * Rule request of three strings, kept package-private so ReqDFRule$$Parcelable reads them directly
 * in constructor order.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqDFRule {

    String relation_id;
    String address;
    String office;

    public ReqDFRule(String relation_id, String address, String office) {
        this.relation_id = relation_id;
        this.address = address;
        this.office = office;
    }
}
