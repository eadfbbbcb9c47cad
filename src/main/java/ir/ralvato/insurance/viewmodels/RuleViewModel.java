package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class RuleViewModel extends ViewModel {

    private AppRepository dataStore;

    RuleViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void storeValue(String value) {
        dataStore.saveToken(value);
    }

    public String getCachedValue() {
        return dataStore.getAuth();
    }

    public String getRuleText() {
        return dataStore.getToken();
    }
}
