/*
 * Callbacks AuthActivity uses to drive registration: loading, validation errors, token refresh,
 * failure, readiness and completion.
 */
package ir.ralvato.insurance.ui.auth.signup;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspToken;

import java.util.List;

public interface SignUpView extends TokenView {
    void onSignUpComplete();
    void onValidationErrors(List<String> errors);
    void onTokenRefreshed(RspToken token);
    void onSignUpFailure(Throwable t);
    void onSubmitReady();
    void onShowLoading();
}
