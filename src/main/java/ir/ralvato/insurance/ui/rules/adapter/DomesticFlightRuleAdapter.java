/*
 * Shows each rule string in its own RecyclerView row, in list order, with the string as the row's
 * only text.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

import java.util.List;

public class DomesticFlightRuleAdapter extends RecyclerView.Adapter<DomesticFlightRuleAdapter.VH> {
    /**
     * Held by reference; the row count and texts are read from it on each call.
     */
    private List<String> rules;

    public DomesticFlightRuleAdapter(List<String> rules) {
        this.rules = rules;
    }

    @Override
    public DomesticFlightRuleAdapter.VH onCreateViewHolder( ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_domestic_flight_rule, parent, false));
    }

    @Override
    public void onBindViewHolder( VH holder, int position) {
        // A null entry is passed straight to setText, which shows empty text.
        holder.txt_text.setText(rules.get(position));
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    class VH extends RecyclerView.ViewHolder{

        TextView txt_text;

        VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
