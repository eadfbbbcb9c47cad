/*
 * Shows a list of flight offers in a RecyclerView, binding each offer into a recycled card that
 * holds outbound and optional return legs, a price and a pin toggle. onCreateViewHolder inflates
 * the row and builds a holder whose fields Butter Knife fills. onBindViewHolder then reads the
 * offer at the position and sets every view's text, icon and visibility again, because a holder
 * may still show an earlier row. Pin state is kept and changed only through the shared PinManager.
 * Tapping a card opens DetailActivity with the offer and the multi-way flag.
 */
package ir.ralvato.insurance.ui.main.flights;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.rey.material.widget.LinearLayout;

import org.parceler.Parcels;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.callbacks.PinManager;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.VH> {

    /**
     * Used as the Glide context, for string lookups and to start the detail screen.
     */
    private MainActivity activity;
    /**
     * Stored by reference, not copied; getFlights hands back this same list.
     */
    private List<RspFlightAvailability> flights;

    private PinManager pinManager;
    /**
     * When true, the pin control is hidden on every row and no pin listener is set.
     */
    private boolean hidePin;
    private boolean multiWay;

    public FlightAdapter(MainActivity activity, List<RspFlightAvailability> flights, PinManager pinManager, boolean hidePin, boolean multiWay) {
        this.flights = flights;
        this.activity = activity;

        this.pinManager = pinManager;

        this.hidePin = hidePin;
        this.multiWay = multiWay;
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {

        // The offer is captured final so the click lambdas below act on the row's own offer.
        final RspFlightAvailability flight = flights.get(position);

        // Loading images...

        String departureAirlineImageUrl = "http://travel-portal.example/wp-content/themes/portal/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", flight.getDept_iata_code());
        // The airline logo URL is built by putting the departure IATA code into the path; Glide
        // cancels any earlier load into the same ImageView.
        DrawableTypeRequest<String> departureAirlineGlideRequest = Glide.with(activity).load(departureAirlineImageUrl);
        departureAirlineGlideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        departureAirlineGlideRequest.into(holder.img_departure_airline);

        // Asterisks are stripped from location codes before display.
        holder.txt_origin_abb.setText(flight.getOrigin_loc_code().replace("*", ""));
        holder.txt_destination_abb.setText(flight.getDesti_loc_code().replace("*", ""));

        holder.txt_departure_time.setText(flight.getDept_time());
        // A count of 1 hides both dots and reads non-stop; 2 shows the first dot and "stop" with
        // 1; 3 or more shows both dots and "stop" with count minus one.
        holder.lay_connections.getChildAt(0).setVisibility(flight.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        holder.lay_connections.getChildAt(1).setVisibility(flight.getDept_con() > 2 ? View.VISIBLE : View.GONE);
        holder.txt_connection.setText(flight.getDept_con() > 1 ? activity.getString(R.string.stop, "" + (flight.getDept_con() - 1)) : activity.getString(R.string.non_stop));
        holder.txt_arrive_time.setText(flight.getArr_time());

        // A return leg counts only if its flight number is non-null, not the literal text "null"
        // and not empty.
        boolean hasReturnFlight = (flight.getRet_flight_no() != null && !"null".equals(flight.getRet_flight_no()) && !"".equals(flight.getRet_flight_no()));
        if (hasReturnFlight) {
            String return_airlineImageUrl = "http://travel-portal.example/wp-content/themes/portal/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", flight.getRet_iata_code());
            DrawableTypeRequest<String> return_airlineGlideRequest = Glide.with(activity).load(return_airlineImageUrl);
            return_airlineGlideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            return_airlineGlideRequest.into(holder.img_return_airline);

            holder.txt_origin_abb_ret.setText(flight.getRet_origin_loc_code().replace("*", ""));
            holder.txt_destination_abb_ret.setText(flight.getRet_desti_loc_code().replace("*", ""));

            holder.txt_departure_time_ret.setText(flight.getRet_dept_time());
            holder.lay_connections_ret.getChildAt(0).setVisibility(flight.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            holder.lay_connections_ret.getChildAt(1).setVisibility(flight.getRet_con() > 2 ? View.VISIBLE : View.GONE);
            holder.txt_connection_ret.setText(flight.getRet_con() > 1 ? activity.getString(R.string.stop, "" + (flight.getRet_con() - 1)) : activity.getString(R.string.non_stop));
            holder.txt_arrive_time_ret.setText(flight.getRet_arr_time());

            holder.lay_return.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled card that last showed a return leg does not keep it.
            holder.lay_return.setVisibility(View.GONE);
        }

        String price = ViewUtils.formatTotalFee(flight, false) + " " + activity.getString(R.string.rial);
        holder.txt_price.setText(price);

        // Hide old price if it wasn't discounted...
        if (flight.getMain_adt() <= flight.getFinal_adt()) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(ViewUtils.formatTotalFee(flight, true) + " " + activity.getString(R.string.rial));
            // The strike-through flag is ORed onto the existing flags; it only shows while the
            // view is visible, which happens in this branch alone.
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.txt_fee_title.setText(R.string.total_price);

        // Pin
        if (hidePin) {
            holder.lay_pin.setVisibility(View.GONE);
        } else {
            // The icon reflects pin state at bind time.
            if (pinManager.isPinned(flight)) {
                holder.img_pin.setImageResource(R.drawable.ic_pinned);
            } else {
                holder.img_pin.setImageResource(R.drawable.ic_pin);
            }

            // Pin state is read again at click time, so a change made after binding picks the
            // right branch.
            holder.lay_pin.setOnClickListener((v) -> {
                if (pinManager.isPinned(flight)) {
                    // The card shrinks to 90% over 200 ms, grows back over 100 ms, and only then
                    // is the pin changed, about 300 ms after the tap.
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> {
                        holder.itemView.animate().scaleX(1).scaleY(1).setDuration(100).withEndAction(() -> {
                            pinManager.unpin(flight);
                            holder.img_pin.setImageResource(R.drawable.ic_pin);
                        });
                    });
                } else {
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).withEndAction(() -> {
                        holder.itemView.animate().scaleX(1).scaleY(1).setDuration(100).withEndAction(() -> {
                            pinManager.pin(flight);
                            holder.img_pin.setImageResource(R.drawable.ic_pinned);
                        });
                    });
                }
            });
        }

        // Click event...
        holder.itemView.setOnClickListener((v) -> {
            // Send data to details page...
            Intent intent = new Intent(activity, DetailActivity.class);
            // The flag tells the detail screen whether the list holds multi-way offers; Parceler
            // needs the offer's class to be a Parcel type for wrap to work.
            intent.putExtra("KEY_IS_MULTI_WAYS", multiWay);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(flight));
            activity.startActivity(intent);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight, parent, false));
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class VH extends RecyclerView.ViewHolder {

        CardView root;

        ImageView img_departure_airline;

        TextView txt_origin_abb;

        LinearLayout lay_connections;

        TextView txt_destination_abb;

        TextView txt_departure_time;

        TextView txt_connection;

        TextView txt_arrive_time;

        LinearLayout lay_return;

        ImageView img_return_airline;

        TextView txt_origin_abb_ret;

        LinearLayout lay_connections_ret;

        TextView txt_destination_abb_ret;

        TextView txt_departure_time_ret;

        TextView txt_connection_ret;

        TextView txt_arrive_time_ret;

        LinearLayout lay_pin;

        ImageView img_pin;

        TextView txt_price;

        TextView txt_price_main;

        TextView txt_fee_title;

        public VH(View itemView) {
            super(itemView);
            // Runs the generated binder; it has to come before the typeface calls, which would
            // fail on null fields otherwise.
            ButterKnife.bind(this, itemView);

            txt_origin_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_origin_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
        }

    }

    /**
     * Returns the live backing list; changes to it alter what the adapter shows.
     */
    public List<RspFlightAvailability> getFlights() {
        return flights;
    }
}
