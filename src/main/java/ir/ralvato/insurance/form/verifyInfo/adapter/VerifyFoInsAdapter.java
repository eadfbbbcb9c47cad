/*
 * Shows reserved passengers in a RecyclerView, one row per list entry, using the same
 * adapter_verify_info layout as VerifyDoInsAdapter. onCreateViewHolder inflates the row and the VH
 * constructor binds its views through ButterKnife. onBindViewHolder then fills name, birth date,
 * national code, visa type, passport number and amount for the passenger at that position, and
 * sets a numbered title. Nothing here hides the pass-number row, so it keeps its visibility as
 * inflated.
 */
package ir.ralvato.insurance.form.verifyInfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;

import java.util.List;

public class VerifyFoInsAdapter extends RecyclerView.Adapter<VerifyFoInsAdapter.VH>{

    /**
     * Kept by reference, with no copy; edits to the caller's list show only after a notify call,
     * and a null list fails on the first size() call.
     */
    private List<RspFoInsReserve.Passenger> passengers;

    public VerifyFoInsAdapter(List<RspFoInsReserve.Passenger> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFoInsReserve.Passenger passenger = passengers.get(position);
        // Joins given name and surname with a single space, so "A" and "B" become "A B".
        holder.mNameFamilyTextView.setText(passenger.getGivenNameFa()+" "+passenger.getSurNameFa());
        holder.mBirthDateTextView.setText(passenger.getBirthDate());
        holder.mNationalCodeTextView.setText(passenger.getNationalCode());
        holder.mVisaTypeTextView.setText(passenger.getVisaType());
        // This adapter fills the passport number that VerifyDoInsAdapter hides.
        holder.mPassNumberTextView.setText(passenger.getPassportNumber());
        holder.mFinalPriceTextView.setText(passenger.getAmount());

        // Only positions 0 to 8 have a title string. From position 9 on, no case matches and the
        // title text is left as the reused view last showed it.
        switch (position){
            case 0:
                holder.mPersonItemTitle.setText(R.string.person_1_profile);
                break;
            case 1:
                holder.mPersonItemTitle.setText(R.string.person_2_profile);
                break;
            case 2:
                holder.mPersonItemTitle.setText(R.string.person_3_profile);
                break;
            case 3:
                holder.mPersonItemTitle.setText(R.string.person_4_profile);
                break;
            case 4:
                holder.mPersonItemTitle.setText(R.string.person_5_profile);
                break;
            case 5:
                holder.mPersonItemTitle.setText(R.string.person_6_profile);
                break;
            case 6:
                holder.mPersonItemTitle.setText(R.string.person_7_profile);
                break;
            case 7:
                holder.mPersonItemTitle.setText(R.string.person_8_profile);
                break;
            case 8:
                holder.mPersonItemTitle.setText(R.string.person_9_profile);
                break;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView attaches the row; parent is passed so the
        // layout's own size attributes apply.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verify_info,parent,false));
    }

    public class VH extends RecyclerView.ViewHolder{

        TextView mNameFamilyTextView;

        TextView mBirthDateTextView;

        TextView mNationalCodeTextView;

        TextView mVisaTypeTextView;

        TextView mPassNumberTextView;

        TextView mFinalPriceTextView;

        TextView mPersonItemTitle;

        public VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
