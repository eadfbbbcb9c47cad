package ir.ralvato.insurance.homeItems.FoHotel.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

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
     * The constructor passes a null item view, so this holder is never bound to a real row; the
     * fields below are filled only by the view binding.
     */
    protected FoHotelAdapter$VH() {
        super(null);
    }
}
