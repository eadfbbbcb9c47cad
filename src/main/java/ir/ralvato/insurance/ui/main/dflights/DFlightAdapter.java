/*
 * RecyclerView adapter that shows departures as cards, each with the airline logo, route, times,
 * flight type and a fare box whose look depends on price and seat capacity. onBindViewHolder
 * rewrites the card's contents on every bind, since holders are recycled, and picks one of three
 * fare states. It also wires two click handlers: a pin toggle that relies on the DepartureListener
 * for pin state, and a card tap that opens BuyTicketActivity with the departure. The departure
 * list is kept by reference, so getDepartures returns the same list the adapter renders.
 */
package ir.ralvato.insurance.ui.main.dflights;

import android.support.v4.content.ContextCompat;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.rey.material.widget.LinearLayout;

import org.parceler.Parcels;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.callbacks.DepartureListener;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class DFlightAdapter extends RecyclerView.Adapter<DFlightAdapter.VH> {
    private MainActivity activity;
    private List<RspDeparture> departures;
    private DepartureListener callbacks;
    /**
     * When true, the pin control is hidden on every row; card taps still open the purchase screen.
     */
    private boolean readOnly;

    DFlightAdapter(MainActivity activity, List<RspDeparture> departures, DepartureListener callbacks, boolean readOnly) {
        this.departures = departures;
        this.activity = activity;
        this.callbacks = callbacks;
        this.readOnly = readOnly;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout, whatever the viewType is.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flight, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspDeparture departure = departures.get(position);
        // The airline's IATA code replaces the placeholder in the logo URL template, so code XY
        // loads the image named XY.png. ALL disk caching keeps both the downloaded and the resized
        // image for later binds.
        String iconUrl = "http://agency.example/wp-content/themes/travel/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", departure.getIataCode());
        Glide
                .with(activity)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_departure_airline);

        // Asterisks are removed wherever they appear, so ABC* shows as ABC.
        holder.txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
        holder.txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
        holder.txt_departure_time.setText(departure.getDeptTime());

        holder.lay_connections.setVisibility(View.GONE);
        // Only an exact, case-sensitive "charter" shows the charter label; any other value,
        // including "Charter", shows the systemy label.
        holder.txt_connection.setText(departure.getFlightType().equals("charter") ? R.string.charter : R.string.systemy);
        holder.txt_arrive_time.setText(departure.getArrivalTime());

        // Passes false to getEachAdultPrice here and true for the struck-out price below. The
        // number is grouped by ViewUtils and followed by the rial label. Because txt_price is
        // written on every bind, this also replaces a closed-capacity message left on a recycled
        // holder.
        final String flight_fee = ViewUtils.groupDigitsWithCommas(String.valueOf(departure.getEachAdultPrice(false))) + " " + activity.getString(R.string.rial);
        holder.txt_price.setText(flight_fee);

        boolean off_capacity = false;

        // The seats needed are adults plus children.
        int passengers = departure.getQuantityAdt() + departure.getQuantityChd();
        int capacity = departure.getCapacity();
        long mainAdt = departure.getMainAdt();
        long customerAdt = departure.getCustomerAdt();
        // The struck-through main price appears only when mainAdt is greater than customerAdt.
        // With mainAdt 1200 and customerAdt 1000 it shows; with 1000 and 1000 it is hidden.
        if(mainAdt <= customerAdt) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(departure.getEachAdultPrice(true) + " " + activity.getString(R.string.rial));
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.txt_fee_title.setText(R.string.each_adult_price);
        // Three fare states follow, and the first one that matches wins. Capacity 0 or a zero main
        // price marks the flight closed: the main price and title are hidden even if the step
        // above showed them, the fare box turns the error color, and the price text becomes the
        // closed message.
        if(capacity == 0 || departure.getMainAdt() == 0) {
            holder.txt_price_main.setVisibility(View.GONE);
            holder.txt_fee_title.setVisibility(View.GONE);
            holder.txt_price.setText(R.string.closed_capacity);
            holder.txt_price.setTextColor(Color.WHITE);
            holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(activity,R.color.error_color));
            off_capacity = true;
        } else if(passengers > capacity) {
            holder.txt_price.setTextColor(ContextCompat.getColor(activity,R.color.error_color));
            holder.txt_price_main.setTextColor(ContextCompat.getColor(activity,R.color.error_color));
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_fee_title.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(activity.getString(R.string.un_enough_capacity) + " (" + departure.getCapacity() + ")");
            holder.rly_fee_root.setBackgroundColor(ContextCompat.getColor(activity,R.color.yellow));
            off_capacity = true;
        } else {
            // The normal state restores the title, black text and white box that the two states
            // above change on a recycled holder.
            holder.txt_fee_title.setVisibility(View.VISIBLE);
            holder.txt_price.setTextColor(Color.BLACK);
            holder.rly_fee_root.setBackgroundColor(Color.WHITE);
        }
        // Read-only lists and both off-capacity states hide the pin control.
        if (readOnly || off_capacity) {
            holder.lay_pin.setVisibility(View.GONE);
        } else {
            holder.lay_pin.setVisibility(View.VISIBLE);
            if (callbacks.isPinned(departure))
                holder.img_pin.setImageResource(R.drawable.ic_pinned);
            else
                holder.img_pin.setImageResource(R.drawable.ic_pin);

            holder.lay_pin.setOnClickListener(v -> {
                // Pin state is read again at tap time, not taken from bind time, so repeated taps
                // toggle correctly. The card shrinks to 90% over 200 ms and grows back over 100
                // ms. Only then is the listener called and the icon swapped, about 300 ms after
                // the tap.
                if (callbacks.isPinned(departure)) {
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f)
                            .setDuration(200)
                            .withEndAction(() -> holder.itemView.animate().scaleX(1f).scaleY(1f)
                                    .setDuration(100).withEndAction(() -> {
                                        callbacks.unpin(departure);
                                        holder.img_pin.setImageResource(R.drawable.ic_pin);
                                    }));
                } else {
                    holder.itemView.animate().scaleX(0.9f).scaleY(0.9f)
                            .setDuration(200)
                            .withEndAction(() -> holder.itemView.animate().scaleX(1f).scaleY(1f)
                                    .setDuration(100).withEndAction(() -> {
                                        callbacks.pin(departure);
                                        holder.img_pin.setImageResource(R.drawable.ic_pinned);
                                    }));
                }
            });
        }

        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored when totalDepartureFee with false returns 0, or when the seats
            // needed exceed capacity. readOnly does not block the tap.
            if (ViewUtils.totalDepartureFee(departure, false) == 0) return;
            if (departure.getQuantityAdt() + departure.getQuantityChd() > departure.getCapacity()) return;
            final Intent intent = new Intent(activity, BuyTicketActivity.class);
            // Type 0 is passed, with the departure and its baggage request sent through Parcels.wrap.
            intent.putExtra("KEY_TYPE", 0);
            // The extras are wrapped with Parceler, so BuyTicketActivity has to read them under
            // these same keys with Parcels.unwrap. The baggage request is built from the
            // departure's getRelId, getRecId, getComId and getAddress values.
            intent.putExtra("KEY_OBJECT", Parcels.wrap(departure));
            intent.putExtra("KEY_BAGGAGE_INFO",
                    Parcels.wrap(new ReqBaggageInfo(departure.getRelId(),
                            departure.getRecId(), departure.getComId(),
                            departure.getAddress())));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the live list, so changes made through getDepartures appear only
        // after the adapter is notified.
        return departures.size();
    }

    public List<RspDeparture> getDepartures() {
        return departures;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind through DFlightAdapter$VH_ViewBinding, which assigns them
     * directly and so needs them to be non-private.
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

        RelativeLayout rly_fee_root;

        LinearLayout lay_pin;
        ImageView img_pin;

        TextView txt_price;
        TextView txt_price_main;
        TextView txt_fee_title;

        public VH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
