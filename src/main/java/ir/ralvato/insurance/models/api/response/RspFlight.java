/*
 * Flight availability response whose items come back ordered by total fee.
 */
package ir.ralvato.insurance.models.api.response;

import ir.ralvato.insurance.util.ViewUtils;

import java.util.Collections;
import java.util.List;

public class RspFlight {

    private RspAdditional additional;
    private boolean success;
    private boolean error;
    private String date;
    private List<RspFlightAvailability> items;

    /**
     * Sorts the stored list in place on every call, ascending by ViewUtils.totalFlightFee with
     * false. Collections.sort is stable, so equal fees keep their order.
     */
    public List<RspFlightAvailability> getItems() {
        Collections.sort(items, (RspFlightAvailability o1, RspFlightAvailability o2) ->
                Long.valueOf(ViewUtils.totalFlightFee(o1, false)).compareTo(ViewUtils.totalFlightFee(o2, false))
        );
        return items;
    }

    public boolean isSuccess() {
        return success && !error;
    }
}
