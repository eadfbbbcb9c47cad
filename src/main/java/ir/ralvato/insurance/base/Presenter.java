package ir.ralvato.insurance.base;

/**
 * Lifecycle and messaging contract shared by presenters.
 */
public interface Presenter {
    void unsubscribe();

    void subscribe();

    void attachView(TokenView view);

    void showMessage(String message);
}
