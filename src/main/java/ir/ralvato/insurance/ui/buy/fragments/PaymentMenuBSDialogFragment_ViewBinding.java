/*
 * Connects PaymentMenuBSDialogFragment's views from the given root. The two payment layouts each
 * get a field and a click handler, and the two price text views get fields only. Every lookup is
 * required, so a missing id throws while the binding is being built instead of leaving a null
 * field.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;

public class PaymentMenuBSDialogFragment_ViewBinding implements Unbinder {
  public PaymentMenuBSDialogFragment_ViewBinding(final PaymentMenuBSDialogFragment target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.lay_credit_pay, "field 'lay_credit_pay' and method 'payWithCredit'");
    // The cast target is the com.rey.material LinearLayout, so the field and the layout view must
    // both be that type.
    target.lay_credit_pay = Utils.castView(view, R.id.lay_credit_pay, "field 'lay_credit_pay'", LinearLayout.class);
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches payWithCredit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payWithCredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bank_pay, "field 'lay_bank_pay' and method 'payWithBank'");
    target.lay_bank_pay = Utils.castView(view, R.id.lay_bank_pay, "field 'lay_bank_pay'", LinearLayout.class);
    // Same debouncing as the credit row, applied to payWithBank.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payWithBank();
      }
    });
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_my_credit = Utils.findRequiredViewAsType(source, R.id.txt_my_credit, "field 'txt_my_credit'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
