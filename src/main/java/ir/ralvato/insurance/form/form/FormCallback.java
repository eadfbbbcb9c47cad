/*
 * Callbacks for the outcomes of the form's requests: lifecycle events (started, finished, error,
 * cancelled, failure, retry, no network) and one method for each response type, covering domestic
 * and foreign reserve and book, token and bank sign. FormInteractor.setCallback takes an instance.
 */
package ir.ralvato.insurance.form.form;

import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspToken;

public interface FormCallback {
    void onStarted();

    void onFinished();

    void onError(Throwable t);

    void onCancelled();

    void onDoReserve(RspDoInsReserve reserve);

    void onFoReserve(RspFoInsReserve reserve);

    void onDoBook(RspDoInsBook book);

    void onFoBook(RspFoInsBook reserve);

    void onToken(RspToken token);

    void onBankSign(RspBankSign sign, String callBackUrl);

    void onFailure(Throwable throwable);

    void onRetry();

    void onNoNetwork();
}
