/*
 * Shows the results of one search per launch. Each static start method puts an integer type code
 * under KEY_TYPE, plus its request or parameters, into the intent. onCreate reads the code,
 * adjusts the toolbar and asks the presenter to load. The presenter reaches back through the
 * ResultScreen methods, and each result callback installs a new adapter on the single list,
 * replacing any earlier one.
 */
package ir.ralvato.insurance.result;

import android.support.v4.app.FragmentActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.parceler.Parcels;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.form.form.FormActivity;
import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.homeItems.insurance.TakmiliInsuranceView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;
import ir.ralvato.insurance.result.adapter.CipAdapter;
import ir.ralvato.insurance.result.adapter.DoFlightAdapter;
import ir.ralvato.insurance.result.adapter.DoInsuranceAdapter;
import ir.ralvato.insurance.result.adapter.DoInsurancePriDetailsAdapter;
import ir.ralvato.insurance.result.adapter.FoFlightAdapter;
import ir.ralvato.insurance.result.adapter.FoInsuranceAdapter;
import ir.ralvato.insurance.result.adapter.FoInsurancePriDetailsAdapter;
import ir.ralvato.insurance.result.adapter.TakInsAdapter;

import java.util.List;

public class ResultView extends AppCompatActivity implements
        ResultScreen
{
    /**
     * The one list that every show...Results method fills by swapping its adapter.
     */
    private RecyclerView resultList;
    /**
     * Created lazily by showProgress and set back to null by hideProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Obtained from the app singleton in onCreate; used by the back button, CIP selection and the
     * insurance adapters.
     */
    private ResultPresenter presenter;
    private Toolbar titleBar;
    private LinearLayout toolbarContainer;
    private ImageView prePageButton;
    private CardView flightsInfoCard;
    private TextView pageTitle;
    /**
     * Request for either flight kind, type 0 or 1; only one of them is set per launch.
     */
    private FlightSearchRequest flightItem;
    /**
     * Type code from the intent: 0 Do flight, 1 Fo flight, 6 Fo insurance, 7 Do insurance, 8 CIP,
     * 11 Tak insurance.
     */
    private int resultType;
    private ReqInsSearch insuranceRequest;
    private ReqCipSearch cipRequest;

    /**
     * Must run after setContentView, because every lookup reads the activity_result_view layout.
     */
    private void initViews()
    {
        resultList = findViewById(R.id.lst_result);
        titleBar = findViewById(R.id.lay_title);
        toolbarContainer = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.inner_toolbar_page_title);
        prePageButton = findViewById(R.id.inner_toolbar_pre_page);
        flightsInfoCard = findViewById(R.id.lay_flights_info);
    }

    private void setupListeners()
    {
        // The inner toolbar's back button is handed to the presenter instead of finishing the
        // activity here.
        prePageButton.setOnClickListener(view ->
        {
            presenter.goBack();
        });
    }

    private void setupRecyclerView()
    {
        resultList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Each start method pairs a KEY_TYPE code with its own extra keys, and these must match the
     * case in onCreate that reads them. Requests are wrapped with Parceler so they can travel as a
     * Parcelable.
     */
    public static void startCipResults(FragmentActivity baseActivity,
                                       ReqCipSearch request,
                                       String pageTitle)
    {
        Intent intent = new Intent(baseActivity, ResultView.class);
        // Code 8 selects the CIP case in onCreate.
        intent.putExtra("KEY_TYPE", 8);
        intent.putExtra("KEY_CIP_TITLE", pageTitle);
        intent.putExtra("KEY_CIP_PARAMS", Parcels.wrap(request));
        baseActivity.startActivity(intent);
    }

    public static void startDoFlightResults(Context context,
                                            FlightSearchRequest request)
    {
        Intent intent = new Intent(context, ResultView.class);
        // Code 0 selects the Do flight case; no title extra is passed, because the flight cases
        // keep the default title bar.
        intent.putExtra("KEY_TYPE", 0);
        intent.putExtra("KEY_DO_FLIGHT", Parcels.wrap(request));
        context.startActivity(intent);
    }

    public static void startDoInsuranceResults(Context context,
                                               ReqInsSearch request,
                                               String pageTitle)
    {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra("KEY_TYPE", 7);
        intent.putExtra("KEY_DO_INSURANCE_TITLE", pageTitle);
        intent.putExtra("KEY_DO_INSURANCE", Parcels.wrap(request));
        context.startActivity(intent);
    }

    /**
     * The Tak search passes its parameters as a plain string. The title extra is written here but
     * never read in onCreate; the title is set later from the first result item.
     */
    public static void startTakInsuranceResults(TakmiliInsuranceView context,
                                                String params,
                                                String pageTitle)
    {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra("KEY_TYPE", 11);
        intent.putExtra("KEY_TAK_INSURANCE_TITLE", pageTitle);
        intent.putExtra("KEY_TAK_INSURANCE_PARAMS", params);
        context.startActivity(intent);
    }

    public static void startFoFlightResults(Context context,
                                            FlightSearchRequest request)
    {
        Intent intent = new Intent(context, ResultView.class);
        intent.putExtra("KEY_TYPE", 1);
        intent.putExtra("KEY_FO_FLIGHT", Parcels.wrap(request));
        context.startActivity(intent);
    }

    public static void startFoInsuranceResults(Context context,
                                               ReqInsSearch request,
                                               String pageTitle)
    {
        Intent intent = new Intent(context, ResultView.class);
        // Code 6 selects the Fo insurance case in onCreate, which reads KEY_FO_INSURANCE_TITLE and
        // KEY_FO_INSURANCE.
        intent.putExtra("KEY_TYPE", 6);
        intent.putExtra("KEY_FO_INSURANCE_TITLE", pageTitle);
        intent.putExtra("KEY_FO_INSURANCE", Parcels.wrap(request));
        context.startActivity(intent);
    }

    private void setPageTitle(String pageTitle)
    {
        this.pageTitle.setText(pageTitle);
    }

    @Override
    public void openCipForm(Context context,
                            RspCipSearch.Result.Cip cip)
    {
        FormActivity.startCipForm(context, cip);
    }

    @Override
    public void openDoInsuranceForm(Context context,
                                    RspDoInsSearch.Result result)
    {
        FormActivity.startDoInsForm(context, result);
    }

    @Override
    public void openFoInsuranceForm(Context context,
                                    RspFoInsSearch.Result result)
    {
        FormActivity.startFoInsForm(context, result);
    }

    /**
     * Shows cip.getNameFa() as a long toast, then asks the presenter to open the form for that CIP
     * using the base context.
     */
    public void onCipSelected(RspCipSearch.Result.Cip cip)
    {
        Toast.makeText(getBaseContext(), cip.getNameFa(), Toast.LENGTH_LONG).show();
        presenter.openCipForm(getBaseContext(), cip);
    }

    @Override
    public void showDoInsurancePriceDetails(RspDoInsSearch.Result result)
    {
        // Builds a new Dialog on every call and lists each passenger of the result through
        // DoInsurancePriDetailsAdapter. The close label only dismisses the dialog. The Fo variant
        // below uses the same layout with the Fo adapter.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ins_price_details);
        RecyclerView detailsContainer = dialog.findViewById(R.id.dialog_ins_pri_details_rv);
        TextView closeButton = dialog.findViewById(R.id.dialog_ins_pri_details_close);

        closeButton.setOnClickListener(click ->
        {
            dialog.dismiss();
        });

        DoInsurancePriDetailsAdapter adapter = new DoInsurancePriDetailsAdapter(result.getPassengers());
        detailsContainer.setLayoutManager(new LinearLayoutManager(this));
        detailsContainer.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public void showFoInsurancePriceDetails(RspFoInsSearch.Result result)
    {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ins_price_details);
        RecyclerView detailsContainer = dialog.findViewById(R.id.dialog_ins_pri_details_rv);
        TextView closeButton = dialog.findViewById(R.id.dialog_ins_pri_details_close);

        closeButton.setOnClickListener(click ->
        {
            dialog.dismiss();
        });

        FoInsurancePriDetailsAdapter adapter = new FoInsurancePriDetailsAdapter(result.getPassengers());
        detailsContainer.setLayoutManager(new LinearLayoutManager(this));
        detailsContainer.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public void showTakInsuranceResults(RspTakInsResult result)
    {
        // The title is the first item's name and national id joined by a dash, so name X and id 42
        // give X-42. This needs at least one item in the result.
        setPageTitle(result.getItems().get(0).getName() + "-" + result.getItems().get(0).getNationalId());
        TakInsAdapter adapter = new TakInsAdapter(this, result);
        resultList.setAdapter(adapter);
    }

    @Override
    public void showError(Throwable error)
    {
        // Shows the Throwable's localized message as a short toast.
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity()
    {
        finish();
    }

    @Override
    public void showProgress()
    {
        // Created on first use, or again after hideProgress has nulled it. A second show before
        // hide reuses the same dialog.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.receiving_data));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress()
    {
        // Dismisses only a visible dialog; nulling it makes the next showProgress build a fresh
        // one. A dialog that exists but is not showing is kept.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showCipResults(List<RspCipSearch.Result.Cip> cips)
    {
        CipAdapter adapter = new CipAdapter(this, cips);
        resultList.setAdapter(adapter);
    }

    @Override
    public void showFoInsuranceResults(List<RspFoInsSearch.Result> results)
    {
        // The insurance adapters receive the presenter so a row can reach it directly; the flight
        // and CIP adapters receive only the activity.
        FoInsuranceAdapter adapter = new FoInsuranceAdapter(this, presenter, results);
        resultList.setAdapter(adapter);
    }

    @Override
    public void showFoFlightResults(List<RspFlightAvailability> results)
    {
        FoFlightAdapter adapter = new FoFlightAdapter(this, results, false);
        resultList.setAdapter(adapter);
    }

    @Override
    public void showDoFlightResults(List<RspDeparture> results)
    {
        DoFlightAdapter adapter = new DoFlightAdapter(this, results);
        resultList.setAdapter(adapter);
    }

    @Override
    public void showDoInsuranceResults(List<RspDoInsSearch.Result> results)
    {
        DoInsuranceAdapter adapter = new DoInsuranceAdapter(this, presenter, results);
        resultList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_view);
        initViews();
        setupRecyclerView();
        setupListeners();
        // Attaching before any load call lets the presenter's results reach this screen.
        presenter = App.getInstance().getApiService().getResultPresenter();
        presenter.attachView(this);
        Bundle b = getIntent().getExtras();
        // Without extras there is no search to run, so the activity closes at once.
        if (b != null)
        {
            // getInt yields 0 when KEY_TYPE is absent, which runs the Do flight case. A code with
            // no case loads nothing and leaves the list empty.
            resultType = b.getInt("KEY_TYPE");
            switch (resultType)
            {
                // The flight cases leave the title bar, toolbar and flights card as the layout
                // sets them.
                case 0:
                    flightItem = Parcels.unwrap(b.getParcelable("KEY_DO_FLIGHT"));
                    presenter.loadDoFlightResults(flightItem);
                    break;
                case 1:
                    flightItem = Parcels.unwrap(b.getParcelable("KEY_FO_FLIGHT"));
                    presenter.loadFoFlightResults(flightItem);
                    break;
                case 7:
                    // Non-flight kinds swap the title bar for the inner toolbar and hide the
                    // flights info card.
                    titleBar.setVisibility(View.GONE);
                    toolbarContainer.setVisibility(View.VISIBLE);
                    flightsInfoCard.setVisibility(View.GONE);
                    setPageTitle(b.getString("KEY_DO_INSURANCE_TITLE"));
                    insuranceRequest = Parcels.unwrap(b.getParcelable("KEY_DO_INSURANCE"));
                    presenter.loadDoInsuranceResults(insuranceRequest);
                    break;
                case 6:
                    titleBar.setVisibility(View.GONE);
                    toolbarContainer.setVisibility(View.VISIBLE);
                    flightsInfoCard.setVisibility(View.GONE);
                    setPageTitle(b.getString("KEY_FO_INSURANCE_TITLE"));
                    insuranceRequest = Parcels.unwrap(b.getParcelable("KEY_FO_INSURANCE"));
                    presenter.loadFoInsuranceResults(insuranceRequest);
                    break;
                case 8:
                    titleBar.setVisibility(View.GONE);
                    toolbarContainer.setVisibility(View.VISIBLE);
                    flightsInfoCard.setVisibility(View.GONE);
                    setPageTitle(b.getString("KEY_CIP_TITLE"));
                    cipRequest = Parcels.unwrap(b.getParcelable("KEY_CIP_PARAMS"));
                    presenter.loadCipResults(cipRequest);
                    break;
                case 11:
                    titleBar.setVisibility(View.GONE);
                    toolbarContainer.setVisibility(View.VISIBLE);
                    flightsInfoCard.setVisibility(View.GONE);
                    // No title is set here; showTakInsuranceResults sets it from the first result
                    // item.
                    presenter.loadTakInsuranceResults(b.getString("KEY_TAK_INSURANCE_PARAMS"));
                    break;

            }
        } else
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Ends the attachment made in onCreate.
        presenter.detachView();
    }


    @Override
    public void showNoResultsMessage()
    {
        // Shows a fixed Persian message saying that no item was found.
        Toast.makeText(this, "هیچ موردی یافت نشد!", Toast.LENGTH_SHORT).show();
    }
}
