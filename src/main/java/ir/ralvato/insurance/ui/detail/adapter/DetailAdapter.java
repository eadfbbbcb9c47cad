/*
 * Shows the legs of a flight one per row, in list order, filling each row from an
 * RspFlightDetailItem. onCreateViewHolder inflates the row and VH binds its views;
 * onBindViewHolder then writes times, places, the leg number, duration, airline logo and flight
 * number, and adjusts the connector views so the first row loses its leading line and the last row
 * loses its trailing line and change-plane section. The item list and the activity are held by
 * reference and used for resources and image loading.
 */
package ir.ralvato.insurance.ui.detail.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFlightDetailItem;
import ir.ralvato.insurance.ui.detail.DetailActivity;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.VH> {

    /**
     * Held by reference, not copied; its size decides which row counts as the last one.
     */
    private List<RspFlightDetailItem> items;
    private DetailActivity activity;

    public DetailAdapter(DetailActivity context, List<RspFlightDetailItem> items) {
        this.items = items;
        activity = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_detail_2, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFlightDetailItem item = items.get(position);
        holder.txt_departure_time.setText(item.getDept_time());
        holder.txt_origin_name.setText(item.getOrigin_city() + ", "
                + item.getDept_airport() + " "
                + "(" + item.getDept_loc_code() + ")\n"
                + item.getOrigin_country());

        // Child 0 is hidden only on the first row, and child 1 is enlarged there to
        // connections_big_size. Both branches set visibility and size because a recycled holder
        // keeps whatever an earlier position left in it.
        View line_takeoff = holder.lay_line_takeoff.getChildAt(0),
                line_takeoff_h = holder.lay_line_takeoff.getChildAt(1);

        if (position == 0) {
            line_takeoff.setVisibility(View.INVISIBLE);
            line_takeoff_h.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
            line_takeoff_h.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
        } else {
            line_takeoff.setVisibility(View.VISIBLE);
            line_takeoff_h.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.connections_size);
            line_takeoff_h.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.connections_size);
        }


        ((TextView) holder.lay_leg.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
        ((TextView) holder.lay_leg.getChildAt(0)).setText(String.valueOf(position + 1));
        // Suffix shown next to the 1-based leg number: position 1 gives "2" with "nd", and
        // position 4 gives "5" with "th".
        String persianNumber;
        if (position == 0) {
            persianNumber = "st";
        } else if (position == 1) {
            persianNumber = "nd";
        } else if (position == 2) {
            persianNumber = "rd";
        } else {
            persianNumber = "th";
        }
        ((TextView) holder.lay_leg.getChildAt(1)).setText(persianNumber);

        holder.txt_duration.setText(item.getElaps());

        // The logo address is a fixed template with the item's IATA code substituted in. Glide
        // caches it on disk with DiskCacheStrategy.ALL and loads it into the holder's image view,
        // replacing any earlier request made for that recycled view.
        String imgURL = "http://images.example/wp-content/themes/travel/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", item.getIata_code());
        DrawableTypeRequest<String> request = Glide.with(activity).load(imgURL);
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(holder.img_airline);
        holder.txt_flight_number.setText(item.getFlight_no());
        holder.txt_arrive_time.setText(item.getArr_time());
        holder.txt_destination_name.setText(item.getArr_city() + ", "
                + item.getArr_airport() + " "
                + "(" + item.getArr_loc_code() + ")\n"
                + item.getArr_country());

        // The whole parent of the airplane-name view is hidden when there is no name, so the
        // surrounding row collapses with it.
        if (item.getAirplane_name() != null) {
            ((View) holder.txt_airplane_name.getParent()).setVisibility(View.VISIBLE);
            holder.txt_airplane_name.setText(item.getAirplane_name().toString());
        } else {
            ((View) holder.txt_airplane_name.getParent()).setVisibility(View.GONE);
        }

        // Mirrors the takeoff block at the bottom of the row: on the last row child 2 is set to
        // GONE, child 1 takes the big size and the change-plane section disappears. With a single
        // item, position 0 is both first and last, so both ends get the big size.
        View line_landing = holder.lay_line_landing.getChildAt(1),
                line_landing_h = holder.lay_line_landing.getChildAt(2);

        if (position == items.size() - 1) {
            line_landing_h.setVisibility(View.GONE);
            line_landing.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
            line_landing.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.connections_big_size);
            holder.lay_change_plane.setVisibility(View.GONE);
        } else {
            line_landing_h.setVisibility(View.VISIBLE);
            line_landing.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.connections_size);
            line_landing.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.connections_size);
            holder.lay_change_plane.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView txt_departure_time;

        TextView txt_origin_name;

        LinearLayout lay_line_takeoff;

        LinearLayout lay_leg;

        TextView txt_duration;

        ImageView img_airline;

        TextView txt_flight_number;

        TextView txt_airplane_name;

        TextView txt_arrive_time;

        TextView txt_destination_name;

        LinearLayout lay_line_landing;

        LinearLayout lay_change_plane;

        /**
         * Typefaces that never change per item are set once here, after bind has filled the
         * fields; the leg-number typeface is set in onBindViewHolder instead.
         */
        public VH(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);

            txt_departure_time.setTypeface(Typeface.DEFAULT_BOLD);
            txt_arrive_time.setTypeface(Typeface.DEFAULT_BOLD);
            txt_flight_number.setTypeface(Typeface.DEFAULT);
            txt_duration.setTypeface(Typeface.DEFAULT_BOLD);
            txt_airplane_name.setTypeface(Typeface.DEFAULT);
        }
    }
}
