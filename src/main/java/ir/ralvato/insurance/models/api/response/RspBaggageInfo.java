/*
 * A baggage response whose items stay raw JSON until a getter decodes them, either as a list of
 * RspBaggageItem or as a single RspBaggageServiceItem.
 */
package ir.ralvato.insurance.models.api.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RspBaggageInfo {
    private boolean error;
    private String type;
    private boolean success;
    private String date;
    private JsonElement items;

    /**
     * True only when success is set and error is not.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    public String getType() {
        return type;
    }

    /**
     * TypeToken keeps the generic element type, which a plain class literal would lose; each call
     * parses items again.
     */
    public List<RspBaggageItem> getBaggageItems() {
        Type type = new TypeToken<List<RspBaggageItem>>() {
        }.getType();
        return new Gson().fromJson(items, type);
    }

    public RspBaggageServiceItem getServiceItems() {
        return new Gson().fromJson(items, RspBaggageServiceItem.class);
    }
}
