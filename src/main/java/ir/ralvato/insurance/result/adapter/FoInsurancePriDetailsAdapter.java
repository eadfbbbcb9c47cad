/*
 * Lists the passengers of one RspFoInsSearch result, one row each, with the birth date and the
 * passenger's base price plus tax, each cut to int. These are the same per-passenger amounts
 * FoInsuranceAdapter sums into its card total.
 */
package ir.ralvato.insurance.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;

import java.util.List;

public class FoInsurancePriDetailsAdapter extends RecyclerView.Adapter<FoInsurancePriDetailsAdapter.VH> {

    private List<RspFoInsSearch.Passenger> passengers;

    /**
     * The list is held by reference and must be non-null, since getItemCount reads its size.
     */
    public FoInsurancePriDetailsAdapter(List<RspFoInsSearch.Passenger> passengers) {
        this.passengers = passengers;
    }


    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {

        RspFoInsSearch.Passenger passenger = passengers.get(i);
        vh.mInsBirTxtView.setText(String.valueOf(passenger.getBirthdate()));
        // With a base price of 250000 and tax of 22500 the row reads 272500 followed by the unit
        // suffix.
        String insPriDetails =  String.valueOf(passenger.getBasePrice().intValue() + passenger.getTax().intValue()) + " ریال ";
        vh.mInsPriTxtView.setText(String.valueOf(insPriDetails));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_ins_pri_details, viewGroup, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView mInsBirTxtView;
        TextView mInsPriTxtView;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
