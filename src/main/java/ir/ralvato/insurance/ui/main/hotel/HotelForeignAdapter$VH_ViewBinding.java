/*
 * Fills the eight view fields of HotelForeignAdapter.VH from one inflated row; ButterKnife.bind in
 * the holder's constructor reaches it. The ids match those bound for HotelAdapter.VH, since both
 * adapters inflate adapter_hotel. Each lookup throws with the field's name if an id is missing or
 * its widget class differs.
 */
package ir.ralvato.insurance.ui.main.hotel;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class HotelForeignAdapter$VH_ViewBinding implements Unbinder {
    public HotelForeignAdapter$VH_ViewBinding(HotelForeignAdapter.VH target, View source) {
        target.root_hotel = Utils.findRequiredViewAsType(source, R.id.root_hotel, "field 'root_hotel'", CardView.class);
        target.img_hotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.lay_map = Utils.findRequiredViewAsType(source, R.id.lay_map, "field 'lay_map'", LinearLayout.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
        target.txt_board_price = Utils.findRequiredViewAsType(source, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
        target.txt_online_price = Utils.findRequiredViewAsType(source, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder's fields keep their views for as long as the holder
     * exists.
     */
    @Override
    public void unbind() {
    }
}
