/*
 * Presenter for the splash screen that can also persist a received token.
 */
package ir.ralvato.insurance.ui.splash;

import ir.ralvato.insurance.base.Presenter;

public interface SplashPresenter extends Presenter {
    void saveToken(String streamString);
}
