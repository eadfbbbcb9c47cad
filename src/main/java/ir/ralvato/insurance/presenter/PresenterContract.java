/*
 * Marker interface with no methods; PresenterBinder implements it.
 */
package ir.ralvato.insurance.presenter;

public interface PresenterContract {
}
