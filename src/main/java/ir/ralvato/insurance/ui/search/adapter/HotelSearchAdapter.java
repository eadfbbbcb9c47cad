/*
 * Shows hotel search items as cards. Each card's title is in Farsi or not according to the
 * useFarsi flag, and its icon marks the item as a city or a hotel. Items with an id become white,
 * clickable cards with margins that report to onHotelSelected. Items without an id are drawn as
 * flat gray rows with no icon and no click. The listener also serves as the Context for colors and
 * dimensions.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspHotelList;
import ir.ralvato.insurance.ui.search.SearchView;

import java.util.List;

public class HotelSearchAdapter extends RecyclerView.Adapter<HotelSearchAdapter.VH> {

    private List<RspHotelList.Item> items;
    private SearchView listener;
    private Context context;
    private boolean useFarsi;

    public HotelSearchAdapter(List<RspHotelList.Item> items, SearchView listener, boolean useFarsi) {
        this.items = items;
        this.listener = listener;
        this.useFarsi = useFarsi;
        // The listener is cast to Context here, so it must be one or construction throws
        // ClassCastException.
        this.context = (Context) listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspHotelList.Item item = items.get(position);
        holder.txt_title.setText(item.getTitleString(useFarsi));
        holder.img_icon.setImageResource(item.isCity() ? R.drawable.building : R.drawable.hotel);

        // These are the root card's own layout params; they are edited in place and applied again
        // below.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        // Items without an id are drawn flat and are not clickable
        if (item.getId() == null) {
            holder.txt_title.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            holder.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_medium));
            holder.root.setCardElevation(0);
            holder.img_icon.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled. A holder last bound to a
            // hotel would otherwise still fire onHotelSelected for this row.
            holder.itemView.setOnClickListener(null);

            // The chained assignment sets all four margins to 0, so the gray row has no gap around
            // it.
            params.bottomMargin = params.leftMargin = params.rightMargin = params.topMargin = 0;
        } else {
            holder.txt_title.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_light));
            holder.root.setCardBackgroundColor(Color.WHITE);
            holder.img_icon.setVisibility(View.VISIBLE);
            // The lambda captures this item, so a recycled holder reports the hotel it now shows.
            holder.itemView.setOnClickListener(v -> listener.onHotelSelected(item));

            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
            params.bottomMargin = params.leftMargin = params.rightMargin = params.topMargin = margin;
        }

        // Setting the params again requests a layout, so the new margins take effect when a
        // recycled holder switches between the two styles.
        holder.root.setLayoutParams(params);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VH(inflater.inflate(R.layout.adapter_search_hotel, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        CardView root;
        ImageView img_icon;
        TextView txt_title;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
