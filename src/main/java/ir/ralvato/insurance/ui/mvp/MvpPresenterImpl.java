/*
 * Implements MvpPresenter. The constructor takes an InsuranceApi and AppPreferences, and
 * attachView returns without using the given view.
 */
package ir.ralvato.insurance.ui.mvp;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class MvpPresenterImpl implements MvpPresenter {

    public MvpPresenterImpl(InsuranceApi insuranceApi, AppPreferences appPreferences){

    }

    @Override
    public void attachView(MvpView view) {

    }
}
