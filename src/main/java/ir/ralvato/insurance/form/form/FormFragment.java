/*
 * Runs a foreign or domestic insurance purchase as a series of child fragments placed in
 * form_fragment_container: entry form, then verification, then booking result, with a four-icon
 * step indicator above them. User actions go to a FormPresenter taken from the app's API service,
 * and that presenter drives this fragment through FormView; child fragments call back through
 * FormHost. The dialogs and views are created only in startDoForm or startFoForm. The reserve
 * responses must be stored before booking requests or payment are built, because those read the
 * reserve's invoice.
 */
package ir.ralvato.insurance.form.form;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.booking.result.BookFragment;
import ir.ralvato.insurance.ui.verify.VerifyInfoFragment;
import ir.ralvato.insurance.ui.insform.InsuranceFormFragment;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.other.stepView.StepViewAdapter;
import ir.ralvato.insurance.result.adapter.DoInsurancePriDetailsAdapter;
import ir.ralvato.insurance.result.adapter.FoInsurancePriDetailsAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Lint's fragment-constructor check is silenced because each form's data comes through non-default
 * constructors rather than an arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class FormFragment extends Fragment implements FormView, FormHost, FormHost.FormHostMarker {

    /**
     * Obtained and attached in onCreateView; button clicks and host calls are forwarded to it.
     */
    private ir.ralvato.insurance.form.form.FormPresenter presenter;
    /**
     * Set by a child fragment through setFieldsController; isFieldValid, updateFieldState and
     * setDoCity use it without a null check.
     */
    private ir.ralvato.insurance.form.form.FormFieldsController fieldsController;

    private ImageView backButton;
    private Dialog rulesDialog,creditDialog;
    private Button creditYesButton,creditNoButton,ruleCloseButton;
    private TextView titleView;
    private RecyclerView stepRecyclerView;
    private StepViewAdapter stepAdapter;
    private ProgressDialog progressDialog;
    /**
     * Position of the step indicator, starting at 0. The passenger screens and the booking-request
     * builders each add one, and onBackPressed subtracts one.
     */
    private int stepIndex = 0;

    // 6: Fo insurance, 7: Do insurance, 8: CIP
    private int formType;
    private boolean rulesAccepted = false;
    /**
     * True once a booking screen is shown, so onBackPressed then closes the activity instead of
     * stepping back; onViewCreated clears it.
     */
    private boolean bookingSubmitted = false;

    /**
     * Last payment request built by goToOnlinePayment.
     */
    private ReqBankSign reqBankSign;

    /**
     * Session taken from the bank-sign response in openPaymentPage, before the payment query reads
     * it.
     */
    private String mobileSession;
    private String callBackUrl;

    private RspDoInsSearch.Result doResult;
    private List<RspDoInsSearch.Passenger> doPassengers;
    private RspDoInsSearch.Data doData;
    private RspDoInsReserve doReserve;

    private RspFoInsSearch.Result foResult;
    private List<RspFoInsSearch.Passenger> foPassengers;
    private RspFoInsSearch.Data foData;
    private RspFoInsReserve foReserve;

    /**
     * Amount, code and date are copied from the matching reserve in goToOnlinePayment. With
     * formType 8 neither branch there runs, so they keep earlier values (0 and null at first).
     */
    private String invoiceDate;
    private int amount;
    private String invoiceCode;

    /**
     * Only the type is recorded; the CIP argument is not kept.
     */
    public FormFragment(RspCipSearch.Result.Cip cip) {
        this.formType = 8;
    }

    /**
     * Keeps the domestic search data for the entry, verification, price and booking screens.
     */
    public FormFragment(RspDoInsSearch.Result doResult, List<RspDoInsSearch.Passenger> doPassengers, RspDoInsSearch.Data doData) {
        this.doResult = doResult;
        this.doPassengers = doPassengers;
        this.doData = doData;
        this.formType = 7;
    }

    /**
     * Keeps the foreign search data; setFieldsController also pushes foResult and foPassengers
     * into the fields controller.
     */
    public FormFragment(RspFoInsSearch.Result foResult, List<RspFoInsSearch.Passenger> foPassengers, RspFoInsSearch.Data foData) {
        this.foResult = foResult;
        this.foPassengers = foPassengers;
        this.foData = foData;
        this.formType = 6;
    }

    /**
     * Must run before bindCreditButtons and bindViews, which look up buttons inside these dialogs'
     * content.
     */
    private void createDialogs() {
        rulesDialog = new Dialog(getActivity());
        rulesDialog.setContentView(R.layout.dialog_ins_rule);
        creditDialog = new Dialog(getActivity());
        creditDialog.setTitle(R.string.atencion);
        creditDialog.setContentView(R.layout.dialog_ins_submit_credit);
    }

    private void bindCreditButtons() {
        creditYesButton = (Button) creditDialog.findViewById(R.id.dialog_ins_submit_credit_yes);
        creditNoButton = (Button) creditDialog.findViewById(R.id.dialog_ins_submit_credit_no);
    }

    /**
     * Needs bindCreditButtons and bindViews first so that all four buttons are non-null. The yes
     * lambda reads formType at click time, so a later change by setRuleState or goToOnlinePayment
     * is what gets confirmed.
     */
    private void setButtonListeners() {
        creditYesButton.setOnClickListener(view -> presenter.confirmBooking(formType));
        creditNoButton.setOnClickListener(view -> presenter.rejectCredit());
        ruleCloseButton.setOnClickListener(view -> presenter.closeRules());
        backButton.setOnClickListener(v -> presenter.goBack());
    }

    /**
     * Empty; the one-argument onViewCreated is its only caller.
     */
    private void onLayoutReady() {
    }

    /**
     * Builds a horizontal four-icon indicator in step order, starting at the current stepIndex.
     */
    private void setupStepView() {
        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.info);
        icons.add(R.drawable.verify_info);
        icons.add(R.drawable.payment);
        icons.add(R.drawable.done);
        stepAdapter = new StepViewAdapter(icons);
        stepAdapter.setCurrentStep(stepIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        stepRecyclerView.setLayoutManager(linearLayoutManager);
        stepRecyclerView.setAdapter(stepAdapter);
    }

    public static Fragment newCipForm(RspCipSearch.Result.Cip cip) {
        return new FormFragment(cip);
    }

    /**
     * Arguments arrive as passengers, data, result and are reordered for the constructor.
     */
    public static Fragment newDoForm(List<RspDoInsSearch.Passenger> passengers, RspDoInsSearch.Data data, RspDoInsSearch.Result result) {
        return new FormFragment(result, passengers, data);
    }

    public static FormFragment newFoForm(List<RspFoInsSearch.Passenger> passengers, RspFoInsSearch.Data data, RspFoInsSearch.Result result) {
        return new FormFragment(result, passengers, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the CIP type uses fragment_form; both insurance types share fragment_form_2.
        int layout = formType == 8 ? R.layout.fragment_form : R.layout.fragment_form_2;
        View view = inflater.inflate(layout, container, false);
        // Attaching here, before onViewCreated, means bindView is called on a presenter that
        // already holds this view.
        presenter = App.getInstance().getApiService().getFormPresenter();
        presenter.attachView(this);
        // Sent as the return address in the bank-sign request built by goToOnlinePayment.
        callBackUrl = "https://payment.example/return/";
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(view, formType);
        // A rebuilt view starts with no submitted booking, so back navigation steps through
        // screens again.
        bookingSubmitted = false;
    }

    /**
     * Builds ?url=…&token=…&mobile_session=…&key_type=…&invoiceNumber=…&amount=…&RefId=…, with
     * each value encoded as UTF-8. key_type is formType in decimal, so 6 gives key_type=6.
     * String.valueOf turns a null token or session into the text null, while a null sign makes
     * URLEncoder.encode throw.
     */
    private String buildPaymentQuery(RspBankSign.Item signItem, String callbackUrl, String token) {
        String keyType = String.valueOf(formType);
        Log.i("FormView", "makeQueryStringsPasargad: " + formType);
        try {
            return "?url=" + URLEncoder.encode(callbackUrl, "UTF-8") + "&token=" + URLEncoder.encode(String.valueOf(token), "UTF-8")
                    + "&mobile_session=" + URLEncoder.encode(String.valueOf(mobileSession), "UTF-8")
                    + "&key_type=" + URLEncoder.encode(keyType, "UTF-8")
                    + "&invoiceNumber=" + URLEncoder.encode(String.valueOf(signItem.getInvoice_number()), "UTF-8")
                    + "&amount=" + URLEncoder.encode(String.valueOf(signItem.getAmount()), "UTF-8")
                    + "&RefId=" + URLEncoder.encode(signItem.getSign(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On this path the query is empty, so the page opens at the base address alone.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Order matters: dialogs before the lookups that search them, and views before listeners,
     * indicator and title. The entry fragment gets type 7 and this fragment as its FormHost. It
     * goes on the back stack, so a later popBackStack in onBackPressed returns to it.
     */
    @Override
    public void startDoForm(View view) {
        createDialogs();
        bindCreditButtons();
        bindViews(view);
        setButtonListeners();
        setupStepView();
        Fragment fragment = InsuranceFormFragment.newDoInstance(7, this, doResult, doPassengers, doData);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.form_fragment_container, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
        showStepTitle(1);
    }

    /**
     * Same sequence as startDoForm, using the foreign data and type 6.
     */
    @Override
    public void startFoForm(View view) {
        createDialogs();
        bindCreditButtons();
        bindViews(view);
        setButtonListeners();
        setupStepView();
        Fragment fragment = InsuranceFormFragment.newFoInstance(6, this, foResult, foPassengers, foData);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.form_fragment_container, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
        showStepTitle(1);
    }

    @Override
    public void sendFoReserve(ReqFoInsReserve request) {
        presenter.reserveFo(request);
    }

    /**
     * Steps 1 to 3 set the titles used by the entry, verification and booking screens; any other
     * value leaves the title unchanged.
     */
    private void showStepTitle(int step) {
        switch (step) {
            case 1:
                titleView.setText(R.string.form_step1_title);
                return;
            case 2:
                titleView.setText(R.string.form_step2_title);
                return;
            case 3:
                titleView.setText(R.string.form_step3_title);
        }
    }

    /**
     * Opens verification with both the searched passengers and the passengers returned by the
     * reserve, then moves the indicator forward, for example from 0 to 1.
     */
    @Override
    public void showDoPassengers(List<RspDoInsReserve.Passenger> passengers) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.form_fragment_container, VerifyInfoFragment.newDoInstance(ir.ralvato.insurance.form.form.FormFragment.this, 7,doData, doPassengers, passengers));
        transaction.addToBackStack((String) null);
        transaction.commit();
        showStepTitle(2);
        stepAdapter.setCurrentStep(++stepIndex);
        // Setting the same adapter again makes the RecyclerView rebind every item, so the new
        // current step is drawn.
        stepRecyclerView.setAdapter(stepAdapter);
    }

    @Override
    public void showFoPassengers(List<RspFoInsReserve.Passenger> passengers) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.form_fragment_container, VerifyInfoFragment.newFoInstance(ir.ralvato.insurance.form.form.FormFragment.this, 6,foData, foPassengers, passengers));
        transaction.addToBackStack((String) null);
        transaction.commit();
        showStepTitle(2);
        stepAdapter.setCurrentStep(++stepIndex);
        stepRecyclerView.setAdapter(stepAdapter);
    }

    /**
     * Throws if no controller has been registered through setFieldsController.
     */
    @Override
    public boolean isFieldValid(int fieldId) {
        return fieldsController.validateField(fieldId);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateFieldState(int fieldId, boolean enabled) {
        fieldsController.setFieldEnabled(fieldId, enabled);
    }

    /**
     * A child's next action opens the rules through the presenter rather than directly.
     */
    @Override
    public void onNextRequested() {
        presenter.showRules();
    }

    /**
     * Steps back only when past the first step and no booking is shown. For example, with
     * stepIndex 1 a back press sets it to 0 and pops the verification screen. At step 0, or after
     * booking, the whole activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (stepIndex != 0 && !bookingSubmitted) {
            stepIndex--;
            stepAdapter.setCurrentStep(stepIndex);
            stepRecyclerView.setAdapter(stepAdapter);
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void refreshData() {
        presenter.refreshData();
    }

    @Override
    public void showRules() {
        rulesDialog.show();
    }

    @Override
    public void dismissRules() {
        rulesDialog.dismiss();
    }

    /**
     * Builds a new price-breakdown dialog on each call, listing the stored passengers of the
     * current form type.
     */
    @Override
    public void showPriceDetails() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_ins_price_details);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_ins_pri_details_rv);
        TextView close = (TextView) dialog.findViewById(R.id.dialog_ins_pri_details_close);
        close.setOnClickListener(v -> dialog.dismiss());
        // Domestic forms list doPassengers, foreign forms foPassengers.
        RecyclerView.Adapter adapter = formType == 7 ? new DoInsurancePriDetailsAdapter(doPassengers) : new FoInsurancePriDetailsAdapter(foPassengers);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public boolean isRulesAccepted() {
        return rulesAccepted;
    }

    /**
     * Replaces the rules dialog with the credit confirmation, whose yes button asks the presenter
     * to confirm booking.
     */
    @Override
    public void hideRulesShowCredit() {
        rulesDialog.dismiss();
        creditDialog.show();
    }

    @Override
    public void hideCreditDialog() {
        creditDialog.dismiss();
    }

    @Override
    public void showFillFieldsError() {
        Toast.makeText(getActivity(), R.string.fill_all_fields, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRulesNotAccepted() {
        Toast.makeText(getActivity(), R.string.you_dont_accept_rules, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces formType with the caller's value and always dismisses the rules dialog. Only when
     * payment is wanted now does it copy the invoice from the matching reserve and request a bank
     * sign. That reserve must already be stored through setFoReserve or setDoReserve.
     */
    @Override
    public void goToOnlinePayment(boolean requestPaymentNow, int formType) {
        Log.i("FormView", "goToOnlinePayment: " + formType);

        this.formType = formType;
        rulesDialog.dismiss();
        if (requestPaymentNow) {
            switch (this.formType) {
                case 6:
                    amount = foReserve.getInvoice().getAmount();
                    invoiceCode = foReserve.getInvoice().getCode();
                    invoiceDate = foReserve.getInvoice().getDate();
                    break;
                case 7:
                    amount = doReserve.getInvoice().getAmount();
                    invoiceCode = doReserve.getInvoice().getCode();
                    invoiceDate = doReserve.getInvoice().getDate();
                    break;
            }

            // Carries the callback address set in onCreateView and a fixed gateway name.
            reqBankSign = new ReqBankSign(amount, callBackUrl, invoiceCode, invoiceDate, "Mellat");
            presenter.requestPayment(reqBankSign);
        }
    }

    /**
     * Unlike setRulesAccepted, this also replaces formType and passes the type on to the
     * presenter.
     */
    @Override
    public void setRuleState(boolean accepted, int formType) {
        rulesAccepted = accepted;
        this.formType = formType;
        presenter.setFormType(formType);
    }

    /**
     * Stores the acceptance without changing formType, then reports the given type to the
     * presenter as a finished step.
     */
    @Override
    public void setRulesAccepted(boolean accepted, int formType) {
        rulesAccepted = accepted;
        presenter.onStepDone(formType);
    }

    /**
     * Forwards the type as a field id marked unsuccessful.
     */
    @Override
    public void onStepSelected(int type) {
        presenter.setFieldState(type, false);
    }

    /**
     * Must be called before buildFoBookRequest or a type 6 payment, both of which read this
     * reserve's invoice.
     */
    @Override
    public void setFoReserve(RspFoInsReserve reserve) {
        foReserve = reserve;
    }

    @Override
    public void setDoReserve(RspDoInsReserve reserve) {
        doReserve = reserve;
    }

    /**
     * Immediately hands the controller the foreign search result and passengers; for a domestic
     * form those fields are still null.
     */
    @Override
    public void setFieldsController(ir.ralvato.insurance.form.form.FormFieldsController controller) {
        fieldsController = controller;
        fieldsController.setFoSearch(foResult, foPassengers);
    }

    @Override
    public void onViewCreated(View view) {
        onLayoutReady();
    }

    /**
     * Records the session first because buildPaymentQuery reads it. It then opens the assembled
     * address with an ACTION_VIEW intent, leaving the page to whichever app handles it.
     */
    @Override
    public void openPaymentPage(RspBankSign sign, String callBackUrl) {
        ViewUtils.dismissProgress();
        RspBankSign.Item signItem = sign.getItem();
        mobileSession = signItem.getMobile_session();
        String baseUrL = "https://payment.example/mobile" + buildPaymentQuery(signItem, "https://bpm.shaparak.ir/pgwchannel/startpay.mellat", callBackUrl);
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baseUrL)));
    }

    @Override
    public void setCity(RspDoInsCityList.Result result) {
        presenter.setCity(result);
    }

    @Override
    public void setDoCity(RspDoInsCityList.Result result) {
        fieldsController.setCityResult(result);
    }

    @Override
    public void sendDoReserve(ReqDoInsReserve request) {
        presenter.reserveDo(request);
    }

    /**
     * Shows the booking result, calls markCompleted on the indicator and sets bookingSubmitted,
     * after which a back press closes the activity.
     */
    @Override
    public void showFoBooking(RspFoInsBook reserve, boolean onlinePay) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.form_fragment_container, BookFragment.newFoInstance(ir.ralvato.insurance.form.form.FormFragment.this, formType,foPassengers, foData, reserve, onlinePay));
        transaction.addToBackStack((String) null);
        transaction.commit();
        showStepTitle(3);
        stepAdapter.markCompleted();
        stepRecyclerView.setAdapter(stepAdapter);
        bookingSubmitted = true;
    }

    /**
     * Domestic counterpart of showFoBooking, with the same effects on the indicator and on back
     * presses.
     */
    @Override
    public void showDoBooking(RspDoInsBook reserve, Boolean onlinePay) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.form_fragment_container, BookFragment.newDoInstance(ir.ralvato.insurance.form.form.FormFragment.this, formType,doPassengers, doData, reserve, onlinePay));
        transaction.addToBackStack((String) null);
        transaction.commit();
        showStepTitle(3);
        stepAdapter.markCompleted();
        stepRecyclerView.setAdapter(stepAdapter);
        bookingSubmitted = true;
    }

    /**
     * Besides building the request from the stored reserve's invoice code, advances the indicator
     * one step, so every call moves it again.
     */
    @Override
    public ReqFoInsBook buildFoBookRequest() {
        stepAdapter.setCurrentStep(++stepIndex);
        stepRecyclerView.setAdapter(stepAdapter);
        return new ReqFoInsBook(foReserve.getInvoice().getCode(), null, null);
    }

    /**
     * Domestic counterpart: advances the indicator and needs setDoReserve to have run first.
     */
    @Override
    public ReqDoInsBook buildDoBookRequest() {
        stepAdapter.setCurrentStep(++stepIndex);
        stepRecyclerView.setAdapter(stepAdapter);
        return new ReqDoInsBook(doReserve.getInvoice().getCode(), null, null);
    }

    @Override
    public void onFormFinished() {
    }

    /**
     * Creates the dialog lazily and reuses it while it exists.
     */
    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.receiving_data));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dropping the dismissed dialog makes the next showProgress build a new one; a dialog that
        // exists but is not showing is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Needs createDialogs first, because the rules close button is looked up in rulesDialog, not
     * in root.
     */
    private void bindViews(View root) {
        RelativeLayout container = (RelativeLayout) root.findViewById(R.id.form_fragment_container);
        LinearLayout nextLayout = (LinearLayout) root.findViewById(R.id.lay_form_ins_next);
        backButton = (ImageView) root.findViewById(R.id.inner_toolbar_pre_page);
        titleView   = (TextView) root.findViewById(R.id.inner_toolbar_page_title);
        ruleCloseButton = (Button) rulesDialog.findViewById(R.id.dialog_ins_rule_btn_close);
        stepRecyclerView = (RecyclerView) root.findViewById(R.id.rv_step_view);
    }
}
