/*
 * Gives callers one entry point for stored data. The country list goes through CountryDao into the
 * database, while auth, session, token, password, user info, chosen country and login state are
 * read from and written to AppPreferences. Methods only forward, so each keeps the behaviour of
 * the call behind it.
 */
package ir.ralvato.insurance.db;

import android.content.Context;

import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.models.api.response.RspUserInfo;

import java.util.List;

public class AppRepository {

    private CountryDao countryDao;

    private AppPreferences prefs;

    public AppRepository(CountryDao dao, AppPreferences preferences) {
        this.countryDao = dao;
        this.prefs = preferences;
    }

    public String getAuth() {
        return prefs.getAuth();
    }

    public String getWelcomeMessage(Context context) {
        return prefs.getWelcomeMessage(context);
    }

    public void saveUserInfo(RspUserInfo userInfoRsp) {
        prefs.saveUserInfo(userInfoRsp);
    }

    public void saveAuth(String auth) {
        prefs.saveAuth(auth);
    }

    public void saveCountry(String countryAbb, String mobileCode, String mobileNumber) {
        prefs.saveCountry(countryAbb, mobileCode, mobileNumber);
    }

    public void setCountrySaved(boolean value) {
        prefs.setCountrySaved(value);
    }

    /**
     * True when the DAO reported at least one row id, so an empty list inserts nothing and yields
     * false. Rows whose text matches a stored row replace it.
     */
    public boolean saveCountries(List<RspCoreCountry> coreCountryList) {
        return countryDao.insertCountries(coreCountryList).length > 0;
    }

    public List<RspCoreCountry> getCountries() {
        return countryDao.getCountries();
    }

    public void saveSessionId(String sessionId) {
        prefs.saveSessionId(sessionId);
    }

    public void setLoggedIn(boolean value) {
        prefs.setLoggedIn(value);
    }

    public String getCountryAbb() {
        return prefs.getCountryAbb();
    }

    public void savePassword(String password) {
        prefs.savePassword(password);
    }

    public String getCountryCode() {
        return prefs.getCountryCode();
    }

    public void saveToken(String token) {
        prefs.saveToken(token);
    }

    public String getSessionId() {
        return prefs.getSessionId();
    }

    /**
     * Returns null when no stored row has text 'IR', for example before saveCountries has run.
     */
    public RspCoreCountry getIranCountry() {
        return countryDao.getIranCountry();
    }

    public String getPassword() {
        return prefs.getPassword();
    }

    public String getToken() {
        return prefs.getToken();
    }

    public String getUserEmail() {
        return prefs.getUserEmail();
    }

    public String getUsername() {
        return prefs.getUsername();
    }


    public boolean isLoggedIn() {
        return prefs.isLoggedIn();
    }

    /**
     * Delegates to clearUserData and leaves the database-backed country table as it is.
     */
    public void clearSession() {
        prefs.clearUserData();
    }
}
