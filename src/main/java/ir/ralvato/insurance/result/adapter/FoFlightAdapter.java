/*
 * Renders flight availability results as cards, one per RspFlightAvailability. Each card shows
 * airline logos, airport codes, times and stop counts for the departure leg, and for the return
 * leg when a return flight number is present. It also shows a total fee and, when higher, a
 * struck-through main price. Because rows are recycled, onBindViewHolder resets each conditional
 * section for the bound position. Tapping a row starts DetailActivity with the availability and
 * the multi-way flag.
 */
package ir.ralvato.insurance.result.adapter;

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
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class FoFlightAdapter extends RecyclerView.Adapter<FoFlightAdapter.VH> {

    private List<RspFlightAvailability> availabilities;
    private ResultView resultView;
    private boolean isMultiWays;

    /**
     * The list is stored by reference and must be non-null. resultView serves as the Glide scope,
     * the string source and the Context for the detail Intent.
     */
    public FoFlightAdapter(ResultView resultView, List<RspFlightAvailability> availabilities, boolean isMultiWays) {
        this.availabilities = availabilities;
        this.resultView = resultView;
        this.isMultiWays = isMultiWays;
    }

    @Override
    public int getItemCount() {
        return availabilities.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFlightAvailability availability = availabilities.get(position);

        String deptImageURL = "http://airline-logos.example/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";
        // The departure airline's IATA code replaces the placeholder in the logo URL template. The
        // code must be non-null, since String.replace rejects a null replacement.
        deptImageURL = deptImageURL.replace("<<IMAGE_NAME_REGEX>>", availability.getDept_iata_code());
        DrawableTypeRequest deptRequest = Glide.with(resultView).load(deptImageURL);
        // DiskCacheStrategy.ALL keeps both the downloaded file and the resized image on disk, so
        // scrolling back to a row does not refetch the logo.
        deptRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        deptRequest.into(holder.img_departure_airline);

        // Asterisks are stripped from the location codes before display, so a code such as THR*
        // shows as THR.
        holder.txt_origin_abb.setText(availability.getOrigin_loc_code().replace("*", ""));
        holder.txt_destination_abb.setText(availability.getDesti_loc_code().replace("*", ""));

        holder.txt_departure_time.setText(availability.getDept_time());
        // The first connection marker shows when dept_con is 2 or more and the second when it is 3
        // or more. So 1 hides both, and 3 shows both. The container needs at least two children,
        // or getChildAt returns null.
        holder.lay_connections.getChildAt(0).setVisibility(availability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
        holder.lay_connections.getChildAt(1).setVisibility(availability.getDept_con() > 2 ? View.VISIBLE : View.GONE);

        // Stops are counted as dept_con minus 1: dept_con 3 formats R.string.stop with 2, while 0
        // or 1 uses R.string.non_stop.
        String connection = availability.getDept_con() > 1 ? resultView.getString(R.string.stop, (availability.getDept_con() - 1) + "") : resultView.getString(R.string.non_stop);
        holder.txt_connection.setText(connection);

        holder.txt_arrive_time.setText(availability.getArr_time());

        // A return exists only when the return flight number is non-null, is not the literal text
        // null and is not empty.
        boolean hasReturn = availability.getRet_flight_no() != null && !"null".equals(availability.getRet_flight_no()) && !"".equals(availability.getRet_flight_no());
        // When there is no return the section is hidden, since a recycled holder may still show
        // a return section made visible by an earlier item.
        if (hasReturn) {
            String returnImageURL = "http://airline-logos.example/images/airlines/external/<<IMAGE_NAME_REGEX>>.png";
            returnImageURL = returnImageURL.replace("<<IMAGE_NAME_REGEX>>", availability.getRet_iata_code());
            DrawableTypeRequest returnRequest = Glide.with(resultView).load(returnImageURL);
            returnRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            returnRequest.into(holder.img_return_airline);

            if (availability.getRet_origin_loc_code() != null) {
                holder.txt_origin_abb_ret.setText(availability.getRet_origin_loc_code().replace("*", ""));
            }
            if (availability.getRet_desti_loc_code() != null) {
                holder.txt_destination_abb_ret.setText(availability.getRet_desti_loc_code().replace("*", ""));
            }
            holder.txt_departure_time_ret.setText(availability.getRet_dept_time());
            // The return leg follows the same marker and stop rules, driven by ret_con.
            holder.lay_connections_ret.getChildAt(0).setVisibility(availability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
            holder.lay_connections_ret.getChildAt(1).setVisibility(availability.getRet_con() > 2 ? View.VISIBLE : View.GONE);

            String connectionRet = availability.getRet_con() > 1 ? resultView.getString(R.string.stop, (availability.getRet_con() - 1) + "") : resultView.getString(R.string.non_stop);
            holder.txt_connection_ret.setText(connectionRet);

            holder.txt_arrive_time_ret.setText(availability.getRet_arr_time());

            holder.lay_return.setVisibility(View.VISIBLE);
        } else {
            holder.lay_return.setVisibility(View.GONE);
        }

        String feesFirst = ViewUtils.formatTotalFee(availability, false) + " " + resultView.getString(R.string.rial);
        holder.txt_price.setText(feesFirst);

        // show the struck-through original price only when it is higher than the final one
        if (availability.getMain_adt() <= availability.getFinal_adt()) {
            holder.txt_price_main.setVisibility(View.GONE);
        } else {
            holder.txt_price_main.setVisibility(View.VISIBLE);
            String feesFirstMain = ViewUtils.formatTotalFee(availability, true) + " " + resultView.getString(R.string.rial);
            holder.txt_price_main.setText(feesFirstMain);
            // The strike flag is OR-ed onto the current paint flags, so flags already set on the
            // view are kept.
            holder.txt_price_main.setPaintFlags(holder.txt_price_main.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.txt_fee_title.setText(R.string.total_price);


        // The listener captures this position's availability. DetailActivity must read the same
        // two extra keys, and Parcels.wrap needs RspFlightAvailability to be a Parceler type.
        holder.itemView.setOnClickListener(e -> {
            Intent intent = new Intent(resultView, DetailActivity.class);
            intent.putExtra("KEY_IS_MULTI_WAYS", isMultiWays);
            intent.putExtra("KEY_OBJECT", Parcels.wrap(availability));
            resultView.startActivity(intent);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_flight, viewGroup, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        CardView root;

        ImageView img_departure_airline;

        TextView txt_origin_abb;
        TextView txt_destination_abb;

        TextView txt_departure_time;
        LinearLayout lay_connections;
        TextView txt_connection;
        TextView txt_arrive_time;

        LinearLayout lay_return;
        ImageView img_return_airline;

        TextView txt_origin_abb_ret;
        TextView txt_destination_abb_ret;

        TextView txt_departure_time_ret;
        LinearLayout lay_connections_ret;
        TextView txt_connection_ret;
        TextView txt_arrive_time_ret;

        LinearLayout lay_pin;
        ImageView img_pin;

        TextView txt_price;
        TextView txt_price_main;
        TextView txt_fee_title;

        /**
         * ButterKnife.bind must run first because the fields are null until it fills them. The
         * bold typeface on the four airport codes is set once here because it does not change per
         * item.
         */
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txt_origin_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb.setTypeface(Typeface.DEFAULT_BOLD);
            txt_origin_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
            txt_destination_abb_ret.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
