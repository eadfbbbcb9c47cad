/*
 * Shows CIP search results as RecyclerView rows and reports a tap on a row's reserve area to the
 * ResultView. Each row is inflated from adapter_cip_search, and its views are bound into VH by
 * ButterKnife. onBindViewHolder fills the airport name, trip type, flight type with its icon, and
 * the adult price from the list entry at that position. The adapter keeps the list it was given
 * and reads it on every bind and count.
 */
package ir.ralvato.insurance.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.result.ResultView;

import java.util.List;

public class CipAdapter extends RecyclerView.Adapter<CipAdapter.VH> {

    private List<RspCipSearch.Result.Cip> cips;
    private ResultView resultView;

    public CipAdapter(ResultView resultView, List<RspCipSearch.Result.Cip> cips) {
        this.cips = cips;
        this.resultView = resultView;
    }

    @Override
    public CipAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CipAdapter.VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cip_search, parent, false));
    }

    @Override
    public void onBindViewHolder(CipAdapter.VH holder, int position) {
        // The entry is read by position from the stored list, so the list must not shrink without
        // the adapter being notified.
        RspCipSearch.Result.Cip cip = cips.get(position);
        holder.mTxtAirportNameFa.setText(cip.getNameFa());

        // Only the two known trip-type values set text; any other value leaves whatever text the
        // recycled row showed before, and a null value throws because a String switch calls
        // hashCode.
        switch (cip.getTripType()) {
            case "international":
                holder.mTxtTripType.setText(R.string.international_trip);
                break;
            case "domestic":
                holder.mTxtTripType.setText(R.string.domestic_trip);
                break;
        }

        // Flight type chooses both the label and the icon; as with trip type, an unknown value
        // keeps the recycled row's previous label and icon.
        switch (cip.getFlightType()) {
            case "outbound":
                holder.mTxtFlightType.setText(R.string.out_flight);
                holder.mImgFlightType.setImageResource(R.drawable.ic_take_off);
                break;
            case "inbound":
                holder.mTxtFlightType.setText(R.string.in_flight);
                holder.mImgFlightType.setImageResource(R.drawable.ic_landing);
                break;
        }
        // The price is the ADT value from the passenger price list, turned into text and followed
        // by the rial label; each link in that chain must be non-null, or binding throws.
        String price = cip.getPriceList().getPassengers().getIr().getADT().toString() + " ریال";
        holder.mTxtCipPrice.setText(price);

        // The lambda captures this row's cip, and each bind sets a new listener, so a recycled
        // holder always reports its current item.
        holder.mLayCipReserve.setOnClickListener(v -> resultView.onCipSelected(cip));
    }

    @Override
    public int getItemCount() {
        return cips.size();
    }


    /**
     * The fields are package-private because CipAdapter$VH_ViewBinding assigns them directly, so
     * their names and types must stay in step with that class.
     */
    public class VH extends RecyclerView.ViewHolder {
        TextView mTxtAirportNameFa;
        TextView mTxtTripType;
        TextView mTxtFlightType;
        ImageView mImgTripType;
        ImageView mImgFlightType;
        TextView mTxtCipPrice;
        TextView mTxtServiceDescriotion;
        TextView mTxtPriceDetails;
        LinearLayout mLayCipReserve;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
