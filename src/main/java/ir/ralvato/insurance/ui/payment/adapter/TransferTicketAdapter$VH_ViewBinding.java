package ir.ralvato.insurance.ui.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import ir.ralvato.insurance.id.R;

/**
 * Binds each field to the view with the matching id; each lookup names its field so a missing or
 * mistyped view can be reported by name.
 */
public class TransferTicketAdapter$VH_ViewBinding implements Unbinder {
  public TransferTicketAdapter$VH_ViewBinding(TransferTicketAdapter.VH target, View source) {
    target.txt_title = b_2.b(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_reserve_code = b_2.b(source, R.id.txt_reserve_code, "field 'txt_reserve_code'", TextView.class);
    target.txt_origin = b_2.b(source, R.id.txt_origin, "field 'txt_origin'", TextView.class);
    target.txt_destination = b_2.b(source, R.id.txt_destination, "field 'txt_destination'", TextView.class);
    target.txt_move_date = b_2.b(source, R.id.txt_move_date, "field 'txt_move_date'", TextView.class);
    target.txt_car = b_2.b(source, R.id.txt_car, "field 'txt_car'", TextView.class);
    target.img_organization = b_2.b(source, R.id.img_organization, "field 'img_organization'", ImageView.class);
  }
}
