/*
 * Shows foreign country results as rows with an English name, an optional Farsi name and a flag
 * that Glide loads over the network. A tapped row is reported through onForeignCountryClicked. The
 * listener also serves as the Glide context, so it must be a SearchActivity.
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
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.ui.search.SearchView;

import java.util.List;

public class FoInsCountryListAdapter extends RecyclerView.Adapter<FoInsCountryListAdapter.VH> {
    private List<RspFoInsCountryList.Result> results;
    private SearchView listener;

    public FoInsCountryListAdapter(List<RspFoInsCountryList.Result> results, SearchView listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspFoInsCountryList.Result result = results.get(position);

        holder.txt_country_name_en.setText(result.getNameEn());
        // Both branches set the Farsi text and the divider's visibility because holders are
        // recycled. Without the else, a row with no Farsi name would show the previous row's name
        // and divider.
        if (result.getNameFa() != null) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.txt_country_name_fa.setText(result.getNameFa().toString());

        } else {
            holder.txt_country_name_fa.setText("");
            holder.divider.setVisibility(View.GONE);
        }

        // Flag image named after the country's abbreviation
        String url = "http://flags.example/wp-content/themes/site/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", result.getAbb().toLowerCase());
        // Casting the listener to SearchActivity throws ClassCastException for any other
        // SearchView. Glide ties this load to that activity's lifecycle.
        DrawableTypeRequest<String> request = Glide.with((SearchActivity) listener).load(url);
        // The cache strategy has to be set before into, which starts the load. ALL keeps both the
        // downloaded image and its resized result on disk.
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(holder.imgIcon);
        holder.itemView.setOnClickListener(v -> {
            listener.onForeignCountryClicked(result);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VH(inflater.inflate(R.layout.adapter_search_ins_country, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView txt_country_name_en;
        TextView txt_country_name_fa;
        View divider;
        ImageView imgIcon;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
