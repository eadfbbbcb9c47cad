/*
 * Bridges the screen and the presenter. On construction it registers itself as the presenter's
 * result listener, then forwards both PDF requests unchanged and hands each loaded response to the
 * last PdfView passed to attachView.
 */
package ir.ralvato.insurance.booking.result;

import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;

public class PdfCoordinator implements PdfResultListener, PdfController {
    private PdfPresenter presenter;
    private PdfView view;

    public PdfCoordinator(PdfPresenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public void attachView(PdfView view) {
        this.view = view;
    }

    @Override
    public void requestDoInsPdf(ReqDoInsPdf reqDoInsPdf) {
        presenter.requestDoInsPdf(reqDoInsPdf);
    }

    @Override
    public void requestFoInsPdf(ReqFoInsPdf reqFoInsPdf) {
        presenter.requestFoInsPdf(reqFoInsPdf);
    }

    /**
     * With PdfPresenterImpl this runs on the Android main thread, so the view can update its UI
     * directly; attachView must have run before a response arrives.
     */
    @Override
    public void onDoPdfLoaded(RspDoInsPdf response) {
        view.showDoInsPdf(response);
    }

    @Override
    public void onFoPdfLoaded(RspFoInsPdf response) {
        view.showFoInsPdf(response);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public void onComplete() {

    }
}
