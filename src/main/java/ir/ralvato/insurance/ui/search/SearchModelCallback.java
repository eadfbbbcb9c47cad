/*
 * Receives the outcome of a SearchModel load: one method per kind of result list, a start and end
 * signal for loading, and errors; SearchModelImpl calls these on the main thread.
 */
package ir.ralvato.insurance.ui.search;

import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

import java.util.List;

public interface SearchModelCallback {
  void showAirports(List<RspCipAirportName.Result> resultList);

  void showCities(List<RspDoInsCityList.Result> resultList);

  void showLoading();

  void hideLoading();

  void showError(Throwable throwable);

  void showCountries(List<RspFoInsCountryList.Result> body);
}
