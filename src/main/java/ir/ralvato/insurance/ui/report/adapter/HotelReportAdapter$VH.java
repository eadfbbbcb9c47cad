/*
 * Holds the text views of one hotel report row so a RecyclerView adapter can fill them without
 * looking them up again. Each field carries a @BindView ID. HotelReportAdapter$VH_ViewBinding
 * assigns all ten fields from the item view, and implementing ReportRow lets the holder be handled
 * through that shared type.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.report.row.ReportRow;

public class HotelReportAdapter$VH extends RecyclerView.ViewHolder implements ReportRow {

    /**
     * Every ID below must exist in the row layout as a TextView, because the binding class looks
     * up each one as required.
     */
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_entrance_date)
    TextView txt_entrance_date;
    @BindView(R.id.txt_exit_date)
    TextView txt_exit_date;
    @BindView(R.id.txt_buyer)
    TextView txt_buyer;
    @BindView(R.id.txt_voucher_number)
    TextView txt_voucher_number;
    @BindView(R.id.txt_purchase_type)
    TextView txt_purchase_type;

    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_show_ticket)
    TextView txt_show_ticket;
    @BindView(R.id.txt_refund)
    TextView txt_refund;
    @BindView(R.id.txt_rules)
    TextView txt_rules;

    /**
     * Takes the row's item view, which the superclass requires.
     */
    protected HotelReportAdapter$VH(View itemView) {
        super(itemView);
    }
}
