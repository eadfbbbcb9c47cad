/*
 * Runs the splash data steps: requestToken authenticates with the stored auth value, saveToken
 * stores the result, checkVersion fetches the server's version with that token, and
 * checkAppVersion compares it with the installed package. Network calls run on the io scheduler
 * and deliver on the main thread, and every outcome goes to the one listener, which must be set
 * before any request. Subscriptions collect in one CompositeDisposable.
 */
package ir.ralvato.insurance.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.models.api.response.AppVersion;
import ir.ralvato.insurance.models.api.response.RspToken;

public class SplashModelImpl implements SplashModel {

    private InsuranceApi apiService;
    private AppPreferences preferences;
    private SplashModelCallback listener;
    private CompositeDisposable disposables;

    public SplashModelImpl(InsuranceApi apiService,
                           AppPreferences preferences) {

        this.apiService = apiService;
        this.preferences = preferences;
        disposables = new CompositeDisposable();
    }

    @Override
    public void requestToken() {

        // The fourth argument runs at subscription, so the listener hears onTokenStart before any
        // result; completion does nothing here.
        disposables.add(
                apiService.authenticate(preferences.getAuth(), "https://insurer.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rspToken -> listener.onTokenReceived(rspToken),
                                throwable -> listener.onTokenError(),
                                () -> {

                                },
                                subscription -> listener.onTokenStart()));
    }

    @Override
    public void checkAppVersion(AppVersion version) {
        Context context = App.getInstance();

        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;

            // An update is required only when the server's code is higher and the names differ;
            // for example server 5 "1.1" against installed 4 "1.0" asks for an update, but server
            // 5 "1.0" against installed 4 "1.0" reports up to date.
            if (version.getVersion_code() > versionCode &&
                    !version.getVersion_name().equals(versionName)) {
                listener.onUpdateRequired(version.getVersion_name());
            } else {
                listener.onUpToDate();
            }

        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup only the trace is printed and no listener callback fires.
            e.printStackTrace();
        }
    }


    @Override
    public void saveToken(String username) {
        preferences.saveToken(username);
        // Saving runs in line, so onTokenSaved and the next step start right after the write.
        listener.onTokenSaved();
    }

    @Override
    public void checkVersion() {
        // Reads the token just saved, so this must run after saveToken.
        disposables.add(
                apiService.checkMobileVersion(preferences.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                version -> listener.onVersionReceived(version),
                                error -> listener.onVersionError(error),
                                () -> listener.onVersionComplete(),
                                subscription -> listener.onVersionStart()));
    }

    @Override
    public void setListener(SplashModelCallback listener) {
        this.listener = listener;
    }

}
