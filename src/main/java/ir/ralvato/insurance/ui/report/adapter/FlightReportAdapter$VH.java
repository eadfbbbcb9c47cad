/*
 * Holds twelve TextView references for one flight report row and marks the holder as a ReportRow.
 * The constructor assigns none of these fields, so they stay null unless
 * FlightReportAdapter$VH_ViewBinding fills them from the item view.
 */
package ir.ralvato.insurance.ui.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import ir.ralvato.insurance.ui.report.row.ReportRow;

/**
 * Holder for flight report rows; the constructor takes the row's item view, which
 * RecyclerView.ViewHolder needs.
 */
public class FlightReportAdapter$VH extends RecyclerView.ViewHolder implements ReportRow {

    TextView txt_name;
    TextView txt_airline;
    TextView txt_e_ticket_no;
    TextView txt_reference_id;
    TextView txt_purchase_date_and_time;
    TextView txt_buyer;
    TextView txt_purchase_type;
    TextView txt_ticket_type;
    TextView txt_price;
    TextView txt_show_ticket;
    TextView txt_refund;
    TextView txt_rules;

    protected FlightReportAdapter$VH(View itemView) {
        super(itemView);
    }
}
