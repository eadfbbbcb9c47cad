/*
 * Declares the operations the ticket-buying screen can start. The implementation reports each
 * result back through BuyTicketView callbacks, except for the airline search.
 */
package ir.ralvato.insurance.ui.buy;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.ui.buy.fragments.FragmentForm;

public interface BuyTicketPresenter extends Presenter {
    void getBaggageInfo(ReqBaggageInfo baggageInfo, String deviceId);

    void getBankSign(ReqBankSign sign, String deviceId);

    void getFBankData(ReqFBankData data, String key);

    void getHotelPreBook(ReqHotelPreBook data, String deviceId);

    void getTransferPreBook(ReqTransferPreBook data, String deviceId);

    /**
     * Airline results go to the given callback instead of the attached view.
     */
    void loadAirlines(String deviceId, String key, FragmentForm.AirlineCallback listener);

    /**
     * Takes the same request type as getFBankData, but the implementation calls the domestic
     * flight bank endpoint.
     */
    void getFBankDataAgain(ReqFBankData data, String key);

    void getCredit(String deviceId);
}
