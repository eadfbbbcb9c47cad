/*
 * Binds each Airline in the list to a row that shows its name in bold, a logo loaded with Glide
 * from a URL built from its IATA code, and a check box that mirrors the airline's checked flag.
 * Ticking the box, or tapping the row, writes the flag back into the Airline, rebinds the row and
 * reports the position and new state to the RateChangeListener. The list is kept by reference, so
 * the caller sees the flags change.
 */
package ir.ralvato.insurance.ui.main.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.CheckBox;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.Airline;

import java.util.List;

public class AirlineAdapter extends RecyclerView.Adapter<AirlineAdapter.VH> {

				private List<Airline> airlines;
				private Context context;
				private RateChangeListener listener;
				/**
				 * Picks the internal or the external folder of the logo URL.
				 */
				private boolean domestic;
				// set while a recycled view's check state is restored, so the listener does not react to it
				private boolean suppressCheckListener;

				public AirlineAdapter(Context context, List<Airline> airlines, boolean domestic, RateChangeListener listener) {
								this.context = context;
								this.airlines = airlines;
								this.domestic = domestic;
								this.listener = listener;
				}

				@Override
				public int getItemCount() {
								return airlines.size();
				}

				@Override
				public void onBindViewHolder(VH vh, int position) {
								Airline airline = airlines.get(position);
								vh.txt_airline_name.setText(airline.getName());
								vh.txt_airline_name.setTypeface(Typeface.DEFAULT_BOLD);
								String url;
								if (domestic) {
												// The placeholder token is replaced with the IATA
												// code, so code XY ends the path in internal/XY.png.
												url = "http://airline-icons.example/wp-content/themes/travel/images/airlines/internal/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", airline.getIataCode());
								} else {
												url = "http://airline-icons.example/wp-content/themes/travel/images/airlines/external/<<IMAGE_NAME_REGEX>>.png".replace("<<IMAGE_NAME_REGEX>>", airline.getIataCode());
								}
								com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(context).load(url);
								// ALL keeps both the downloaded image and its transformed result
								// in Glide's disk cache.
								request.diskCacheStrategy(DiskCacheStrategy.ALL);
								request.into(vh.img_airline);
								// A recycled holder still carries the listener of the airline it
								// showed before. The flag must be raised before the state is set,
								// or that old listener would change the wrong airline.
								suppressCheckListener = true;
								vh.chk.setCheckedImmediately(airline.isChecked());
								suppressCheckListener = false;
								vh.chk.setOnCheckedChangeListener((check, b) -> {
												if (!suppressCheckListener) {
																airline.setChecked(b);
																// Rebinding the row runs the guarded restore above,
																// so the box keeps the new state without firing the
																// listener again.
																notifyItemChanged(position);
																listener.onRateChanged(position, b);
												}
								});
								// Tapping anywhere on the row flips the box, and the change goes
								// through the listener above just like a direct tick.
								vh.itemView.setOnClickListener(v -> vh.chk.setChecked(!vh.chk.isChecked()));
				}

				@Override
				public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
								return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_airline, viewGroup, false));
				}

				public static class VH extends RecyclerView.ViewHolder {
								@BindView(R.id.chk)
								CheckBox chk;
								@BindView(R.id.img_airline)
								ImageView img_airline;
								@BindView(R.id.txt_airline_name)
								TextView txt_airline_name;

								public VH(View view) {
												super(view);
												ButterKnife.bind(this, view);
								}
				}
}
