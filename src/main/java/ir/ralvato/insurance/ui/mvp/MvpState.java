/*
 * Marker interface with no methods; AttachableView implements it alongside MvpView.
 */
package ir.ralvato.insurance.ui.mvp;

public interface MvpState {

}
