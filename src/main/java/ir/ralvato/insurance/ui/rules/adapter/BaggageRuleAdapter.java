/*
 * Shows a list of baggage items in a RecyclerView, one row per item, each giving the flight
 * number, origin, destination and the adult, child and infant allowances. The list passed to the
 * constructor is stored without copying and read on every bind, so changes to it appear only after
 * the adapter is notified.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspBaggageItem;

import java.util.List;

public class BaggageRuleAdapter extends RecyclerView.Adapter<BaggageRuleAdapter.VH> {

    private List<RspBaggageItem> items;

    public BaggageRuleAdapter(List<RspBaggageItem> items) {
        this.items = items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row layout's layout params apply.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_baggage_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RspBaggageItem item = items.get(position);

        holder.txt_airline.setText(item.getFlight_no());
        holder.txt_origin.setText(item.getOrigin());
        holder.txt_destination.setText(item.getDestination());
        holder.txt_adult_baggage.setText(item.getB_adult());
        holder.txt_child_baggage.setText(item.getB_child());
        holder.txt_infant_baggage.setText(item.getB_infant());

        // Resets the three allowance fields to the default typeface on each bind, overriding
        // whatever typeface the layout gives them.
        holder.txt_adult_baggage.setTypeface(Typeface.DEFAULT);
        holder.txt_child_baggage.setTypeface(Typeface.DEFAULT);
        holder.txt_infant_baggage.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class VH extends RecyclerView.ViewHolder{

        TextView txt_airline;

        TextView txt_origin;

        TextView txt_destination;

        TextView txt_adult_baggage;

        TextView txt_child_baggage;

        TextView txt_infant_baggage;

        VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
