package ir.ralvato.insurance.homeItems.insurance;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;

public class InsuranceModelImpl implements InsuranceModel {

    /**
     * Neither argument is stored.
     */
    public InsuranceModelImpl(InsuranceApi api_service, AppPreferences appPreferences) {
        new io.reactivex.disposables.CompositeDisposable();
    }

    // The listener is not kept; this model sends no callbacks.
    @Override
    public void attachListener(InsuranceCallback listener) {
    }


}
