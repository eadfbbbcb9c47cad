/*
 * Keeps the API service passed in and implements the flight event callback with an empty body, so
 * a presenter registering itself here triggers no work.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class FlightInteractorImpl implements FlightEventListener {

    private InsuranceApi apiService;

    public FlightInteractorImpl(InsuranceApi apiService, AppPreferences appPreferences) {
        this.apiService = apiService;
        new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onFlightEvent(FlightEvent event) {

    }
}
