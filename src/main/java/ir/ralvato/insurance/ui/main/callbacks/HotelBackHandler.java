/*
 * Lets a screen take a back press and return the outcome.
 */
package ir.ralvato.insurance.ui.main.callbacks;

public interface HotelBackHandler {
    Object handleBack();
}
