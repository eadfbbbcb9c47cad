/*
 * A view that registers itself with its presenter as soon as it is constructed.
 */
package ir.ralvato.insurance.ui.mvp;

public class AttachableView implements MvpView, MvpState {
    private MvpPresenter presenter;

    public AttachableView(MvpPresenter presenter){
        this.presenter = presenter;
        this.presenter.attachView(this);
    }
}
