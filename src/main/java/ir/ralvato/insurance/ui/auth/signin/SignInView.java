/*
 * Sign-in outcome callbacks, added to those inherited from TokenView.
 */
package ir.ralvato.insurance.ui.auth.signin;

import ir.ralvato.insurance.base.TokenView;

public interface SignInView extends TokenView {
    void onSignInFailure(Throwable t);
    void onVerificationRequired();
    void onNetworkError();
}
