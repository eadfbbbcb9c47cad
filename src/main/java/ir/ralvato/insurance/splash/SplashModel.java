/*
 * Splash data steps the presenter drives; results come back to the listener given to setListener.
 */
package ir.ralvato.insurance.splash;

import ir.ralvato.insurance.models.api.response.AppVersion;

public interface SplashModel {

    void requestToken();

    void saveToken(String username);

    void checkVersion();

    void checkAppVersion(AppVersion version);

    void setListener(SplashModelCallback presenter);
}
