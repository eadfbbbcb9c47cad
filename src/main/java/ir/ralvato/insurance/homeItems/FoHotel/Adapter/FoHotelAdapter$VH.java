/*
 * Holds the widgets of one hotel row so a RecyclerView adapter can reuse them; the package-private
 * fields start null and are filled from the item view by FoHotelAdapter$VH_ViewBinding, since the
 * constructor only hands the view to the superclass.
 */
package ir.ralvato.insurance.homeItems.FoHotel.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.view.View;

public class FoHotelAdapter$VH extends RecyclerView.ViewHolder {

    CardView root_hotel;

    ImageView img_hotel;

    TextView txt_title;

    LinearLayout lay_map;

    RatingBar rating_bar;

    TextView txt_discount;

    TextView txt_board_price;

    TextView txt_online_price;

    /**
     * Takes the row's item view, which the superclass requires.
     */
    protected FoHotelAdapter$VH(View itemView) {
        super(itemView);
    }
}
