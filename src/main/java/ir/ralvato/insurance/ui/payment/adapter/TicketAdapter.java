/*
 * Lists the passengers of a flight status response, one adapter_ticket row per
 * RspFChangeStatus.Item. Only the national id row is hidden. Each row shows the name, passport
 * number and expiry, birth date, ticket number, reference id, and the same invoice number given to
 * the constructor. VH binds its fields through ButterKnife and then resets their typefaces.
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
import ir.ralvato.insurance.models.api.response.RspFChangeStatus;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.VH> {

    /**
     * Kept as the caller's list, not a copy, so outside changes show only after the adapter is
     * told to refresh.
     */
    private List<RspFChangeStatus.Item> items;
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
            // Has to come before the setTypeface calls, because the fields are null until the
            // binding fills them.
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

    public TicketAdapter(String invoiceNumber, List<RspFChangeStatus.Item> items) {
        this.invoiceNumber = invoiceNumber;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFChangeStatus.Item item = items.get(position);
        // Title, given name and surname are joined with single spaces, and a null part becomes the
        // text "null". The national id row beneath is hidden on every bind, so recycled holders
        // stay consistent.
        holder.txt_name.setText(item.getTitle() + " " + item.getGiven_name() + " " + item.getSur_name());
        ((View) holder.txt_national_id.getParent()).setVisibility(View.GONE);
        // Passport number and expiry are shown as given, even when empty, unlike the hotel
        // adapter, which hides empty rows.
        holder.txt_passport_no.setText(item.getPassport_no());
        holder.txt_passport_expire_date.setText(item.getPassport_expire_date());
        holder.txt_birth_date.setText(item.getBirth_date());
        holder.txt_ticket_no.setText(item.getEticketno());
        holder.txt_reference_id.setText(item.getReference_id());
        holder.txt_invoice_number.setText(invoiceNumber);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false);
        return new VH(view);
    }

}
