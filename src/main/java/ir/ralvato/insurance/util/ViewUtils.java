/*
 * Gathers static view helpers: digit grouping and label formatting, a Base64 encoder, fee totals,
 * a progress dialog, snackbars, dialog styling, keyboard hiding, and view animation and mirroring.
 * Fee display runs totalFlightFee into groupDigitsWithCommas, and both dark_blue snackbar helpers
 * go through styleSnackbar, which also shows the bar. The one shared state is progressDialog:
 * showProgress replaces it and dismissProgress closes and clears it, so dismissProgress reaches
 * only the dialog from the latest showProgress.
 */
package ir.ralvato.insurance.util;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rey.material.app.Dialog;

import com.androidadvance.topsnackbar.TSnackbar;

import ir.ralvato.insurance.base.Presenter;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;

import java.io.UnsupportedEncodingException;

public class ViewUtils {

    /**
     * Puts a comma before each group of three characters counted from the right, e.g. "1234567":
     * first is 1, giving "1," then "234," and "567,", and the trailing comma is cut to
     * "1,234,567". Every character counts, so a sign is grouped too; "" gives "" and null throws.
     */
    public static String groupDigitsWithCommas(String string) {

        StringBuilder composer = new StringBuilder();

        int first = string.length() % 3;

        if (first > 0) {
            composer.append(string.substring(0, first));
            composer.append(",");
        }

        // length minus first is a multiple of three, so i + 3 never passes the end.
        for (int i = first; i < string.length(); i += 3) {
            composer.append(string.substring(i, i + 3));
            composer.append(",");
        }

        // Reached only when the input itself starts with a comma, since the first group is never
        // empty.
        if (composer.toString().startsWith(",")) {
            composer = new StringBuilder(composer.substring(1, composer.length()));
        }

        if (composer.toString().endsWith(",")) {
            composer = new StringBuilder(composer.substring(0, composer.length() - 1));
        }

        return composer.toString();
    }

    /**
     * Joins type, a pipe and labelData, then Base64-encodes the UTF-8 bytes; Base64.DEFAULT wraps
     * lines and ends with a newline, so trim and replace leave one unbroken line. Null is returned
     * only if UTF-8 is reported unsupported, which Java's standard charsets rule out.
     */
    public static String encodeWithSeparator(String labelData, String type) {
        String userPassword = type + "|" + labelData;
        String encoding = null;
        try {
            byte[] encodeValue = userPassword.getBytes("UTF-8");
            encoding = Base64.encodeToString(encodeValue, Base64.DEFAULT).trim().replace("\n", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoding;
    }

    public static String padTwoDigits(int digit) {

        // Any value below 10 gets a leading zero: 7 gives "07", 12 gives "12".
        return (digit < 10 ? "0" : "") + digit;
    }

    public static String formatLabel(String label) {
        return formatOptionalLabel(label, true);
    }

    /**
     * Null, empty or the literal text "null" give ""; otherwise dashoboor true prefixes " - ",
     * e.g. "X" becomes " - X", and false returns the label as is.
     */
    public static String formatOptionalLabel(String label, boolean dashoboor) {
        if (label == null || label.isEmpty() || "null".equals(label)) {
            return "";
        } else if (dashoboor) {
            return " - " + label;
        } else {
            return label;
        }
    }

    public static String formatTotalFee(RspFlightAvailability flight, boolean tax) {
        return ViewUtils.groupDigitsWithCommas("" + ViewUtils.totalFlightFee(flight, tax));
    }

    /**
     * Adds the three fee getters with the same tax flag; the long sum wraps silently on overflow.
     */
    public static long totalFlightFee(RspFlightAvailability flight, boolean tax) {
        return flight.getFee_adt(tax) + flight.getFee_chd(tax) + flight.getFee_inf(tax);
    }

    public static long totalDepartureFee(RspDeparture departure, boolean tax) {
        return departure.getFee_adt(tax) + departure.getFee_chd(tax) + departure.getFee_inf(tax);
    }

    private static Dialog progressDialog;

    public static void showLoading(Context context) {
        showProgress(context, R.string.loading, null);
    }

    /**
     * Builds a fresh dialog from dialog_progress on every call. Back press may cancel it but
     * outside taps cannot; with a presenter given, any dismissal, a cancel included, calls its
     * unsubscribe.
     */
    public static void showProgress(Context context, int messageResId, Presenter currentPresenter) {
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.dialog_progress);
        final TextView textView = progressDialog.findViewById(R.id.txt_message);
        textView.setText(messageResId);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        if (currentPresenter != null) {
            progressDialog.setOnDismissListener(dialog -> currentPresenter.unsubscribe());
        }
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Clears the reference only while the dialog is showing, so after a user cancel the old dialog
     * stays held until the next showProgress.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Colours the bar from colorResId, centres and whitens its text, and shows it.
     * setTextAlignment exists from API 17 (JELLY_BEAN_MR1), so older devices centre by gravity.
     */
    private static void styleSnackbar(android.support.design.widget.Snackbar snackbar, View view,
                                       int colorResId) {
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), colorResId));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Looks up message, title and both buttons in the window, so the dialog's views must already
     * exist; a missing one throws a NullPointerException.
     */
    public static void styleDialog(android.support.v7.app.AlertDialog mUnSubmittedDialog) {
        mUnSubmittedDialog.getWindow().findViewById(android.R.id.message).getRootView()
                .setBackgroundResource(R.color.colorPrimaryDark);
        TextView messageTextView = mUnSubmittedDialog.getWindow().findViewById(android.R.id.message);
        TextView titleTextView = mUnSubmittedDialog.getWindow().findViewById(uk.co.chrisjenx.calligraphy.R.id.alertTitle);
        TextView btnPositive = mUnSubmittedDialog.getWindow().findViewById(android.R.id.button1);
        TextView btnNegative = mUnSubmittedDialog.getWindow().findViewById(android.R.id.button2);
        messageTextView.setTextColor(Color.WHITE);
        titleTextView.setTextColor(Color.WHITE);
        btnPositive.setTextColor(Color.WHITE);
        btnNegative.setTextColor(Color.WHITE);
    }

    /**
     * Uses the focused view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was opened with
     * SHOW_FORCED.
     */
    public static void hideKeyboard(android.support.v7.app.AppCompatActivity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sets the controller first, then notifyDataSetChanged rebinds the items and
     * scheduleLayoutAnimation plays it on the next layout pass.
     */
    public static void runLayoutAnimation(final RecyclerView recyclerView, int resource) {
        final Context context = recyclerView.getContext();
        if (recyclerView.getAdapter() == null) return;
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, resource);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Sets rotationY 180 on every ViewGroup after its children, and on each leaf except
     * txt_show_pictures, img_hotel and views tagged map_farsi_text. Rotations compound with those
     * of enclosing views, so a leaf's net flip depends on how many rotated groups contain it.
     */
    public static void mirrorView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;

            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);

                mirrorView(child);
            }
            vg.setRotationY(180);
        } else {
            if (view.getId() != R.id.txt_show_pictures && (view.getId() != R.id.img_hotel)) {
                if (view.getTag() != null && view.getTag().toString().equals("map_farsi_text")) return;
                view.setRotationY(180);
            }
        }
    }

    public static void showSnackbarResource(View v, int resourceId) {
      styleSnackbar(android.support.design.widget.Snackbar.make(v, resourceId, android.support.design.widget.Snackbar.LENGTH_LONG), v, R.color.dark_blue);
    }

    public static void showSnackbarText(View v, String text) {
        styleSnackbar(android.support.design.widget.Snackbar.make(v, text, android.support.design.widget.Snackbar.LENGTH_LONG), v, R.color.dark_blue);
    }

    /**
     * Showing fades to alpha 1 and grows to scale 1.1, the later setDuration(300) replacing the
     * 100, then settles to scale 1 in 100 ms. Hiding shrinks and fades over 200 ms, then sets
     * GONE, so a later show grows from scale 0.
     */
    public static void animateVisibility(View view, boolean visible) {
        if(visible){
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .alpha(1)
                    .setDuration(100)
                    .scaleY(1.1f)
                    .scaleX(1.1f)
                    .setDuration(300)
                    .withEndAction(() ->
                            view.animate().scaleY(1f).scaleX(1f)
                                    .setDuration(100));
        } else{
            view.animate().scaleY(0f).scaleX(0f)
            .alpha(0)
            .setDuration(200)
                    .withEndAction(() -> view.setVisibility(View.GONE));
        }
    }

    /**
     * Null gives false; otherwise the whole text must match Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * ADT, CHD and INF get their own rules text; any other code falls back to adult_rules, and
     * null throws at the switch.
     */
    public static int getPassengerRulesRes(String paxtype) {
        switch (paxtype) {
            case "ADT":
                return R.string.adult_rules;

            case "CHD":
                return R.string.child_rules;

            case "INF":
                return R.string.infant_rules;
        }
        return R.string.adult_rules;
    }

    /**
     * Any code other than ADT, CHD or INF returns adult_rules; null throws.
     */
    public static int getPassengerTypeLabelRes(String paxtype) {
        switch (paxtype) {
            case "ADT":
                return R.string.adulty;

            case "CHD":
                return R.string.childy;

            case "INF":
                return R.string.infanty;
        }
        return R.string.adult_rules;
    }


    /**
     * Shows a TSnackbar for Snackbar.LENGTH_LONG with error_color background, yellow message and
     * white action text.
     */
    public static void showErrorSnackbar(View view, String message){
        TSnackbar customSnackbar = TSnackbar.make(view, message, Snackbar.LENGTH_LONG);

        customSnackbar.setActionTextColor(Color.WHITE);
        View snackbarView = customSnackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                R.color.error_color));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        customSnackbar.show();
    }
}
