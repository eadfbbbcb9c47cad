/*
 * Lists RspCoreCountry rows with the English name, the country's text value and a flag image
 * loaded by Glide, and reports a tapped row to the SearchView's onCountrySelected. The text value
 * serves both as the shown code and, lowercased, as the flag file name.
 */
package ir.ralvato.insurance.ui.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.search.SearchView;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.VH> {
    private List<RspCoreCountry> countries;
    private SearchView listener;

    public CountryAdapter(List<RspCoreCountry> rspCountr, SearchView listener) {
        this.countries = rspCountr;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspCoreCountry country = countries.get(position);
        holder.txt_country_name.setText(country.getCountryEn());
        holder.txt_country_code.setText(country.getText());

        // Glide is tied to the activity, so the listener must be a SearchActivity or the cast
        // fails. The placeholder in the address template is replaced by the lowercased text, so
        // for example "DE" becomes the file name "de".
        DrawableTypeRequest<String> stringRequest = Glide.with(((SearchActivity) listener))
                .load("http://travel.example/wp-content/themes/theme/images/flags/png/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", country.getText().toLowerCase()));
        // ALL caches both the source and the transformed image on disk, so a flag fetched once can
        // be shown again without another download.
        stringRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        stringRequest.into(holder.img_icon);

        holder.itemView.setOnClickListener((View view) -> {
            listener.onCountrySelected(country);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_country, parent, false));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView txt_country_name;
        TextView txt_country_code;

        ImageView img_icon;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
