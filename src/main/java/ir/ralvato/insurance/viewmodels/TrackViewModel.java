package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class TrackViewModel extends ViewModel {

    private AppRepository dataStore;

    TrackViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void storeValue(String value) {
        dataStore.saveToken(value);
    }

    public String getCachedValue() {
        return dataStore.getAuth();
    }

    public String getTrackingCode() {
        return dataStore.getToken();
    }

    public String getTrackingUrl() {
        return dataStore.getCountryCode() + dataStore.getUsername();
    }

    public boolean isLoggedIn() {
        return dataStore.isLoggedIn();
    }
}
