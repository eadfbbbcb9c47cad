package ir.ralvato.insurance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rey.material.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ir.ralvato.insurance.homeItems.insurance.DoInsuranceView;
import ir.ralvato.insurance.homeItems.insurance.FoInsuranceView;
import ir.ralvato.insurance.homeItems.insurance.TakmiliInsuranceView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.result.ResultView;
import ir.ralvato.insurance.ui.search.SearchActivity;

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

    /** A1: a 10-day domestic trip for an adult (1990) and a child (2018); each plan priced per traveller. */
    @Test
    public void domesticSearchListsPricedPlans() throws Exception {
        Activity form = fromHome(R.id.btn_do_insurance);
        assertEquals(DoInsuranceView.class, form.getClass());
        pick(form, R.id.spn_duration_trip, 3);
        pick(form, R.id.spn_person_number, 1);
        pick(form, R.id.spn_year_p1, 1990 - 1929);
        pick(form, R.id.spn_year_p2, 2018 - 1929);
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

    /** A2: the destination from the country picker (Germany, zone 2), an 8-day trip for a traveller born 1950. */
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

    /** A5: the claims of the insured person with the national code, payable parts capped by the contract's ceiling. */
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

    // ---- helpers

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
