/*
 * Thin pass-through to AppRepository for the base screen: welcome text, token writes, the auth
 * value, the logged-in flag and clearing the session.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.content.Context;

import ir.ralvato.insurance.db.AppRepository;

public class BaseViewModel extends ViewModel {

    private AppRepository dataStore;

    BaseViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    /**
     * The Context is passed on to the repository unchanged.
     */
    public String getWelcomeMessage(Context context) {
        return dataStore.getWelcomeMessage(context);
    }

    public void saveToken(String value) {
        dataStore.saveToken(value);
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public boolean isLoggedIn() {
        return dataStore.isLoggedIn();
    }

    /**
     * Clearing is left entirely to the repository.
     */
    public void clearSession() {
        dataStore.clearSession();
    }
}
