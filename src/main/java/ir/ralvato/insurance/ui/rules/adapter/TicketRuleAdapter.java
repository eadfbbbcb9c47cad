/*
 * Shows a list of rule details in a RecyclerView, one row per item with a subtitle and body text.
 * onCreateViewHolder inflates each row, and the VH constructor binds its two text views through
 * ButterKnife. onBindViewHolder then copies the item at that row's position into them.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspRuleDetail;

import java.util.List;

public class TicketRuleAdapter extends RecyclerView.Adapter<TicketRuleAdapter.VH> {

    private List<RspRuleDetail> ruleDetails;

    public TicketRuleAdapter(List<RspRuleDetail> ruleDetails) {
        // The caller's list is kept by reference, so later changes to it show up only after the
        // adapter is notified.
        this.ruleDetails = ruleDetails;
    }

    @Override
    public int getItemCount() {
        // A null list throws here rather than giving an empty list.
        return (this.ruleDetails).size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RspRuleDetail rspRuleDetail=ruleDetails.get(position);
        holder.txt_subtitle.setText(rspRuleDetail.getSubtitle());
        // Removes carriage returns, so CRLF text ends lines with line feeds alone; a null text
        // throws here.
        holder.txt_text.setText(rspRuleDetail.getText().replaceAll("\r",""));

    }

    @Override
    public TicketRuleAdapter.VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_ticket_rule, viewGroup, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView txt_subtitle;
        TextView txt_text;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
