/*
 * Shows reserved passengers in a RecyclerView, one adapter_verify_info row per list entry.
 * onCreateViewHolder inflates a row and wraps it in a VH, whose constructor has ButterKnife fill
 * its view fields. onBindViewHolder then copies one passenger's name, birth date, national id,
 * visa type and amount into those views, hides the pass-number row and sets a numbered title. The
 * constructor's list is the only data source and is read again on every call.
 */
package ir.ralvato.insurance.form.verifyInfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;

import java.util.List;

public class VerifyDoInsAdapter extends RecyclerView.Adapter<VerifyDoInsAdapter.VH>{

    /**
     * Held by reference, not copied: later changes to the caller's list appear only after the
     * adapter is notified, and a null list fails in getItemCount.
     */
    private final List<RspDoInsReserve.Passenger> passengers;

    public VerifyDoInsAdapter(List<RspDoInsReserve.Passenger> passengers) {
        this.passengers = passengers;

    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDoInsReserve.Passenger passenger = passengers.get(position);
        // Given name and surname are joined with one space, so "A" and "B" give "A B"; a null part
        // prints as "null".
        holder.mNameFamilyTextView.setText(passenger.getGivenNameFa()+" "+passenger.getSurNameFa());
        holder.mBirthDateTextView.setText(passenger.getBirthDate());
        holder.mNationalCodeTextView.setText(passenger.getNationalId());
        holder.mVisaTypeTextView.setText(passenger.getVisaType());
        // Set on every bind, so no row of this adapter shows a pass number, even though the field
        // is bound.
        holder.mPssNumberLayout.setVisibility(View.GONE);
        holder.mFinalPriceTextView.setText(passenger.getAmount());

        // Positions 0 to 8 get person_1_profile to person_9_profile. Position 9 or higher matches
        // no case, so the title keeps whatever text the recycled or newly inflated view already
        // had.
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
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's size attributes resolve.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verify_info,parent,false));
    }

    /**
     * The fields are package-private so that VerifyDoInsAdapter$VH_ViewBinding can assign them.
     * They stay null until the constructor's bind call returns.
     */
    public class VH extends RecyclerView.ViewHolder{

        TextView mNameFamilyTextView;

        TextView mBirthDateTextView;

        TextView mNationalCodeTextView;

        TextView mVisaTypeTextView;

        TextView mPassNumberTextView;

        TextView mFinalPriceTextView;

        TextView mPersonItemTitle;

        LinearLayout mPssNumberLayout;

        public VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
