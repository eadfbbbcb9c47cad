/*
 * Shows tracking results in a RecyclerView, one row per item, with the person's full name,
 * national id, ticket number and reference id. The adapter keeps the caller's list rather than a
 * copy, so clearItems empties that list and refreshes the view.
 */
package ir.ralvato.insurance.ui.track;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspTrack;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.VH> {
    private List<RspTrack.Item> items;

    public TrackAdapter(List<RspTrack.Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspTrack.Item item = items.get(position);

        // Given name and surname are joined by one space; a null part shows as the text null
        // through string concatenation.
        holder.txt_name.setText(item.getGiven_name() + " " + item.getSur_name());
        holder.txt_national_id.setText(item.getNational_id());
        holder.txt_e_ticket_no.setText(item.getEticketno());
        holder.txt_reference_id.setText(item.getReference_id());

        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets layout parameters resolve.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_track, parent, false));
    }

    public void clearItems() {
        // Mutates the list given to the constructor, then redraws so no rows remain.
        items.clear();
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_national_id;
        TextView txt_e_ticket_no;
        TextView txt_reference_id;

        public VH(View itemView) {
            super(itemView);
            // Fills this holder's four text fields from the row view once.
            ButterKnife.bind(this, itemView);
        }
    }
}
