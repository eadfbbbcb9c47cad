/*
 * Runs the screen shown after a purchase. It works out how the purchase was paid, sends the
 * matching booking or status-change request through the presenter, and shows the result as a list.
 * onCreate reads the credit flag and the type from the launching intent and calls processPayment.
 * For credit purchases that leads to submitBooking; for gateway returns it leads to the parser for
 * the callback URL held in the intent's data. The presenter reports back through the PaymentView
 * methods. The fields invoiceNumber, paymentType and callbackUrl carry state between each request
 * and its callback, and whether the list has rows decides where Back leads.
 */
package ir.ralvato.insurance.ui.payment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Response;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.form.book.adapter.DoInsBookAdapter;
import ir.ralvato.insurance.form.book.adapter.FoInsBookAdapter;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqDFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqHotelBook;
import ir.ralvato.insurance.models.api.request.ReqTransferBook;
import ir.ralvato.insurance.models.api.response.RspDFChangeStatus;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspFChangeStatus;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspHotelBook;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.models.api.response.RspTransferBook;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.payment.adapter.DTicketAdapter;
import ir.ralvato.insurance.ui.payment.adapter.HTicketAdapter;
import ir.ralvato.insurance.ui.payment.adapter.TicketAdapter;
import ir.ralvato.insurance.ui.payment.adapter.TransferTicketAdapter;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.PaymentViewModel;

import java.io.IOException;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PaymentActivity extends AppCompatActivity
        implements PaymentView {

    /**
     * Supplies the auth data, the token and the session id that the requests need. It is created
     * in onCreate after injection, so it is null before that point.
     */
    private PaymentViewModel viewModel;

    @Inject
    public PaymentPresenter presenter;

    /**
     * Selects which request is sent and which main-screen tab opens afterwards. It starts from the
     * KEY_TYPE extra, which is -1 when absent and so matches no case in submitBooking. On a
     * gateway return it is overwritten from the key_type parameter.
     */
    private int paymentType;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.lst_tickets)
    RecyclerView lst_tickets;

    /**
     * Wraps the base context with the Calligraphy font library so that it can apply its fonts to
     * the views inflated in this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * True when the purchase is paid from credit. In that case no callback URL is parsed, and
     * submitBooking reads the invoice numbers from the intent extras instead.
     */
    private boolean buyWithCredit;
    /**
     * Kept so that onTokenReceived can run processPayment again with the same input after a new
     * token arrives.
     */
    private String callbackUrl;
    /**
     * Set by submitBooking or the callback parser before any request goes out. The hotel and
     * change-status adapters read it when the result arrives, so it must already hold the invoice
     * that was sent.
     */
    private String invoiceNumber;
    /**
     * Optional second invoice for a return transfer. When it is non-null the transfer request
     * carries both invoices; otherwise it carries only invoiceNumber.
     */
    private String transferReturnInvoiceNumber;


    @BindView(R.id.txt_error_message)
    TextView txt_error_message;
    @BindView(R.id.txt_succeed)
    TextView txt_succeed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_menu)
    TextView txt_menu;
    @BindView(R.id.txt_page_title)
    TextView txt_page_title;


    @Override
    public void showLoading() {
        ViewUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ViewUtils.dismissProgress();
    }

    /**
     * On success, hides the error text, shows the list's container two levels up and fills the
     * list with one row per passenger. On failure, hides the block two levels above txt_succeed
     * and shows the error text with whatever text it already holds.
     */
    @Override
    public void showDoInsBookResult(RspDoInsBook result) {
        ViewUtils.dismissProgress();

        if (result.getSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.Adapter adapter = new DoInsBookAdapter(result.getResult().getPassengers(), this);
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same display pattern as showDoInsBookResult but uses FoInsBookAdapter, which
     * also receives this activity.
     */
    @Override
    public void showFoInsBookResult(RspFoInsBook result) {
        ViewUtils.dismissProgress();
        if (result.getSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.Adapter adapter = new FoInsBookAdapter(result.getResult().getPassengers(), this);
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the returned link to whichever installed app handles viewing that URI.
     */
    @Override
    public void openPdf(RspFoInsPdf result) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getLink()));
        startActivity(intent);
    }

    /**
     * Builds the hotel rows from the booking detail together with invoiceNumber, which holds the
     * invoice sent with the hotel request.
     */
    @Override
    public void showHotelBookResult(RspHotelBook result) {
        ViewUtils.dismissProgress();
        if (result.isSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(this));

            RecyclerView.Adapter adapter = new HTicketAdapter(invoiceNumber, result.getBooking_detail());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {

            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts authentication with the stored auth data; the token result is handled by
     * onTokenReceived.
     */
    @Override
    public void requestToken() {
        presenter.authenticate(viewModel.getAuth());
    }

    /**
     * Saves the token's string form, then replays processPayment with the saved callbackUrl. This
     * sends the waiting request again along the same credit or gateway path.
     */
    @Override
    public void onTokenReceived(RspToken result) {
        viewModel.saveToken(result.toString());
        processPayment(callbackUrl);
    }

    /**
     * Transfer rows come from createFinalResults on the response rather than from a list field
     * read directly.
     */
    @Override
    public void showTransferBookResult(RspTransferBook result) {
        ViewUtils.dismissProgress();
        if (result.isSuccess()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.Adapter adapter = new TransferTicketAdapter(this, result.createFinalResults());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
            txt_error_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the raw Retrofit response so that both outcomes can be handled. A 2xx status lists the
     * body's items. Any other status has its error body decoded into the same response type, and
     * its error item is shown.
     */
    @Override
    public void showFChangeStatusResult(Response<RspFChangeStatus> result) {
        ViewUtils.dismissProgress();
        if (result.isSuccessful()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.Adapter adapter = new TicketAdapter(invoiceNumber, result.body().getItems());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // Gson's adapter for RspFChangeStatus decodes the error JSON that came with the
            // non-2xx status.
            TypeAdapter retrofit = new Gson().getAdapter(RspFChangeStatus.class);

            RspFChangeStatus response;

            try {
                response = (RspFChangeStatus) retrofit.fromJson(result.errorBody().string());
                ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
                // error_item may be a JSON object or a primitive. An object is shown as its JSON
                // text; anything else is shown through getAsString, so a string value appears as
                // is.
                txt_error_message.setText(response.getError_item().isJsonObject() ? response.getError_item().getAsJsonObject().toString() : response.getError_item().getAsString());
                txt_error_message.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                // If the error body cannot be read, the view stays as it was, apart from the
                // progress dialog already dismissed above.
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors showFChangeStatusResult for the RspDFChangeStatus response, with DTicketAdapter
     * building the rows.
     */
    @Override
    public void showDFChangeStatusResult(Response<RspDFChangeStatus> result) {
        ViewUtils.dismissProgress();
        if (result.isSuccessful()) {
            txt_error_message.setVisibility(View.GONE);
            ((View) lst_tickets.getParent().getParent()).setVisibility(View.VISIBLE);
            lst_tickets.setVisibility(View.VISIBLE);
            lst_tickets.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.Adapter adapter = new DTicketAdapter(invoiceNumber, result.body().getItems());
            lst_tickets.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            TypeAdapter retrofit = new Gson().getAdapter(RspDFChangeStatus.class);

            RspDFChangeStatus response;

            try {
                response = (RspDFChangeStatus) retrofit.fromJson(result.errorBody().string());
                ((View) txt_succeed.getParent().getParent()).setVisibility(View.GONE);
                txt_error_message.setText(response.getError_item().isJsonObject() ? response.getError_item().getAsJsonObject().toString() : response.getError_item().getAsString());
                txt_error_message.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Any failure the presenter reports ends in the same error state.
     */
    @Override
    public void onFailure(Throwable th) {
        showErrorState();
    }

    /**
     * Hides the list container, shows a fixed error message, closes the progress dialog and
     * unsubscribes the presenter. It is used both for presenter failures and for gateway returns
     * whose ResCode is missing or not zero.
     */
    private void showErrorState() {

        ((View) lst_tickets.getParent().getParent()).setVisibility(View.GONE);
        txt_error_message.setVisibility(View.VISIBLE);
        txt_error_message.setText(R.string.mellat_error_17);

        ViewUtils.dismissProgress();
        presenter.unsubscribe();
    }

    /**
     * Branches on buyWithCredit. Credit purchases go straight to submitBooking; otherwise the
     * argument is parsed as the gateway callback URL. In the credit path the argument is only
     * stored, and the invoice numbers come from the intent.
     */
    private void processPayment(String callbackUrl) {
        // Stored before branching so that onTokenReceived can call this method again with the same
        // value.
        this.callbackUrl = callbackUrl;

        ViewUtils.dismissProgress();

        if (buyWithCredit) {
            submitBooking();
        } else {
            handleMellatResult(callbackUrl);
        }
    }

    /**
     * Sends the booking request for a credit purchase. These requests carry invoice numbers only,
     * with no reference id or gateway name. Types 2 and 3 both send a hotel booking. Type 4 sends
     * one invoice, or two when a return transfer invoice extra was supplied.
     */
    private void submitBooking() {
        invoiceNumber = getIntent().getStringExtra("INVOICE_NUMBER");
        transferReturnInvoiceNumber = getIntent().getStringExtra("TRANSFER_RETURN_INVOICE_NUMBER");

        // Each payment type maps to its own booking request
        switch (paymentType) {
            case 0: {
                ReqDFChangeStatus reqDFChangeStatus = new ReqDFChangeStatus(invoiceNumber);
                presenter.requestDFChangeStatus(reqDFChangeStatus, viewModel.getToken());
                break;
            }
            case 1: {
                ReqFChangeStatus reqFChangeStatus = new ReqFChangeStatus(invoiceNumber);
                presenter.requestFChangeStatus(reqFChangeStatus, viewModel.getToken());
                break;
            }
            case 2:
            case 3: {
                ReqHotelBook reqHotelBook = new ReqHotelBook(invoiceNumber, viewModel.getSessionId());
                presenter.requestHotelBook(reqHotelBook, viewModel.getToken());
                break;
            }
            case 4: {
                ReqTransferBook reqTransferBook;
                if(transferReturnInvoiceNumber!=null)
                {
                     // The return invoice goes in as the second element of the array, after the
                     // outbound invoice.
                     reqTransferBook = new ReqTransferBook(new String[]{invoiceNumber,transferReturnInvoiceNumber});
                }
                else
                {
                    reqTransferBook = new ReqTransferBook(new String[]{invoiceNumber});
                }

                presenter.requestTransferBook(reqTransferBook, viewModel.getToken());
                break;
            }
            case 6: {
                Toast.makeText(this, "ins_fo", Toast.LENGTH_LONG).show();
                break;
            }
            case 7: {
                Toast.makeText(this, "ins_dom", Toast.LENGTH_LONG).show();
                break;
            }
            default:
                return;
        }
    }

    /**
     * Parses the gateway callback URL. A ResCode of 0 counts as a completed payment;
     * SaleReferenceId, SaleOrderId and key_type then give the reference id, the invoice number and
     * the booking type. A missing or non-zero ResCode shows a toast and then the error state.
     */
    private void handleMellatResult(String url) {
        Uri uri = Uri.parse(url);

        String resCode = uri.getQueryParameter("ResCode");
        // The null check comes first, so a URL without ResCode takes the error branch instead of
        // reaching parseInt.
        if (resCode != null && Integer.parseInt(resCode) == 0) {
            String referenceId = uri.getQueryParameter("SaleReferenceId");
            invoiceNumber = uri.getQueryParameter("SaleOrderId");
            String keyType = uri.getQueryParameter("key_type");

            // key_type may carry the return invoice number after "--"
            if(keyType.contains("--"))
            {
                // Example: key_type "4--1234" gives paymentType 4 and a return invoice of "1234".
                // key_type "2" gives paymentType 2 and leaves the return invoice unchanged.
                paymentType = Integer.parseInt(keyType.split("--")[0]);
                transferReturnInvoiceNumber =keyType.split("--")[1];
            }
            else
            {
                paymentType = Integer.parseInt(keyType);
            }


            // Unlike submitBooking, each request here also carries the reference id and the
            // gateway name. Types 6 and 7 send the FoIns and DoIns booking requests.
            switch (paymentType) {
                case 0: {

                    ReqDFChangeStatus reqDFChangeStatus = new ReqDFChangeStatus(invoiceNumber, referenceId, "Mellat");
                    presenter.requestDFChangeStatus(reqDFChangeStatus, viewModel.getToken());
                    break;
                }
                case 1: {
                    ReqFChangeStatus reqFChangeStatus = new ReqFChangeStatus(invoiceNumber, referenceId, "Mellat");
                    presenter.requestFChangeStatus(reqFChangeStatus, viewModel.getToken());
                    break;
                }
                case 2: {
                    // The hotel request takes its arguments in a different order from the others:
                    // gateway name first and reference id last.
                    ReqHotelBook reqHotelBook = new ReqHotelBook("Mellat", invoiceNumber, viewModel.getSessionId(), referenceId);
                    presenter.requestHotelBook(reqHotelBook, viewModel.getToken());
                    break;
                }
                case 4: {

                    ReqTransferBook reqTransferBook;
                    if(transferReturnInvoiceNumber!=null)
                    {
                        reqTransferBook = new ReqTransferBook(new String[]{invoiceNumber,transferReturnInvoiceNumber},referenceId,"Mellat");
                    }
                    else
                    {
                        reqTransferBook = new ReqTransferBook(new String[]{invoiceNumber},referenceId,"Mellat");
                    }
                    presenter.requestTransferBook(reqTransferBook, viewModel.getToken());
                    break;
                }
                case 6: {
                    ReqFoInsBook reqFoInsBook = new ReqFoInsBook(invoiceNumber, referenceId, "Mellat");
                    presenter.requestFoInsBook(reqFoInsBook, viewModel.getToken());
                    break;
                }
                case 7: {
                    ReqDoInsBook reqDoInsBook = new ReqDoInsBook(invoiceNumber, referenceId, "Mellat");
                    presenter.requestDoInsBook(reqDoInsBook, viewModel.getToken());
                    break;
                }
                default:
                    break;
            }
        } else {
            Toast.makeText(PaymentActivity.this, uri.getQueryParameter("key_type") + " ", Toast.LENGTH_LONG).show();
            showErrorState();
        }
    }

    /**
     * Sends a FoIns PDF request for the given reference id with the current token; openPdf takes
     * the matching RspFoInsPdf response type.
     */
    public void requestPdf(String referenceId) {
        ReqFoInsPdf reqFoInsPdf = new ReqFoInsPdf(referenceId);
        presenter.requestFoInsPdf(reqFoInsPdf, viewModel.getToken());
    }

    /**
     * Returns to the main screen on its reports view. REORDER_TO_FRONT brings an existing
     * MainActivity instance forward instead of stacking a new one, and paymentType selects the
     * tab. finish then removes this payment screen from the back stack.
     */
    public void goToReportPage() {
        Intent goMain = new Intent(PaymentActivity.this, MainActivity.class);
        goMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        goMain.putExtra("KEY_MUST_VIEW_REPORTS", true);
        goMain.putExtra("KEY_WITH_SELECTED_TAB", paymentType);

        startActivity(goMain);
        finish();
    }

    /**
     * Once any result rows are shown, Back goes to the reports page instead of the previous
     * screen. With no adapter, or with an empty list, Back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (lst_tickets.getAdapter() != null && lst_tickets.getAdapter().getItemCount() > 0) {
            goToReportPage();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order of steps matters. ButterKnife.bind must come after setContentView so that the
     * views exist. Injection must fill presenter and viewModelFactory before attachView and the
     * ViewModelProviders call use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        ((App) getApplication()).getApiService().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        txt_page_title.setText(R.string.payment);
        txt_menu.setVisibility(View.GONE);

        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        presenter.attachView(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);

        // With neither extra present this is a gateway return with type -1, and the type is later
        // replaced from key_type when the URL is parsed.
        buyWithCredit = getIntent().getBooleanExtra("BUY_WITH_CREDIT", false);
        paymentType = getIntent().getIntExtra("KEY_TYPE", -1);

        // Credit purchases pass invoiceNumber, which processPayment only stores. Gateway returns
        // pass the intent's data URI, or an empty string when there is none.
        processPayment(buyWithCredit ? invoiceNumber :
                getIntent() != null && getIntent().getDataString() != null ? getIntent().getDataString() : "");
    }

    /**
     * The toolbar's up arrow takes the same route as Back, including the jump to the reports page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return false;
    }

    /**
     * Detaches this activity from the presenter, matching the attachView call in onCreate.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
