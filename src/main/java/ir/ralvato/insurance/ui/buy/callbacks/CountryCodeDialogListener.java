/*
 * Callback that passes a chosen CountryCode along with the DialogFragment it came from.
 */
package ir.ralvato.insurance.ui.buy.callbacks;

import android.app.DialogFragment;

import ir.ralvato.insurance.models.CountryCode;

public interface CountryCodeDialogListener {
  void onCountryDialogSelected(CountryCode code, DialogFragment dialog);
}
