/*
 * Stores and reads login, session and user-profile values in one SharedPreferences instance, using
 * fixed string keys. A single Editor is created in the constructor and reused by every write, and
 * each put is committed at once, so every value is on disk before the method returns. saveUserInfo
 * and saveCountry fill the profile keys that getWelcomeMessage and the getters read back, and
 * clearUserData wipes everything except country and contact keys.
 */
package ir.ralvato.insurance.db;

import android.content.Context;
import android.content.SharedPreferences;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspUserInfo;

public class AppPreferences {

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /**
     * Returns a fixed fallback string when no AUTH key exists; trimming mirrors saveAuth.
     */
    public String getAuth() {
        String auth = prefs.getString("AUTH", "a2Fza2FzfCs5ODAwMDAwMDAwMDA=");
        return auth.trim();
    }

    /**
     * The last line joins code and number, e.g. "+98" and "9121234567" give "+989121234567".
     */
    public String getWelcomeMessage(Context context) {
        String username = prefs.getString("COUNTRY_CODE", "") + prefs.getString("USERNAME", "");
        String email = prefs.getString("USER_EMAIL", "");

        int genderId = prefs.getInt("USER_SEX", 1);
        // Any stored value other than 1 picks the second title.
        String gender = context.getString((genderId == 1) ? R.string.mr_: R.string.mrs_);

        String name = prefs.getString("USER_FULL_NAME", "");
        String wm = "";
        // saveUserInfo stores "name lastname", so two empty parts give " ", which trims to empty
        // and drops the title; the message then starts with a space before the welcome text.
        if (!name.trim().isEmpty()) {
            wm = wm + gender + " " + name;
        }
        wm = wm + " " + context.getString(R.string.welcome) + "\n" + email + "\n" + username;
        return wm;
    }

    public void saveUserInfo(RspUserInfo userInfoRsp) {
        RspUserInfo.Item item = userInfoRsp.getItems();
        editor.putString("COUNTRY_ABB", item.getAbb()).commit();
        editor.putString("COUNTRY_CODE", item.getMobile_code()).commit();
        editor.putString("USERNAME", item.getMobile()).commit();
        editor.putString("USER_EMAIL", item.getEmail()).commit();
        editor.putString("USER_FULL_NAME", item.getName() + " " + item.getLastname()).commit();
        editor.putInt("USER_SEX", item.getSex()).commit();
    }

    void saveAuth(String auth) {
        editor.putString("AUTH", auth.trim()).commit();
    }

    void saveCountry(String countryAbb, String mobileCode, String mobileNumber) {
        editor.putString("COUNTRY_ABB", countryAbb).commit();
        editor.putString("COUNTRY_CODE", mobileCode).commit();
        editor.putString("USERNAME", mobileNumber).commit();
    }

    void setLoggedIn(boolean value) {
        editor.putBoolean("LOGGED_IN", value).commit();
    }

    String getCountryAbb() {
        return prefs.getString("COUNTRY_ABB", "ir");
    }

    public void saveSessionId(String sessionId) {
        editor.putString("SESSION_ID", sessionId).commit();
    }

    public void setCountrySaved(boolean value) {
        editor.putBoolean("COUNTRY_SAVED", value).commit();
    }

    String getCountryCode() {
        return prefs.getString("COUNTRY_CODE", "+98");
    }

    void savePassword(String password) {
        editor.putString("PASSWORD", password).commit();
    }

    String getSessionId() {
        return prefs.getString("SESSION_ID", "");
    }

    public void saveToken(String token) {
        editor.putString("TOKEN", token).commit();
    }

    String getPassword() {
        return prefs.getString("PASSWORD", "");
    }

    public String getToken() {
        // Unlike the other getters, defaults to null when no token is stored.
        return prefs.getString("TOKEN", null);
    }

    String getUserEmail() {
        return prefs.getString("USER_EMAIL", "");
    }

    String getUsername() {
        return prefs.getString("USERNAME", "");
    }


    public boolean isLoggedIn() {
        return prefs.getBoolean("LOGGED_IN", false);
    }

    /**
     * The four values are read before clear() because the commit applies the clear ahead of the
     * puts. Token, session, password, login flag, name and sex are dropped. Keys kept as "" no
     * longer fall back to "ir" or "+98" in the getters.
     */
    void clearUserData() {
        String countryAbb = prefs.getString("COUNTRY_ABB", "");
        String countryCode = prefs.getString("COUNTRY_CODE", "");
        String username = prefs.getString("USERNAME", "");
        String email = prefs.getString("USER_EMAIL", "");
        editor.clear();
        editor.putString("COUNTRY_ABB", countryAbb).commit();
        editor.putString("COUNTRY_CODE", countryCode).commit();
        editor.putString("USERNAME", username).commit();
        editor.putString("USER_EMAIL", email).commit();
    }
}
