/*
 * Relays flight search screen events to the attached view. Each handler makes one direct call on
 * the view, with no checks or data changes, so the view decides what each action shows. The
 * constructor hands this presenter to the interactor through onFlightEvent. attachView must be
 * called before any handler, since view starts null and every handler dereferences it.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.response.RspAirport;

public class FlightPresenterImpl implements FlightSearchPresenter, FlightEvent {

    private FlightEventListener interactor;
    private FlightSearchView view;

    public FlightPresenterImpl(FlightEventListener interactor) {
        this.interactor = interactor;
        // Registers this presenter with the interactor as its FlightEvent. With
        // FlightInteractorImpl the callback body is empty, so nothing comes back from this call.
        interactor.onFlightEvent(this);
    }


    @Override
    public void onSearchClick() {
        // The view is told the search is valid without any field being checked here.
        view.onSearchValidated();
    }

    @Override
    public void attachView(FlightSearchView view) {
        this.view = view;

    }

    @Override
    public void performSearch(FlightSearchRequest flightSearchRequest) {
        // The request goes to the view unchanged, and no search call is made in this method.
        view.showFlightResults(flightSearchRequest);
    }

    @Override
    public void onDestinationAirport1Selected(RspAirport rspAirport) {
        view.showDestinationAirport1(rspAirport);
    }

    @Override
    public void onDate1Selected(int[] ints) {
        view.showDate1(ints);
    }

    @Override
    public void onDestinationClick2() {
        view.openDestinationSearch2();
    }

    @Override
    public void onOriginAirport1Selected(RspAirport rspAirport) {
        view.showOriginAirport1(rspAirport);
    }

    @Override
    public void onReturnDateSelected(int[] ints) {
        view.showReturnDate(ints);
    }

    @Override
    public void onDateClick1() {
        view.showDatePicker1();
    }

    @Override
    public void onDestinationAirport2Selected(RspAirport rspAirport) {
        view.showDestinationAirport2(rspAirport);
    }

    @Override
    public void onOriginClick2() {
        view.openOriginSearch2();
    }

    @Override
    public void onOriginAirport2Selected(RspAirport rspAirport) {
        view.showOriginAirport2(rspAirport);
    }

    @Override
    public void onDestinationClick1() {
        view.openDestinationSearch1();
    }

    @Override
    public void onOriginClick1() {
        view.openOriginSearch1();
    }

    @Override
    public void onDateClick2() {
        view.showDatePicker2();
    }
}
