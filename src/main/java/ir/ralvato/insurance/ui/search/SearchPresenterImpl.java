/*
 * Drives the search screen by two routes. search, searchLocations and searchHotels decode the JWT
 * and call InsuranceApi directly only while it has not expired; otherwise they tell the view
 * onTokenExpired. Keyword loads go to the SearchModel, which reports back through this class's
 * callback methods, and those forward the lists to the SearchView. A SearchView has to be attached
 * before results arrive, since the result handlers use the view field directly.
 */
package ir.ralvato.insurance.ui.search;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

import java.util.Date;
import java.util.List;

public class SearchPresenterImpl extends BasePresenter
    implements SearchPresenter, SearchModelCallback {
  private InsuranceApi apiService;
  /**
   * Holds only requests started here; the model keeps its own composite, so clearing this one does
   * not stop model loads.
   */
  private CompositeDisposable compositeDisposable;
  private SearchView view;
  private SearchModel model;

  public SearchPresenterImpl(InsuranceApi apiService, SearchModel model) {
    this.apiService = apiService;
    compositeDisposable = new CompositeDisposable();
    this.model = model;
    // Registering here means the model has its callback as soon as the presenter exists, before
    // any load call.
    this.model.attachView(this);
  }

  @Override
  public void detachView() {
    // Clearing before dropping the view disposes pending API requests, so their handlers do not
    // run against the null view.
    compositeDisposable.clear();
    view = null;
  }

  @Override
  public void attachView(TokenView view) {
    // The cast throws ClassCastException for a TokenView that is not a SearchView.
    this.view = (SearchView) view;
  }

  @Override
  public void selectCity(RspDoInsCityList.Result city) {
    view.onCitySelected(city);
  }

  @Override
  public void selectCountry(RspFoInsCountryList.Result country) {
    view.onForeignCountrySelected(country);
  }

  @Override
  public void searchLocations(String token, String name) {
    // A token without an expiry yields null and takes the expired-token path.
    Date expiresAt = new JWT(token).getExpiresAt();
    // Only search while the token has not expired
    if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
      // The check uses >=, so a token whose expiry equals the current millisecond still counts as
      // valid; one millisecond later the call goes to onTokenExpired instead.
      compositeDisposable.add(apiService.searchLocation(token, name)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(locations -> {
                // The result arrives on the main thread and uses the view without a null check,
                // unlike the expired-token path.
                view.showSearchLocations(locations);
              }, error -> {
                view.showError(error);
              },
              () -> {
              }, disposable -> {
              }));
    } else {
      // Only this branch checks for a detached view, so an expired token after detachView is
      // ignored without any call.
      if (view != null) {
        view.onTokenExpired();
      }
    }
  }

  @Override
  public void searchHotels(String token, String search, String locale) {
    // The token is parsed synchronously on the caller's thread, so a parse failure surfaces to the
    // caller and not through showError.
    Date expiresAt = new JWT(token).getExpiresAt();
    // Only search while the token has not expired
    if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
      compositeDisposable.add(apiService.getHotelList(token, search, locale)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(list -> {
                view.showHotels(list);
              }, error -> {
                view.showError(error);
              },
              () -> {
              }, disposable -> {
              }));
    } else {
      if (view != null) {
        view.onTokenExpired();
      }
    }
  }

  @Override
  public void search(String token, String type, String query) {
    // Uses the same expiry rule as the location and hotel searches.
    Date expiresAt = new JWT(token).getExpiresAt();
    // Only search while the token has not expired
    if (expiresAt != null && expiresAt.getTime() >= System.currentTimeMillis()) {
      compositeDisposable.add(apiService.getAirports(token, type, query)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(airports -> {
                view.showAirports(airports.getItems());
              }, error -> {
                view.showError(error);
              },
              () -> {
              }, disposable -> {
              }));
    } else {
      if (view != null) {
        view.onTokenExpired();
      }
    }
  }

  @Override
  public void showCountries(List<RspFoInsCountryList.Result> body) {
    view.showForeignCountries(body);
  }

  /**
   * Errors from model loads end here and are not passed to the view, unlike errors from the
   * token-based searches.
   */
  @Override
  public void showError(Throwable throwable) {

  }

  @Override
  public void showAirports(List<RspCipAirportName.Result> resultList) {
    view.showCipAirports(resultList);
  }

  @Override
  public void showCities(List<RspDoInsCityList.Result> resultlList) {
    view.showCities(resultlList);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  /**
   * The three load methods pass the keyword through unchanged; results come back through
   * showAirports, showCountries and showCities above.
   */
  @Override
  public void loadAirports(String keyword) {
    model.loadAirports(keyword);
  }

  @Override
  public void loadCountries(String keyword) {
    model.loadCountries(keyword);
  }

  @Override
  public void loadCities(String keyword) {
    model.loadCities(keyword);
  }

  /**
   * Clears requests but keeps the view attached, unlike detachView, and the composite can still
   * take new requests.
   */
  @Override
  public void unsubscribe() {
    compositeDisposable.clear();
  }

  @Override
  public void authenticate(String auth) {
    // The returned token goes to onTokenReceived; failures are only printed as a stack trace, and
    // the view is not told.
    compositeDisposable.add(apiService.authenticate(auth, "https://travel.example")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(token -> {
              view.onTokenReceived(token);
            }, Throwable::printStackTrace,
            () -> {
            }, disposable -> {
            }));
  }
}
