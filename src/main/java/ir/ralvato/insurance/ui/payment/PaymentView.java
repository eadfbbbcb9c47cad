/*
 * Declares the callbacks the presenter uses to report back to the payment screen. The two
 * change-status methods take the whole Retrofit Response so that the view can read the HTTP status
 * and the error body itself, while the other results arrive as parsed bodies. onTokenReceived,
 * which the activity also implements, comes through TokenView.
 */
package ir.ralvato.insurance.ui.payment;

import retrofit2.Response;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspDFChangeStatus;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspFChangeStatus;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspHotelBook;
import ir.ralvato.insurance.models.api.response.RspTransferBook;

public interface PaymentView extends TokenView {

    void showDoInsBookResult(RspDoInsBook result);

    void showFoInsBookResult(RspFoInsBook result);

    void openPdf(RspFoInsPdf result);

    void showHotelBookResult(RspHotelBook result);

    void requestToken();

    void showFChangeStatusResult(Response<RspFChangeStatus> result);

    void showDFChangeStatusResult(Response<RspDFChangeStatus> result);

    void showTransferBookResult(RspTransferBook result);

    void onFailure(Throwable th);

    void hideLoading();

    void showLoading();
}
