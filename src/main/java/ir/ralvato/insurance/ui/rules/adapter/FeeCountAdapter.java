/*
 * Renders a fee table in a RecyclerView where each row before the last shows a passenger type, the
 * fee per person, the count and the row fee, and the last position is a summary row. The summary
 * sums getFee over every non-null entry in the list, including the entry at the last position,
 * whose own details are not shown.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.FeeCountPair;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class FeeCountAdapter extends RecyclerView.Adapter<FeeCountAdapter.VH> {

    private List<FeeCountPair> items;

    public FeeCountAdapter( List<FeeCountPair> adults) {
        this.items = adults;
    }

    @Override
    public FeeCountAdapter.VH onCreateViewHolder( ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee_count, parent, false));
    }

    @Override
    public void onBindViewHolder(FeeCountAdapter.VH holder, int position) {

        // Positions 0 to size-2 are detail rows; with a one-item list only the total row appears.
        if(position < items.size()-1)
        {
            FeeCountPair item = items.get(position);

            holder.txt_passenger.setText(ViewUtils.getPassengerRulesRes(item.getType()));
            // Unit fee is the entry's fee divided by its count, e.g. fee 3000000 with count 2
            // shows as the formatted 1500000.
            holder.txt_unit_fee.setText(ViewUtils.groupDigitsWithCommas(String.valueOf(item.getFee()/item.getCount())));
            holder.txt_quantity.setText(String.valueOf(item.getCount()));
            holder.txt_all_fee.setText(ViewUtils.groupDigitsWithCommas(String.valueOf(item.getFee())));
        }else
        {
            // the last row shows the total of all fees
            long total = 0, fee;

            // Blanks the passenger and unit fields so a recycled detail row does not keep old
            // text; the quantity column carries the total label instead.
            holder.txt_passenger.setText("");
            holder.txt_unit_fee.setText("");
            holder.txt_quantity.setText(R.string.total_sum);

            for(FeeCountPair pair : items){
                if(pair != null) {
                    fee = pair.getFee();
                    total += fee;
                }
            }

            holder.txt_all_fee.setText(ViewUtils.groupDigitsWithCommas(String.valueOf(total)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView txt_passenger;

        TextView txt_unit_fee;

        TextView txt_quantity;

        TextView txt_all_fee;

        public VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
