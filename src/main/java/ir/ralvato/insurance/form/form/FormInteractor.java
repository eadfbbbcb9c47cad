/*
 * Sends the form flow's requests: reserve and book for foreign and domestic policies, plus the
 * bank-sign payment request. A FormCallback, whose methods take the matching responses, is
 * registered with setCallback.
 */
package ir.ralvato.insurance.form.form;

import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;

public interface FormInteractor {
    void sendFoBook(ReqFoInsBook request);

    void sendDoBook(ReqDoInsBook request);

    void sendFoReserve(ReqFoInsReserve request);

    void sendDoReserve(ReqDoInsReserve request);

    void sendBankSign(ReqBankSign request);

    void cancel();

    void setCallback(FormCallback callback);
}
