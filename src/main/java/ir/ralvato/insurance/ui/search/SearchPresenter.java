package ir.ralvato.insurance.ui.search;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

/**
 * Search actions for the search screen; the load methods hand off to the model and the select
 * methods forward a choice to the view.
 */
public interface SearchPresenter extends Presenter {

  void search(String type,String keyword,String lang);

  /**
   * The first argument is parsed as the start date in the implementation, despite its name here.
   */
  void searchLocations(String type, String keyword);

  void searchHotels(String inFrom, String inTo, String keyword);

  void loadCities(String keyword);

  void selectCity(RspDoInsCityList.Result city);

  void loadCountries(String keyword);

  void selectCountry(RspFoInsCountryList.Result country);

  void loadAirports(String keyword);
}
