/*
 * CipView implementation whose setPresenter ignores the presenter it is given.
 */
package ir.ralvato.insurance.homeItems.cip;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class CipViewStub implements CipView {

    public CipViewStub(InsuranceApi api, AppPreferences appPreferences) {
        new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void setPresenter(CipPresenter presenter) {
    }
}
