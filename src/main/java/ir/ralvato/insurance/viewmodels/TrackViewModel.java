/*
 * Exposes the token, auth value and login state from AppRepository to the tracking screen, and
 * builds a mobile number from stored values.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class TrackViewModel extends ViewModel {

    private AppRepository dataStore;

    TrackViewModel(AppRepository repository) {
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

    /**
     * Joins the country code and username with no separator, so "44" and "7700" give "447700".
     * This is the same joining AuthViewModel uses for the auth value.
     */
    public String getMobile() {
        return dataStore.getCountryCode() + dataStore.getUsername();
    }

    public boolean isLoggedIn() {
        return dataStore.isLoggedIn();
    }
}
