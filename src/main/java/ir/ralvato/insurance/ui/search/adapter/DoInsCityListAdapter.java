/*
 * Shows city results as rows with each city's Farsi name and province, and reports a tapped row to
 * the search screen through onCityClicked. RecyclerView asks getItemCount for the size, inflates
 * rows through onCreateViewHolder and fills them in onBindViewHolder.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.search.SearchView;

import java.util.List;

public class DoInsCityListAdapter extends RecyclerView.Adapter<DoInsCityListAdapter.VH> {
    private List<RspDoInsCityList.Result> results;
    private SearchView listener;

    /**
     * The list is kept as passed, not copied. The listener must be a SearchActivity, and it is
     * held through its SearchView type.
     */
    public DoInsCityListAdapter(List<RspDoInsCityList.Result> results, SearchActivity listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspDoInsCityList.Result result = results.get(position);
        holder.txtCityName.setText(result.getNameFa());
        holder.txtProvince.setText(result.getProvince());
        // The lambda captures this row's result. Each bind gives a recycled holder a new listener,
        // so it never reports a city it no longer shows.
        holder.itemView.setOnClickListener(v -> {
            listener.onCityClicked(result);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_ins_do_city_list, parent, false);
        return new VH(view);
    }

    /**
     * The fields stay package-visible so the binding class in this package can assign them;
     * ButterKnife.bind runs that binding to fill them.
     */
    public class VH extends RecyclerView.ViewHolder {
        TextView txtCityName;
        TextView txtProvince;
        View divider;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
