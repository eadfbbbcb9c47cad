package ir.ralvato.insurance.ui.auth;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.request.ReqUserApi;
import ir.ralvato.insurance.ui.auth.signin.SignInView;
import ir.ralvato.insurance.ui.auth.signup.SignUpView;

/**
 * Requests of the sign-in and sign-up screen. As in Presenter, authenticate asks for a token with
 * the given auth value and hands it to the attached AuthView.
 */
public interface AuthPresenter extends Presenter {
    /**
     * Signs in with the encoded auth value; the token goes to the sign-in page.
     */
    void signIn(SignInView view, String auth);

    /**
     * Signs in right after a sign-up; the token goes to the sign-up page.
     */
    void logIn(SignUpView view, String auth);

    /**
     * Results reach the attached AuthView.
     */
    void getUserInfo(String token);

    /**
     * The token's expiry is checked first, as the other presenters do.
     */
    void signUp(SignUpView view, ReqUserApi request, String token);
}
