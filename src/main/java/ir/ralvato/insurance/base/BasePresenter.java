/*
 * Abstract base for presenters, declaring Presenter without implementing any method.
 */
package ir.ralvato.insurance.base;

public abstract class BasePresenter implements Presenter {
}
