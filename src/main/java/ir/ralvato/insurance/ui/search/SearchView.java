/*
 * Callbacks the search screen provides. The show methods receive each kind of result from the
 * presenter. The on...Selected methods are called by the adapters when a row is tapped.
 * onTokenExpired serves the token-based searches. Because the interface extends TokenView, an
 * implementation can be attached to the presenter through attachView.
 */
package ir.ralvato.insurance.ui.search;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;
import ir.ralvato.insurance.models.api.response.RspHotelList;
import ir.ralvato.insurance.models.api.response.RspSearchLocation;

import java.util.List;

public interface SearchView extends TokenView {

  void showAirports(List<RspAirport> items);

  void onTokenExpired();

  /**
   * AirportAdapter calls this for rows of either layout.
   */
  void onAirportSelected(RspAirport rspAirport);

  void showCipAirports(List<RspCipAirportName.Result> resultList);

  void onCipAirportSelected(RspCipAirportName.Result result);

  void showCities(List<RspDoInsCityList.Result> resultList);

  void onCitySelected(RspDoInsCityList.Result result);

  void showForeignCountries(List<RspFoInsCountryList.Result> resultList);

  void onForeignCountrySelected(RspFoInsCountryList.Result result);

  /**
   * Takes the whole location response rather than a list, as showHotels does with its response.
   */
  void showSearchLocations(RspSearchLocation rspSearchLocation);

  void onLocationSelected(RspSearchLocation.Location rspLocation);

  void showHotels(RspHotelList rspHotelList);

  void onHotelSelected(RspHotelList.Item item);

  void showError(Throwable throwable);

  void showCountries(List<RspCoreCountry> countries);

  void onCountrySelected(RspCoreCountry rspCountry);

  void onCityClicked(RspDoInsCityList.Result location);

  void onForeignCountryClicked(RspFoInsCountryList.Result result);
}
