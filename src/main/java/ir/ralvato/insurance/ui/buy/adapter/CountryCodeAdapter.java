/*
 * Shows a list of country dialing codes as rows of bold code-and-name text with a flag image
 * fetched over the network, and reports the tapped entry to a listener. onCreateViewHolder
 * inflates a row and binds its views into a holder, and onBindViewHolder then fills that holder
 * from the list item at the given position. The list passed in is read on each call, so
 * getItemCount reflects its current size.
 */
package ir.ralvato.insurance.ui.buy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeListener;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.VH> {
    private final Context context;
    private List<CountryCode> countryCodes;
    private CountryCodeListener listener;

    public CountryCodeAdapter(Context context, List<CountryCode> countryCodes, CountryCodeListener listener) {
        this.context = context;
        this.countryCodes = countryCodes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return countryCodes.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final CountryCode countryCode = countryCodes.get(position);

        holder.txt_code_name.setTypeface(Typeface.DEFAULT_BOLD);
        // For code 44 and name United Kingdom the row reads "+44 United Kingdom".
        holder.txt_code_name.setText("+" + countryCode.getCode() + " " + countryCode.getName());

        // The country's abbreviation, lower-cased, replaces the placeholder in the flag address,
        // so an abbreviation of GB requests the gb image; the request is cached on disk under
        // every cache strategy.
        DrawableTypeRequest load = Glide.with(context)
                .load("http://cdn.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", countryCode.getAbb().toLowerCase()));
        load.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        load.into(holder.img_flag);
        // The listener is set again on every bind so a recycled row reports the item it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(view -> listener.onCountrySelected(countryCode));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country_code, parent, false);
        return new VH(view);
    }


    public static class VH extends RecyclerView.ViewHolder {
        TextView txt_code_name;
        ImageView img_flag;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
