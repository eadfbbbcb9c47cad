/*
 * Screen operations the splash presenter calls to show state and navigate.
 */
package ir.ralvato.insurance.splash;

public interface SplashView {

    void showLoading();

    void showError();

    void openInsuranceScreen();

    void openUpdateScreen(String name);

    void animateLogo();
}
