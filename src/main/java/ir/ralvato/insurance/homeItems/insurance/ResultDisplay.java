/*
 * Callback the presenter uses to hand a national code to a screen for display.
 */
package ir.ralvato.insurance.homeItems.insurance;

public interface ResultDisplay {

    void showResult(String message);

}
