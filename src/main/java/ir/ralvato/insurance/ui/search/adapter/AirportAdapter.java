/*
 * Shows a list of RspAirport rows in one of two layouts, chosen once for the whole adapter, and
 * reports a tapped row to a SearchView. The type given at construction decides both which holder
 * onCreateViewHolder builds and which cast onBindViewHolder makes, so the two always agree.
 * RecyclerView's per-position viewType parameter is not used. ExternalVH shows separate name, Fa
 * name and code views with an icon, while InternalVH joins several names into one text.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.search.SearchView;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class AirportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RspAirport> airports;
    private SearchView listener;
    /**
     * 1 selects the external layout; any other value selects the internal one.
     */
    private int viewType;

    public AirportAdapter(List<RspAirport> rspAirports, int type, SearchView listener) {
        this.airports = rspAirports;
        this.viewType = type;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return airports.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (this.viewType == 1)
            return new ExternalVH(inflater.inflate(R.layout.adapter_search_airport, parent, false));
        else
            return new InternalVH(inflater.inflate(R.layout.adapter_search_d_airport, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType == 1) {
            ExternalVH vh = (ExternalVH) holder;
            vh.bind(airports.get(position));
        } else {
            InternalVH vh = (InternalVH) holder;
            vh.bind(airports.get(position));
        }
    }

    public class InternalVH extends RecyclerView.ViewHolder {
        TextView txt_airport_name_fa;

        public InternalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final RspAirport airport) {
            // Joins city_fa, fa_name, city_en and abb in that order through the ViewUtils
            // formatters, with only the first passed through formatOptionalLabel.
            txt_airport_name_fa.setText(ViewUtils.formatOptionalLabel((airport.getCity_fa()), false) + ViewUtils.formatLabel(airport.getFa_name()) + ViewUtils.formatLabel(airport.getCity_en()) + ViewUtils.formatLabel(airport.getAbb()));
            itemView.setOnClickListener((view) -> {
                listener.onAirportSelected(airport);
            });
        }
    }

    public class ExternalVH extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView txt_airport_name;
        TextView txt_airport_name_fa;
        TextView txt_airport_code;

        public ExternalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final RspAirport airport) {
            // A trailing '*' on the code marks an entry that stands for all airports of the city
            img_icon.setImageResource(airport.getAirportCode().endsWith("*") ? R.drawable.building : R.drawable.plane);
            txt_airport_name.setText(airport.getAirportName() + " - " + airport.getCityName());
            // The cast to SearchActivity is needed to read a string resource, so this holder works
            // only when the listener is that activity; the all-airports suffix is added only for
            // codes ending in '*'.
            txt_airport_name_fa.setText("" + ViewUtils.formatOptionalLabel(airport.getCountryNameFA(), false) + ViewUtils.formatLabel(airport.getCityNameFA()) + (airport.getAirportCode().endsWith("*") ? " - " + ((SearchActivity) listener).getString(R.string.all_airports) : ""));
            // Example: a code "ABC*" is shown as "ABC" in red with the building icon, and "ABC"
            // stays black with the plane icon; replace removes every '*', not only a trailing one.
            txt_airport_code.setText(airport.getAirportCode().replace("*", ""));
            txt_airport_code.setTextColor(airport.getAirportCode().endsWith("*") ? Color.RED : Color.BLACK);
            itemView.setOnClickListener((view) -> {
                listener.onAirportSelected(airport);
            });
        }
    }
}
