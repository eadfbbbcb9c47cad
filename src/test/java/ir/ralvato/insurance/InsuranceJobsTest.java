package ir.ralvato.insurance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rey.material.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.DoInsuranceView;
import ir.ralvato.insurance.homeItems.insurance.FoInsuranceView;
import ir.ralvato.insurance.homeItems.insurance.TakmiliInsuranceView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.search.SearchActivity;
import stubserver.InsuranceRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The insurance jobs, each from the launcher through the home screen's buttons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceJobsTest {

    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    /**
     * A 10-day domestic trip for an adult (born 31 January 1990) and a child (2018); each plan priced per traveller.
     * The day picker offers the days of the chosen month.
     */
    @Test
    public void domesticSearchListsPricedPlans() throws Exception {
        Activity form = fromHome(R.id.btn_do_insurance);
        assertEquals(DoInsuranceView.class, form.getClass());
        pick(form, R.id.spn_duration_trip, 3);
        pick(form, R.id.spn_person_number, 1);
        pick(form, R.id.spn_year_p1, 1990 - 1929);
        // the first traveller was born on 31 January, the second in February 2018, a month of 28 days
        pick(form, R.id.spn_day_p1, 30);
        assertEquals("31", ((Spinner) form.findViewById(R.id.spn_day_p1)).getSelectedItem());
        pick(form, R.id.spn_year_p2, 2018 - 1929);
        pick(form, R.id.spn_month_p2, 1);
        assertEquals(28, ((Spinner) form.findViewById(R.id.spn_day_p2)).getAdapter().getCount());
        app.capture(form);
        form.findViewById(R.id.btn_search).performClick();

        Activity results = app.followNext(20000);
        assertEquals(ResultView.class, results.getClass());
        List<String> texts = waitForRows(results);
        // Plan One: 150000 for up to 15 days, the child half of it, plus 9% tax.
        assertTrue(texts.toString(), texts.contains("245250 ریال "));
        assertTrue(texts.toString(), texts.contains("425100 ریال "));
        assertTrue(texts.toString(), texts.contains("Plan Two - Special"));
    }

    /** The destination from the country picker (Germany, zone 2), an 8-day trip for a traveller born 1950. */
    @Test
    public void foreignSearchListsPlansOfCountryZone() throws Exception {
        Activity form = fromHome(R.id.btn_fo_insurance);
        assertEquals(FoInsuranceView.class, form.getClass());
        form.findViewById(R.id.lay_destination).performClick();
        Activity picker = app.followNext(20000);
        assertEquals(SearchActivity.class, picker.getClass());
        RecyclerView list = picker.findViewById(R.id.lst_result);
        app.runUntil("the country list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6, 20000);
        ((EditText) picker.findViewById(R.id.edt_search)).setText("ger");
        app.runUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 20000);
        app.capture(picker);
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(AppRunner.texts(form.getWindow().getDecorView()).contains("Germany | آلمان"));

        pick(form, R.id.spn_duration_trip, 2);
        pick(form, R.id.spn_year_p1, 1950 - 1929);
        app.capture(form);
        form.findViewById(R.id.btn_search).performClick();
        Activity results = app.followNext(20000);
        List<String> texts = waitForRows(results);
        assertEquals(texts.toString(), 1, ((RecyclerView) results.findViewById(R.id.lst_result)).getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains("Zone 2 - Europe (Schengen)"));
        // 2100000 for up to 8 days, 250% at 76, plus 9% tax.
        assertTrue(texts.toString(), texts.contains("5722500 ریال "));
    }

    /** The claims of the insured person with the national code, payable parts capped by the contract's ceiling. */
    @Test
    public void takmiliLookupListsClaimsOfNationalCode() throws Exception {
        Activity form = fromHome(R.id.btn_takmili_insurance);
        assertEquals(TakmiliInsuranceView.class, form.getClass());
        ((EditText) form.findViewById(R.id.edit_national_code)).setText("0012345678");
        form.findViewById(R.id.btn_search).performClick();
        Activity results = app.followNext(20000);
        List<String> texts = waitForRows(results);
        assertTrue(texts.toString(), texts.contains("Sara Ahmadi-0012345678"));
        assertEquals(3, ((RecyclerView) results.findViewById(R.id.lst_result)).getAdapter().getItemCount());
        // The surgery's 80% (32,000,000) is capped by what is left of the 50,000,000 ceiling.
        String rial = " " + results.getString(R.string.rial);
        assertTrue(texts.toString(), texts.contains("Surgery"));
        assertTrue(texts.toString(), texts.contains("2,000,000" + rial));
        assertFalse(texts.toString(), texts.contains("32,000,000" + rial));
        assertEquals(texts.toString(), 2, texts.stream().filter(("24,000,000" + rial)::equals).count());
    }

    /** A5, the code's own path for a national code the server holds nobody for: a message, and the screen closes. */
    @Test
    public void takmiliLookupOfUnknownCodeClosesWithMessage() throws Exception {
        Activity form = fromHome(R.id.btn_takmili_insurance);
        ((EditText) form.findViewById(R.id.edit_national_code)).setText("0011111111");
        form.findViewById(R.id.btn_search).performClick();
        Activity results = app.followNext(20000);
        app.runUntil("the screen to close", results::isFinishing, 20000);
        assertEquals("هیچ موردی یافت نشد!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A signed-in user with credit buys the domestic Plan One for one adult from the result row: the form
     * (contact, start date, origin and destination from the city picker, the traveller), prebook, the verify
     * page (rules accepted), credit payment, the policy list, and its PDF link, which serves the policy's data.
     */
    @Test
    public void domesticPolicyBoughtOnCreditAndPrinted() throws Exception {
        String auth = android.util.Base64.encodeToString("secret|+989121234567".getBytes(StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP);
        RuntimeEnvironment.getApplication().getSharedPreferences("behgard_prefs", Context.MODE_PRIVATE)
                .edit().putString("AUTH", auth).commit();
        app.server.addUser("+98", "9121234567", "secret");
        LocalDate start = LocalDate.now().plusDays(3);
        Activity form = toVerifyPage(start);
        List<String> verify = app.capture(form);
        assertTrue(verify.toString(), verify.contains("163500 ریال "));
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_credit_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_submit_credit_yes).performClick();

        app.runUntil("the policy list", () -> form.findViewById(R.id.rv_book) != null
                && ((RecyclerView) form.findViewById(R.id.rv_book)).getChildCount() == 1, 20000);
        List<String> booked = app.capture(form);
        assertTrue(booked.toString(), booked.stream().anyMatch(t -> t.startsWith("DIP-")));
        assertEquals(1000000 - 163500, InsuranceRoutes.of(app.server).creditOf("+989121234567"));

        ((RecyclerView) form.findViewById(R.id.rv_book)).getChildAt(0).findViewById(R.id.btn_insurance_printing).performClick();
        Intent[] opened = new Intent[1];
        app.runUntil("the PDF link", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        String policy = read(opened[0].getData().toString());
        assertTrue(policy, policy.contains("\"sur_name_fa\":\"احمدی\"") && policy.contains("\"route\":\"Tehran - Shiraz\""));
        assertTrue(policy, policy.contains("\"start_date\":\"" + start + "\""));
        assertTrue(policy, policy.contains("\"national_id\":\"4311234567\""));
    }

    /**
     * A3's payment rules: nothing is paid before the rules are accepted; online payment asks the billing
     * stand-in to sign the invoice's amount and opens the bank page with it; a guest with no credit who pays on
     * account gets the booking error and no policy.
     */
    @Test
    public void domesticPolicyNeedsRulesAndPaymentOrCredit() throws Exception {
        Activity form = toVerifyPage(LocalDate.now().plusDays(2));
        form.findViewById(R.id.btn_online_pay).performClick();
        assertEquals(form.getString(R.string.you_dont_accept_rules), ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_online_pay).performClick();
        Intent[] opened = new Intent[1];
        app.runUntil("the bank page", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        Uri bank = opened[0].getData();
        assertEquals("payment.example", bank.getHost());
        assertEquals("163500", bank.getQueryParameter("amount"));
        assertEquals("DI-100001", bank.getQueryParameter("invoiceNumber"));
        assertTrue(bank.toString(), bank.getQueryParameter("RefId").startsWith("REF"));

        form.findViewById(R.id.btn_credit_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_submit_credit_yes).performClick();
        app.runUntil("the booking error", () -> form.findViewById(R.id.book_error_message) != null
                && form.findViewById(R.id.book_error_message).getVisibility() == View.VISIBLE, 20000);
        app.capture(form);
        assertEquals(View.GONE, form.findViewById(R.id.rv_book).getVisibility());
    }

    // ---- helpers

    /**
     * From the launcher to the verify page of Plan One (10 days, one adult born 1990): the result row's issue
     * button, the form filled (contact, start date, Tehran to Shiraz from the city picker, the traveller), next.
     */
    private Activity toVerifyPage(LocalDate start) throws Exception {
        Activity search = fromHome(R.id.btn_do_insurance);
        pick(search, R.id.spn_duration_trip, 3);
        pick(search, R.id.spn_year_p1, 1990 - 1929);
        search.findViewById(R.id.btn_search).performClick();
        Activity results = app.followNext(20000);
        waitForRows(results);
        RecyclerView list = results.findViewById(R.id.lst_result);
        list.getChildAt(0).findViewById(R.id.btn_insurance_issuing).performClick();

        Activity form = app.followNext(20000);
        app.runUntil("the insurance form", () -> form.findViewById(R.id.phone_number) != null, 20000);
        ((EditText) form.findViewById(R.id.phone_number)).setText("9121234567");
        ((EditText) form.findViewById(R.id.edit_email_address)).setText("user@example.com");
        form.findViewById(R.id.lay_start_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickCity(form, R.id.txt_origin_trip, "تهران");
        pickCity(form, R.id.add_destination_btn, "شیراز");
        ((EditText) form.findViewById(R.id.edit_name_fa_p1)).setText("سارا");
        ((EditText) form.findViewById(R.id.edit_family_fa_p1)).setText("احمدی");
        ((EditText) form.findViewById(R.id.edit_name_en_p1)).setText("Sara");
        ((EditText) form.findViewById(R.id.edit_family_en_p1)).setText("Ahmadi");
        // A national code beyond the int range, sent as typed.
        ((EditText) form.findViewById(R.id.edit_national_code_p1)).setText("4311234567");
        ((EditText) form.findViewById(R.id.edit_pass_number_p1)).setText("X1234567");
        app.capture(form);
        form.findViewById(R.id.lay_form_ins_next).performClick();
        app.runUntil("the verify page", () -> form.findViewById(R.id.ins_rules_check_box) != null
                && ((RecyclerView) form.findViewById(R.id.rv_verify_info)).getChildCount() == 1, 20000);
        return form;
    }

    /** Clicks the view that opens the city picker, picks the city and hands the pick back to the form. */
    private void pickCity(Activity form, int opener, String city) throws Exception {
        form.findViewById(opener).performClick();
        Activity picker = app.followNext(20000);
        RecyclerView list = picker.findViewById(R.id.lst_result);
        app.runUntil("the city list", () -> list.getAdapter() != null && list.getChildCount() > 0, 20000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppRunner.texts(list.getChildAt(i)).contains(city)) list.getChildAt(i).performClick();
        assertTrue(city, picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Launches the app, follows it to the home screen and clicks the home button with the id. */
    private Activity fromHome(int button) throws Exception {
        app.launch();
        Activity home = app.followNext(20000);
        app.runUntil("the home buttons", () -> home.findViewById(button) != null, 20000);
        home.findViewById(button).performClick();
        Activity next = app.followNext(20000);
        return next;
    }

    private static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
    }

    /** Waits for the result list to show its rows, saves the screen and returns its texts. */
    private List<String> waitForRows(Activity results) throws Exception {
        RecyclerView list = results.findViewById(R.id.lst_result);
        app.runUntil("the result rows", () -> list.getAdapter() != null && list.getChildCount() > 0, 20000);
        return app.capture(results);
    }
}
