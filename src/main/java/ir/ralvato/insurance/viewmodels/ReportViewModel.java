/*
 * Reads and writes the stored token in AppRepository for the report screen.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class ReportViewModel extends ViewModel {

    private AppRepository dataStore;

    ReportViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    /**
     * Saving a token here also clears the logged-in flag, so isLoggedIn reports false afterwards.
     */
    public void saveToken(String value) {
        dataStore.saveToken(value);
        dataStore.setLoggedIn(false);
    }

    public String getToken() {
        return dataStore.getToken();
    }
}
