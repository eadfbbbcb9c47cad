package ir.ralvato.insurance.ui.main.callbacks;

import ir.ralvato.insurance.models.api.response.RspDeparture;

/**
 * Tracks which departures are selected so a list can render and toggle selection state.
 */
public interface DepartureListener {

     void onDepartureSelected(RspDeparture item);

    void onDepartureDeselected(RspDeparture item);

    boolean isSelected(RspDeparture item);

}
