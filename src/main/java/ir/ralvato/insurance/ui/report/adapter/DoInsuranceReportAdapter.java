/*
 * Shows a list of RspDoInsReport items as rows of the adapter_ins_report layout and sends button
 * clicks back to ReportActivity. onCreateViewHolder inflates a row, and VH binds its fields
 * through ButterKnife. onBindViewHolder fills the texts and sets the refund button's text, state
 * and color from the item's passenger status. The list is kept as the caller passed it, without a
 * copy.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDoInsReport;
import ir.ralvato.insurance.ui.report.ReportActivity;

import java.util.List;

public class DoInsuranceReportAdapter extends RecyclerView.Adapter<DoInsuranceReportAdapter.VH> {

    private List<RspDoInsReport.Item> items;
    private ReportActivity activity;

    public DoInsuranceReportAdapter(ReportActivity activity, final List<RspDoInsReport.Item> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspDoInsReport.Item item = items.get(position);
        // Surname comes first, joined by " - ": surname A and given name B give "A - B".
        String nameFamily = item.getSurName() + " - " + item.getGivenName();
        holder.txtNameFamily.setText(nameFamily);
        holder.txtInsuranceNumber.setText(item.getInsCode());
        holder.txtBuyDate.setText(item.getInvoiceDate());
        holder.txtBuyer.setText(item.getFullName());
        // A null tref is shown as credit payment; any other value is shown as online payment.
        if (item.getTref() == null)
            holder.txtBuyType.setText(R.string.credit_payment);
        else
            holder.txtBuyType.setText(R.string.online_payment);
        holder.txtPrice.setText(item.getAmount());

        // Status "0" enables the button with the refund text, while "1", "2" and "3" disable it,
        // and "3" leaves the text as it was. A reused holder keeps its earlier button state for
        // any status outside these four, and a null status throws NullPointerException.
        switch (item.getPassengerStatus()) {
            case "0":
                holder.btnInsRef.setText(R.string.refund);
                holder.btnInsRef.setEnabled(true);
                holder.btnInsRef.setBackgroundResource(R.color.colorAccent);
                break;
            case "3":
                holder.btnInsRef.setEnabled(false);
                holder.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
            case "2": //عودت داده شده
                holder.btnInsRef.setText(R.string.refunded);
                holder.btnInsRef.setEnabled(false);
                holder.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
            case "1":
                holder.btnInsRef.setText(R.string.in_refund_waiting);
                holder.btnInsRef.setEnabled(false);
                holder.btnInsRef.setBackgroundResource(R.color.default_detail);
                break;
        }

        // Both clicks pass the row's insurance code together with the constant 7; the Fo adapter
        // passes 6 at the same place.
        holder.btnInsPrinting.setOnClickListener(view -> activity.requestPdf(item.getInsCode(),
                7));

        holder.btnInsRef.setOnClickListener(view -> activity.requestPreCancel(item.getInsCode(),
                7));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so that the layout params of the row root are applied.
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_ins_report,
                        parent,
                        false);
        return new VH(view);
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView txtNameFamily;
        TextView txtInsuranceNumber;
        TextView txtBuyDate;
        TextView txtBuyer;
        TextView txtBuyType;
        TextView txtPrice;
        Button btnInsPrinting;
        Button btnInsRef;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
