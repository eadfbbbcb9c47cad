package ir.ralvato.insurance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.report.ReportActivity;
import stubserver.InsuranceRoutes;

import static ir.ralvato.insurance.AppRunner.drawn;
import static ir.ralvato.insurance.AppRunner.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's insurance jobs: the policy reports, the foreign purchase and the bank's return. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceAccountJobsTest {

    private static final long WAIT_MS = 20000;

    private AppRunner app;

    @Before
    public void startServer() throws Exception {
        app = AppRunner.withServer();
        app.server.addUser("+98", "9357654321", "secret");
    }

    @After
    public void stopServer() {
        app.stop();
    }

    /**
     * The user signs in, buys two domestic policies on credit, and from the home drawer's reports (shown once the
     * home is opened again) prints one and asks for its refund with its row's buttons, shown side by side. The refund
     * dialog's No closes it and sends nothing; its Yes, side by side with No, then registers the refund, and the row
     * waits for it.
     */
    @Test
    public void reportsListBoughtPolicyPrintAndRefund() throws Exception {
        app.signIn(app.home(), "09357654321");
        for (int bought = 0; bought < 2; bought++) {
            Activity form = toDomesticVerifyPage(LocalDate.now().plusDays(3));
            ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
            form.findViewById(R.id.btn_credit_pay).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_submit_credit_yes).performClick();
            app.runUntil("the policy list", () -> form.findViewById(R.id.rv_book) != null
                    && ((RecyclerView) form.findViewById(R.id.rv_book)).getChildCount() == 1, WAIT_MS);
        }

        Activity reports = app.openFromDrawer(app.home(), R.string.ins_menu_reports);
        assertEquals(ReportActivity.class, reports.getClass());
        reports.findViewById(R.id.txt_report_do_insurance).performClick();
        RecyclerView list = reports.findViewById(R.id.lst_reports);
        app.runUntil("the domestic policies", () -> list.getAdapter() != null && list.getChildCount() == 2, WAIT_MS);
        for (int row = 0; row < 2; row++)
            assertTrue("print and refund side by side", list.getChildAt(row).findViewById(R.id.btn_insurance_refund).getWidth() > 0
                    && list.getChildAt(row).findViewById(R.id.btn_insurance_printing).getWidth() > 0);
        List<String> rows = app.capture(reports);
        assertTrue(rows.toString(), rows.contains("احمدی - سارا") && rows.contains("163500")
                && rows.contains(reports.getString(R.string.credit_payment)));
        String number = policyNumber(rows, "DIP-");

        list.getChildAt(0).findViewById(R.id.btn_insurance_printing).performClick();
        Intent[] opened = new Intent[1];
        app.runUntil("the PDF link", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, WAIT_MS);
        String policy = read(opened[0].getData().toString());
        assertTrue(policy, policy.contains("\"insurance_number\":\"" + number + "\"") && policy.contains("\"sur_name_fa\":\"احمدی\""));

        list.getChildAt(0).findViewById(R.id.btn_insurance_refund).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("yes and no side by side", refund.findViewById(R.id.dialog_refund_yes).getWidth() > 0
                && refund.findViewById(R.id.dialog_refund_no).getWidth() > 0);
        refund.findViewById(R.id.dialog_refund_no).performClick();
        assertFalse(refund.isShowing());
        assertTrue(list.getChildAt(0).findViewById(R.id.btn_insurance_refund).isEnabled());
        // Had No sent the request, this one would be answered as already registered.
        list.getChildAt(0).findViewById(R.id.btn_insurance_refund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_yes).performClick();
        String waiting = reports.getString(R.string.in_refund_waiting);
        app.runUntil("the refund waiting", () -> list.getChildCount() == 2 && AppRunner.texts(list.getChildAt(0)).contains(waiting), WAIT_MS);
        assertEquals(reports.getString(R.string.report_susses_pre_cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(list.getChildAt(0).findViewById(R.id.btn_insurance_refund).isEnabled());
        app.capture(reports);

        // With the server gone the report's request fails: its progress goes and the user is told.
        app.stop();
        reports.findViewById(R.id.txt_report_do_insurance).performClick();
        app.runUntil("the server error", () -> reports.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The signed-in user buys the foreign Zone 2 plan for Germany (8 days, one traveller born 1990) from the
     * result row: the form (start date, the traveller with passport and visa type), prebook, the verify page,
     * credit payment, the policy list and its PDF link, which serves the policy's data; the reports list it.
     */
    @Test
    public void foreignPolicyBoughtOnCreditAndPrinted() throws Exception {
        app.signIn(app.home(), "09357654321");
        LocalDate start = LocalDate.now().plusDays(5);
        Activity form = toForeignVerifyPage(start);
        List<String> verify = app.capture(form);
        // 2100000 for up to 8 days at 100% (age 36), plus 9% tax.
        assertTrue(verify.toString(), verify.contains("2289000 ریال ") && verify.contains("X1234567"));
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_credit_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ins_submit_credit_yes).performClick();

        app.runUntil("the policy list", () -> form.findViewById(R.id.rv_book) != null
                && ((RecyclerView) form.findViewById(R.id.rv_book)).getChildCount() == 1, WAIT_MS);
        List<String> booked = app.capture(form);
        assertTrue(booked.toString(), booked.stream().anyMatch(t -> t.startsWith("FIP-")));
        assertEquals(5000000 - 2289000, InsuranceRoutes.of(app.server).creditOf("+989357654321"));

        ((RecyclerView) form.findViewById(R.id.rv_book)).getChildAt(0).findViewById(R.id.btn_insurance_printing).performClick();
        Intent[] opened = new Intent[1];
        app.runUntil("the PDF link", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, WAIT_MS);
        String policy = read(opened[0].getData().toString());
        assertTrue(policy, policy.contains("\"passport_number\":\"X1234567\"") && policy.contains("\"visa_type\":\"2\""));
        assertTrue(policy, policy.contains("\"zone_name_en\":\"Zone 2 - Europe (Schengen)\"") && policy.contains("\"start_date\":\"" + start + "\""));

        // The reports open on the foreign policies.
        Activity reports = app.openFromDrawer(app.home(), R.string.ins_menu_reports);
        RecyclerView list = reports.findViewById(R.id.lst_reports);
        app.runUntil("the foreign policies", () -> list.getAdapter() != null && list.getChildCount() == 1, WAIT_MS);
        List<String> rows = app.capture(reports);
        assertTrue(rows.toString(), rows.contains("احمدی - سارا") && rows.contains("2289000") && rows.stream().anyMatch(t -> t.startsWith("FIP-")));
    }

    /**
     * The bank's return: a domestic policy paid online (the billing stand-in marks the payment made, as the bank
     * would); the bank sends the user back to the signed return address, which opens the payment screen; it books
     * the policy with the bank's reference and lists it. Show my purchases opens the reports on the domestic tab.
     */
    @Test
    public void bankReturnOfPaidPaymentBooksPolicy() throws Exception {
        Activity payment = paidAtBank(payOnline(toDomesticVerifyPage(LocalDate.now().plusDays(2))));
        String number = policyNumber(app.capture(payment), "DIP-");
        assertEquals(View.GONE, payment.findViewById(R.id.txt_error_message).getVisibility());
        assertTrue(showMyPurchases(payment).contains(number));
    }

    /** A foreign policy paid at the bank: Show my purchases opens the reports on the foreign tab, which lists it. */
    @Test
    public void bankReturnOfForeignPolicyShowsForeignPurchases() throws Exception {
        Activity payment = paidAtBank(payOnline(toForeignVerifyPage(LocalDate.now().plusDays(5))));
        String number = policyNumber(app.capture(payment), "FIP-");
        assertTrue(showMyPurchases(payment).contains(number));
    }

    /** The bank's return of a payment that was never made shows the payment as not completed, and no policy. */
    @Test
    public void bankReturnOfUnpaidPaymentShowsNotCompleted() throws Exception {
        Uri bank = payOnline(toDomesticVerifyPage(LocalDate.now().plusDays(2)));
        String invoice = bank.getQueryParameter("invoiceNumber");
        Activity payment = app.bankReturn(InsuranceRoutes.of(app.server).bankReturn(invoice, bank.getQueryParameter("key_type")));

        TextView error = payment.findViewById(R.id.txt_error_message);
        app.runUntil("the not-completed message", () -> error.getVisibility() == View.VISIBLE, WAIT_MS);
        List<String> texts = app.capture(payment);
        assertTrue(texts.toString(), texts.contains(payment.getString(R.string.mellat_error_17)));
        assertEquals(0, ((RecyclerView) payment.findViewById(R.id.lst_tickets)).getChildCount());
    }

    // ---- the user's steps

    /** On the verify page, the rules accepted and online payment: the bank page opened. */
    private Uri payOnline(Activity form) throws Exception {
        ((CheckBox) form.findViewById(R.id.ins_rules_check_box)).setChecked(true);
        form.findViewById(R.id.btn_online_pay).performClick();
        return app.bankPage();
    }

    /** The payment made at the bank and its return: the payment screen once it lists the booked policy. */
    private Activity paidAtBank(Uri bank) throws Exception {
        String invoice = bank.getQueryParameter("invoiceNumber");
        InsuranceRoutes.of(app.server).markPaid(invoice);
        Activity payment = app.bankReturn(InsuranceRoutes.of(app.server).bankReturn(invoice, bank.getQueryParameter("key_type")));
        RecyclerView tickets = payment.findViewById(R.id.lst_tickets);
        app.runUntil("the booked policy", () -> tickets.getChildCount() == 1, WAIT_MS);
        assertTrue(AppRunner.texts(tickets).contains(invoice));
        return payment;
    }

    /** Taps the payment screen's Show my purchases and follows it to the reports; the texts of their one row. */
    private List<String> showMyPurchases(Activity payment) throws Exception {
        AppRunner.click(viewWithText(payment.getWindow().getDecorView(), payment.getString(R.string.show_my_purchases)));
        app.followNext(WAIT_MS);
        Activity reports = app.followNext(WAIT_MS);
        assertEquals(ReportActivity.class, reports.getClass());
        RecyclerView list = reports.findViewById(R.id.lst_reports);
        app.runUntil("the policy bought", () -> list.getAdapter() != null && list.getChildCount() == 1, WAIT_MS);
        return app.capture(reports);
    }

    /**
     * From the launcher to the verify page of the foreign Zone 2 plan for Germany (8 days, one traveller born 1990)
     * from the result row: the form (start date, the traveller with passport and visa type), next.
     */
    private Activity toForeignVerifyPage(LocalDate start) throws Exception {
        Activity search = fromHome(R.id.btn_fo_insurance);
        search.findViewById(R.id.lay_destination).performClick();
        Activity picker = app.followNext(WAIT_MS);
        RecyclerView countries = picker.findViewById(R.id.lst_result);
        app.runUntil("the country list", () -> countries.getAdapter() != null && countries.getChildCount() > 0, WAIT_MS);
        ((EditText) picker.findViewById(R.id.edt_search)).setText("ger");
        app.runUntil("the filtered list", () -> countries.getAdapter().getItemCount() == 1 && countries.getChildCount() == 1, WAIT_MS);
        countries.getChildAt(0).performClick();
        shadowOf(search).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pick(search, R.id.spn_duration_trip, 2);
        pick(search, R.id.spn_year_p1, 1990 - 1929);
        search.findViewById(R.id.btn_search).performClick();

        Activity form = issueFirstResult();
        fillContactAndStart(form, start);
        fillTraveller(form);
        pick(form, R.id.spn_visa_type_p1, 1);
        app.capture(form);
        form.findViewById(R.id.lay_form_ins_next).performClick();
        app.runUntil("the verify page", () -> form.findViewById(R.id.ins_rules_check_box) != null
                && ((RecyclerView) form.findViewById(R.id.rv_verify_info)).getChildCount() == 1, WAIT_MS);
        return form;
    }

    /**
     * From the launcher to the verify page of the domestic Plan One (10 days, one adult born 1990): the result
     * row's issue button, the form filled (contact, start date, Tehran to Shiraz from the city picker, the
     * traveller), next.
     */
    private Activity toDomesticVerifyPage(LocalDate start) throws Exception {
        Activity search = fromHome(R.id.btn_do_insurance);
        pick(search, R.id.spn_duration_trip, 3);
        pick(search, R.id.spn_year_p1, 1990 - 1929);
        search.findViewById(R.id.btn_search).performClick();
        Activity form = issueFirstResult();
        fillContactAndStart(form, start);
        pickCity(form, R.id.txt_origin_trip, "تهران");
        pickCity(form, R.id.add_destination_btn, "شیراز");
        fillTraveller(form);
        form.findViewById(R.id.lay_form_ins_next).performClick();
        app.runUntil("the verify page", () -> form.findViewById(R.id.ins_rules_check_box) != null
                && ((RecyclerView) form.findViewById(R.id.rv_verify_info)).getChildCount() == 1, WAIT_MS);
        return form;
    }

    /** Waits for the result rows and clicks the first row's issue button; returns the form. */
    private Activity issueFirstResult() throws Exception {
        Activity results = app.followNext(WAIT_MS);
        RecyclerView list = results.findViewById(R.id.lst_result);
        app.runUntil("the result rows", () -> list.getAdapter() != null && list.getChildCount() > 0, WAIT_MS);
        list.getChildAt(0).findViewById(R.id.btn_insurance_issuing).performClick();
        Activity form = app.followNext(WAIT_MS);
        app.runUntil("the insurance form", () -> form.findViewById(R.id.phone_number) != null, WAIT_MS);
        return form;
    }

    private void fillContactAndStart(Activity form, LocalDate start) {
        ((EditText) form.findViewById(R.id.phone_number)).setText("9121234567");
        ((EditText) form.findViewById(R.id.edit_email_address)).setText("user@example.com");
        form.findViewById(R.id.lay_start_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void fillTraveller(Activity form) {
        ((EditText) form.findViewById(R.id.edit_name_fa_p1)).setText("سارا");
        ((EditText) form.findViewById(R.id.edit_family_fa_p1)).setText("احمدی");
        ((EditText) form.findViewById(R.id.edit_name_en_p1)).setText("Sara");
        ((EditText) form.findViewById(R.id.edit_family_en_p1)).setText("Ahmadi");
        ((EditText) form.findViewById(R.id.edit_national_code_p1)).setText("0012345678");
        ((EditText) form.findViewById(R.id.edit_pass_number_p1)).setText("X1234567");
    }

    /** Clicks the view that opens the city picker, picks the city and hands the pick back to the form. */
    private void pickCity(Activity form, int opener, String city) throws Exception {
        form.findViewById(opener).performClick();
        Activity picker = app.followNext(WAIT_MS);
        RecyclerView list = picker.findViewById(R.id.lst_result);
        app.runUntil("the city list", () -> list.getAdapter() != null && list.getChildCount() > 0, WAIT_MS);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppRunner.texts(list.getChildAt(i)).contains(city)) list.getChildAt(i).performClick();
        assertTrue(city, picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Launches the app, follows it to the home screen and clicks the home button with the id. */
    private Activity fromHome(int button) throws Exception {
        app.home().findViewById(button).performClick();
        return app.followNext(WAIT_MS);
    }

    /** The shown policy number with the prefix (DIP- domestic, FIP- foreign). */
    private static String policyNumber(List<String> texts, String prefix) {
        return texts.stream().filter(t -> t.startsWith(prefix)).findFirst().orElseThrow(() -> new AssertionError(texts));
    }

    private static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
