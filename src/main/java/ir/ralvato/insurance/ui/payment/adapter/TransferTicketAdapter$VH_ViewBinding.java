/*
 * ButterKnife.bind in TransferTicketAdapter.VH locates this class by its name. Its constructor
 * fills the holder's six TextView fields and its one ImageView by resource id from the
 * adapter_transfer_ticket row.
 */
package ir.ralvato.insurance.ui.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class TransferTicketAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: a missing id or a wrong view type throws, naming the field. The image
   * lookup expects an ImageView, the rest TextViews.
   */
  public TransferTicketAdapter$VH_ViewBinding(TransferTicketAdapter.VH target, View source) {
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_reserve_code = Utils.findRequiredViewAsType(source, R.id.txt_reserve_code, "field 'txt_reserve_code'", TextView.class);
    target.txt_origin = Utils.findRequiredViewAsType(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_move_date = Utils.findRequiredViewAsType(source, R.id.txt_move_date, "field 'txt_move_date'", TextView.class);
    target.txt_car = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txt_car'", TextView.class);
    target.img_organization = Utils.findRequiredViewAsType(source, R.id.img_organization, "field 'img_organization'", ImageView.class);
  }

  /**
   * Empty body, so the holder's fields stay set.
   */
  @Override
  public void unbind() {
  }
}
