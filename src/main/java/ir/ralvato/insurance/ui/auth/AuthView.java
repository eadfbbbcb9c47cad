package ir.ralvato.insurance.ui.auth;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspUserInfo;

/**
 * Callbacks of AuthPresenter that reach the hosting AuthActivity rather than one of its pages.
 */
public interface AuthView extends TokenView {
    /**
     * Called instead of starting a request when the token's expiry is missing or already past.
     */
    void onTokenExpired();

    /**
     * Success and failure of the user-info request. When the token has expired, onTokenExpired is
     * called instead of either of these.
     */
    void onUserInfoReceived(RspUserInfo userInfo);

    void onUserInfoFailure(Throwable t);
}
