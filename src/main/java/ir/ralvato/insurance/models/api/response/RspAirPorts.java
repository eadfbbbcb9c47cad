/*
 * An airport list response whose getItems moves the airports listed in useful to the front of
 * items.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspAirPorts {
    private boolean error;
    private boolean success;
    private List<RspAirport> items;
    private List<RspAirport> useful;
    private String date;

    /**
     * Reorders items in place on every call. It walks useful from last to first and inserts each
     * match at index 0, which keeps useful's order: useful [X, Y] and items [A, X, B, Y] give [X,
     * Y, A, B]. Matches compare abb, and the entry from useful replaces the one removed.
     */
    public List<RspAirport> getItems() {
        if (useful != null && useful.size() > 0) {
            for (int i = useful.size() - 1; i >= 0; i--) {
                RspAirport airport = useful.get(i);

                for (RspAirport a : items) {
                    if (airport.getAbb().equals(a.getAbb())) {
                        items.remove(a);
                        items.add(0, airport);
                        break;
                    }
                }
            }
        }
        return items;
    }

    public List<RspAirport> getUseful() {
        return useful;
    }

}
