/*
 * Implements Presenter: the constructor receives the API, preferences and country DAO, and
 * attachView has an empty body.
 */
package ir.ralvato.insurance.presenter;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.db.CountryDao;

public class DefaultPresenter implements Presenter {
  public DefaultPresenter(InsuranceApi api, AppPreferences prefs, CountryDao countryDao) {
    new io.reactivex.disposables.CompositeDisposable();
  }

  @Override public void attachView(PresenterView view) {

  }
}
