package ir.ralvato.insurance.ui.main.flights;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspFlight;

/**
 * Screen contract for the flight search; the presenter reports an expired token, the search's
 * start and end, errors and results through it.
 */
public interface FlightsView extends TokenView {
    void onTokenExpired();

    void onSearchStarted();

    void onSearchComplete();

    void showError(Throwable throwable);

    void showFlights(RspFlight rsp);
}
