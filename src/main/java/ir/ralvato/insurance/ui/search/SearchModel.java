/*
 * Contract for keyword loads of cities, airports and countries, whose results go to a callback
 * that attachView sets.
 */
package ir.ralvato.insurance.ui.search;

public interface SearchModel {
  void attachView(SearchModelCallback callback);

  void loadCities(String keyword);

  void loadAirports(String keyword);

  void loadCountries(String keyword);
}
