/*
 * View contract for the splash screen, adding nothing to TokenView's callbacks.
 */
package ir.ralvato.insurance.ui.splash;

import ir.ralvato.insurance.base.TokenView;

public interface SplashView extends TokenView {
}
