/*
 * Events the splash model reports to its listener: start, success and failure of the token and
 * version steps, the saved token, and the update decision.
 */
package ir.ralvato.insurance.splash;

import ir.ralvato.insurance.models.api.response.AppVersion;
import ir.ralvato.insurance.models.api.response.RspToken;

public interface SplashModelCallback {

    void onTokenStart();

    void onTokenReceived(RspToken token);

    void onTokenError();

    void onTokenSaved();

    void onVersionStart();

    void onVersionReceived(AppVersion version);

    void onVersionError(Throwable e);

    void onVersionComplete();

    void onUpdateRequired(String version_name);

    void onUpToDate();
}
