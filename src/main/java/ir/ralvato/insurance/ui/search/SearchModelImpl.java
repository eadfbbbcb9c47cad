/*
 * Runs keyword searches for domestic cities, airports and foreign countries against InsuranceApi
 * and passes each outcome to the single callback set by attachView. Each load subscribes on the io
 * scheduler, delivers on the Android main thread and keeps its subscription in one
 * CompositeDisposable. attachView has to come before any load, because every handler calls the
 * callback field directly.
 */
package ir.ralvato.insurance.ui.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

public class SearchModelImpl implements SearchModel {
  private InsuranceApi apiService;
  /**
   * Collects the subscription of every load started by this model.
   */
  private CompositeDisposable compositeDisposable;
  private SearchModelCallback callback;

  public SearchModelImpl(InsuranceApi apiService, AppPreferences appPreferences) {
    this.apiService = apiService;
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void attachView(SearchModelCallback callback) {
    this.callback = callback;
  }

  @Override
  public void loadCities(String keyword) {
    // showLoading runs from the onSubscribe handler as soon as the request is subscribed. Then
    // showCities runs for each emitted response and hideLoading runs on completion. On failure
    // showError is called and hideLoading is not.
    compositeDisposable.add(apiService.getDomesticCityList(keyword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((RspDoInsCityList result) -> {
              callback.showCities(result.getResult());
            },
            e -> {
              callback.showError(e);
            }, () -> {
              callback.hideLoading();
            }, s -> {
              callback.showLoading();
            }));
  }

  @Override
  public void loadAirports(String keyword) {
    // Same callback order as loadCities, with each response's airport list passed to showAirports.
    compositeDisposable.add(apiService.searchCipAirportName(keyword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((RspCipAirportName result) -> {
              callback.showAirports(result.getResult());
            },
            e -> {
              callback.showError(e);
            }, () -> {
              callback.hideLoading();
            }, s -> {
              callback.showLoading();
            }));
  }

  @Override
  public void loadCountries(String keyword) {
    // Same callback order again, with each response's country list passed to showCountries.
    compositeDisposable.add(apiService.getForeignCountryList(keyword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((RspFoInsCountryList body) -> {
              callback.showCountries(body.getResult());
            },
            e -> {
              callback.showError(e);
            }, () -> {
              callback.hideLoading();
            }, s -> {
              callback.showLoading();
            }));
  }
}
