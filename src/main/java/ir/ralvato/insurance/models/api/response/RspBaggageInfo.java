package ir.ralvato.insurance.models.api.response;

import b.e.a.f_2;
import b.e.a.l;
import b.e.a.z.a_2;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of items depends on the reply: one accessor reads it as a list of baggage items and the
 * other as a service item.
 */
public class RspBaggageInfo {
    private boolean error;
    private String type;
    private boolean success;
    private String date;
    private l items;

    /**
     * Reports success only when the success flag is set and the error flag is not.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    public String getType() {
        return type;
    }

    /**
     * Builds a type token for List<RspBaggageItem> so generic element types survive conversion.
     */
    public List<RspBaggageItem> getBaggageItems() {
        Type type = new a_2<List<RspBaggageItem>>() {
        }.getType();
        return new f_2().a(items, type);
    }

    public RspBaggageServiceItem getServiceItems() {
        return new f_2().a(items, RspBaggageServiceItem.class);
    }
}
