/*
 * Pins and unpins flight availability items and reports whether one is pinned.
 */
package ir.ralvato.insurance.ui.main.callbacks;

import ir.ralvato.insurance.models.api.response.RspFlightAvailability;

public interface PinManager {
    void pin(RspFlightAvailability item);

    void unpin(RspFlightAvailability item);

    boolean isPinned(RspFlightAvailability item);
}
