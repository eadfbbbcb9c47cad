/*
 * Contract for presenters that receive their view through attachView.
 */
package ir.ralvato.insurance.ui.mvp;

public interface MvpPresenter {
    void attachView(MvpView view);
}
