package ir.ralvato.insurance.ui.main.flights;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspFlight;

/**
 * Screen contract for the flight search; the presenter drives loading, empty, error and result
 * states through it.
 */
public interface FlightsView extends TokenView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError(Throwable throwable);

    void showFlights(RspFlight rsp);
}
