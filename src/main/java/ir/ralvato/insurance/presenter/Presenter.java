/*
 * Declares attachView, through which a presenter receives its view.
 */
package ir.ralvato.insurance.presenter;

public interface Presenter {
  void attachView(PresenterView view);
}
