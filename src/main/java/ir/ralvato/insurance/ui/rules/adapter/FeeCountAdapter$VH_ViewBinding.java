package ir.ralvato.insurance.ui.rules.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import ir.ralvato.insurance.id.R;

public class FeeCountAdapter$VH_ViewBinding implements Unbinder {
  public FeeCountAdapter$VH_ViewBinding( final FeeCountAdapter.VH target, View source) {
    // Binds the four fee columns by id.
    target.txt_passenger = b_2.b(source, R.id.txt_passenger, "field 'txt_passenger'", TextView.class);
    target.txt_unit_fee = b_2.b(source, R.id.txt_unit_fee, "field 'txt_unit_fee'", TextView.class);
    target.txt_quantity = b_2.b(source, R.id.txt_quantity, "field 'txt_quantity'", TextView.class);
    target.txt_all_fee = b_2.b(source, R.id.txt_all_fee, "field 'txt_all_fee'", TextView.class);
  }
}
