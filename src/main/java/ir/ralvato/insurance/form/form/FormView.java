/*
 * Defines what a presenter can ask of the form screen, which attachView hands it. It can start the
 * domestic or foreign form, show the verification and booking screens, store reserve responses and
 * build booking requests from them. It can also toggle the rules, credit and progress dialogs and
 * open the payment page. In FormFragment the reserve setters must run before the matching
 * booking-request builder or goToOnlinePayment, since those read the stored invoice.
 */
package ir.ralvato.insurance.form.form;

import android.view.View;

import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;

import java.util.List;

public interface FormView {
    void updateFieldState(int field, boolean success);

    void setDoCity(RspDoInsCityList.Result result);

    void onBackPressed();

    void startDoForm(View view);

    void startFoForm(View view);

    /**
     * In FormFragment each call also advances the step indicator.
     */
    ReqFoInsBook buildFoBookRequest();

    ReqDoInsBook buildDoBookRequest();

    void showFoPassengers(List<RspFoInsReserve.Passenger> passengers);

    void showDoPassengers(List<RspDoInsReserve.Passenger> passengers);

    void showDoBooking(RspDoInsBook book, Boolean dependOnOnlinePay);

    void showFoBooking(RspFoInsBook book, boolean dependOnOnlinePay);

    void setFoReserve(RspFoInsReserve reserve);

    void setDoReserve(RspDoInsReserve reserve);

    void showFillFieldsError();

    boolean isFieldValid(int field);

    void showMessage(String msg);

    void showProgress();

    void hideProgress();

    void onViewCreated(View view);

    void showRules();

    void dismissRules();

    void hideRulesShowCredit();

    void hideCreditDialog();

    /**
     * When requestPaymentNow is false, FormFragment only dismisses the rules dialog and stores the
     * type.
     */
    void goToOnlinePayment(boolean requestPaymentNow, int formType);

    void showRulesNotAccepted();

    void openPaymentPage(RspBankSign signItem, String callbackUrl);

    boolean isRulesAccepted();

    void showPriceDetails();
}
