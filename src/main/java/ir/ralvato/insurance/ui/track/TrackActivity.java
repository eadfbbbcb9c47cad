/*
 * Lets a user look up records by mobile number and invoice code and lists the results. Pressing
 * track normalises the number, then hands it with the invoice code and the stored token to the
 * presenter; an expired token makes the presenter call requestToken, whose new token is saved and
 * triggers trackOrder again. The form card slides away while a request runs and returns when
 * results are empty or an error arrives. Non-empty results reveal a search-again bar, which a back
 * press also activates.
 */
package ir.ralvato.insurance.ui.track;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.models.api.response.RspTrack;
import ir.ralvato.insurance.viewmodels.TrackViewModel;

import java.util.List;

public class TrackActivity extends BaseActivity implements TrackView {
    TrackPresenter presenter;
    ViewModelProvider.Factory viewModelFactory;
    CardView crd_form;
    EditText edt_mobile;
    EditText edt_invoice_code;
    Button btn_track;
    LinearLayout lay_search_again;
    RecyclerView lst_tracking;
    TextView mPageTitle;


    /**
     * Source of the login state, saved mobile number, credentials and token that this screen
     * reads.
     */
    private TrackViewModel viewModel;

    // Sets the page title
    private void getMenuTitles() {
        String pageTitle = getResources().getString(R.string.payment_follow_up);
        mPageTitle.setText(pageTitle);
    }

    @Override
    protected Toolbar getToolbar() {
        // Looks the toolbar up in the current layout and registers it as the action bar before
        // returning it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    @Override
    public void requestToken() {
        // Called by the presenter when the stored token has expired; the resulting token arrives
        // in onTokenReceived.
        presenter.authenticate(viewModel.getAuth());
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // Saving first matters: trackOrder reads the token back from the view model, so the
        // retried lookup uses the new token rather than the expired one.
        viewModel.saveToken(rspToken.toString());
        trackOrder();
    }

    @Override
    public void onTrackingLoaded(RspTrack rspTrack) {
        // The adapter is replaced even for an empty list, so rows from an earlier search never
        // stay visible after a search with no hits.
        showItems(rspTrack.getItems());
        if (rspTrack.getItems().size() == 0) {
            Toast.makeText(this,"NOT FOUND any thing", Toast.LENGTH_SHORT).show();
            showForm(true);
        } else {
            lay_search_again.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Any failure, from authentication or from tracking, brings the form back so the user can
        // try again.
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        showForm(true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSearchStarted() {
        // Fired when either request is subscribed to; the form slides away while it runs.
        ViewUtils.showLoading(this);
        showForm(false);
    }

    /**
     * With show true the search-again bar is hidden and the card drops 80 pixels at full size in
     * 400 ms, then rises back to 0 in 300 ms; with false it flies 2000 pixels up while squashing
     * to 0.8 by 0.2 of its size.
     */
    private void showForm(boolean show) {
        if (show) {
            lay_search_again.setVisibility(View.GONE);
            crd_form.animate()
                    .translationY(80)
                    .scaleX(1).scaleY(1)
                    .setDuration(400)
                    .withEndAction(() -> {
                        crd_form.animate()
                                .translationY(0)
                                .setDuration(300);
                    });
        } else {
            crd_form.animate()
                    .translationY(-2000)
                    .scaleX(.8f).scaleY(.2f)
                    .setDuration(400);
        }
    }

    @Override public void onBackPressed() {
        // While results are shown, back acts as a tap on the search-again bar, restoring the form
        // instead of leaving the screen.
        if (lay_search_again.getVisibility() == View.VISIBLE) {
            lay_search_again.performClick();
        } else {
            super.onBackPressed();
        }
    }

    public void onClockBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order);
        ((App) getApplication()).getApiService().inject(this);
        // Binding needs the layout set above, and getMenuTitles needs binding, since it writes
        // into the bound mPageTitle.
        ButterKnife.bind(this);
        getMenuTitles();
        // presenter comes from the injection above, so attaching must follow it.
        presenter.attachView(this);
        // The view model comes from viewModelFactory, which the injector sets.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrackViewModel.class);

        // A logged-in user gets the saved mobile number prefilled.
        if (viewModel.isLoggedIn())
            edt_mobile.setText(viewModel.getMobile());

        lst_tracking.setLayoutManager(new LinearLayoutManager(this));

        // Plays the card's entry animation and keeps the search-again bar hidden on first show.
        showForm(true);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public void searchAgain() {
        // Empties the list held by the current adapter so the old rows disappear.
        showForm(true);
        ((TrackAdapter) lst_tracking.getAdapter()).clearItems();
    }

    private void showItems(List<RspTrack.Item> items) {
        // The new adapter wraps the response's list itself, so a later clearItems empties that
        // same list.
        RecyclerView.Adapter<TrackAdapter.VH> adapter = new TrackAdapter(items);
        lst_tracking.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void trackOrder() {
        String mobile = edt_mobile.getText().toString();

        // An empty field stops here without a request and without hiding the form.
        if (mobile.isEmpty()) {
            Toast.makeText(this, "enter a Mobile number", Toast.LENGTH_SHORT).show();
            return;
        }

        // REPLACE 0 WITH +98
        if (mobile.startsWith("0")) {
            // Example: 09120000000 becomes +989120000000, 9120000000 gains the same prefix below,
            // and a number starting with + is left as is. Writing the result back means a repeated
            // call, such as after a token refresh, sees the normalised form and changes nothing.
            mobile = "+98"+ mobile.substring(1);
            edt_mobile.setText(mobile);
        } else if (!mobile.startsWith("+")) {
            mobile = "+98" + mobile;
            edt_mobile.setText(mobile);
        }

        String invoice = edt_invoice_code.getText().toString();

        // Possibly expired; the presenter checks its expiry before using it.
        String token = viewModel.getToken();

        presenter.trackOrder(invoice, mobile, token);
    }
}
