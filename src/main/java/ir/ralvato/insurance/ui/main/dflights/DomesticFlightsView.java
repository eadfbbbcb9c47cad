package ir.ralvato.insurance.ui.main.dflights;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspDomesticFlight;

/**
 * Callbacks from the domestic flight search presenter to its screen.
 */
public interface DomesticFlightsView extends TokenView {

    void onFlightsReceived(RspDomesticFlight rspFlights);

    void onError(Throwable e);

    /**
     * The search has started: the loading screen for the destination shows.
     */
    void onSearchStarted();

    void updateResultsState();
}
