/*
 * Shows foreign hotel search results as cards, using the same adapter_hotel row layout as
 * HotelAdapter and the same bind path. It differs in a few places: a Glide listener logs image
 * failures, the name comes from getName, prices and the discount use the minimum board price, and
 * the card is tinted by room count. Card taps open DetailActivity with the item, the room count
 * and KEY_TYPE 3. getItems returns the list given to the constructor, not a copy.
 */
package ir.ralvato.insurance.ui.main.hotel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class HotelForeignAdapter extends RecyclerView.Adapter<HotelForeignAdapter.VH> {

    private List<RspForeignHotelSearch.Item> items;
    private MainActivity activity;
    private final String noOfRooms;

    public class VH extends RecyclerView.ViewHolder {
        CardView root_hotel;
        ImageView img_hotel;
        TextView txt_title;
        LinearLayout lay_map;
        RatingBar rating_bar;
        TextView txt_discount;
        TextView txt_board_price;
        TextView txt_online_price;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is stored as given, so the caller and this adapter share it. noOfRooms is only
     * forwarded to the detail screen.
     */
    HotelForeignAdapter(MainActivity activity, List<RspForeignHotelSearch.Item> items, String noOfRooms) {
        super();
        this.items = items;
        this.activity = activity;
        this.noOfRooms = noOfRooms;
    }

    @Override
    public HotelForeignAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotelForeignAdapter.VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(HotelForeignAdapter.VH holder, final int position) {
        final RspForeignHotelSearch.Item item = items.get(position);

//        @brief show image from link to imagevius
        DrawableTypeRequest<String> requestBuilder = Glide.with(activity).load(item.getThumbnail());
        requestBuilder.placeholder(R.color.yellow);
        requestBuilder.error(R.color.colorPrimaryDark);
        // Both callbacks return false, so Glide still applies the loaded image or the error colour
        // itself. The listener only logs failures under the tag Glidelistener, with the URL and
        // the message, or an empty message when the exception is null.
        requestBuilder.listener(new com.bumptech.glide.request.RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Log.i("Glidelistener", "model : " + model + "\n" + "onException : " + (e != null ? e.getMessage() : ""));
                return false;
            }
        });
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // into() on a recycled ImageView cancels its pending request, so a reused card does not
        // show an earlier hotel's image.
        requestBuilder.into(holder.img_hotel);

//        @brief Set title
        holder.txt_title.setText(item.getName());

//        @brief set rate
        holder.rating_bar.setRating(item.getRating());

//        @brief calculate discount percentage
        long o_s = Long.parseLong(item.getTotal_price());
        // The discount is taken from the lowest board price. Both values must parse as longs; a
        // zero board price gives "0%".
        long o_b = Long.parseLong(item.getMinBoardPrice());
        String discount = (o_b == 0 ? 0 : ((o_b - o_s) * 100) / o_b) + "%";
        holder.txt_discount.setText(discount);

        // The struck-through board price shows the same minimum board price that the discount is
        // computed from, so the two agree.
        holder.txt_board_price.setText(ViewUtils.groupDigitsWithCommas(item.getMinBoardPrice()) + " " + activity.getString(R.string.rial));
        holder.txt_online_price.setText(ViewUtils.groupDigitsWithCommas(item.getTotal_price()) + " " + activity.getString(R.string.rial));
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.lay_map.setOnClickListener(view -> {
            String strUri;

            // The name-only query around 0,0 is used only when both coordinates are null.
            // Otherwise lat and lng centre the map and the encoded "lat,lng(name)" forms the
            // query.
            if (item.getLng() == null && item.getLat() == null)
                strUri = "geo:0,0?q=" + item.getName();
            else
                strUri = "geo:" + item.getLat() + "," + item.getLng() + "?q=" + Uri.encode(item.getLat() + "," + item.getLng() + "(" + item.getName() + ")");

            Uri gmmIntentUri = Uri.parse(strUri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(mapIntent);
        });

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();

        // The else branch clears the margin that a recycled holder may still carry from having
        // been the last row.
        if(position == getItemCount()-1)
            layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.default_page_padding);
        else
            layoutParams.bottomMargin = 0;
        holder.root_hotel.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(v -> {
            Intent intent_search = new Intent(activity, DetailActivity.class);
            intent_search.putExtra("KEY_OBJECT_TYPE", 1);
            intent_search.putExtra("KEY_TYPE", 3);
            intent_search.putExtra("KEY_OBJECT", org.parceler.Parcels.wrap(item));
            intent_search.putExtra("KEY_NO_OF_ROOMS", noOfRooms);
            activity.startActivity(intent_search);
        });

//        @brief set background color gray if the hotel has more than one room

        holder.root_hotel.setCardBackgroundColor(item.getHotel_rooms().getHotelRooms().size()>1?Color.GRAY:Color.WHITE);
        // The card colour above is set on every bind, white when the room list has at most one
        // entry, so recycled cards drop an earlier gray. getHotel_rooms() and its room list must
        // both be non-null for that line to run.
        ViewUtils.mirrorView(holder.root_hotel.getChildAt(0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<RspForeignHotelSearch.Item> getItems() {
        return items;
    }
}
