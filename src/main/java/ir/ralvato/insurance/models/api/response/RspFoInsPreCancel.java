package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Refund request result code: 1 registered, 0 already registered, -1 not found.
 */
public class RspFoInsPreCancel {

    /**
     * This is a primitive int, so a reply without "code" reads as 0. That is the same value as
     * "already registered".
     */
    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }
}
