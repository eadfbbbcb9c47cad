/*
 * Fills and clears the widget fields of a DoHotelAdapter$VH. The constructor looks up each of the
 * eight ids in the given row view, casts the result to the field's type and keeps the holder.
 * unbind later nulls every field and the holder reference, so it only has an effect after the
 * constructor has filled them.
 */
package ir.ralvato.insurance.homeItems.hotel.DoHotel.Adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class DoHotelAdapter$VH_ViewBinding implements Unbinder {
    private DoHotelAdapter$VH target;

    /**
     * Each lookup raises an error naming the quoted field when the id is absent from the view or
     * has another type, so a row layout lacking any of the eight ids fails here.
     */
    public DoHotelAdapter$VH_ViewBinding(DoHotelAdapter$VH vh, View view) {
        this.target = vh;
        vh.root_hotel = Utils.findRequiredViewAsType(view, R.id.root_hotel, "field 'root_hotel'", CardView.class);
        vh.img_hotel = Utils.findRequiredViewAsType(view, R.id.img_hotel, "field 'img_hotel'", ImageView.class);
        vh.txt_title = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txt_title'", TextView.class);
        vh.lay_map = Utils.findRequiredViewAsType(view, R.id.lay_map, "field 'lay_map'", LinearLayout.class);
        vh.rating_bar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        vh.txt_discount = Utils.findRequiredViewAsType(view, R.id.txt_discount, "field 'txt_discount'", TextView.class);
        vh.txt_board_price = Utils.findRequiredViewAsType(view, R.id.txt_board_price, "field 'txt_board_price'", TextView.class);
        vh.txt_online_price = Utils.findRequiredViewAsType(view, R.id.txt_online_price, "field 'txt_online_price'", TextView.class);
    }

    @Override
    public void unbind() {
        DoHotelAdapter$VH vh = this.target;
        // A second unbind finds target already null and returns without touching the holder.
        if (vh == null) {
            return;
        }
        this.target = null;
        vh.root_hotel = null;
        vh.img_hotel = null;
        vh.txt_title = null;
        vh.lay_map = null;
        vh.rating_bar = null;
        vh.txt_discount = null;
        vh.txt_board_price = null;
        vh.txt_online_price = null;
    }
}
