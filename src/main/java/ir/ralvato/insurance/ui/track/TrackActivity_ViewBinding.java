/*
 * Connects TrackActivity to its layout: each view is looked up by id, type-checked and stored in
 * the matching field, and three views get click handlers that call trackOrder, searchAgain and
 * onClockBack.
 */
package ir.ralvato.insurance.ui.track;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class TrackActivity_ViewBinding implements Unbinder {
  /**
   * Any id absent from the layout makes its lookup fail with a message naming the field or method,
   * so the layout has to contain every one of them.
   */
  public TrackActivity_ViewBinding(final TrackActivity target, View view) {
    target.crd_form = Utils.findRequiredViewAsType(view, R.id.crd_form, "field 'crd_form'", CardView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(view, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_invoice_code = Utils.findRequiredViewAsType(view, R.id.edt_invoice_code, "field 'edt_invoice_code'", EditText.class);
    View trackView;
    trackView = Utils.findRequiredView(view, R.id.btn_track, "field 'btn_track' and method 'trackOrder'");
    target.btn_track = Utils.castView(trackView, R.id.btn_track, "field 'btn_track'", Button.class);
    // Rapid repeat taps on the track button are filtered by the debouncing listener before they
    // reach trackOrder.
    trackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trackOrder();
      }
    });
    View searchAgainView;
    searchAgainView = Utils.findRequiredView(view, R.id.lay_search_again, "field 'lay_search_again' and method 'searchAgain'");
    target.lay_search_again = Utils.castView(searchAgainView, R.id.lay_search_again, "field 'lay_search_again'", LinearLayout.class);
    // onBackPressed reaches this same listener through performClick, so both the back key and a
    // tap on the bar run searchAgain.
    searchAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchAgain();
      }
    });
    target.lst_tracking = Utils.findRequiredViewAsType(view, R.id.lst_tracking, "field 'lst_tracking'", RecyclerView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(view, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
    View backView;
    // The back arrow is only wired to a handler; no field keeps it.
    backView = Utils.findRequiredView(view, R.id.inner_toolbar_pre_page, "method 'onClockBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
