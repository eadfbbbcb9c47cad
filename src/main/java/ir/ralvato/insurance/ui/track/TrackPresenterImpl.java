/*
 * Drives the tracking screen's two network calls, authentication and ticket lookup, each run on
 * the io scheduler with results delivered on the main thread to the attached view. Every
 * subscription goes into one CompositeDisposable, which detachView and unsubscribe clear so
 * pending calls stop reporting. Before a lookup the token's expiry is read locally; an expired
 * token sends the view to requestToken, which leads back here through authenticate and a repeated
 * trackOrder.
 */
package ir.ralvato.insurance.ui.track;

import com.auth0.android.jwt.JWT;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;

import java.util.Date;

public class TrackPresenterImpl extends BasePresenter implements TrackPresenter {
    private InsuranceApi apiService;
    private CompositeDisposable disposables;
    /**
     * Set by attachView and set to null by detachView; the callbacks below assume it is set.
     */
    private TrackView view;

    public TrackPresenterImpl(InsuranceApi apiService) {
        this.apiService = apiService;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // Clearing first disposes running calls, so none of their callbacks reach the view after
        // it is set to null.
        disposables.clear();
        view = null;
    }

    @Override
    public void attachView(TokenView view) {
        // The cast requires the given view to be a TrackView.
        this.view = (TrackView) view;
    }

    @Override
    public void authenticate(String auth) {
        disposables.add(apiService
                .authenticate(auth, "https://portal.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspToken -> {
                    // The view saves the new token and retries the lookup.
                    view.onTokenReceived(rspToken);
                }, (e) -> {
                    view.onError(e);
                }, () -> {}, subscription -> {
                    // The subscribe hook reports the start before the request runs, so the form is
                    // hidden first.
                    view.onSearchStarted();
                }));
    }

    @Override
    public void unsubscribe() {
        // Disposes running calls but keeps the view attached; clear leaves the container usable
        // for later calls.
        disposables.clear();
    }

    @Override
    public void trackOrder(String invoiceCode, String mobile, String token) {
        // Parsing reads the expiry claim locally without a network call.
        JWT jwt = new JWT(token);
        Date date = jwt.getExpiresAt();
        // An expired or expiry-less token has to be renewed first
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            // For example, a token that expired one second ago fails the check and triggers
            // requestToken; with no view attached nothing is retried.
            if (view != null)
                view.requestToken();
            return;
        }

        disposables.add(apiService
            .trackGuestTickets(token, invoiceCode, mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(rspTrack -> {
                view.onTrackingLoaded(rspTrack);
            }, (e) -> {
                view.onError(e);
            }, () -> {
                // Runs after the result once the lookup completes.
                view.hideLoading();
            }, subscription -> {
                view.onSearchStarted();
            }));

    }


}
