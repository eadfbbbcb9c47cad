/*
 * Lists RspCipAirportName results in the airport row layout. Each row shows the name, Fa name and
 * code from the result's data with a fixed location icon. Tapping a row passes that result to the
 * SearchView's onCipAirportSelected.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.search.SearchView;

import java.util.List;

public class CipAirportNameAdapter extends RecyclerView.Adapter<CipAirportNameAdapter.VH> {
    private List<RspCipAirportName.Result> results;
    private SearchView listener;

    public CipAirportNameAdapter(List<RspCipAirportName.Result> results, SearchActivity listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspCipAirportName.Result result = results.get(position);
        holder.txtAirportNameEn.setText(result.getData().getAirportName());
        holder.txtAirportNameFa.setText(result.getData().getAirportNameFa());
        holder.txtAirportCode.setText(result.getData().getAirportCode());
        holder.imgIcon.setImageResource(R.drawable.ic_location);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row reports its current result.
        holder.itemView.setOnClickListener((View view) -> {
            listener.onCipAirportSelected(result);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as AirportAdapter's external rows, so that layout must carry the
        // ids the VH binding looks up.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_airport, parent, false);
        VH vh = new VH(item);
        return vh;
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtAirportNameEn;
        TextView txtAirportNameFa;
        TextView txtAirportCode;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
