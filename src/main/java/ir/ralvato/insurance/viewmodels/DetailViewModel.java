package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class DetailViewModel extends ViewModel {

    private AppRepository dataStore;

    DetailViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void storeValue(String value) {
        dataStore.saveToken(value);
    }

    public String getCachedValue() {
        return dataStore.getAuth();
    }

    public String getDetailCode() {
        return dataStore.getSessionId();
    }

    public String getDetailTitle() {
        return dataStore.getToken();
    }

    public boolean isLoggedIn() {
        return dataStore.isLoggedIn();
    }
}
