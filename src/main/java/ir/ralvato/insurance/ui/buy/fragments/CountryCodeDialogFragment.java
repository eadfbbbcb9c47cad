/*
 * Shows a searchable list of country codes read from a bundled JSON asset and reports the tapped
 * entry to a listener. onCreateView binds the views, loads the full list once into countries and
 * shows it sorted. It then subscribes to changes in the search box. Each change filters countries
 * by name or abbreviation and swaps in a fresh adapter. A listener must be set with setListener
 * for taps to go anywhere, and onDetach clears it.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.ButterKnife;

import io.reactivex.Observable;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.CountryCode;
import ir.ralvato.insurance.ui.buy.adapter.CountryCodeAdapter;
import ir.ralvato.insurance.ui.buy.callbacks.CountryCodeDialogListener;
import ir.ralvato.insurance.util.TextChanges;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeDialogFragment extends DialogFragment {

    RecyclerView lst_countries;
    EditText edt_search;

    private CountryCodeDialogListener listener;
    private ArrayList<CountryCode> countries;

    public CountryCodeDialogFragment() {
    }

    /**
     * Returns this so the listener can be chained straight after construction.
     */
    public CountryCodeDialogFragment setListener(CountryCodeDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_country_code, container, false);
        ButterKnife.bind(this, root);

        lst_countries.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The full list is kept as the single source that every later search filters.
        countries = loadCountries();
        showCountries(countries);
        // filter off the main thread on every search change, then show the result on the main thread
        TextChanges.text(edt_search)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .switchMap(this::filterCountries)
                .subscribe(this::showCountries);

        return root;
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses it
     * with Gson into a list of CountryCode; on an IOException it logs and returns null.
     */
    private ArrayList<CountryCode> loadCountries() {

        try {
            InputStream is = getActivity().getAssets().open("data/country_code.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, "UTF-8");
            // The anonymous TypeToken subclass keeps the generic List<CountryCode> type at
            // runtime, so Gson builds CountryCode elements rather than generic maps.
            Type listType = new TypeToken<List<CountryCode>>() {
            }.getType();

            return new Gson().fromJson(json, listType);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sorts the given list in place by name, ignoring case, so the first call also reorders
     * countries itself. A new adapter is built on every call.
     */
    private void showCountries(List<CountryCode> list) {
        Collections.sort(list, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        CountryCodeAdapter adapter = new CountryCodeAdapter(getActivity(), list, countryCode -> {
            // The listener is null if setListener was never called or after onDetach; a tap then
            // does nothing. Otherwise it receives the chosen code together with this dialog.
            if (listener != null)
                listener.onCountryDialogSelected(countryCode, this);
        });
        lst_countries.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lowercases the query once and returns a one-item Observable holding the matches. An empty
     * query keeps every entry because contains("") is true. For example, "ir" keeps an entry whose
     * name or abbreviation contains "ir" in any case.
     */
    private Observable<List<CountryCode>> filterCountries(String filter) {
        String f = filter.toLowerCase();
        // A missing or empty list is replaced by an empty one, so the loop yields no matches
        // instead of failing on null.
        if (countries == null || countries.size() == 0)
            countries = new ArrayList<>();

        return Observable.just(countries)
                .map(list -> {
                    List<CountryCode> out = new ArrayList<>();
                    for (CountryCode countryCode : list) {
                        if (countryCode.getName().toLowerCase().contains(f) || countryCode.getAbb().toLowerCase().contains(f))
                            out.add(countryCode);
                    }
                    return out;
                });
    }

    @Override
    public void onDetach() {
        // Dropping the listener here stops taps after detach from reaching a caller that is gone.
        listener = null;
        super.onDetach();
    }
}
