/*
 * Fills a passenger summary row holder by finding each of its seven required views by id in the
 * row and casting it to the field's type; a missing or mistyped view fails with the quoted field
 * description. TicketViewAdapter reads the parent of several of these views to show or hide a
 * whole row, so each such view must sit inside its own container.
 */
package ir.ralvato.insurance.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ir.ralvato.insurance.id.R;

public class TicketViewAdapter$VH_ViewBinding implements Unbinder {
  public TicketViewAdapter$VH_ViewBinding(TicketViewAdapter.VH target, View source) {
    target.txt_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_birth_date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.txt_age_range = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_age_range, "field 'txt_age_range'", TextView.class);
    target.txt_national_id = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_national_id, "field 'txt_national_id'", TextView.class);
    target.txt_passport_no = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_passport_no, "field 'txt_passport_no'", TextView.class);
    target.txt_nationality = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txt_nationality'", TextView.class);
    target.img_flag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
