/*
 * Hands out the departures sorted by adult fee. Flights lacking a main price or capacity are
 * zeroed and pushed back.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RspDomesticFlightItems {

    private List<RspDeparture> departure;

    public List<RspDeparture> getDeparture() {
        List<RspDeparture> list_on_top = new ArrayList<>();
        for (RspDeparture rsp_departure : departure) {
            // Zeroing changes the shared departure objects, not copies, so the stored entries
            // change too.
            if (rsp_departure.getMainAdt() == 0L || rsp_departure.getCapacity() == 0) {
                rsp_departure.setCustomerAdt(0L);
                rsp_departure.setMainAdt(0L);
            }
            list_on_top.add(rsp_departure);
        }
        Collections.sort(list_on_top, (RspDeparture o1, RspDeparture o2) -> Long.valueOf(o1.getFee_adt(false)).compareTo(o2.getFee_adt(false)));
        // moves entries without a customer price to the end of the list
        int moved = 0;
        // Only the head is tested, so customer prices 0,0,500,700 become 500,700,0,0. The counter
        // ends an all-zero list after one full turn.
        while (moved < list_on_top.size() && list_on_top.get(0).getCustomerAdt() == 0L) {
            list_on_top.add(list_on_top.get(0));
            list_on_top.remove(0);
            moved++;
        }
        return list_on_top;
    }
}
