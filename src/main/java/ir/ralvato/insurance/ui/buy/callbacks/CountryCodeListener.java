/*
 * Callback that receives one chosen CountryCode, with no dialog reference.
 */
package ir.ralvato.insurance.ui.buy.callbacks;

import ir.ralvato.insurance.models.CountryCode;

public interface CountryCodeListener {
  void onCountrySelected(CountryCode code);
}
