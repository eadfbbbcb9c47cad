/*
 * Wires BuyTicketActivity to its layout. The constructor looks up every required view under the
 * given root, casts each one to its field's type and stores it on the activity. It also attaches
 * debounced click handlers to the two navigation layouts. It must run after the content holding
 * these ids has been inflated, because each lookup fails when a view is absent or has another
 * type. The outbound flight, return flight, price, hotel and transfer views and the view pager are
 * all bound in this one pass.
 */
package ir.ralvato.insurance.ui.buy;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.views.CustomViewPager;

public class BuyTicketActivity_ViewBinding implements Unbinder {
  public BuyTicketActivity_ViewBinding(final BuyTicketActivity target, View source) {
    // Each lookup throws if the id is missing from source or the view cannot be cast to the class
    // given. The quoted text names the field in that error message.
    target.crd_root = Utils.findRequiredViewAsType(source, R.id.crd_root, "field 'crd_root'", CoordinatorLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.img_departure_airline = Utils.findRequiredViewAsType(source, R.id.img_departure_airline, "field 'img_departure_airline'", ImageView.class);
    target.txt_origin_abb = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb, "field 'txt_origin_abb'", TextView.class);
    // LinearLayout here is the material widget class imported above, not the platform class.
    target.lay_connections = Utils.findRequiredViewAsType(source, R.id.lay_connections, "field 'lay_connections'", LinearLayout.class);
    target.txt_destination_abb = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb, "field 'txt_destination_abb'", TextView.class);
    target.txt_departure_time = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txt_departure_time'", TextView.class);
    target.txt_connection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
    target.txt_arrive_time = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'txt_arrive_time'", TextView.class);
    target.lay_return = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'lay_return'", LinearLayout.class);
    target.img_return_airline = Utils.findRequiredViewAsType(source, R.id.img_return_airline, "field 'img_return_airline'", ImageView.class);
    target.txt_origin_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_origin_abb_ret, "field 'txt_origin_abb_ret'", TextView.class);
    target.lay_connections_ret = Utils.findRequiredViewAsType(source, R.id.lay_connections_ret, "field 'lay_connections_ret'", LinearLayout.class);
    target.txt_destination_abb_ret = Utils.findRequiredViewAsType(source, R.id.txt_destination_abb_ret, "field 'txt_destination_abb_ret'", TextView.class);
    target.txt_departure_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_departure_time_ret, "field 'txt_departure_time_ret'", TextView.class);
    target.txt_connection_ret = Utils.findRequiredViewAsType(source, R.id.txt_connection_ret, "field 'txt_connection_ret'", TextView.class);
    target.txt_arrive_time_ret = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time_ret, "field 'txt_arrive_time_ret'", TextView.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_main = Utils.findRequiredViewAsType(source, R.id.txt_price_main, "field 'txt_price_main'", TextView.class);
    target.txt_fee_title = Utils.findRequiredViewAsType(source, R.id.txt_fee_title, "field 'txt_fee_title'", TextView.class);
    target.root_hotel = Utils.findRequiredViewAsType(source, R.id.root_hotel, "field 'root_hotel'", CardView.class);
    target.img_hotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
    target.txt_show_pictures = Utils.findRequiredViewAsType(source, R.id.txt_show_pictures, "field 'txt_show_pictures'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
    target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    // Only lay_map is bound as the platform LinearLayout, so its layout element must be of that
    // type, while the other layout fields use the material widget class.
    target.lay_map = Utils.findRequiredViewAsType(source, R.id.lay_map, "field 'lay_map'", android.widget.LinearLayout.class);
    target.lay_transfer_adapter_root = Utils.findRequiredViewAsType(source, R.id.lay_transfer_adapter_root, "field 'lay_transfer_adapter_root'", LinearLayout.class);
    View view;
    // lay_next keeps the untyped View from this lookup, so the same object can be cast into the
    // field and can also receive the listener.
    view = Utils.findRequiredView(source, R.id.lay_next, "field 'lay_next' and method 'onNavigated'");
    target.lay_next = Utils.castView(view, R.id.lay_next, "field 'lay_next'", LinearLayout.class);
    // The debouncing base class drops clicks that arrive right after one has been handled, so a
    // quick double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view can serve as onNavigated's first parameter before
        // the explicit cast below.
        Utils.castParam(p0, "doClick", 0, "onNavigated", 0);
        target.onNavigated((LinearLayout) p0);
      }
    });
    // lay_prev goes to the same onNavigated method, so onNavigated must tell the direction from
    // the layout it receives.
    view = Utils.findRequiredView(source, R.id.lay_prev, "field 'lay_prev' and method 'onNavigated'");
    target.lay_prev = Utils.castView(view, R.id.lay_prev, "field 'lay_prev'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Utils.castParam(p0, "doClick", 0, "onNavigated", 0);
        target.onNavigated((LinearLayout) p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
