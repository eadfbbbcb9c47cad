/*
 * Shows one row per passenger from an RspDoInsBook result, filling name, invoice date,
 * getEticketno and invoice code, and giving the first nine rows a numbered profile title. The
 * constructor used decides where print taps go: the BookFragment one sends them to
 * callback.requestPdf, the PaymentActivity one to paymentActivity.requestPdf, each with the row's
 * getEticketno value. onCreateViewHolder inflates a row and VH binds its views through
 * ButterKnife; onBindViewHolder refills those views whenever a holder is reused.
 */
package ir.ralvato.insurance.form.book.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.booking.result.BookFragment;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.ui.payment.PaymentActivity;

import java.util.List;

public class DoInsBookAdapter extends RecyclerView.Adapter<DoInsBookAdapter.VH>{

    /**
     * Stored by reference and read on every call; a null list throws in getItemCount, and list
     * changes need a notify call on the adapter before they appear.
     */
    private List<RspDoInsBook.Result.Passenger> passengers;
    private BookFragment callback;
    /**
     * Picks which of callback or paymentActivity handles print taps; the other one stays null.
     */
    private boolean paymentMode;
    private PaymentActivity paymentActivity;

    public DoInsBookAdapter(List<RspDoInsBook.Result.Passenger> passengers, BookFragment callback) {
        this.passengers = passengers;
        this.callback = callback;
        paymentMode = false;
    }

    public DoInsBookAdapter(List<RspDoInsBook.Result.Passenger> passengers, PaymentActivity paymentActivity) {
        this.passengers = passengers;
        this.paymentMode = true;
        this.paymentActivity = paymentActivity;
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspDoInsBook.Result.Passenger passenger = passengers.get(position);

        // Given name and surname joined by one space; string concatenation prints a null part as
        // the text null, e.g. X and null give "X null".
        final String name = passenger.getGivenNameFa() + " " + passenger.getSurNameFa();
        holder.mNameFamilyTextView.setText(name);
        holder.mInvoiceDateTextView.setText(passenger.getInvoiceDate());
        holder.mEtiketNoTextView.setText(passenger.getEticketno());
        holder.mInvoiceCodeTextView.setText(passenger.getInvoiceCode());
        // Set on every bind because holders are reused; the lambda captures this passenger, so a
        // tap prints the row that is bound at that moment.
        if(paymentMode) {
            holder.mInsPrintingButton.setOnClickListener(v -> paymentActivity.requestPdf(passenger.getEticketno()));
        } else {
            holder.mInsPrintingButton.setOnClickListener(v -> callback.requestPdf(passenger.getEticketno()));
        }
        // Positions 0 to 8 map to person_1 to person_9 titles, e.g. position 2 shows
        // person_3_profile; position 9 or later leaves the title as it was, which on a reused
        // holder is the text an earlier row set.
        switch (position){
            case 0:
                holder.mPersonFormTitle.setText(R.string.person_1_profile);
                break;

            case 1:
                holder.mPersonFormTitle.setText(R.string.person_2_profile);
                break;

            case 2:
                holder.mPersonFormTitle.setText(R.string.person_3_profile);
                break;

            case 3:
                holder.mPersonFormTitle.setText(R.string.person_4_profile);
                break;

            case 4:
                holder.mPersonFormTitle.setText(R.string.person_5_profile);
                break;

            case 5:
                holder.mPersonFormTitle.setText(R.string.person_6_profile);
                break;

            case 6:
                holder.mPersonFormTitle.setText(R.string.person_7_profile);
                break;

            case 7:
                holder.mPersonFormTitle.setText(R.string.person_8_profile);
                break;

            case 8:
                holder.mPersonFormTitle.setText(R.string.person_9_profile);
                break;

            default:
                break;

        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_ins_book,
                parent,
                false
        ));
    }

    public class VH extends RecyclerView.ViewHolder{
        public VH(View view){
            super(view);
            // Fills the fields below through DoInsBookAdapter$VH_ViewBinding before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }

        TextView mNameFamilyTextView;

        TextView mInvoiceDateTextView;

        TextView mEtiketNoTextView;

        TextView mInvoiceCodeTextView;

        Button mInsPrintingButton;

        TextView mPersonFormTitle;

    }
}
