/*
 * Actions the flight search screen triggers: select methods come from row taps, search comes from
 * the button, and the set methods receive airports picked on the airport screen.
 */
package ir.ralvato.insurance.homeItems.flights.ui;

import ir.ralvato.insurance.models.api.response.RspAirport;

public interface FlightSearchPresenter {
    void attachView(FlightSearchView view);

    void search();

    void selectOrigin();

    void selectDestination();

    void selectDate();

    void selectReturnOrigin();

    void selectReturnDestination();

    void selectReturnDate();

    void setDestination(RspAirport airport);

    void setOrigin(RspAirport airport);

    void setReturnDestination(RspAirport airport);

    void setReturnOrigin(RspAirport airport);
}
