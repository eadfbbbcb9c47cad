/*
 * Sends the payment screen's requests to the API in the background and passes each result back to
 * the attached view. attachView sets the view, casting it from TokenView to PaymentView, and
 * detachView drops it. Every subscription is added to one CompositeDisposable, so clearing it
 * cancels any calls still running. Four request methods first read the JWT's expiry and, if it is
 * missing or past, ask the view for a new token instead of calling the API; the other calls go out
 * at once. Each call works on the IO scheduler and reports on the Android main thread: loading is
 * shown on subscribe, hidden on completion, and errors go to onFailure.
 */
package ir.ralvato.insurance.ui.payment;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.auth0.android.jwt.JWT;

import io.reactivex.disposables.CompositeDisposable;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqDFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqHotelBook;
import ir.ralvato.insurance.models.api.request.ReqTransferBook;

import java.util.Date;

public class PaymentPresenterImpl extends BasePresenter implements PaymentPresenter {

    private InsuranceApi api;
    /**
     * Set by attachView and cleared by detachView. The token checks test it for null before asking
     * for a new token.
     */
    private PaymentView view;
    /**
     * Holds every subscription this presenter starts, so one clear() cancels them all. Unlike
     * dispose, clear leaves the container open to new additions, so requests still work after
     * unsubscribe or after the view is attached again.
     */
    private CompositeDisposable disposables;

    public PaymentPresenterImpl(InsuranceApi api) {
        this.api = api;
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // Clearing first cancels the pending calls, so their callbacks are not delivered to a view
        // that is about to be dropped.
        disposables.clear();
        view = null;
    }

    @Override
    public void attachView(TokenView tokenView) {
        // The cast throws ClassCastException if the attached view is not a PaymentView.
        view = (PaymentView) tokenView;
    }

    @Override
    public void requestDFChangeStatus(ReqDFChangeStatus request, String token) {
        // Decodes the token on the device only to read its exp claim. getExpiresAt returns null
        // when that claim is absent.
        JWT jwtDecoder = new JWT(token);
        Date expireDate = jwtDecoder.getExpiresAt();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            // When no view is attached, the request is dropped, because nothing else keeps it.
            if (view != null)
                view.requestToken();
            return;
        }
        // Example: a token whose exp lies one minute ahead passes the check, and the status change
        // is sent. A token that expired one second ago never reaches the API.
        disposables.add(api.changeDomesticFlightStatus(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.showDFChangeStatusResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestDoInsBook(ReqDoInsBook request, String token) {
        // Sends the booking without decoding the token, unlike the four methods that check expiry.
        disposables.add(api.bookDomesticInsurance(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.showDoInsBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestFChangeStatus(ReqFChangeStatus request, String token) {
        JWT jwtDecoder = new JWT(token);
        Date expireDate = jwtDecoder.getExpiresAt();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        disposables.add(api.changeFlightStatus(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.showFChangeStatusResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestFoInsBook(ReqFoInsBook request, String token) {
        disposables.add(api.bookForeignInsurance(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.showFoInsBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestFoInsPdf(ReqFoInsPdf request, String token) {
        // The response goes to openPdf instead of a show-result method. Loading and error handling
        // match the other calls.
        disposables.add(api.getForeignInsurancePdf(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.openPdf(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestHotelBook(ReqHotelBook request, String token) {
        JWT jwtDecoder = new JWT(token);
        Date expireDate = jwtDecoder.getExpiresAt();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        disposables.add(api.bookHotel(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.showHotelBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestTransferBook(ReqTransferBook request, String token) {
        JWT jwtDecoder = new JWT(token);
        Date expireDate = jwtDecoder.getExpiresAt();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        disposables.add(api.bookTransfer(request, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.showTransferBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void authenticate(String auth) {
        // Only a successful response reaches the view, through onTokenReceived. Errors are
        // printed, and the completion and subscribe callbacks do nothing, so no loading indicator
        // is shown for this call.
        disposables.add(api.authenticate(auth, "https://travel-agency.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> view.onTokenReceived(rsp), e -> e.printStackTrace(), () -> {
                }, subscription -> {
                }));
    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests but keeps the view, unlike detachView, which also drops it.
        disposables.clear();
    }

}
