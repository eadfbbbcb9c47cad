/*
 * Lists the passengers of a domestic flight status response, one adapter_ticket row per
 * RspDFChangeStatus.Item. Each row shows the name, birth date, ticket number and reference id,
 * plus the same invoice number passed to the constructor. The national id, passport number and
 * passport expiry rows are always hidden. VH binds its fields through ButterKnife and resets their
 * typefaces.
 */
package ir.ralvato.insurance.ui.payment.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDFChangeStatus;

import java.util.List;

public class DTicketAdapter extends RecyclerView.Adapter<DTicketAdapter.VH> {

    /**
     * Stored as the caller's list without copying. Later changes to it show only after the adapter
     * is told to refresh.
     */
    private List<RspDFChangeStatus.Item> items;
    private final String invoiceNumber;

    public class VH extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_national_id;
        TextView txt_passport_no;
        TextView txt_passport_expire_date;
        TextView txt_birth_date;
        TextView txt_ticket_no;
        TextView txt_invoice_number;
        TextView txt_reference_id;

        public VH(View itemView) {
            super(itemView);
            // Must run before the setTypeface calls, because the fields stay null until the
            // binding class fills them.
            ButterKnife.bind(this, itemView);
            txt_name.setTypeface(Typeface.DEFAULT);
            txt_national_id.setTypeface(Typeface.DEFAULT);
            txt_passport_no.setTypeface(Typeface.DEFAULT);
            txt_passport_expire_date.setTypeface(Typeface.DEFAULT);
            txt_birth_date.setTypeface(Typeface.DEFAULT);
            txt_ticket_no.setTypeface(Typeface.DEFAULT);
            txt_invoice_number.setTypeface(Typeface.DEFAULT);
            txt_reference_id.setTypeface(Typeface.DEFAULT);
        }
    }

    public DTicketAdapter(String invoiceNumber, List<RspDFChangeStatus.Item> items) {
        this.invoiceNumber = invoiceNumber;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDFChangeStatus.Item item = items.get(position);
        // Joins title, given name and surname with single spaces: T, G and S give "T G S". A null
        // part appears as the text "null". The three hidden rows are set GONE on every bind, so a
        // recycled holder never shows them.
        holder.txt_name.setText(item.getTitle() + " " + item.getGiven_name() + " " + item.getSur_name());
        ((View) holder.txt_national_id.getParent()).setVisibility(View.GONE);
        ((View) holder.txt_passport_no.getParent()).setVisibility(View.GONE);
        ((View) holder.txt_passport_expire_date.getParent()).setVisibility(View.GONE);
        holder.txt_birth_date.setText(item.getBirth_date());
        holder.txt_ticket_no.setText(item.getEticketno());
        holder.txt_invoice_number.setText(invoiceNumber);
        holder.txt_reference_id.setText(item.getReference_id());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false);
        return new VH(view);
    }

}
