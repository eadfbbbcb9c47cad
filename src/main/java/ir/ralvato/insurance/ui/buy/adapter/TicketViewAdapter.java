/*
 * Shows a read-only summary of the people on a booking, one row each, from one of three request
 * sources: flight bank data, hotel guests or transfer passengers. Each constructor sets a single
 * source and leaves the other two null, and getItemCount and bindItem pick the source by checking
 * bank data first, then hotel, then transfer. Flight rows show name, birth date, age range,
 * identity numbers, nationality and flag, while hotel and transfer rows hide the birth date, age
 * range, passport and nationality rows, leaving the name and, for hotel guests with a national
 * code, the national id.
 */
package ir.ralvato.insurance.ui.buy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.util.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TicketViewAdapter extends RecyclerView.Adapter {


    private ReqFBankData bankData;
    private BuyTicketActivity activity;
    private ReqHotelPreBook hotelPreBook;
    private ReqTransferPreBook transferPreBook;
    /**
     * Used only by flight rows to choose which identity rows to show; 0 is treated differently
     * from every other value.
     */
    private int type;

    public TicketViewAdapter(ReqFBankData bankData, BuyTicketActivity activity, int type) {
        this.bankData = bankData;
        this.activity = activity;
        this.type = type;
    }

    public TicketViewAdapter(ReqHotelPreBook hotelPreBook, BuyTicketActivity activity, int type) {
        this.hotelPreBook = hotelPreBook;
        this.activity = activity;
        this.type = type;
    }

    public TicketViewAdapter(ReqTransferPreBook transferPreBook, BuyTicketActivity activity, int type) {
        this.transferPreBook = transferPreBook;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Bank data holds one list per field, and the title list's length counts the passengers.
        int count = 0;
        if (bankData != null) {
            count = bankData.getTitle().size();
        } else {
            // With no bank data this falls to transfer passengers whenever hotel data is null.
            List<?> objects = hotelPreBook != null ? hotelPreBook.getGuests().getGuest() : transferPreBook.getPassengers();
            count = objects.size();
        }
        return count;
    }

    public void bindItem(VH holder, int position) {
        if (bankData != null)
            bindBankData(holder, position);
        else if (hotelPreBook != null)
            bindHotelGuest(holder, position);
        else
            bindTransferPassenger(holder, position);
    }

    private void bindHotelGuest(VH holder, int position) {
        ReqHotelPreBook.Guests.Guest guest = hotelPreBook.getGuests().getGuest().get(position);
        holder.txt_name.setText(guest.getName());
        // A guest without a national code has its national id row hidden, so a recycled row never
        // shows a previous guest's number.
        if (guest.getNational_code() != null) {
            ((LinearLayout) holder.txt_national_id.getParent()).setVisibility(View.VISIBLE);
            holder.txt_national_id.setText(guest.getNational_code());
        } else {
            ((LinearLayout) holder.txt_national_id.getParent()).setVisibility(View.GONE);
        }
        holder.txt_age_range.setVisibility(View.GONE);
        ((LinearLayout) holder.txt_birth_date.getParent()).setVisibility(View.GONE);
        ((LinearLayout) holder.txt_passport_no.getParent()).setVisibility(View.GONE);
        ((LinearLayout) holder.txt_nationality.getParent()).setVisibility(View.GONE);
    }

    private void bindTransferPassenger(VH holder, int position) {
        holder.txt_name.setText(transferPreBook.getPassengers().get(position).toString());
        ((LinearLayout) holder.txt_national_id.getParent()).setVisibility(View.GONE);
        holder.txt_age_range.setVisibility(View.GONE);
        ((LinearLayout) holder.txt_birth_date.getParent()).setVisibility(View.GONE);
        ((LinearLayout) holder.txt_passport_no.getParent()).setVisibility(View.GONE);
        ((LinearLayout) holder.txt_nationality.getParent()).setVisibility(View.GONE);
    }

    private void bindBankData(VH holder, int position) {
        // Every field list in the bank data is read at the same position, so each must be at least
        // as long as the title list.
        String fullName = bankData.getTitle().get(position) + " " + bankData.getGiven_name().get(position) + " " + bankData.getSur_name().get(position);
        holder.txt_name.setText(fullName);
        holder.txt_birth_date.setText(bankData.getBirth_date().get(position));
        holder.txt_age_range.setText(ViewUtils.getPassengerTypeLabelRes(bankData.getType().get(position)));
        holder.txt_national_id.setText(bankData.getNational_id().get(position));
        String nationality = bankData.getNationality().get(position);

        // For type 0 exactly one identity row shows: passport for nationalities other than ir,
        // national id for ir. Any other type always shows the passport row and adds the national
        // id row only for ir. The check lower-cases the nationality, so IR and ir match.
        if (type == 0) {
            if (!nationality.toLowerCase().equals("ir")) {
                ((View) holder.txt_passport_no.getParent()).setVisibility(View.VISIBLE);
                ((View) holder.txt_national_id.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.txt_passport_no.getParent()).setVisibility(View.GONE);
                ((View) holder.txt_national_id.getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            if (!nationality.toLowerCase().equals("ir")) {
                ((View) holder.txt_passport_no.getParent()).setVisibility(View.VISIBLE);
                ((View) holder.txt_national_id.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.txt_passport_no.getParent()).setVisibility(View.VISIBLE);
                ((View) holder.txt_national_id.getParent()).setVisibility(View.VISIBLE);
            }
        }

        // The passport text itself is hidden when empty or null, even inside a visible passport
        // row.
        if (bankData.getPassport_no().get(position) == null || "".equals(bankData.getPassport_no().get(position)))
            holder.txt_passport_no.setVisibility(View.GONE);
        else {
            holder.txt_passport_no.setVisibility(View.VISIBLE);
            holder.txt_passport_no.setText(bankData.getPassport_no().get(position));
        }
        // The lookup compares the nationality as given, without lower-casing, against each entry's
        // abbreviation.
        holder.txt_nationality.setText(getCountryName(nationality));

        DrawableTypeRequest load;
        // The lower-cased nationality fills the placeholder of the flag address, as in the country
        // code list, and the image is cached on disk.
        load = Glide.with(activity).load("http://cdn.example/wp-content/themes/app/images/flags/png/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", nationality.toLowerCase()));
        load.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        load.into(holder.img_flag);
    }

    /**
     * Reads and parses the whole country code asset on each call, then scans it for the first
     * entry whose abbreviation equals s exactly; it returns an empty string when nothing matches
     * or the asset cannot be read.
     */
    private String getCountryName(String s) {
        String result = "";
        try {
            InputStream is = null;
            is = activity.getAssets().open("data/country_code.json");
            // The buffer is sized from available(), and a single read fills it before the bytes
            // are decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, "UTF-8");
            java.lang.reflect.Type listType = new TypeToken<List<CountryCode>>() {
            }.getType();
            List<CountryCode> list = new Gson().fromJson(json, listType);
            for (CountryCode code : list) {
                if (code.getAbb().equals(s)) {
                    result = code.getName();
                    break;
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_show_paymant_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to VH holds.
        bindItem((VH) holder, position);
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_birth_date;
        TextView txt_age_range;
        TextView txt_national_id;
        TextView txt_passport_no;
        TextView txt_nationality;
        ImageView img_flag;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
