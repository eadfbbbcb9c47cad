/*
 * Commands the presenter sends to the fragment: opening pickers, showing chosen airports and
 * dates, and starting results, plus submitSearch, which asks the view to assemble a request and
 * send it back.
 */
package ir.ralvato.insurance.homeItems.DoFlights.flightSearch;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.response.RspAirport;

import persian.calendar.util.DateConverter;

/** Presenter → Fragment: UI commands. */
public interface FlightView {
    void openOriginSearch();
    void showOrigin(RspAirport airport);
    void openDestinationSearch();
    void showDestination(RspAirport airport);
    void openDatePicker();
    void showDate(DateConverter date);
    void showResults(FlightSearchRequest request);
    void submitSearch();
}
