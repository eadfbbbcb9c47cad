/*
 * Contract the search fragment drives: click callbacks forward taps, the Selected callbacks pass
 * back picked airports and date arrays, attachView supplies the view, and performSearch receives
 * the finished request.
 */
package ir.ralvato.insurance.homeItems.FoFlights.presenter;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.response.RspAirport;

public interface FlightSearchPresenter {

	void onOriginClick1();
	void onDestinationClick1();
	void onDateClick1();
	void onOriginClick2();
	void onDestinationClick2();
	void onDateClick2();
	void onSearchClick();

	void onOriginAirport1Selected(RspAirport selectedAirport);
	void onOriginAirport2Selected(RspAirport selectedAirport);
	void onDestinationAirport1Selected(RspAirport selectedAirport);
	void onDestinationAirport2Selected(RspAirport selectedAirport);
	/**
	 * Date arrays are ordered {year, zero-based month, day}.
	 */
	void onDate1Selected(int[] selectedDate);
	void onReturnDateSelected(int selectedDate[]);
	void attachView(FlightSearchView view);

    void performSearch(FlightSearchRequest request);
}
