/*
 * Lets the splash screen store a token and read the auth value in AppRepository, and exposes
 * nothing else.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;

public class SplashViewModel extends ViewModel {

    private AppRepository dataStore;

    SplashViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getAuth() {
        return dataStore.getAuth();
    }
}
