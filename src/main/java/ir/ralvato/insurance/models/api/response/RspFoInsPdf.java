package ir.ralvato.insurance.models.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link to the policy PDF, opened with ACTION_VIEW.
 */
public class RspFoInsPdf {

    /**
     * Null when the reply carries no "link", so it must be checked before it is put into a view
     * Intent.
     */
    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}
