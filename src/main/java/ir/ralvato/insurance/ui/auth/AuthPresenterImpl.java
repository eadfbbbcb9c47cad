/*
 * Auth requests against InsuranceApi: authenticate, signIn and logIn all hit the same authenticate
 * endpoint but send the token to different receivers (the attached AuthView, the sign-in page, the
 * sign-up page). getUserInfo reports to the attached AuthView. signUp checks the JWT expiry first,
 * sending the request only while the token is still valid and otherwise asking the AuthView for a
 * new one. Every subscription joins one CompositeDisposable that detachView and unsubscribe clear,
 * and refused sign-ups become message lists by walking the JSON error body.
 */
package ir.ralvato.insurance.ui.auth;

import com.auth0.android.jwt.JWT;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqUserApi;
import ir.ralvato.insurance.models.api.response.RspSignUp;
import ir.ralvato.insurance.ui.auth.signin.SignInView;
import ir.ralvato.insurance.ui.auth.signup.SignUpView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Sign-in, user info and sign-up requests. Work runs on the io scheduler and results come back on
 * the main thread; detachView clears the requests and detaches the view.
 */
public class AuthPresenterImpl extends BasePresenter implements AuthPresenter {
    /**
     * Sent as the second argument of every authenticate call in this class.
     */
    private static final String ORIGIN = "https://agency.example";

    /**
     * Holds every running request; clear disposes them but leaves the container usable, so new
     * requests still work after unsubscribe.
     */
    private CompositeDisposable disposables;
    private InsuranceApi apiService;
    private AuthView view;

    public AuthPresenterImpl(InsuranceApi insuranceApi) {
        this.apiService = insuranceApi;
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        disposables.clear();
        // The requests are cleared first, so none of the callbacks that read view can run after it
        // becomes null.
        view = null;
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void attachView(TokenView view) {
        // The cast throws ClassCastException for any TokenView that is not an AuthView.
        this.view = (AuthView) view;
    }

    @Override
    public void authenticate(String auth) {
        // Failures are only printed, so the attached view gets no callback when authentication
        // fails.
        disposables.add(apiService.authenticate(auth, ORIGIN).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> view.onTokenReceived(token), Throwable::printStackTrace));
    }

    @Override
    public void signIn(SignInView signInView, String auth) {
        // onNetworkError is the sign-in page's "request started" callback: it shows the loading
        // dialog.
        disposables.add(apiService.authenticate(auth, ORIGIN).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signInView::onTokenReceived, signInView::onSignInFailure, () -> {
                }, s -> signInView.onNetworkError()));
    }

    @Override
    public void logIn(SignUpView signUpView, String auth) {
        // Same request as signIn, but the loading callback, the token and failures all go to the
        // sign-up page.
        disposables.add(apiService.authenticate(auth, ORIGIN).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signUpView::onTokenReceived, signUpView::onSignUpFailure, () -> {
                }, s -> signUpView.onShowLoading()));
    }

    @Override
    public void getUserInfo(String token) {
        disposables.add(apiService.getUserInfo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> view.onUserInfoReceived(info), t -> view.onUserInfoFailure(t)));
    }

    @Override
    public void signUp(SignUpView signUpView, ReqUserApi request, String key) {
        // An unparsable key makes the JWT constructor throw here, on the caller's thread, before
        // any request is made.
        Date tokenDate = new JWT(key).getExpiresAt();
        // A token without an exp claim gives null and counts as expired; a token expiring at 1000
        // ms while the clock reads 999 is still sent, but at 1001 it goes to onTokenExpired.
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.signUp(request, key).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        // A 2xx reply whose body says not signed up also counts as refused; its
                        // error body is normally null, so readErrors falls back to the status
                        // line, e.g. "200 OK".
                        if (rsp.isSuccessful() && rsp.body() != null && rsp.body().isSignedUp())
                            signUpView.onSubmitReady();
                        else
                            signUpView.onValidationErrors(readErrors(rsp));
                    }, signUpView::onSignUpFailure, () -> {
                    }, s -> signUpView.onShowLoading()));
        } else {
            // With no view attached, the sign-up is dropped and nothing is reported.
            if (view != null) view.onTokenExpired();
        }
    }

    /**
     * Collects every text found in the server's error answer, e.g. {"errors":{"email":["taken"]}}
     * gives ["taken"]. An answer with no text gives its HTTP status line.
     */
    private List<String> readErrors(Response<RspSignUp> rsp) {
        List<String> errors = new ArrayList<>();
        try {
            // string() consumes the body stream, so it is read only once, here.
            String body = rsp.errorBody() != null ? rsp.errorBody().string() : null;
            if (body != null && !body.isEmpty())
                collectTexts(new JsonParser().parse(body), errors);
        } catch (IOException | RuntimeException e) {
            // Malformed JSON (Gson throws a RuntimeException) or a read failure is printed, then
            // falls through to the status-line fallback.
            e.printStackTrace();
        }
        // Also covers bodies holding no strings, e.g. {"errors":{"age":[5]}} collects nothing and
        // gives the code plus the reply's reason phrase.
        if (errors.isEmpty())
            errors.add(rsp.code() + " " + rsp.message());
        return errors;
    }

    private void collectTexts(JsonElement element, List<String> out) {
        // Only string primitives are kept; numbers and booleans are skipped, and JsonNull matches
        // none of the branches.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            out.add(element.getAsString());
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) collectTexts(e, out);
        } else if (element.isJsonObject()) {
            // Keys are ignored and values are walked in entry order, so {"a":["x"],"b":"y"} gives
            // ["x","y"].
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet())
                collectTexts(e.getValue(), out);
        }
    }
}
