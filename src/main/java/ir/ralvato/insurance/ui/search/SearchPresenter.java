/*
 * Presenter contract for the search screen: token-based remote searches for airports, locations
 * and hotels, keyword loads for cities, countries and airports, and selections handed back to the
 * view.
 */
package ir.ralvato.insurance.ui.search;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

public interface SearchPresenter extends Presenter {

  void search(String token, String type, String query);

  void searchLocations(String token, String name);

  void searchHotels(String token, String search, String locale);

  void loadCities(String keyword);

  void selectCity(RspDoInsCityList.Result city);

  void loadCountries(String keyword);

  void selectCountry(RspFoInsCountryList.Result country);

  void loadAirports(String keyword);
}
