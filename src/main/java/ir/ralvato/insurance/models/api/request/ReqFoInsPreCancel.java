/*
 * Holds one insurance code with a getter and setter; its parcel wrapper reads the field directly.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqFoInsPreCancel {
    String insurance_code;

    public ReqFoInsPreCancel(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }
}
