/*
 * Presenter contract: attach and detach a TokenView, authenticate, and unsubscribe.
 */
package ir.ralvato.insurance.base;

public interface Presenter {
    void unsubscribe();

    void detachView();

    void attachView(TokenView view);

    void authenticate(String auth);
}
