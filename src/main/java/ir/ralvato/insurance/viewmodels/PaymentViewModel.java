/*
 * Gives the payment screen the token, auth value and session id from AppRepository. Token writes
 * are its only change to stored state.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class PaymentViewModel extends ViewModel {

    private AppRepository dataStore;

    PaymentViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public String getSessionId() {
        return dataStore.getSessionId();
    }

    public String getToken() {
        return dataStore.getToken();
    }
}
