/*
 * Calls the fragment makes on its presenter: open-picker requests, values chosen in them, search
 * to start a submission, and submitSearch carrying the built request. In FlightPresenter,
 * attachView must come first.
 */
package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.response.RspAirport;

import persian.calendar.util.DateConverter;

/** View → Presenter: user intents. */
public interface FlightActions {
    void attachView(FlightView view);
    void openOriginSearch();
    void setOrigin(RspAirport airport);
    void openDestinationSearch();
    void setDestination(RspAirport airport);
    void openDatePicker();
    void setDate(DateConverter date);
    void search();
    void submitSearch(FlightSearchRequest request);
}
