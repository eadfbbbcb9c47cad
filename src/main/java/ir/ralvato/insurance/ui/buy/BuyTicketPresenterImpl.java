package ir.ralvato.insurance.ui.buy;

import b.a.a.a.e_2;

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

/**
 * Each request first checks the expiry read from the token built from the given id; only an
 * unexpired token leads to a network call, otherwise the view is told the token expired.
 */
public class BuyTicketPresenterImpl extends BasePresenter implements BuyTicketPresenter {
    private d.a.o.a_2 disposables;
    private InsuranceApi apiService;
    private BuyTicketView view;


    public BuyTicketPresenterImpl(InsuranceApi insuranceApi) {
        this.apiService = insuranceApi;
        // All subscriptions go into this one container, so clearing it cancels every request this
        // presenter started.
        disposables = new d.a.o.a_2();
    }

    @Override
    public void subscribe() {
        // Clears pending requests and detaches the view, so results arriving afterwards have no
        // screen to reach until attachView is called again.
        disposables.b();
        view = null;
    }

    @Override
    public void unsubscribe() {
        disposables.b();
    }

    @Override
    public void attachView(TokenView view) {
        // The view must be a BuyTicketView; any other TokenView makes this cast throw.
        this.view = (BuyTicketView) view;
    }

    @Override
    public void getBaggageInfo(ReqBaggageInfo request, String deviceId) {
        e_2 token = new e_2(deviceId);
        Date tokenDate = token.a();
        // A token whose expiry equals the current millisecond still counts as valid; a missing
        // expiry counts as expired.
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            // Work runs on a background scheduler and results are delivered on the scheduler
            // chosen by the second call, before reaching the view callbacks.
            disposables.c(apiService.fetchBaggageInfo(request, deviceId).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(r -> view.onBaggageInfoReceived(r), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            // The null check guards only this branch; the success and error callbacks call the
            // view without one.
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getBankSign(ReqBankSign request, String deviceId) {
        e_2 token = new e_2(deviceId);
        Date tokenDate = token.a();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.mobileSign(request, deviceId).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(bankSign -> view.onBankSignReceived(bankSign), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getFBankData(ReqFBankData data, String key) {
        // Here the token is built from the key argument rather than a device id, and that same key
        // is sent with the request.
        e_2 token = new e_2(key);
        Date tokenDate = token.a();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.getFlightBankData(data, key).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(fBank -> view.onBankDataReceived(fBank), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getHotelPreBook(ReqHotelPreBook data, String deviceId) {
        e_2 token = new e_2(deviceId);
        Date tokenDate = token.a();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.preBookHotel(data, deviceId).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(preBook -> view.onHotelPreBookReceived(preBook), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getTransferPreBook(ReqTransferPreBook data, String deviceId) {
        e_2 token = new e_2(deviceId);
        Date tokenDate = token.a();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            // The response is cast to the transfer pre-book type, so any other response type fails
            // at this cast.
            disposables.c(apiService.preBookTransfer(data, deviceId).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(preBook -> view.onTransferPreBookReceived((RspTransferPreBook) preBook), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void showMessage(String fidelioToken) {
        // Errors are only printed and no start or completion callback reaches the view; only a
        // received token is passed on.
        disposables.c(apiService.authenticate(fidelioToken, "https://agency.example").b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(s -> view.onTokenReceived(s), Throwable::printStackTrace, () -> {
                }, s -> {
                }));
    }

    @Override
    public void loadAirlines(String deviceId, String key, FragmentForm.AirlineSelectListener listener) {
        // No token check is made here, and results go to the given listener rather than the view;
        // errors are only printed.
        disposables.c(apiService.searchAirline(deviceId, key).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(airline -> listener.onAirlinesReceived(airline), Throwable::printStackTrace));
    }

    @Override
    public void getFBankDataAgain(ReqFBankData data, String key) {
        e_2 token = new e_2(key);
        Date tokenDate = token.a();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            // Same as getFBankData but calls the domestic endpoint; both report to the same view
            // callback.
            disposables.c(apiService.getDomesticFlightBankData(data, key).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(fBank -> view.onBankDataReceived(fBank), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }

    @Override
    public void getCredit(String deviceId) {
        e_2 token = new e_2(deviceId);
        Date tokenDate = token.a();
        if (tokenDate != null && tokenDate.getTime() >= System.currentTimeMillis()) {
            disposables.c(apiService.getCredit(deviceId).b(d.a.u.a_2.b()).a(d.a.n.b.a_2.a()).a(r -> view.onCreditReceived(r), t -> view.onError(t), ()-> view.onRequestComplete(), s->view.onRequestStarted()));
        } else {
            if (view != null) view.onTokenExpired();
        }
    }
}
