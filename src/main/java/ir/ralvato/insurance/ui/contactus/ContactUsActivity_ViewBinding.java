/*
 * Attaches ContactUsActivity's title view and connects the toolbar's back view to onClockBack.
 * Both ids are required, so a layout that lacks either one fails when binding runs.
 */
package ir.ralvato.insurance.ui.contactus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    View view;
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
    // Only the click is bound here; no field keeps a reference to this view.
    view = Utils.findRequiredView(source, R.id.inner_toolbar_pre_page, "method 'onClockBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClockBack();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
