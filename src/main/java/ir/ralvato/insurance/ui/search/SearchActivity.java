/*
 * Runs a search-and-pick screen: it reads a numeric service type, a sub-service, a title and an
 * icon from its starting intent, loads or searches items through the presenter or view model,
 * lists them in one RecyclerView, and returns the tapped item to the caller through setResult and
 * finish. For service types 0, 6, 7 and 8 the full list is loaded once and kept in a field, and
 * each change in the search box filters that copy locally. For types 1, 3 and 4 each change is
 * debounced and sent to the presenter as a remote search once it has at least three characters.
 * The presenter answers through the SearchView callbacks, each of which builds a fresh adapter.
 * The text-stream subscriptions share one CompositeDisposable, which is cleared when a remote
 * search is set up and disposed in onDestroy.
 */
package ir.ralvato.insurance.ui.search;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rey.material.widget.RadioButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspAirport;
import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.models.api.response.RspCoreCountry;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;
import ir.ralvato.insurance.models.api.response.RspHotelList;
import ir.ralvato.insurance.models.api.response.RspSearchLocation;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.search.adapter.AirportAdapter;
import ir.ralvato.insurance.ui.search.adapter.CipAirportNameAdapter;
import ir.ralvato.insurance.ui.search.adapter.CountryAdapter;
import ir.ralvato.insurance.ui.search.adapter.DoInsCityListAdapter;
import ir.ralvato.insurance.ui.search.adapter.FoInsCountryListAdapter;
import ir.ralvato.insurance.ui.search.adapter.HotelSearchAdapter;
import ir.ralvato.insurance.ui.search.adapter.LocationAdapter;
import ir.ralvato.insurance.util.TextChanges;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchActivity extends AppCompatActivity implements SearchView{

    /**
     * Read from the SERVICE_TYPE extra with -1 as default. It picks the branch in onCreate and
     * onTokenReceived, and several result intents echo it back to the caller.
     */
    private int serviceType;
    /**
     * Master airport list, copied in showAirports. filterAirports reads it on every text change
     * and shows filtered copies, so this full list is never narrowed. It is null until the first
     * result, and filterAirports replaces null with an empty list.
     */
    private List<RspAirport> airports;
    private List<RspCipAirportName.Result> cipAirportNames;
    private List<RspDoInsCityList.Result> domesticCities;
    private List<RspFoInsCountryList.Result> foreignCountries;
    /**
     * Passed to presenter.search as the sub-service argument and returned to the caller in
     * onCitySelected.
     */
    private String subService;
    private SearchViewModel viewModel;
    /**
     * Holds every text-change subscription. It is cleared by the remote-search setup methods and
     * disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    EditText edt_search;
    RecyclerView lst_result;
    ImageView img_empty;
    TextView txt_title;
    TextView txt_remove;
    RadioButton rdb_domestic;
    RadioButton rdb_foreign;
    CardView card_locale;
    ProgressBar prg_search;
    ImageView img_title;

    /**
     * Neither presenter nor viewModelFactory is assigned in this class, so both must be filled by
     * the inject call in onCreate before they are first used.
     */
    SearchPresenter presenter;
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((App) getApplication()).getApiService().inject(this);
        ButterKnife.bind(this);
        // Must follow the inject call above, which is what fills presenter and viewModelFactory.
        presenter.attachView(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        disposables = new CompositeDisposable();

        // These extra keys match the ones written by createIntent.
        String pageTitle = getIntent().getStringExtra("PAGE_TITLE");
        txt_title.setText(pageTitle);
        // With the default of -1 no switch branch below matches, so no load or search starts.
        // card_locale, which holds the two radio buttons, is shown only for type 3.
        serviceType = getIntent().getIntExtra("SERVICE_TYPE", -1);
        card_locale.setVisibility(serviceType == 3 ? View.VISIBLE : View.GONE);
        subService = getIntent().getStringExtra("SUB_SERVICE");
        String token = viewModel.getToken();
        int icon = getIntent().getIntExtra("PAGE_ICON", 0);
        img_empty.setImageResource(icon);
        // the title icon is the "_white" variant of the page icon
        String entryName = getResources().getResourceEntryName(icon);
        // Looks up a drawable in this app's package. For example, an icon entry named ic_trip
        // resolves ic_trip_white. getIdentifier returns 0 when no such drawable exists.
        int mipmapId = getResources().getIdentifier(entryName + "_white", "drawable" , getPackageName());
        img_title.setImageResource(mipmapId);
        // Only type 0 gets row dividers. The 1 is the vertical orientation constant of
        // DividerItemDecoration.
        if (serviceType == 0)
            lst_result.addItemDecoration( (new DividerItemDecoration(this, 1)));
        else if (serviceType == 3) {
            // Shared by both radio buttons so they act as one exclusive group. Checking either one
            // unchecks the other, because each is set to whether it is the button that fired.
            // Unchecks are ignored through the aBoolean test.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = (button, aBoolean) -> {
                if (aBoolean) {
                    rdb_foreign.setChecked(rdb_foreign == button);
                    rdb_domestic.setChecked(rdb_domestic == button);
                    String query = edt_search.getText().toString();
                    // Setting the same text again makes the text-change stream emit, so the
                    // debounced search in searchCountriesByRegion runs again with the newly chosen
                    // local or foreign side.
                    edt_search.setText(query);
                }
            };
            ((LinearLayout) rdb_foreign.getParent()).setOnClickListener(v -> rdb_foreign.setChecked(true));
            ((LinearLayout) rdb_domestic.getParent()).setOnClickListener(v -> rdb_domestic.setChecked(true));
            // Tapping the parent row of a radio button checks it as well, which ends up in this
            // same listener.
            rdb_foreign.setOnCheckedChangeListener(checkedChangeListener);
            rdb_domestic.setOnCheckedChangeListener(checkedChangeListener);
        }
        lst_result.setHasFixedSize(true);
        lst_result.setLayoutManager(new LinearLayoutManager(this));
        // Any change in scroll state, including the start of a drag, hides the soft keyboard.
        lst_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                ViewUtils.hideKeyboard(SearchActivity.this);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        Observable<List<RspAirport>> airportObservable;
        Observable<List<RspCipAirportName.Result>> cipAirportNameObservable;
        Observable<List<RspDoInsCityList.Result>> domesticCitiesObservable;
        Observable<List<RspFoInsCountryList.Result>> foreignCountryObservable;
        // Types 0, 6, 7 and 8 fetch a full list and then filter it locally on each keystroke.
        // Types 1, 3 and 4 send debounced remote searches. Type 2 delegates to the view model.
        switch (serviceType) {
            case 1:
                searchLocations(token);
                break;
            case 0:
                // An empty query loads the whole airport list, which arrives in showAirports and
                // fills the airports field that filterAirports reads.
                presenter.search(token, subService, "");
                // Each text change is mapped to a filtered copy of the airports field.
                // showAirports2 displays it without touching the master list.
                airportObservable = TextChanges.of(edt_search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::filterAirports);
                disposables.add(airportObservable.subscribe(this::showAirports2));
                break;
            case 2:
                viewModel.searchCountries(this);
                break;
            case 3:
                searchCountriesByRegion(token);
                break;
            case 4:
                searchHotels(token);
                break;
            case 6:
                presenter.loadCountries(token);
                foreignCountryObservable = TextChanges.of(edt_search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::filterForeignCountries);
                disposables.add(foreignCountryObservable.subscribe(this::showForeignCountries2));
                break;
            case 8:
                presenter.loadAirports(token);
                cipAirportNameObservable = TextChanges.of(edt_search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::filterCipAirportNames);
                disposables.add(cipAirportNameObservable.subscribe(this::showCipAirportNames));
                break;
            case 7:
                presenter.loadCities(token);
                domesticCitiesObservable = TextChanges.of(edt_search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(this::filterDomesticCities);
                disposables.add(domesticCitiesObservable.subscribe(this::showDomesticCities));
                break;
        }
    }

    @Override
    public void showAirports(List<RspAirport> airports) {
        prg_search.setVisibility(View.GONE);
        txt_remove.setVisibility(View.VISIBLE);
        // Copies the list so later filtering works on a list this activity owns. The progress bar
        // hidden above was shown by a remote search.
        this.airports = new ArrayList<>(airports);
        showAirports2(airports);
    }

    private void showAirports2(List<RspAirport> airports) {
        // An empty list shows the empty-state icon in place of the list.
        img_empty.setVisibility(airports.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(airports.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new AirportAdapter(airports, serviceType, this);
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private Observable<List<RspAirport>> filterAirports(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Before the first result arrives, a keystroke filters an empty list and so shows the
        // empty-state icon.
        if(airports == null || airports.size() == 0) {
            airports = new ArrayList<>();
        }
        // fromArray with one list emits that list as a single item, so map runs once per keystroke
        // over the whole list.
        return Observable.<List<RspAirport>>fromArray(airports).map(rspAirports -> {
            final List<RspAirport> filteredList = new ArrayList<>();
            for (RspAirport rspAirport : rspAirports) {
                // Case-insensitive substring match on any of five fields. For example, the query
                // "THR" becomes "thr" and keeps any airport whose abbreviation or a name contains
                // "thr". An empty query matches every airport.
                if (rspAirport.getCity_en().toLowerCase().contains(lowerCaseQuery)
                        || rspAirport.getCity_fa().toLowerCase().contains(lowerCaseQuery)
                        || rspAirport.getFa_name().toLowerCase().contains(lowerCaseQuery)
                        || rspAirport.getAbb().toLowerCase().contains(lowerCaseQuery)
                        || rspAirport.getEn_name().toLowerCase().contains(lowerCaseQuery)) {
                    filteredList.add(rspAirport);
                }
            }
            return filteredList;
        });
    }

    @Override
    public void onAirportSelected(RspAirport airport) {
        // Returns the airport under AIRPORT_ITEM together with the service type, then closes the
        // screen.
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("SERVICE_TYPE", serviceType);
        returnIntent.putExtra("AIRPORT_ITEM", airport);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showCipAirports(List<RspCipAirportName.Result> cipAirportList) {
        // Stores the full CIP list for filterCipAirportNames. Unlike showAirports, this does not
        // hide the progress bar or show txt_remove.
        cipAirportNames = new ArrayList<>(cipAirportList);
        img_empty.setVisibility(cipAirportList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(cipAirportList.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<CipAirportNameAdapter.VH> airportLinesAdapter = new CipAirportNameAdapter(cipAirportList, this);
        lst_result.setAdapter(airportLinesAdapter);
        airportLinesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTokenExpired() {
        // Asks the presenter to re-authenticate with the stored auth. The new token is handled in
        // onTokenReceived.
        presenter.authenticate(viewModel.getAuth());
    }

    @Override
    public void showHotels(RspHotelList rspHotelList) {
        prg_search.setVisibility(View.GONE);
        txt_remove.setVisibility(View.VISIBLE);
        // Cities and hotels from one response are merged into a single sectioned list by
        // showHotelResults.
        showHotelResults(rspHotelList.getCities(), rspHotelList.getHotels());
    }

    @Override
    public void onHotelSelected(RspHotelList.Item hotel) {
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("SERVICE_TYPE", serviceType);
        returnIntent.putExtra("HOTEL_ITEM", hotel);
        // The radio state at tap time tells the caller whether the domestic side was chosen.
        boolean isDomestic = rdb_domestic.isChecked();
        returnIntent.putExtra("KEY_IS_DOMESTIC", isDomestic);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void searchCountriesByRegion(String tokenString) {
        // Disposes earlier text subscriptions so only one remote search stream is active. It also
        // ends any local-filter subscriptions in the same set.
        disposables.clear();
        // Typing "Lon" and pausing 500 ms sends one search for "Lon". Typing only "Lo" sends
        // nothing, and quick successive keystrokes collapse into the last value.
        disposables.add(TextChanges.of(edt_search)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .filter(req -> req.length() >= 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    txt_remove.setVisibility(View.GONE);
                    prg_search.setVisibility(View.VISIBLE);
                    // Sends "local" when the domestic button is checked and "foreign" otherwise,
                    // so the result depends on the radio state when the debounce fires.
                    String countryType = rdb_domestic.isChecked() ? "local" : "foreign";
                    presenter.searchHotels(tokenString, request, countryType);
                }));
    }

    /**
     * Filters the list passed in, not a field, matching the display text or English name
     * case-insensitively. An empty query keeps every country.
     */
    private Observable<List<RspCoreCountry>> filterCountries(String query, List<RspCoreCountry> rspCoreCountries) {
        final String lowerCaseQuery = query.toLowerCase();
        return Observable.<List<RspCoreCountry>>fromArray(rspCoreCountries).map(rspCoreCountries1 -> {
            final List<RspCoreCountry> filteredList = new ArrayList<>();
            for (RspCoreCountry rspCoreCountry : rspCoreCountries1) {
                if (rspCoreCountry.getText().toLowerCase().contains(lowerCaseQuery)
                        || rspCoreCountry.getCountryEn().toLowerCase().contains(lowerCaseQuery)) {
                    filteredList.add(rspCoreCountry);
                }
            }
            return filteredList;
        });
    }

    @Override
    public void showCountries(List<RspCoreCountry> rspCoreCountries) {
        showCountries2(rspCoreCountries);
        // Shows the full list at once, then filters that same captured list on each text change.
        // Every call adds one more subscription to disposables.
        disposables.add(TextChanges.of(edt_search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(query -> filterCountries(query, rspCoreCountries))
                .subscribe(this::showCountries2));
    }

    private void showLocations(ArrayList<RspSearchLocation.Location> locations) {
        img_empty.setVisibility(locations.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(locations.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<LocationAdapter.LocationVH> adapter = new LocationAdapter(locations, this);
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchLocations(RspSearchLocation rspSearchLocation) {
        prg_search.setVisibility(View.GONE);
        txt_remove.setVisibility(View.VISIBLE);
        // A response with success=false goes to the shared error path instead of showing an empty
        // list.
        if (rspSearchLocation.isSuccess()) {
            showLocations(rspSearchLocation.getResult());
        } else {
            showError(new Throwable("rspSearchLocation has \"success=false\""));
        }
    }

    @Override
    public void onLocationSelected(RspSearchLocation.Location location) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("SERVICE_TYPE", serviceType);
        // The location is wrapped with Parcels.wrap before it is put in the intent; the receiver must
        // unwrap it the same way.
        returnIntent.putExtra("TRANSFER_LOCATION", Parcels.wrap(location));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Same debounce and 3-character rule as searchCountriesByRegion, but the query goes to the
     * transfer location search.
     */
    private void searchHotels(String tokenString) {
        disposables.clear();
        disposables.add(TextChanges.of(edt_search)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .filter(req -> req.length() >= 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    // The progress bar stays visible until a show callback or showError hides it
                    // again.
                    txt_remove.setVisibility(View.GONE);
                    prg_search.setVisibility(View.VISIBLE);
                    presenter.searchLocations(tokenString, request);
                }));
    }

    private void searchLocations(String tokenString) {
        // Clearing first keeps this from stacking a second subscription when onTokenReceived calls
        // this method again with a new token.
        disposables.clear();
        disposables.add(TextChanges.of(edt_search).debounce( 500L, TimeUnit.MILLISECONDS).filter(s -> s.length() >= 3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(request -> {
            txt_remove.setVisibility(View.GONE);
            prg_search.setVisibility(View.VISIBLE);
            // The debounced query goes to the same presenter.search that type 0 calls with an
            // empty query, together with the sub-service.
            presenter.search(tokenString, subService, request);
        }));
    }

    private void showHotelResults(List<RspHotelList.Item> cities, List<RspHotelList.Item> hotels) {
        // For example, 2 cities and 3 hotels give 7 rows: a city header, 2 cities, a hotel header
        // and 3 hotels. Both lists empty shows the empty-state icon.
        img_empty.setVisibility((cities.size() + hotels.size()) > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility((cities.size() + hotels.size()) > 0 ? View.VISIBLE : View.GONE);
        List<RspHotelList.Item> items = new ArrayList<>();
        if (cities.size() > 0) {
            // A header row is an Item with a null first argument and a section title. The Persian
            // or the non-Persian string is chosen by the domestic radio button.
            items.add(new RspHotelList.Item(null, getString(rdb_domestic.isChecked() ? R.string.city_fa : R.string.city)));
            items.addAll(cities);
        }
        if (hotels.size() > 0) {
            items.add(new RspHotelList.Item(null, getString(rdb_domestic.isChecked() ? R.string.hotel_fa : R.string.hotel)));
            items.addAll(hotels);

        }
        // The adapter also receives the domestic flag, read at the moment the results arrive.
        RecyclerView.Adapter<HotelSearchAdapter.VH> adapter = new HotelSearchAdapter(items, this, rdb_domestic.isChecked());
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

  @Override
  public void onForeignCountrySelected(RspFoInsCountryList.Result country) {
      // The result carries id, English and Persian names and abbreviation under INC_CONT_ keys. No
      // SERVICE_TYPE is added here.
      int contId = country.getId();
      final String contNameEn = country.getNameEn();
      final String contNameFa = country.getNameFa();
      final String contNameAbb = country.getAbb();
      final Intent returnIntent = new Intent();
      returnIntent.putExtra("INC_CONT_ID", contId);
      returnIntent.putExtra("INC_CONT_NAME_EN", contNameEn);
      returnIntent.putExtra("INC_CONT_NAME_FA", contNameFa);
      returnIntent.putExtra("INC_CONT_ABB", contNameAbb);
      setResult(RESULT_OK, returnIntent);
      finish();
  }

    @Override
    public void onCitySelected(RspDoInsCityList.Result city) {
        int cityId = city.getId();
        final String cityNameEn = city.getNameEn();
        final String cityNameFa = city.getNameFa();
        final String cityNameAbb = city.getAbb();
        // The province value is returned as a String extra, unlike the int city id.
        String provinceId = city.getProvince();
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("INC_CITY_ID", cityId);
        returnIntent.putExtra("INC_CITY_NAME_EN", cityNameEn);
        returnIntent.putExtra("INC_CITY_NAME_FA", cityNameFa);
        returnIntent.putExtra("INC_CITY_ABB", cityNameAbb);
        returnIntent.putExtra("INC_PROVINCE_ID", provinceId);
        // Echoes the sub-service from the starting intent back to the caller.
        returnIntent.putExtra("SUB_SERVICE_TYPE", subService);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCityClicked(RspDoInsCityList.Result city) {
        // The click is passed to the presenter instead of finishing here.
        presenter.selectCity(city);
    }

    @Override
    public void showForeignCountries(List<RspFoInsCountryList.Result> country) {
        // Stores the full country list that filterForeignCountries reads on later keystrokes.
        foreignCountries = new ArrayList<>(country);
        img_empty.setVisibility(country.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(country.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<FoInsCountryListAdapter.VH> adapter = new FoInsCountryListAdapter(country, this);
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private Observable<List<RspFoInsCountryList.Result>> filterForeignCountries(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Until the list arrives, a keystroke filters an empty list and shows the empty-state
        // icon.
        if(foreignCountries == null || foreignCountries.size() == 0) {
            foreignCountries = new ArrayList<>();
        }
        return Observable.<List<RspFoInsCountryList.Result>>fromArray(foreignCountries).map(rspCoreCountries1 -> {
            final List<RspFoInsCountryList.Result> filteredList = new ArrayList<>();
            for (RspFoInsCountryList.Result rspCoreCountry : rspCoreCountries1) {
                // Matches English name, Persian name or abbreviation case-insensitively. An empty
                // query keeps all countries.
                if (rspCoreCountry.getNameEn().toLowerCase().contains(lowerCaseQuery)
                        || rspCoreCountry.getNameFa().toLowerCase().contains(lowerCaseQuery)
                        || rspCoreCountry.getAbb().toLowerCase().contains(lowerCaseQuery)) {
                    filteredList.add(rspCoreCountry);
                }
            }
            return filteredList;
        });
    }

    /**
     * Displays a filtered copy and leaves foreignCountries as loaded.
     */
    private void showForeignCountries2(List<RspFoInsCountryList.Result> country) {
        img_empty.setVisibility(country.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(country.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<FoInsCountryListAdapter.VH> adapter = new FoInsCountryListAdapter(country, this);
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onForeignCountryClicked(RspFoInsCountryList.Result country) {
        // The selection goes to the presenter first; the result intent is built later in
        // onForeignCountrySelected.
        presenter.selectCountry(country);
    }

    @Override
    public void showCities(List<RspDoInsCityList.Result> city) {
        // Stores the full city list for filterDomesticCities.
        domesticCities = new ArrayList<>(city);
        img_empty.setVisibility(city.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(city.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<DoInsCityListAdapter.VH> adapter = new DoInsCityListAdapter(city, this);
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private Observable<List<RspDoInsCityList.Result>> filterDomesticCities(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Same empty-list guard as the other local filters.
        if(domesticCities == null || domesticCities.size() == 0) {
            domesticCities = new ArrayList<>();
        }
        return Observable.<List<RspDoInsCityList.Result>>fromArray(domesticCities).map(rspCity -> {
            final List<RspDoInsCityList.Result> filteredList = new ArrayList<>();
            for (RspDoInsCityList.Result rspCoreCountry : rspCity) {
                // Unlike the country filter, the province value is also searched.
                if (rspCoreCountry.getNameEn().toLowerCase().contains(lowerCaseQuery)
                        || rspCoreCountry.getNameFa().toLowerCase().contains(lowerCaseQuery)
                        || rspCoreCountry.getAbb().toLowerCase().contains(lowerCaseQuery)
                        || rspCoreCountry.getProvince().toLowerCase().contains(lowerCaseQuery)) {
                    filteredList.add(rspCoreCountry);
                }
            }
            return filteredList;
        });
    }

    private void showDomesticCities(List<RspDoInsCityList.Result> city) {
        img_empty.setVisibility(city.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(city.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<DoInsCityListAdapter.VH> adapter = new DoInsCityListAdapter(city, this);
        lst_result.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCipAirportSelected(RspCipAirportName.Result airport) {
        final Intent returnIntent = new Intent();
        // Only the three CIP airport fields are returned. No SERVICE_TYPE is added.
        returnIntent.putExtra("CIP_INTENT_AIRPORT_NAME_EN", airport.getData().getAirportName());
        returnIntent.putExtra("CIP_INTENT_AIRPORT_NAME_FA", airport.getData().getAirportNameFa());
        returnIntent.putExtra("CIP_INTENT_AIRPORT_NAME_CODE", airport.getData().getAirportCode());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private Observable<List<RspCipAirportName.Result>> filterCipAirportNames(String query) {
        final String lowerCaseQuery = query.toLowerCase();
        // Same empty-list guard as filterAirports, so early keystrokes show the empty state.
        if(cipAirportNames == null || cipAirportNames.size() == 0) {
            cipAirportNames = new ArrayList<>();
        }
        return Observable.<List<RspCipAirportName.Result>>fromArray(cipAirportNames).map(airportNames -> {
            final List<RspCipAirportName.Result> filteredList = new ArrayList<>();
            for (RspCipAirportName.Result rspAirport : airportNames) {
                // Matches English name, Persian name or airport code case-insensitively.
                if (rspAirport.getData().getAirportName().toLowerCase().contains(lowerCaseQuery)
                        || rspAirport.getData().getAirportNameFa().toLowerCase().contains(lowerCaseQuery)
                        || rspAirport.getData().getAirportCode().toLowerCase().contains(lowerCaseQuery)) {
                    filteredList.add(rspAirport);
                }
            }
            return filteredList;
        });
    }

    private void showCipAirportNames(List<RspCipAirportName.Result> cipAirportList) {
        img_empty.setVisibility(cipAirportList.size() > 0 ? View.GONE : View.VISIBLE);
        lst_result.setVisibility(cipAirportList.size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<CipAirportNameAdapter.VH> airportLinesAdapter = new CipAirportNameAdapter(cipAirportList, this);
        lst_result.setAdapter(airportLinesAdapter);
        airportLinesAdapter.notifyDataSetChanged();
    }

  private void showCountries2(List<RspCoreCountry> rspCoreCountries) {
      // Shared display step for the full and the filtered country lists.
      img_empty.setVisibility(rspCoreCountries.size() > 0 ? View.GONE : View.VISIBLE);
      lst_result.setVisibility(rspCoreCountries.size() > 0 ? View.VISIBLE : View.GONE);
      // Sorts in place by English name, ignoring case, so the caller's list is reordered too. For
      // example, "france" comes before "Germany".
      Collections.sort(rspCoreCountries, (country, country2) -> country.getCountryEn().compareToIgnoreCase(country2.getCountryEn()));
      RecyclerView.Adapter<CountryAdapter.VH> countriesAdapter = new CountryAdapter(rspCoreCountries, this);
      lst_result.setAdapter(countriesAdapter);
      countriesAdapter.notifyDataSetChanged();
  }

  @Override
    public void showError(Throwable t) {

        // Restores the clear control and hides the progress bar that a remote search showed, then
        // shows a generic server-error toast.
        txt_remove.setVisibility(View.VISIBLE);
        prg_search.setVisibility(View.GONE);
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        t.printStackTrace();
    }

    public void clearEditText() {
        // With an empty box the screen closes. Otherwise the box is cleared, which makes the local
        // filters show their full lists again. The three-character rule stops the remote searches
        // from firing.
        if (edt_search.getText().toString().isEmpty())
            finishActivity();
        else
            edt_search.setText("");
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // The token is stored and passed on as rspToken.toString(). Only types 0 to 3 restart
        // their load or search below.
        viewModel.saveToken(rspToken.toString());
        switch (serviceType) {
            case 1:
                // Rebuilds the debounced stream so it captures the new token.
                searchLocations(rspToken.toString());
                // re-emit the current text so the new subscription searches it
                edt_search.setText(edt_search.getText().toString());
                break;
            case 0:
                // Reloads the full airport list with the new token. The existing local-filter
                // subscription keeps working.
                presenter.search(rspToken.toString(), subService, "");
                break;
            case 2:
                viewModel.searchCountries(this);
                break;
            case 3:
                // Replaces the old subscription, which still held the previous token.
                searchCountriesByRegion(rspToken.toString());
                break;
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its custom font handling applies to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCountrySelected(RspCoreCountry country) {
        // Returns the country under COUNTRY_ITEM together with the service type.
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("SERVICE_TYPE", serviceType);
        // Wrapped with Parcels.wrap like the transfer location.
        returnIntent.putExtra("COUNTRY_ITEM", Parcels.wrap(country));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
    // Detaches the presenter and disposes all text subscriptions, so no callback or keystroke
    // reaches views after destruction.
    presenter.detachView();
    disposables.dispose();
    super.onDestroy();
    }


    /**
     * The only writer of the extras onCreate reads. resId must name a resource whose entry name
     * has a "_white" drawable counterpart, because onCreate looks that drawable up for the title
     * icon.
     */
    public static Intent createIntent(Context context, int serviceType, String subService, String title, int resId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("SERVICE_TYPE", serviceType);
        intent.putExtra("SUB_SERVICE", subService);
        intent.putExtra("PAGE_ICON", resId);
        intent.putExtra("PAGE_TITLE", title);
        return intent;
    }
}
