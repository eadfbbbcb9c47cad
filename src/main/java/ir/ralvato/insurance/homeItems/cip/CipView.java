/*
 * Receives the presenter; CipPresenterImpl's constructor passes itself to setPresenter.
 */
package ir.ralvato.insurance.homeItems.cip;

public interface CipView {
    void setPresenter(CipPresenter presenter);
}
