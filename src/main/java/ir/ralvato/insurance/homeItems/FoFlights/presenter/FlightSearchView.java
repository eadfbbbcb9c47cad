/*
 * Callbacks that drive the search screen: opening airport searches and date pickers, showing
 * chosen airports and dates, final validation through onSearchValidated, and opening results for a
 * FlightSearchRequest.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.response.RspAirport;

public interface FlightSearchView {


	void openDestinationSearch2();

	void showDatePicker1();

	void openOriginSearch2();

	void openDestinationSearch1();

	void showDatePicker2();

    void showFlightResults(FlightSearchRequest request);

    void showDate1(int[] selectedDate);

    void showOriginAirport1(RspAirport airport);

    void showReturnDate(int[] selectedDate);

    void showDestinationAirport1(RspAirport airport);

    void showOriginAirport2(RspAirport airport);

    void showDestinationAirport2(RspAirport airport);

    void onSearchValidated();

    void openOriginSearch1();
}
