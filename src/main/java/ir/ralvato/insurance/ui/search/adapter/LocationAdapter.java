/*
 * Shows location search results as rows with each location's Farsi name and reports a tapped row
 * through onLocationSelected. Binding is handed to the holder's bind method, which sets the text
 * and the click listener together.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspSearchLocation;
import ir.ralvato.insurance.ui.search.SearchView;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationVH> {
    /**
     * Package-visible, unlike the listener; the list is used as passed, not copied.
     */
    ArrayList<RspSearchLocation.Location> locations;
    private SearchView listener;


    public LocationAdapter(ArrayList<RspSearchLocation.Location> locations, SearchView listener) {
        this.locations = locations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(LocationVH holder, int position) {
        holder.bind(locations.get(position));
    }

    @Override
    public LocationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new LocationVH(inflater.inflate(R.layout.adapter_search_d_airport, parent, false));
    }

    public class LocationVH extends RecyclerView.ViewHolder {
        TextView txt_airport_name_fa;

        public LocationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, so the click listener is replaced each time and a recycled holder
         * reports the location it now shows.
         */
        public void bind(RspSearchLocation.Location location) {
            txt_airport_name_fa.setText(location.getName_fa());
            itemView.setOnClickListener(v -> {
                listener.onLocationSelected(location);
            });
        }
    }
}
