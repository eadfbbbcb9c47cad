/*
 * Holds a single insurance code for a PDF request, set by the constructor or the setter.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqDoInsPdf {
    String insurance_code;

    public ReqDoInsPdf(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }
}
