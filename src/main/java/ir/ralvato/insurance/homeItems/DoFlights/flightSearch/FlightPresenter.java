/*
 * Relays FlightActions calls from the fragment to FlightView commands on the same fragment and
 * keeps no form state of its own. Open and set calls pass straight through, and search asks the
 * view to build a request, which returns through submitSearch and leaves as showResults. Calls
 * made before attachView hit a null view.
 */
package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.response.RspAirport;

import persian.calendar.util.DateConverter;

public class FlightPresenter implements FlightPresenterCallback, FlightActions {

    private FlightPresenterHost host;
    private FlightView         view;

    /**
     * The host receives this presenter during construction; NoOpFlightPresenterHost ignores it.
     */
    public FlightPresenter(FlightPresenterHost host) {
        this.host = host;
        this.host.attach(this);
    }

    @Override
    public void attachView(FlightView view) {
        this.view = view;
    }

    @Override
    public void search() {
        view.submitSearch();
    }

    // FlightActions (user intent) → forward to view

    @Override
    public void setOrigin(RspAirport airport) {
        view.showOrigin(airport);
    }

    @Override
    public void setDestination(RspAirport airport) {
        view.showDestination(airport);
    }

    @Override
    public void setDate(DateConverter date) {
        view.showDate(date);
    }

    @Override
    public void openOriginSearch() {
        view.openOriginSearch();
    }

    @Override
    public void openDestinationSearch() {
        view.openDestinationSearch();
    }

    @Override
    public void openDatePicker() {
        view.openDatePicker();
    }

    @Override
    public void submitSearch(FlightSearchRequest request) {
        // Do-Flight just delegates to the Results activity.
        view.showResults(request);
    }
}
