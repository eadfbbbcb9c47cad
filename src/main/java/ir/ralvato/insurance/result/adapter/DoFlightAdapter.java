/*
 * Shows domestic departures as RecyclerView rows: an airline logo loaded through Glide, origin and
 * destination codes, departure and arrival times, a charter or systemy label, and the adult fare
 * in a fee area styled by remaining capacity. onBindViewHolder sets each state-dependent property
 * in its branches because holders are recycled. A tap opens BuyTicketActivity with the departure
 * and its baggage lookup data, but only when ViewUtils gives a non-zero fee and the seats are
 * enough for adults plus children.
 */
package ir.ralvato.insurance.result.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class DoFlightAdapter extends RecyclerView.Adapter<DoFlightAdapter.VH> {

    private List<RspDeparture> departures;
    private ResultView resultView;

    public DoFlightAdapter(ResultView resultView, List<RspDeparture> departures) {
        this.departures = departures;
        this.resultView = resultView;
    }

    @Override
    public DoFlightAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoFlightAdapter.VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(DoFlightAdapter.VH holder, int position) {
        RspDeparture departure = departures.get(position);
        // The logo URL is built by putting the departure's IATA code in place of the marker, so a
        // code of XY gives a path ending in internal/XY.png.
        String imageName = "http://media.example/wp-content/themes/portal/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", departure.getIataCode());
        // Glide is bound to the ResultView activity, and the cache strategy is set before the load
        // targets the logo view.
        DrawableTypeRequest fullUrl = Glide.with(resultView).load(imageName);

        fullUrl.diskCacheStrategy(DiskCacheStrategy.ALL);
        fullUrl.into(holder.img_departure_airline);
        // Asterisks are stripped from the city codes before display, so THR* shows as THR.
        holder.txt_origin_abb.setText(departure.getOriginCityAbb().replace("*", ""));
        holder.txt_destination_abb.setText(departure.getDestiCityAbb().replace("*", ""));
        holder.txt_departure_time.setText(departure.getDeptTime());

        // The connections area is hidden for every row in this adapter.
        holder.lay_connections.setVisibility(View.GONE);

        // Any flight type other than exactly charter gets the systemy label; a null flight type
        // throws here.
        holder.txt_connection.setText(departure.getFlightType().equals("charter") ?
                R.string.charter :
                R.string.systemy);

        holder.txt_arrive_time.setText(departure.getArrivalTime());

         //==============================Price===============================

        String rial = resultView.getString(R.string.rial);

        // The fare from getEachAdultPrice(false) is formatted by ViewUtils.groupDigitsWithCommas
        // and followed by the rial string.
        String adtPrice = ViewUtils.groupDigitsWithCommas(
                String.valueOf(
                        departure.getEachAdultPrice(false)
                )
        ) + " " + rial;

        holder.txt_price.setText(adtPrice);

        // The second price line appears only when the main fare is above the customer fare,
        // showing getEachAdultPrice(true) struck through and without grouping; otherwise it is
        // hidden.
        if (departure.getMainAdt() <= departure.getCustomerAdt()) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            holder.txt_price_main.setText(
                    departure.getEachAdultPrice(true) + " " + rial
            );
            // The flag is OR-ed in here and cleared again where the capacity warning
            // reuses this view.
            holder.txt_price_main.setPaintFlags(
                    holder.txt_price_main.getPaintFlags() |
                            Paint.STRIKE_THRU_TEXT_FLAG
            );
        }

        holder.txt_fee_title.setText(
                R.string.each_adult_price
        );

        //Finish
        if (departure.getCapacity() == 0 || departure.getMainAdt() == 0) {
            // A zero capacity or zero main fare marks the row closed: the second price line and
            // the fee title are hidden, the price text becomes the closed message in white, and
            // the fee area turns to the error color, overriding the price block above.
            holder.txt_price_main.setVisibility(View.GONE);
            holder.txt_fee_title.setVisibility(View.GONE);
            holder.txt_price.setText(R.string.closed_capacity);
            holder.txt_price.setTextColor(Color.WHITE);
            holder.rly_fee_root.setBackgroundColor(
                    ContextCompat.getColor(resultView, R.color.error_color)
            );
        } else {
            // When adults plus children exceed the seats, for example 3 adults and 1 child against
            // capacity 2, txt_price_main is reused for the shortage message with the capacity, so
            // it is forced visible, loses its strike-through, and the fee area turns yellow.
            if (departure.getQuantityAdt() +
                    departure.getQuantityChd()
                    > departure.getCapacity()) {

                holder.txt_price.setTextColor(
                        ContextCompat.getColor(resultView, R.color.error_color)
                );

                holder.txt_price_main.setTextColor(
                        ContextCompat.getColor(resultView, R.color.error_color)
                );

                holder.txt_price_main.setVisibility(View.VISIBLE);
                holder.txt_price_main.setPaintFlags(
                        holder.txt_price_main.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG
                );
                holder.txt_fee_title.setVisibility(View.VISIBLE);

                holder.txt_price_main.setText(
                        resultView.getString(R.string.un_enough_capacity)
                                + " (" + departure.getCapacity() + ")"
                );

                holder.rly_fee_root.setBackgroundColor(
                        ContextCompat.getColor(resultView, R.color.yellow)
                );
            } else {
                // Resets the fee title, price color and background, which a recycled holder may
                // carry from a closed or shortage row.
                holder.txt_fee_title.setVisibility(View.VISIBLE);
                holder.txt_price.setTextColor(Color.BLACK);
                holder.rly_fee_root.setBackgroundColor(Color.WHITE);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            // A zero total fee leaves the tap with no effect.
            if (ViewUtils.totalDepartureFee(
                    departure, false
            ) != 0) {
                // The same adults-plus-children test as the shortage styling blocks the purchase,
                // so a yellow row does nothing when tapped.
                if (departure.getQuantityAdt() +
                        departure.getQuantityChd()
                        > departure.getCapacity()) {
                } else {
                    Intent intent = new Intent(resultView, BuyTicketActivity.class);
                    // KEY_TYPE 0 and the Parceler-wrapped departure are what BuyTicketActivity
                    // receives for this purchase.
                    intent.putExtra("KEY_TYPE", 0);
                    intent.putExtra(
                            "KEY_OBJECT",
                            org.parceler.Parcels.wrap(departure)
                    );
                    // The baggage request is built from the departure's getRelId, getRecId,
                    // getComId and getAddress values at tap time.
                    intent.putExtra(
                            "KEY_BAGGAGE_INFO",
                            org.parceler.Parcels.wrap(new ReqBaggageInfo(
                                    departure.getRelId(),
                                    departure.getRecId(),
                                    departure.getComId(),
                                    departure.getAddress()
                            ))
                    );
                    resultView.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return departures.size();
    }


    /**
     * The fields are package-private because DoFlightAdapter$VH_ViewBinding assigns them directly,
     * so their names and types must match that class.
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

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
