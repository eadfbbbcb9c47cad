/*
 * Stores and reads back login data for the sign-in screens. Each call goes straight to the shared
 * AppRepository, and this class holds no state beyond that reference. The save methods write
 * several repository entries in turn, and the getters return what those writes last stored.
 */
package ir.ralvato.insurance.viewmodels;

import android.arch.lifecycle.ViewModel;

import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.models.api.response.RspUserInfo;

public class AuthViewModel extends ViewModel {

    private AppRepository dataStore;

    /**
     * Package-private, so instances are built by ViewModelFactory in this package.
     */
    AuthViewModel(AppRepository repository) {
        this.dataStore = repository;
    }

    /**
     * The logged-in flag is written first, so it is already set when the profile is stored.
     */
    public void saveUserInfo(RspUserInfo userInfo) {
        dataStore.setLoggedIn(true);
        dataStore.saveUserInfo(userInfo);
    }

    public void saveToken(String token) {
        dataStore.saveToken(token);
    }

    /**
     * The auth value joins the country code and username, then encodes that with the password. For
     * example, "44" and "7700" give "447700". This leaves the token and the logged-in flag as they
     * were.
     */
    public void saveCredentials(String countryAbb, String countryCode, String username, String password) {
        dataStore.saveCountry(countryAbb, countryCode, username);
        dataStore.savePassword(password);
        String combined = countryCode + username;
        dataStore.saveAuth(ViewUtils.encodeWithSeparator(combined, password));
    }

    /**
     * Does the same writes as saveCredentials and also stores the token and the given logged-in
     * flag in the same call.
     */
    public void saveFullCredentials(String countryAbb, String countryCode,
                                    String username, String password, String token, boolean loggedIn) {
        dataStore.saveCountry(countryAbb, countryCode, username);
        dataStore.savePassword(password);
        dataStore.saveToken(token);
        dataStore.setLoggedIn(loggedIn);
        String combined = countryCode + username;
        dataStore.saveAuth(ViewUtils.encodeWithSeparator(combined, password));
    }

    public String getAuth() {
        return dataStore.getAuth();
    }

    public String getCountryAbb() {
        return dataStore.getCountryAbb();
    }

    public String getCountryCode() {
        return dataStore.getCountryCode();
    }

    public String getPassword() {
        return dataStore.getPassword();
    }

    public String getToken() {
        return dataStore.getToken();
    }

    public String getUsername() {
        return dataStore.getUsername();
    }

    public boolean isLoggedIn() {
        return dataStore.isLoggedIn();
    }
}
