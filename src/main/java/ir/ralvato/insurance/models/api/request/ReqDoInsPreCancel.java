/*
 * Holds the single insurance code sent for a pre-cancel call.
 */
package ir.ralvato.insurance.models.api.request;

public class ReqDoInsPreCancel {
    /**
     * Package-private, read directly by ReqDoInsPreCancel$$Parcelable.
     */
    String insurance_code;

    public ReqDoInsPreCancel(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }
}
