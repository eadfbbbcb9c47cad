/*
 * Drives the splash sequence between the view and the model: animation end or retry requests a
 * token, a received token is saved, saving triggers the version check, and the version result
 * opens the update or insurance screen. Every view call is guarded against a detached view.
 */
package ir.ralvato.insurance.splash;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.models.api.response.AppVersion;
import ir.ralvato.insurance.models.api.response.RspToken;

public class SplashPresenterImpl implements SplashPresenter, SplashModelCallback {

    private SplashView view;
    private SplashModel model;

    /**
     * Registers itself as the model's listener so model events route back here.
     */
    public SplashPresenterImpl() {
        model = App.getInstance().getApiService().getSplashModel();
        model.setListener(this);
    }

    @Override
    public void attachView(SplashView view) {
        this.view = view;
    }

    @Override
    public void onVersionReceived(AppVersion version) {
        model.checkAppVersion(version);
    }

    @Override
    public void onUpdateRequired(String version_name) {
        if (view != null) {
            view.openUpdateScreen(version_name);
        }
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // Stores the token's string form, which saveToken passes to preferences.
        model.saveToken(token.toString());
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void startLogoAnimation() {
        if (view != null) {
            view.animateLogo();
        }
    }

    @Override
    public void onLogoAnimationEnd() {
        model.requestToken();
    }

    @Override
    public void retry() {
        // Retry restarts from the token request, not from the version check.
        model.requestToken();
    }

    @Override
    public void onTokenSaved() {
        model.checkVersion();
    }

    @Override
    public void onUpToDate() {
        if (view != null) {
            view.openInsuranceScreen();
        }
    }

    @Override
    public void onTokenStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * No view change at version start; the loading state set at token start stays.
     */
    @Override
    public void onVersionStart() {

    }

    /**
     * Version failures show the error state, from which the user can retry.
     */
    @Override
    public void onVersionError(Throwable e) {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onVersionComplete() {

    }

    @Override
    public void onTokenError() {
        if (view != null) {
            view.showError();
        }
    }

}
