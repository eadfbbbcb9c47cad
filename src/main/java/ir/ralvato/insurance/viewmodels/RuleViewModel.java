/*
 * Passes the rules screen's token reads and writes, and its auth reads, through to AppRepository,
 * keeping no other state.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class RuleViewModel extends ViewModel {

    private AppRepository dataStore;

    RuleViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public String getToken() {
        return dataStore.getToken();
    }
}
