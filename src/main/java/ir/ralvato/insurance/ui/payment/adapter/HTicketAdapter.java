/*
 * Lists hotel guests, one adapter_ticket row per RspHotelBook.BookingDetail. It reuses the
 * passenger-ticket layout by hiding rows and relabelling captions. Each row shows the guest's
 * name, the voucher number under a voucher caption, and the constructor's invoice number under a
 * reference caption. National id and passport rows appear only when they have text. Birth date and
 * reference id rows are always hidden.
 */
package ir.ralvato.insurance.ui.payment.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.response.RspHotelBook;

import java.util.ArrayList;

public class HTicketAdapter extends RecyclerView.Adapter<HTicketAdapter.VH> {

    private ArrayList<RspHotelBook.BookingDetail> bookingDetails;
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

    public HTicketAdapter(String invoiceNumber, ArrayList<RspHotelBook.BookingDetail> bookingDetails) {
        this.invoiceNumber = invoiceNumber;
        this.bookingDetails = bookingDetails;
    }

    /**
     * Hides or shows the whole row that holds txt, not just the text view. Example: null or ""
     * sets the row GONE; "X12" makes it VISIBLE and shows "X12". The explicit VISIBLE is needed
     * because a recycled holder may still carry a row hidden for an earlier guest.
     */
    private void setTextOrHide(String text, TextView txt) {
        if (text == null || text.isEmpty()) {
            ((View) txt.getParent()).setVisibility(View.GONE);
        } else {
            ((View) txt.getParent()).setVisibility(View.VISIBLE);
            txt.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return bookingDetails.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspHotelBook.BookingDetail item = bookingDetails.get(position);
        // getGuest must not return null, or the next line throws.
        ReqHotelPreBook.Guests.Guest guest = item.getGuest();
        holder.txt_name.setText(guest.getName());
        setTextOrHide(guest.getNational_code(), holder.txt_national_id);
        setTextOrHide(guest.getPass_number(), holder.txt_passport_no);
        setTextOrHide(guest.getPass_expire_date(), holder.txt_passport_expire_date);
        ((View) holder.txt_birth_date.getParent()).setVisibility(View.GONE);
        // The second child of each row is its caption; relabel it for hotel vouchers
        ((TextView) ((LinearLayout) holder.txt_ticket_no.getParent()).getChildAt(1)).setText(R.string.voucher_number);
        // The caption change above casts the parent to LinearLayout and child 1 to TextView, so
        // the layout must keep that shape or binding throws ClassCastException.
        holder.txt_ticket_no.setText(item.getVoucher_number());
        ((TextView) ((LinearLayout) holder.txt_invoice_number.getParent()).getChildAt(1)).setText(R.string.reference_number);
        // The invoice number fills the field now captioned as the reference number. The row that
        // normally holds the reference id is hidden just below.
        holder.txt_invoice_number.setText(invoiceNumber);
        ((View) holder.txt_reference_id.getParent()).setVisibility(View.GONE);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as the flight ticket adapters, which is why captions are rewritten
        // and unused rows hidden at bind time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false);
        return new VH(view);
    }

}
