/*
 * Splash screen actions: view attachment, animation start and end, and retry.
 */
package ir.ralvato.insurance.splash;

public interface SplashPresenter {

    void attachView(SplashView view);

    void detachView();

    void startLogoAnimation();

    void onLogoAnimationEnd();

    void retry();
}
