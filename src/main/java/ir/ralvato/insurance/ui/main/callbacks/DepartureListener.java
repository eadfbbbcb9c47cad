package ir.ralvato.insurance.ui.main.callbacks;

import ir.ralvato.insurance.models.api.response.RspDeparture;

/**
 * Tracks which departures are pinned so a list can render and toggle pin state.
 */
public interface DepartureListener {

     void pin(RspDeparture item);

    void unpin(RspDeparture item);

    boolean isPinned(RspDeparture item);

}
