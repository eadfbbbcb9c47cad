/*
 * Shows the items of an RspTakInsResult as a RecyclerView list, one adapter_tak_ins_result row per
 * item. onCreateViewHolder inflates a row and VH binds its TextViews, then onBindViewHolder copies
 * one item's fields into them, formatting the two amounts as digit strings with the rial word
 * appended.
 */
package ir.ralvato.insurance.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;
import ir.ralvato.insurance.result.ResultView;

import java.util.List;

public class TakInsAdapter extends RecyclerView.Adapter<TakInsAdapter.VH> {

    private final List<RspTakInsResult.Item> items;

    /**
     * Holds the list from getItems; the item count and every bind read it, so it must not be null.
     */
    public TakInsAdapter(ResultView view, RspTakInsResult rspTakInsResult) {
        items = rspTakInsResult.getItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        RspTakInsResult.Item item = items.get(position);

        holder.sickness_type.setText(item.getType());
        holder.pay_date.setText(item.getPayDate());
        holder.exp_date.setText(item.getExpenseDate());

        // String.valueOf turns the numeric amount into plain digits before
        // ViewUtils.groupDigitsWithCommas formats them; the rial string from resources follows
        // after a space.
        String amount = ViewUtils.groupDigitsWithCommas(String.valueOf(item.getAmount()))
                + " "
                + holder.itemView.getContext().getString(R.string.rial);
        holder.fac_amount.setText(amount);

        // The payable amount uses the same format as the claimed amount above.
        String pay_amount = ViewUtils.groupDigitsWithCommas(String.valueOf(item.getPayableAmount()))
                + " "
                + holder.itemView.getContext().getString(R.string.rial);
        holder.pay_amount.setText(pay_amount);
        holder.pay_type.setText(item.getPaymentType());
        holder.contract_number.setText(item.getContractNumber());
        holder.letter_number.setText(item.getNumber());
        holder.docs_date.setText(item.getDocsDate());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tak_ins_result, parent, false);
        return new VH(v);
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView sickness_type;
        TextView pay_date;
        TextView exp_date;
        TextView fac_amount;
        TextView pay_amount;
        TextView pay_type;
        TextView contract_number;
        TextView letter_number;
        TextView docs_date;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
