/*
 * Fills a row holder's four text fields from the row view by id, failing if any of them is missing
 * from the row layout.
 */
package ir.ralvato.insurance.ui.track;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class TrackAdapter$VH_ViewBinding implements Unbinder {
  public TrackAdapter$VH_ViewBinding(TrackAdapter.VH target, View view) {
    // Lookups run once per holder, so binding a row later only sets text.
    target.txt_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_national_id = Utils.findRequiredViewAsType(view, R.id.txt_national_id, "field 'txt_national_id'", TextView.class);
    target.txt_e_ticket_no = Utils.findRequiredViewAsType(view, R.id.txt_e_ticket_no, "field 'txt_e_ticket_no'", TextView.class);
    target.txt_reference_id = Utils.findRequiredViewAsType(view, R.id.txt_reference_id, "field 'txt_reference_id'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
