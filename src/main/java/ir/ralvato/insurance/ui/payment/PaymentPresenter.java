/*
 * Declares the requests the payment screen can send. Each takes a request model and a second
 * string, which PaymentActivity fills with the token from its view model in every call.
 * attachView, detachView and unsubscribe, which the activity also calls, come from Presenter.
 */
package ir.ralvato.insurance.ui.payment;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.models.api.request.ReqDFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqHotelBook;
import ir.ralvato.insurance.models.api.request.ReqTransferBook;

public interface PaymentPresenter extends Presenter {
    void requestDoInsBook(ReqDoInsBook req, String paymentTitle);

    void requestFoInsBook(ReqFoInsBook req, String paymentTitle);

    void requestFoInsPdf(ReqFoInsPdf req, String paymentTitle);

    void requestHotelBook(ReqHotelBook req, String paymentTitle);

    void requestFChangeStatus(ReqFChangeStatus req,String paymentTitle);

    void requestDFChangeStatus(ReqDFChangeStatus req,String paymentTitle);

    void requestTransferBook(ReqTransferBook req, String paymentTitle);
}
