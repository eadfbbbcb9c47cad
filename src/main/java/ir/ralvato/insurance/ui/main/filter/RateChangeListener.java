/*
 * Declares a callback carrying a rate value and its new checked state.
 */
package ir.ralvato.insurance.ui.main.filter;

public interface RateChangeListener {
    void onRateChanged(int rate, boolean isChecked);
}
