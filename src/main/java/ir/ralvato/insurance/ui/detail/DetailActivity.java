/*
 * Shows details for a flight or a hotel, chosen in onCreate from intent extras. For flights it
 * asks the presenter for detail JSON, parses it, and builds one or two tabs (return and departure
 * legs); selecting a tab swaps the header labels. Buying goes straight to BuyTicketActivity for
 * logged-in users and through a guest-or-login dialog for everyone else. For foreign hotels it
 * fetches results by id and shows the first one, and for KEY_TYPE 2 it shows the passed object
 * directly. When the presenter finds the token expired it calls retryRequest, which
 * re-authenticates and repeats the flight request through onTokenReceived.
 */
package ir.ralvato.insurance.ui.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.parceler.Parcels;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.response.RspFDetailItem;
import ir.ralvato.insurance.models.api.response.RspFDetailTemp;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelSearch;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;
import ir.ralvato.insurance.ui.detail.fragments.FragmentFlightDetail;
import ir.ralvato.insurance.ui.detail.fragments.FragmentHotelDetail;
import ir.ralvato.insurance.ui.views.CustomViewPager;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.DetailViewModel;

public class DetailActivity extends BaseActivity implements DetailView {

  TextView txt_flight_duration;
  TextView txt_origin_abb;
  TextView txt_destination_abb;
  LinearLayout lay_connections1;
  LinearLayout lay_connections2;
  CustomViewPager viewPager;
  SmartTabLayout tabs;
  TextView txt_price;
  DetailPresenterContract presenter;
  ViewModelProvider.Factory viewModelFactory;
  /**
   * Set only on the flight path of onCreate; the label, price, buy and detail-request code all
   * read it and assume that path was taken.
   */
  private RspFlightAvailability flightAvailability;
  /**
   * Intent extras, copied into each page bundle so fragments see the same keys plus their own.
   */
  private Bundle extras;
  /**
   * Chooses the way_1/way_2 tab titles instead of going/returny.
   */
  private boolean isMultiWays;
  private DetailViewModel viewModel;

  /**
   * Opens BuyTicketActivity with KEY_TYPE 1, the wrapped flight, and a ReqBaggageInfo built from
   * that flight's rel_id, rec_id, com_id and address.
   */
  private void getMenuIcons() {
    Intent intent = new Intent(this, BuyTicketActivity.class);

    intent.putExtra("KEY_TYPE", 1);
    intent.putExtra(
        "KEY_OBJECT",
        Parcels.wrap(flightAvailability)
    );

    intent.putExtra(
        "KEY_BAGGAGE_INFO",
        Parcels.wrap(new ReqBaggageInfo(
            flightAvailability.getRel_id(),
            flightAvailability.getRec_id(), flightAvailability.getCom_id(),
            flightAvailability.getAddress()))
    );

    startActivity(intent);
  }

  /**
   * Starts the flight detail request. The stored token string is passed as the presenter's
   * expiryDate argument, and the presenter decodes it as a JWT to decide between fetching and
   * calling retryRequest.
   */
  private void getMenuTitles() {
    ReqFDetail reqFDetail = new ReqFDetail(
        flightAvailability.getRel_id(),
        flightAvailability.getAddress()
    );
    presenter.fetchFlightDetail(
        reqFDetail, viewModel.getToken()
    );
  }

  /**
   * Lets a user who is not signed in choose. Guest goes straight to buying. Login opens
   * AuthActivity with request code 8911, and onActivityResult turns a successful result into the
   * same buy step.
   */
  private void refreshToken() {
    View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_rtl_dialog_title, null, false);
    TextView txt_title = dialogView.findViewById(R.id.txt_title);
    txt_title.setText(R.string.users_entrance);

    AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setCustomTitle(dialogView)
        .setMessage(R.string.users_entrance_text)
        .setPositiveButton(R.string.guest_user, (dialog, which) -> {
          getMenuIcons();
          dialog.dismiss();
        })
        .setNegativeButton(R.string.login, (dialog, which) -> {
          Intent intent = new Intent(DetailActivity.this, AuthActivity.class);
          intent.putExtra("NEED_SIGN_FOR_BUY_TICKET", true);
          startActivityForResult(intent, 8911);
          dialog.dismiss();
        });

    AlertDialog input = builder.show();
    ir.ralvato.insurance.util.ViewUtils.styleDialog(input);
  }

  /**
   * Adds the return tab first, only if ret has entries (otherwise the tab strip is hidden), and
   * the departure tab second, then selects the last page. Example: with both legs present, page 0
   * is return, page 1 is departure, and the screen opens on page 1; with departure only, there is
   * a single page at index 0.
   */
  private void setupTabs(RspFDetailItem rspFlightDetail) {
    FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

    if (rspFlightDetail.getRet() != null && rspFlightDetail.getRet().size() > 0) {
      Bundle bundle = new Bundle(extras);
      bundle.putInt("KEY_BOUND", 1);
      bundle.putParcelableArrayList("LIST", rspFlightDetail.getRet());
      creator.add(isMultiWays ? R.string.way_2 : R.string.returny, FragmentFlightDetail.class, bundle);
    } else tabs.setVisibility(View.GONE);

    if (rspFlightDetail.getDept().size() > 0) {
      Bundle bundle = new Bundle(extras);
      bundle.putInt("KEY_BOUND", 0);
      bundle.putParcelableArrayList("LIST", rspFlightDetail.getDept());
      creator.add(isMultiWays ? R.string.way_1 : R.string.going, FragmentFlightDetail.class, bundle);
    }

    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
        getSupportFragmentManager(), creator.create());

    viewPager.setAdapter(adapter);

    // Page 0 passes true, which shows the ret_* fields; any other page passes false, which shows
    // the dept_* fields.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int i) {
        super.onPageSelected(i);
        updateFlightLabels(i == 0);
      }
    });

    tabs.setViewPager(viewPager);

    // Selects the last page added, which is departure whenever departure had entries.
    viewPager.setCurrentItem(adapter.getCount() - 1);
  }

  private void showForeignHotel(RspForeignHotelSearch.Item data, String numberOfRooms) {
    if (data != null) {
      createFragment(Parcels.wrap(data), numberOfRooms);
    } else finish();
  }

  /**
   * Hides the tab strip and the rows holding the duration and price; a null item closes the
   * screen.
   */
  private void showHotel(RspHotelSearch.Item data, String numberOfRooms) {
    tabs.setVisibility(View.GONE);

    ((View) txt_flight_duration.getParent()).setVisibility(View.GONE);
    ((View) txt_price.getParent()).setVisibility(View.GONE);

    if (data != null) {
      createFragment(Parcels.wrap(data), numberOfRooms);
    } else finish();
  }

  /**
   * Builds a one-page adapter holding FragmentHotelDetail with an empty title. The bundle copies
   * extras and adds the object and room count, which the fragment reads under KEY_OBJECT and
   * KEY_NO_OF_ROOMS.
   */
  private void createFragment(Parcelable data, String numberOfRooms) {
    Bundle bundle = new Bundle(extras);
    bundle.putParcelable("KEY_OBJECT", data);
    bundle.putString("KEY_NO_OF_ROOMS", numberOfRooms);

    FragmentManager fm = getSupportFragmentManager();

    FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
    creator.add(
        "", FragmentHotelDetail.class, bundle);
    FragmentPagerItems sampleItems = creator.create();

    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
        fm, sampleItems);

    viewPager.setAdapter(adapter);
  }

  /**
   * A null or JSON-null body makes Gson return null, which leads to the toast branch instead of
   * setupTabs.
   */
  private void parseFlightDetail(JsonElement result) {
    Gson gson = new GsonBuilder()
        .create();

    RspFDetailTemp temp = gson.fromJson(result, RspFDetailTemp.class);
    if (temp != null) {
      RspFDetailItem rspFlightDetail = temp.getItems().convertToOptimal();
      setupTabs(rspFlightDetail);
    } else {
      Toast.makeText(this, "// TODO : null result", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * false shows the dept_* values and true shows the ret_* values. The first connection row shows
   * when the count is above 1 and the second when it is above 2; for example, dept_con 2 shows
   * lay_connections1 and hides lay_connections2. Asterisks are removed from the location codes.
   */
  private void updateFlightLabels(boolean isDeparting) {
    if (!isDeparting) {
      lay_connections1.setVisibility(flightAvailability.getDept_con() > 1 ? View.VISIBLE : View.GONE);
      lay_connections2.setVisibility(flightAvailability.getDept_con() > 2 ? View.VISIBLE : View.GONE);
      txt_origin_abb.setText(flightAvailability.getOrigin_loc_code().replace("*", ""));
      txt_destination_abb.setText(flightAvailability.getDesti_loc_code().replace("*", ""));
      txt_flight_duration.setText(flightAvailability.getDept_elaps());
    } else {
      lay_connections1.setVisibility(flightAvailability.getRet_con() > 1 ? View.VISIBLE : View.GONE);
      lay_connections2.setVisibility(flightAvailability.getRet_con() > 2 ? View.VISIBLE : View.GONE);
      txt_origin_abb.setText(flightAvailability.getRet_origin_loc_code().replace("*", ""));
      txt_destination_abb.setText(flightAvailability.getRet_desti_loc_code().replace("*", ""));
      txt_flight_duration.setText(flightAvailability.getRet_elaps());
    }
  }

  @Override
  protected Toolbar getToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    return toolbar;
  }

  /**
   * Called by the presenter when the token has no expiry or has expired; a successful authenticate
   * comes back through onTokenReceived.
   */
  @Override
  public void retryRequest() {
    presenter.authenticate(viewModel.getAuth());
  }

  @Override
  public void onDetailLoaded(JsonElement result) {
    ir.ralvato.insurance.util.ViewUtils.dismissProgress();
    parseFlightDetail(result);
  }

  @Override
  public void onHotelLoaded(RspForeignHotelSearch result) {
    ir.ralvato.insurance.util.ViewUtils.dismissProgress();
    // Only the first hotel in the result list is shown; an empty list closes the screen.
    showForeignHotel(result.getResult_list().isEmpty() ? null : result.getResult_list().get(0),
        extras.getString("KEY_NO_OF_ROOMS"));
  }

  /**
   * Stores the new token and runs the flight detail request again, which closes the loop that
   * retryRequest started.
   */
  @Override
  public void onTokenReceived(RspToken token) {
    viewModel.saveToken(token.toString());
    getMenuTitles();
  }

  /**
   * Any request failure closes the screen after the progress dialog is hidden.
   */
  @Override
  public void onError(Throwable e) {
    ir.ralvato.insurance.util.ViewUtils.dismissProgress();
    e.printStackTrace();
    finish();
  }

  @Override
  public void onComplete() {

  }

  /**
   * Logged-in users go straight to buying; everyone else gets the guest-or-login dialog.
   */
  public void buyTicket() {
    if (viewModel.isLoggedIn()) {
      getMenuIcons();
    } else refreshToken();
  }

  /**
   * Called by the presenter as each request is subscribed; the presenter itself is handed to
   * ViewUtils.showProgress.
   */
  @Override
  public void showLoading() {
    ir.ralvato.insurance.util.ViewUtils.showProgress(this, R.string.loading, presenter);
  }

  /**
   * Only request 8911 with RESULT_OK goes on to buying. Any other request code or result,
   * including a cancelled login, shows the failure toast.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 8911 && resultCode == RESULT_OK) {
      getMenuIcons();
    } else {
      Toast.makeText(this, "Login failed, try again", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initLayout(R.layout.activity_detail, savedInstanceState);
    ButterKnife.bind(this);

    hideMenu();

    ((App) getApplication()).getApiService().inject(this);

    // Relies on the inject call just before it having set viewModelFactory; attachView below
    // relies on the same call for presenter.
    viewModel = ViewModelProviders
        .of(this, viewModelFactory).get(DetailViewModel.class);

    presenter.attachView(this);

    // Read without a null check, so the activity must be started with extras.
    extras = getIntent().getExtras();

    // KEY_OBJECT_TYPE 1 selects a hotel. Inside that branch, KEY_TYPE 2 shows the passed item
    // directly and any other KEY_TYPE fetches a foreign hotel by id. A missing KEY_OBJECT_TYPE, or
    // any other value, takes the flight path.
    if (extras.containsKey("KEY_OBJECT_TYPE") && extras.getInt("KEY_OBJECT_TYPE") == 1) {
      if (extras.getInt("KEY_TYPE") == 2) {
        showHotel(Parcels.unwrap(extras.getParcelable("KEY_OBJECT")),
            extras.getString("KEY_NO_OF_ROOMS"));
      } else {
        tabs.setVisibility(View.GONE);

        ((View) txt_flight_duration.getParent()).setVisibility(View.GONE);
        ((View) txt_price.getParent()).setVisibility(View.GONE);

        // Only this item's id is sent, together with the token and session id; the fetched result
        // is what gets displayed.
        RspForeignHotelSearch.Item data = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));
        presenter.fetchHotelDetail(String.valueOf(data.getId()),
            viewModel.getToken(), viewModel.getSessionId());
      }
    } else {
      flightAvailability = Parcels.unwrap(extras.getParcelable("KEY_OBJECT"));
      isMultiWays = extras.getBoolean("KEY_IS_MULTI_WAYS");

      // Starts with the dept_* labels, matching the departure page that setupTabs later selects.
      updateFlightLabels(false);

      // The price text is the formatted total fee followed by a space and the rial label.
      txt_price.setText(
          ViewUtils.formatTotalFee(flightAvailability, false) + " " + getString(R.string.rial));
      txt_flight_duration.setTypeface(Typeface.DEFAULT);

      viewPager.setPagingEnabled(false);

      getMenuTitles();
    }
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }
}
