/*
 * Contract through which SearchFragment hands airport choices, picker taps and the search request
 * to its logic.
 */
package ir.ralvato.insurance.homeItems.flights.search;

import ir.ralvato.insurance.models.api.response.RspAirport;

public interface SearchPresenter {

    void attachView(SearchView view);

    void setOriginAirport(RspAirport item);

    void setDestinationAirport(RspAirport item);

    void openDestinationPicker();

    void openOriginPicker();

    void openDatePicker();

    void onSearch();
}
