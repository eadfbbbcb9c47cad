/*
 * Satisfies FlightPresenterHost without acting: the constructor ignores its API and preferences
 * arguments, and attach keeps no reference to the presenter.
 */
package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class NoOpFlightPresenterHost implements FlightPresenterHost {

    public NoOpFlightPresenterHost(InsuranceApi insuranceApi, AppPreferences appPreferences){
        // created and immediately discarded
        new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void attach(FlightPresenterCallback presenter) {
    }
}
