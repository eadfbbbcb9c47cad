/*
 * Registers itself as the given presenter's view by calling attachView in its constructor.
 */
package ir.ralvato.insurance.presenter;

public class PresenterBinder implements PresenterContract, PresenterView {
  private Presenter presenter;
  public PresenterBinder(Presenter presenter) {
    this.presenter = presenter;
    this.presenter.attachView(this);
  }
}
