/*
 * Lists Fo and Do insurance reports in one RecyclerView, switching between them with two tab views
 * whose taps ask ReportPresenter for a report using the token kept in ReportViewModel. The
 * presenter answers through the ReportView methods, which swap in a new adapter, show toasts,
 * toggle a progress dialog or open a URL. requestPdf and requestPreCancel take a uid and a type of
 * 6 or 7, and a pre-cancel is held in fields until the user confirms it in a dialog. onCreate has
 * to find views, build the dialog, wire listeners and run injection in a set order.
 */
package ir.ralvato.insurance.ui.report;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.widget.ProgressView;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqDoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspDoInsReport;
import ir.ralvato.insurance.models.api.response.RspFoInsReport;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.report.adapter.DoInsuranceReportAdapter;
import ir.ralvato.insurance.ui.report.adapter.FoInsuranceReportAdapter;
import ir.ralvato.insurance.viewmodels.ReportViewModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ReportActivity extends BaseActivity implements ReportContentView, ReportView {

    /**
     * Both this field and lifecycleHelper are filled by app.getApiService().inject(this) in
     * onCreate. They stay null until that call.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public ReportLifecycleHelper lifecycleHelper;

    private ImageView backButton;
    private TextView titleView;


    private com.rey.material.widget.TextView foTabView;
    private com.rey.material.widget.TextView doTabView;
    private RecyclerView recyclerView;

    //Refund
    private Dialog refundDialog;
    private Button refundYesButton;
    private Button refundNoButton;

    /**
     * showProgress creates this field lazily and hideProgress sets it back to null, so each show
     * after a hide builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    private ReportPresenter presenter;
    private ReportViewModel viewModel;
    /**
     * The scroll listener sets this flag when the list end is reached. While it or reachedEnd is
     * true, the listener returns at once.
     */
    private boolean loadingMore;
    private boolean reachedEnd;
    /**
     * The page counter starts at 1 and goes up by one each time the scroll listener reaches the
     * end while not already loading.
     */
    private int pageNumber = 1;


    /**
     * Holds the type from the last requestPreCancel. The dialog's yes button reads it to choose
     * the held request: 6 sends foPreCancelRequest, 7 sends doPreCancelRequest.
     */
    private int pendingType;
    /**
     * Held between requestPreCancel and the yes tap. A later call of the same type replaces it
     * before it is sent.
     */
    private ReqFoInsPreCancel foPreCancelRequest;
    private ReqDoInsPreCancel doPreCancelRequest;


    /**
     * Builds the refund confirmation dialog and looks up its two buttons. getMenuTitles attaches
     * listeners to those buttons, so this must run first, or the buttons are still null there.
     */
    private void getMenuIcons() {
        refundDialog = new Dialog(this);
        refundDialog.setTitle(R.string.atencion);
        refundDialog.setContentView(R.layout.dialog_ins_submit_refund);


        refundYesButton = refundDialog.findViewById(R.id.dialog_refund_yes);
        refundNoButton = refundDialog.findViewById(R.id.dialog_refund_no);
    }

    private void getMenuTitles() {
        // Each tab tap loads its own report with the current token, then gives the tapped tab the
        // accent color and the other tab the primary color. viewModel is read only at tap time, so
        // assigning it later in onCreate is enough.
        foTabView.setOnClickListener(view -> {
            presenter.loadFoReport(viewModel.getToken());
            foTabView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            doTabView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });
        doTabView.setOnClickListener(view -> {
            presenter.loadDoReport(viewModel.getToken());
            doTabView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            foTabView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });


        refundNoButton.setOnClickListener(view -> refundDialog.dismiss());
        // The dialog is dismissed before sending. Only types 6 and 7 send anything: any other
        // pendingType closes the dialog and does nothing.
        refundYesButton.setOnClickListener(view -> {
            refundDialog.dismiss();
            switch (pendingType) {
                case 6:
                    presenter.requestFoPreCancel(foPreCancelRequest);
                    break;
                case 7:
                    presenter.requestDoPreCancel(doPreCancelRequest);
                    break;
            }
        });
        backButton.setOnClickListener(view -> this.finish());

    }

    /**
     * Despite its name, this only sets the toolbar title to the report string and touches no
     * token.
     */
    private void refreshToken() {
        String title = getResources().getString(R.string.report);
        titleView.setText(title);
    }

    /**
     * The full height is cached in the layout's tag on first use. The first call stores
     * getMeasuredHeight, and later calls parse the tag back, so the layout always animates from
     * its first-seen height. As the 500 ms arrow rotation back to 0 starts, the icon tag is set to
     * 0 and the height shrinks to 0 over 300 ms by rewriting LayoutParams each frame.
     */
    private void collapseLayout(final ImageView imageView, final LinearLayout linearLayout) {
        int finalHeight = linearLayout.getMeasuredHeight();
        if (linearLayout.getTag() != null) {
            finalHeight = Integer.parseInt(linearLayout.getTag().toString());
        } else {
            linearLayout.setTag(finalHeight);
        }
        final int startHeight = finalHeight;

        imageView.animate().rotation(0f).setDuration(500)
                .withStartAction(() -> {
                    imageView.setTag(0);

                    ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, 0);
                    valueAnimator.addUpdateListener(valueAnimator1 -> {
                        int value = (Integer) valueAnimator1.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                        layoutParams.height = value;
                        linearLayout.setLayoutParams(layoutParams);
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                });
    }

    /**
     * Mirror of collapseLayout, using the same tag-cached height; the arrow turns to 180 degrees,
     * the icon tag becomes 1 and the height grows from 0. For example, if the layout measures 240
     * on its first expand, the tag stores 240 and heights run 0 to 240; a later collapse parses
     * "240" and runs 240 back to 0.
     */
    private void expandLayout(final ImageView imageView, final LinearLayout linearLayout) {
        int finalHeight = linearLayout.getMeasuredHeight();
        if (linearLayout.getTag() != null) {
            finalHeight = Integer.parseInt(linearLayout.getTag().toString());
        } else {
            linearLayout.setTag(finalHeight);
        }
        final int endHeight = finalHeight;

        imageView.animate().rotation(180f).setDuration(500)
                .withStartAction(() -> {
                    imageView.setTag(1);

                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, endHeight);
                    valueAnimator.addUpdateListener(valueAnimator1 -> {
                        int value = (Integer) valueAnimator1.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                        layoutParams.height = value;
                        linearLayout.setLayoutParams(layoutParams);
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                });
    }


    @Override
    public void onPreCancelSuccess() {
        Toast.makeText(this, R.string.report_susses_pre_cancel, Toast.LENGTH_LONG).show();
    }

    @Override
    protected Toolbar getToolbar() {
        // Finds the toolbar and installs it as the support action bar before handing it to the
        // base class.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    @Override
    public void showDoInsuranceReport(RspDoInsReport doInsReport) {
        // A fresh adapter is built from this response's items and replaces whatever list was
        // shown, so rows from an earlier response are not kept. The Fo version below works the
        // same way.
        DoInsuranceReportAdapter reportAdapter = new DoInsuranceReportAdapter(
                this,
                doInsReport.getItems()
        );
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void showFoInsuranceReport(RspFoInsReport foInsReport) {
        FoInsuranceReportAdapter reportAdapter = new FoInsuranceReportAdapter(
                this,
                foInsReport.getItems()
        );
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void onTokenReceived(RspToken token) {
        // Stores the token's toString() form. The tab listeners and the reload methods read it
        // back through getToken().
        viewModel.saveToken(token.toString());
    }

    public void requestPdf(String uid, int type) {
        // Wraps the uid in the request class for the type: 6 goes to requestFoPdf, 7 to
        // requestDoPdf, and any other value is ignored.
        switch (type) {
            case 6:
                ReqFoInsPdf foInsPdf = new ReqFoInsPdf(uid);
                presenter.requestFoPdf(foInsPdf);

                break;
            case 7:
                ReqDoInsPdf doInsPdf = new ReqDoInsPdf(uid);
                presenter.requestDoPdf(doInsPdf);

                break;
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets Calligraphy's inflation hooks apply its configured
        // fonts to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void openUrl(String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the parsed
        // URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public void requestPreCancel(String uid, int type) {
        // show() does not block, so pendingType and the request are set before any button can be
        // tapped. With a type other than 6 or 7, the dialog still opens but yes sends nothing.
        refundDialog.show();
        pendingType = type;
        switch (type) {
            case 6:
                foPreCancelRequest = new ReqFoInsPreCancel(uid);

                break;
            case 7:
                doPreCancelRequest = new ReqDoInsPreCancel(uid);

                break;
        }
    }

    @Override
    public void showAlreadyRegistered() {
        Toast.makeText(this, R.string.report_your_request_already_registered, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showServerError() {
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReportIsNull() {
        Toast.makeText(this, R.string.report_is_null, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(getString(R.string.receiving_data));
        }
        this.progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The isShowing check makes a hide without a matching show, or a second hide, do nothing.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void reloadFoReport() {
        presenter.loadFoReport(viewModel.getToken());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // The presenter comes from the App singleton and is attached to this activity before any
        // tab or button can call it.
        presenter = App.getInstance().getApiService().reportPresenter();
        presenter.attachView(this);


        foTabView = findViewById(R.id.txt_report_fo_insurance);
        doTabView = findViewById(R.id.txt_report_do_insurance);
        recyclerView = findViewById(R.id.lst_reports);
        ProgressView progressView = findViewById(R.id.prg_load);
        LinearLayout linearLayout = findViewById(R.id.fragment_container);
        titleView = findViewById(R.id.inner_toolbar_page_title);
        backButton = findViewById(R.id.inner_toolbar_pre_page);


        // getMenuIcons creates the refund buttons that getMenuTitles wires, and getMenuTitles
        // needs the tab and back views found above.
        getMenuIcons();
        getMenuTitles();

        App app = (App) getApplication();
        // Injection fills viewModelFactory and lifecycleHelper; both are used just below, so this
        // must precede them.
        app.getApiService().inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportViewModel.class);
        // The helper is attached here and detached again in onDestroy.
        lifecycleHelper.attachView(this);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        //Pagination
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This guard means one arrival at the list end raises pageNumber only once while
                // loadingMore stays set.
                if (loadingMore || reachedEnd) return;
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int total = layoutManager.getItemCount();
                // The end is reached when the first visible index plus the visible child count
                // covers the item count. With 20 items, first visible 14 and 6 children, 14 + 6 >=
                // 20 sets loadingMore and moves pageNumber from 1 to 2.
                if (firstVisible + layoutManager.getChildCount() >= total) {
                    loadingMore = true;
                    pageNumber += 1;
                }
            }
        });
        refreshToken();
        // A paid domestic policy (payment type 7) opens its tab, as a tap does; any other the foreign tab.
        if (getIntent().getIntExtra("KEY_WITH_SELECTED_TAB", 0) == 7)
            doTabView.performClick();
        else
            presenter.start();

    }

    @Override
    protected void onDestroy() {
        // The helper is detached before super.onDestroy tears the activity down.
        lifecycleHelper.detachView();
        super.onDestroy();
    }

    @Override
    public void showNoItemFound() {
        Toast.makeText(this, R.string.report_no_item_found, Toast.LENGTH_LONG).show();
    }

    @Override
    public void reloadDoReport() {
        presenter.loadDoReport(viewModel.getToken());
    }

    @Override
    public void selectFoTab() {
        // Gives the Fo tab the accent color and loads its report; the Do tab's color is left
        // unchanged.
        foTabView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        presenter.loadFoReport(viewModel.getToken());
    }

    /**
     * v must be a LinearLayout whose third child is the arrow ImageView, and its parent a
     * LinearLayout whose second child is the body to resize. The arrow tag holds 1 when expanded
     * and 0 when collapsed, and it must already be set, because a null tag makes the parse throw.
     * Tag 1 collapses the body; any other number expands it.
     */
    public void onCardClicked(View v) {
        LinearLayout linearLayout = (LinearLayout) v;
        ImageView imageView = (ImageView) linearLayout.getChildAt(2);
        LinearLayout layout2 = (LinearLayout) linearLayout.getParent();
        LinearLayout linearLayout2 = (LinearLayout) layout2.getChildAt(1);
        boolean card = (Integer.parseInt(imageView.getTag().toString()) == 1);
        if (card) {
            collapseLayout(imageView, linearLayout2);
        } else {
            expandLayout(imageView, linearLayout2);
        }
    }

}
