/*
 * Lists flight legs in a RecyclerView, one row per RspFlightDetailItem, loading the airline logo
 * through Glide and composing departure and arrival details into text. The activity is held for
 * Glide.with, which ties each image load to that activity's lifecycle, and the item list is read
 * by reference on every bind.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.graphics.Typeface;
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

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFlightDetailItem;
import ir.ralvato.insurance.ui.rules.RuleActivity;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.VH> {

    /**
     * Used only as the Glide context, and held for as long as the adapter lives.
     */
    private RuleActivity activity;
    private List<RspFlightDetailItem> flights;

    public DetailAdapter(RuleActivity activity, List<RspFlightDetailItem> items) {

        this.flights = items;
        this.activity = activity;
    }

    @Override
    public DetailAdapter.VH onCreateViewHolder( ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailAdapter.VH holder, int position) {
        RspFlightDetailItem flight = flights.get(position);

        // logo address template, the placeholder is replaced by the airline's IATA code
        String regex = "http://travel.example/wp-content/themes/portal/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";
        // Substitutes the IATA code into the template; e.g. a code of AB yields a path ending in
        // /AB.png. String.replace throws if the code is null.
        String url = regex.replace("<<IMAGE_NAME_REGEX>>", flight.getIata_code());
        DrawableTypeRequest<String> glideRequest = Glide.with(this.activity).load(url);
        // Caches both the downloaded source and resized results on disk, so a logo shown once is
        // not fetched again while it stays cached.
        glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        // into() starts the load and replaces any earlier request on this recycled ImageView.
        glideRequest.into(holder.img_airline);

        holder.txt_elaps.setText(flight.getElaps());
        holder.txt_flight_no.setText(flight.getFlight_no());
        // Date and time are joined with a comma, e.g. date D and time T show as "D, T".
        holder.txt_dept_date_and_time.setText(flight.getDept_date()
                + ", "
                + flight.getDept_time());
        // Airport lines read as "country - city, airport".
        holder.txt_dept_airport.setText(flight.getOrigin_country()
                + " - " + flight.getOrigin_city()
                + ", " + flight.getDept_airport());
        holder.txt_arr_date_and_time.setText(flight.getArr_date()
                + ", " + flight.getArr_time());
        holder.txt_arr_airport.setText(flight.getArr_country()
                + " - " + flight.getArr_city()
                + ", " + flight.getArr_airport());


        holder.txt_elaps.setTypeface(Typeface.DEFAULT);
        holder.txt_flight_no.setTypeface(Typeface.DEFAULT);
        holder.txt_dept_date_and_time.setTypeface(Typeface.DEFAULT);
        holder.txt_arr_date_and_time.setTypeface(Typeface.DEFAULT);
        // Only the two airport lines are bold; the other four texts get the default typeface.
        holder.txt_dept_airport.setTypeface(Typeface.DEFAULT_BOLD);
        holder.txt_arr_airport.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        ImageView img_airline;

        TextView txt_elaps;

        TextView txt_flight_no;

        TextView txt_dept_date_and_time;

        TextView txt_dept_airport;

        TextView txt_arr_date_and_time;

        TextView txt_arr_airport;

        public VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
