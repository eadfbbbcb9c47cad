/*
 * Marker interface with no methods, passed to Presenter.attachView.
 */
package ir.ralvato.insurance.presenter;

public interface PresenterView {
}
