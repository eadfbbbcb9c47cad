/*
 * Sits between the form screen (FormView) and the FormInteractor model, turning user actions into
 * requests and request outcomes into view updates. The constructor registers the presenter as the
 * model's callback. attachView must run before any method that touches the view, because that
 * field starts out null. Requests that take time show progress before they are dispatched, and
 * most result and status callbacks hide it again. Service type numbers follow the scheme in
 * FormActivity: 6 foreign, 7 domestic, 8 CIP.
 */
package ir.ralvato.insurance.form.form;

import android.view.View;

import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspToken;

public class FormPresenterImpl implements FormPresenter, FormCallback {


    private FormView view;
    private FormInteractor model;

    public FormPresenterImpl(FormInteractor model) {
        this.model = model;
        // Registering here means model results come back to this presenter from the first request
        // onward.
        model.setCallback(this);
    }

    /**
     * Reached when sendBankSign finds the token expired. It starts re-authentication rather than a
     * payment.
     */
    @Override
    public void onCancelled() {
        model.cancel();
    }

    /**
     * formType is not used here; the outcome depends only on whether the rules were accepted.
     */
    @Override
    public void setFormType(int formType) {
        if (view.isRulesAccepted()) {
            view.hideRulesShowCredit();
        } else {
            view.showRulesNotAccepted();
        }
    }

    @Override
    public void setFieldState(int formType, boolean focus) {
        // only the foreign (6) and domestic (7) insurance forms
        if (formType == 6 || formType == 7) {
            if (view.isFieldValid(formType)) {
                view.updateFieldState(formType, focus);
            } else {
                // An invalid field shows a general fill-in error rather than updating that field's
                // state.
                view.showFillFieldsError();
            }
        }
    }

    @Override
    public void bindView(View v, int serviceType) {
        // Picks the form setup for the fragment's root view. Any other type sets up nothing.
        switch (serviceType) {

            case 7:
                view.startDoForm(v);
                break;
            case 6:
                view.startFoForm(v);
                break;

            case 8:
                view.onViewCreated(v);
                break;

        }
    }

    @Override
    public void attachView(FormView view) {
        this.view = view;
    }

    @Override
    public void requestPayment(ReqBankSign reqBankSign) {
        model.sendBankSign(reqBankSign);
    }

    @Override
    public void reserveDo(ReqDoInsReserve reqReserve) {
        // Progress goes up before the request so that it covers the whole wait. onDoReserve,
        // onFailure and the status callbacks take it down.
        view.showProgress();
        model.sendDoReserve(reqReserve);
    }

    @Override
    public void reserveFo(ReqFoInsReserve reqReserve) {
        view.showProgress();
        model.sendFoReserve(reqReserve);
    }

    @Override
    public void onBankSign(RspBankSign rspBankSign, String token) {
        // The token from the signing request is passed along with the response so the payment page
        // can use it.
        view.openPaymentPage(rspBankSign, token);
    }

    @Override
    public void onDoBook(RspDoInsBook rspDoInsBook) {
        view.showDoBooking(rspDoInsBook, rspDoInsBook.getSuccess());
        view.hideProgress();
    }

    @Override
    public void setCity(RspDoInsCityList.Result result) {
        view.setDoCity(result);

    }

    @Override
    public void onDoReserve(RspDoInsReserve rspDoInsReserve) {
        view.setDoReserve(rspDoInsReserve);
        view.hideProgress();
        // The reserve response carries the passenger list that is shown for the next step.
        view.showDoPassengers(rspDoInsReserve.getPassengers());
    }

    @Override
    public void onFoBook(RspFoInsBook rspFoInsBook) {
        view.showFoBooking(rspFoInsBook, rspFoInsBook.getSuccess());
        view.hideProgress();
    }

    @Override
    public void onFoReserve(RspFoInsReserve rspFoInsReserve) {
        view.setFoReserve(rspFoInsReserve);
        view.hideProgress();
        view.showFoPassengers(rspFoInsReserve.getPassengers());
    }

    @Override
    public void onToken(RspToken response) {

    }

    @Override
    public void onError(Throwable e) {
        view.hideProgress();
    }

    @Override
    public void onStarted() {
        view.hideProgress();
    }

    @Override
    public void onStepDone(int serviceType) {
        // Payment starts only after the rules are accepted. Otherwise the user sees the
        // not-accepted notice, the same check setFormType uses.
        if (view.isRulesAccepted()) {
            view.goToOnlinePayment(true, serviceType);
        } else {
            view.showRulesNotAccepted();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        view.hideProgress();
        // Shows the throwable's message, which some exceptions leave null.
        view.showMessage(e.getMessage());
    }

    @Override
    public void onFinished() {
        view.hideProgress();
    }

    @Override
    public void confirmBooking(int type) {
        // The credit dialog closes first. The view then builds the booking request from its
        // current input, and that request is sent.
        view.hideCreditDialog();
        switch (type) {
            case 7:
                model.sendDoBook(view.buildDoBookRequest());
                break;

            case 6:
                model.sendFoBook(view.buildFoBookRequest());
                break;
        }
        // Progress is shown after dispatch; onDoBook, onFoBook or onFailure hide it.
        view.showProgress();
    }

    @Override
    public void onRetry() {
        view.hideProgress();
    }

    @Override
    public void onNoNetwork() {
        view.hideProgress();
    }

    @Override
    public void rejectCredit() {
        view.hideCreditDialog();
    }

    @Override
    public void refreshData() {
        view.showPriceDetails();
    }

    @Override
    public void goBack() {
        view.onBackPressed();
    }

    @Override
    public void closeRules() {
        view.dismissRules();
    }

    @Override
    public void showRules() {
        view.showRules();
    }

}
