/*
 * Finds the dialog's country list and search box in the inflated layout and stores them in its
 * fields; a missing view or one of the wrong type makes the required lookup fail. unbind does
 * nothing, so the fields keep their views.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class CountryCodeDialogFragment_ViewBinding implements Unbinder {
  public CountryCodeDialogFragment_ViewBinding(CountryCodeDialogFragment target, View source) {
    target.lst_countries = Utils.findRequiredViewAsType(source, R.id.lst_countries, "field 'lst_countries'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
