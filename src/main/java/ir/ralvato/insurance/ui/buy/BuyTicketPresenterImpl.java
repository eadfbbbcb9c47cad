/*
 * Runs the ticket-buying screen's network calls with RxJava and forwards their results to the
 * attached BuyTicketView. Most operations first read the expiry of the JWT passed in as the device
 * id or key. A live token starts an API call on the io scheduler, with results delivered on the
 * Android main thread. An expired token, or one with no expiry, only triggers onTokenExpired.
 * Every subscription is kept in one CompositeDisposable, which detachView and unsubscribe clear to
 * cancel calls in flight, and attachView must come before any request because the result callbacks
 * call the view directly.
 */
package ir.ralvato.insurance.ui.buy;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.auth0.android.jwt.JWT;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.models.api.response.RspTransferPreBook;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;

import java.util.Date;

public class BuyTicketPresenterImpl extends BasePresenter implements BuyTicketPresenter {
    /**
     * Holds every in-flight subscription so a single clear cancels them all. Unlike dispose, clear
     * leaves it usable for later requests.
     */
    private CompositeDisposable disposables;
    private InsuranceApi apiService;
    private BuyTicketView view;


    public BuyTicketPresenterImpl(InsuranceApi insuranceApi) {
        this.apiService = insuranceApi;
        disposables = new CompositeDisposable();
    }

    /**
     * Cancelling before dropping the view stops results from arriving for a screen that is gone.
     */
    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void attachView(TokenView view) {
        // The cast throws ClassCastException for any TokenView that is not a BuyTicketView.
        this.view = (BuyTicketView) view;
    }

    @Override
    public void getBaggageInfo(ReqBaggageInfo request, String deviceId) {
        // The deviceId argument is decoded as a JWT, so it must be a well-formed token string. A
        // malformed one makes the JWT constructor throw before any request is made.
        JWT token = new JWT(deviceId);
        Date tokenDate = token.getExpiresAt();
        // A token without an exp claim counts as expired. The comparison is in milliseconds and
        // inclusive: with the expiry at 1000 ms and the clock at 1000 the request runs, while at
        // 1001 onTokenExpired fires.
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            // The four callbacks map onto the view as each result, an error, completion, and
            // onRequestStarted. onRequestStarted fires when the subscription is made, before the
            // io thread runs the call.
            disposables.add(apiService.fetchBaggageInfo(request, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> view.onBaggageInfoReceived(r), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getBankSign(ReqBankSign request, String deviceId) {
        JWT token = new JWT(deviceId);
        Date tokenDate = token.getExpiresAt();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.mobileSign(request, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bankSign -> view.onBankSignReceived(bankSign), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getFBankData(ReqFBankData data, String key) {
        JWT token = new JWT(key);
        Date tokenDate = token.getExpiresAt();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.getFlightBankData(data, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fBank -> view.onBankDataReceived(fBank), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getHotelPreBook(ReqHotelPreBook data, String deviceId) {
        JWT token = new JWT(deviceId);
        Date tokenDate = token.getExpiresAt();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.preBookHotel(data, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(preBook -> view.onHotelPreBookReceived(preBook), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getTransferPreBook(ReqTransferPreBook data, String deviceId) {
        JWT token = new JWT(deviceId);
        Date tokenDate = token.getExpiresAt();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            // The result is cast to RspTransferPreBook before it reaches the view, so any other
            // runtime type fails at this cast.
            disposables.add(apiService.preBookTransfer(data, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(preBook -> view.onTransferPreBookReceived((RspTransferPreBook) preBook), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    /**
     * No expiry check runs here, unlike the other calls. A received token goes to onTokenReceived,
     * errors are only printed, and the view hears nothing on start or completion.
     */
    @Override
    public void authenticate(String auth) {
        disposables.add(apiService.authenticate(auth, "https://agency.example").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> view.onTokenReceived(s), Throwable::printStackTrace, () -> {
                }, s -> {
                }));
    }

    @Override
    public void loadAirlines(String deviceId, String key, FragmentForm.AirlineCallback listener) {
        // Also skips the token check. Each airline result goes to the listener, and an error is
        // printed rather than shown.
        disposables.add(apiService.searchAirline(deviceId, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(airline -> listener.onAirlineSelected(airline), Throwable::printStackTrace));
    }

    /**
     * Uses the same token gate and view callbacks as getFBankData but calls the domestic endpoint.
     * The view gets onBankDataReceived from either call and cannot tell them apart by callback.
     */
    @Override
    public void getFBankDataAgain(ReqFBankData data, String key) {
        JWT token = new JWT(key);
        Date tokenDate = token.getExpiresAt();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.getDomesticFlightBankData(data, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fBank -> view.onBankDataReceived(fBank), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getCredit(String deviceId) {
        JWT token = new JWT(deviceId);
        Date tokenDate = token.getExpiresAt();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.add(apiService.getCredit(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> view.onCreditReceived(r), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }
}
