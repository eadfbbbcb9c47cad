/*
 * Holds the text views of one transfer report row. The first nine are name, invoice number, date,
 * origin, destination, purchase date, buyer, purchase type and price; the last three are the
 * show-ticket, refund and rules views. TransferReportAdapter$VH_ViewBinding assigns all twelve
 * from the item view. ReportRow gives this holder a common type with the hotel row holder.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.report.row.ReportRow;

public class TransferReportAdapter$VH extends RecyclerView.ViewHolder implements ReportRow {

    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_invoice_number)
    TextView txt_invoice_number;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_origin)
    TextView txt_origin;
    @BindView(R.id.txt_destination)
    TextView txt_destination;
    @BindView(R.id.txt_purchase_date)
    TextView txt_purchase_date;
    @BindView(R.id.txt_buyer)
    TextView txt_buyer;
    @BindView(R.id.txt_purchase_type)
    TextView txt_purchase_type;
    @BindView(R.id.txt_price)
    TextView txt_price;

    /**
     * The hotel row binds these same three IDs, so changing them in the layouts affects both
     * holders.
     */
    @BindView(R.id.txt_show_ticket)
    TextView txt_show_ticket;
    @BindView(R.id.txt_refund)
    TextView txt_refund;
    @BindView(R.id.txt_rules)
    TextView txt_rules;

    /**
     * Takes the row's item view, which the superclass requires.
     */
    protected TransferReportAdapter$VH(View itemView) {
        super(itemView);
    }
}
