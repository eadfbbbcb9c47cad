/*
 * Takes the form screen's actions. FormFragment calls attachView in onCreateView and bindView in
 * onViewCreated. It forwards reserve requests, city choice and dialog button clicks, and calls
 * requestPayment with a bank-sign request built from the stored invoice.
 */
package ir.ralvato.insurance.form.form;

import android.view.View;

import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;

public interface FormPresenter {
    void attachView(FormView view);

    void bindView(View view, int type);

    void setFieldState(int field, boolean success);

    void reserveFo(ReqFoInsReserve request);

    void reserveDo(ReqDoInsReserve request);

    void closeRules();

    void confirmBooking(int type);

    void requestPayment(ReqBankSign request);

    void refreshData();

    void setCity(RspDoInsCityList.Result result);

    void setFormType(int type);

    void showRules();

    void onStepDone(int step);

    void rejectCredit();

    void goBack();
}
