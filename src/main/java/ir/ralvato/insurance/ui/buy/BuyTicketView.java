/*
 * Lists the callbacks the buy-ticket presenter uses to hand results, errors and request state back
 * to the screen.
 */
package ir.ralvato.insurance.ui.buy;

import retrofit2.Response;

import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.response.RspBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.models.api.response.RspCredit;
import ir.ralvato.insurance.models.api.response.RspFBankData;
import ir.ralvato.insurance.models.api.response.RspHotelPreBook;
import ir.ralvato.insurance.models.api.response.RspTransferPreBook;

public interface BuyTicketView extends TokenView {
    /**
     * Called instead of starting a request when the passed token has expired or carries no expiry.
     */
    void onTokenExpired();

    void showCountry(RspCoreCountry data);

    void onBankDataReceived(RspFBankData data);

    void onHotelPreBookReceived(RspHotelPreBook data);

    void onTransferPreBookReceived(RspTransferPreBook data);

    void onError(Throwable e);

    void onRequestComplete();

    /**
     * Only this callback receives the whole Retrofit Response, so it has the status code and
     * headers as well as the body.
     */
    void onBaggageInfoReceived(Response<RspBaggageInfo> response);

    void onBankSignReceived(RspBankSign bankSign);

    void onRequestStarted();

    void onCreditReceived(RspCredit body);
}
