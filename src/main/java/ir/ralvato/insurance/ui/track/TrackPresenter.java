/*
 * Presenter for tracking that runs a lookup by invoice code, mobile number and token.
 */
package ir.ralvato.insurance.ui.track;

import ir.ralvato.insurance.base.Presenter;

public interface TrackPresenter extends Presenter {

    void trackOrder(String invoiceCode, String mobile, String token);
}
