/*
 * Shows domestic hotel search results as cards in a RecyclerView. The adapter keeps the list it is
 * given without copying it and creates holders from the adapter_hotel layout. On each bind it
 * loads the thumbnail, fills in name, rating and prices, and sets two click handlers: the map area
 * opens a geo URI, and the whole card opens DetailActivity with the item and the room count.
 * Changes made through getItems show only after the caller notifies the adapter.
 */
package ir.ralvato.insurance.ui.main.hotel;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.VH> {

    private List<RspHotelSearch.Item> items;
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
     * Package-private, so only classes in this package build it. noOfRooms is not read here except
     * to forward it to the detail screen.
     */
    HotelAdapter(MainActivity activity, List<RspHotelSearch.Item> items, String noOfRooms) {
        super();
        this.items = items;
        this.activity = activity;
        this.noOfRooms = noOfRooms;
    }

    @Override
    public HotelAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotelAdapter.VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(HotelAdapter.VH holder, final int position) {
        final RspHotelSearch.Item item = items.get(position);

        // The request shows R.color.yellow while loading and R.color.colorPrimaryDark on failure,
        // and caches at every level through DiskCacheStrategy.ALL.
        DrawableTypeRequest<String> requestBuilder = Glide.with(activity).load(item.getThumbnail());
        requestBuilder.placeholder(R.color.yellow);
        requestBuilder.error(R.color.colorPrimaryDark);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        // into() on a reused ImageView cancels that view's earlier request, so a recycled card
        // does not end up with the previous hotel's picture.
        requestBuilder.into(holder.img_hotel);
        holder.txt_title.setText(item.getName_fa());
        holder.rating_bar.setRating(item.getRating());
        // Both price strings must be plain integers, or parseLong throws NumberFormatException and
        // the bind fails.
        long o_s = Long.parseLong(item.getTotal_price());
        long o_b = Long.parseLong(item.getBoardTotalPrice());
        // Integer percent off the board price, truncated: board 1,000,000 and online 850,000 give
        // "15%". A zero board price gives "0%".
        String discount = (o_b == 0 ? 0 : ((o_b - o_s) * 100) / o_b) + "%";
        // The text is negative when the online price is above the board price: board 800 and
        // online 1,000 give -25%.
        holder.txt_discount.setText(discount);
        holder.txt_board_price.setText(ViewUtils.groupDigitsWithCommas(item.getBoardTotalPrice()) + " " + activity.getString(R.string.rial));
        holder.txt_online_price.setText(ViewUtils.groupDigitsWithCommas(item.getTotal_price()) + " " + activity.getString(R.string.rial));
        // The flag is OR-ed into the existing paint flags so the other flags survive. It is set on
        // every bind because any holder may show this row.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.lay_map.setOnClickListener(view -> {
            String strUri;

            // The name-only query around 0,0 is used only when both coordinates are null.
            // Otherwise the URI centres on lat,lng and passes "lat,lng(name)" through Uri.encode
            // as the query.
            if (item.getLng() == null && item.getLat() == null)
                strUri = "geo:0,0?q=" + item.getName_fa();
            else
                strUri = "geo:" + item.getLat() + "," + item.getLng() + "?q=" + Uri.encode(item.getLat() + "," + item.getLng() + "(" + item.getName_fa() + ")");

            Uri gmmIntentUri = Uri.parse(strUri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(mapIntent);
        });

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root_hotel.getLayoutParams();
        // The margin is reset to 0 for other positions because holders are recycled. Without the
        // reset, a holder last used at the end would keep its extra bottom padding.
        layoutParams.bottomMargin = position == getItemCount() - 1 ? activity.getResources().getDimensionPixelSize(R.dimen.default_page_padding) : 0;
        holder.root_hotel.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(v -> {
            Intent intent_search = new Intent(activity, DetailActivity.class);
            // KEY_TYPE is 2 here, while HotelForeignAdapter sends 3 under the same keys. The item
            // is wrapped with Parceler so it travels as a Parcelable extra.
            intent_search.putExtra("KEY_OBJECT_TYPE", 1);
            intent_search.putExtra("KEY_TYPE", 2);
            intent_search.putExtra("KEY_OBJECT", org.parceler.Parcels.wrap(item));
            intent_search.putExtra("KEY_NO_OF_ROOMS", noOfRooms);
            activity.startActivity(intent_search);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<RspHotelSearch.Item> getItems() {
        return items;
    }
}
