package ir.ralvato.insurance.ui.payment;

import b.a.a.a.e_2;

import d.a.o.a_2;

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

/**
 * Presenter for the payment screen: each request runs on a background scheduler, posts results to
 * the attached view on the main thread, and is held in one container so it can be cancelled in
 * bulk.
 */
public class PaymentPresenterImpl extends BasePresenter implements PaymentPresenter {

    private InsuranceApi api;
    private PaymentView view;
    private a_2 disposables;

    public PaymentPresenterImpl(InsuranceApi api) {
        this.api = api;
        disposables = new a_2();
    }

    @Override
    public void subscribe() {
        // Cancels every pending request before dropping the view, so no callback reaches a view
        // that is gone.
        disposables.b();
        view = null;
    }

    @Override
    public void attachView(TokenView tokenView) {
        // The cast fails at once if the attached view is not a PaymentView.
        view = (PaymentView) tokenView;
    }

    @Override
    public void requestDFChangeStatus(ReqDFChangeStatus request, String token) {
        // The token is decoded locally only to read its expiry date; no request is sent when the
        // token is expired or has no expiry.
        e_2 jwtDecoder = new e_2(token);
        Date expireDate = jwtDecoder.a();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        // Work runs off the main thread and results come back on it; the loading indicator is
        // shown on subscribe and hidden on completion.
        disposables.c(api.changeDomesticFlightStatus(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.showDFChangeStatusResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestDoInsBook(ReqDoInsBook request, String token) {
        // Unlike the status-change and booking calls, this one sends the token without checking
        // its expiry first.
        disposables.c(api.bookDomesticInsurance(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.showDoInsBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestFChangeStatus(ReqFChangeStatus request, String token) {
        e_2 jwtDecoder = new e_2(token);
        Date expireDate = jwtDecoder.a();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        disposables.c(api.changeFlightStatus(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.showFChangeStatusResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestFoInsBook(ReqFoInsBook request, String token) {
        disposables.c(api.bookForeignInsurance(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.showFoInsBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestFoInsPdf(ReqFoInsPdf request, String token) {
        // The response goes straight to the view to be opened as a PDF; an error goes to
        // onFailure.
        disposables.c(api.getForeignInsurancePdf(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.openPdf(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestHotelBook(ReqHotelBook request, String token) {
        e_2 jwtDecoder = new e_2(token);
        Date expireDate = jwtDecoder.a();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        disposables.c(api.bookHotel(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.showHotelBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    @Override
    public void requestTransferBook(ReqTransferBook request, String token) {
        e_2 jwtDecoder = new e_2(token);
        Date expireDate = jwtDecoder.a();
        // Without a valid expiry date, or once expired, the view has to fetch a new token first
        if (expireDate == null || expireDate.getTime() < System.currentTimeMillis()) {
            if (view != null)
                view.requestToken();
            return;
        }
        disposables.c(api.bookTransfer(request, token)
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.showTransferBookResult(rsp), e -> view.onFailure(e), () -> view.hideLoading(), subscription -> view.showLoading()));
    }

    /**
     * Despite its name, this requests a new token for the given machine id and hands it to
     * onTokenReceived; failures are only printed and the loading indicator is not touched.
     */
    @Override
    public void showMessage(String machineId) {
        disposables.c(api.authenticate(machineId, "https://travel-agency.example")
                .b(d.a.u.a_2.b())
                .a(d.a.n.b.a_2.a())
                .a(rsp -> view.onTokenReceived(rsp), e -> e.printStackTrace(), () -> {
                }, subscription -> {
                }));
    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests but keeps the view, unlike subscribe, which also drops it.
        disposables.b();
    }

}
