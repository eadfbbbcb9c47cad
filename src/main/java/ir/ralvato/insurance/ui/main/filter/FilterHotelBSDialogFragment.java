/*
 * Shows a bottom sheet of hotel filters: one star-rate row for each value in the supplied list,
 * plus an online-reservation option for domestic searches. onAttach reads the available rates, the
 * current selection and the flags from the fragment arguments. setupDialog then inflates the
 * layout, binds the views and sets each visible row's checkbox from the selection. Tapping a row
 * toggles its checkbox at child index 1. On apply, the checkbox states are copied back into the
 * selected list and passed, with the online flag, to the registered FilterApplyListener.
 */
package ir.ralvato.insurance.ui.main.filter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rey.material.widget.CheckBox;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.callbacks.FilterApplyListener;

import java.util.ArrayList;

public class FilterHotelBSDialogFragment extends BottomSheetDialogFragment {
    LinearLayout lay_root_rate;
    LinearLayout lay_1_rate;
    LinearLayout lay_2_rate;
    LinearLayout lay_3_rate;
    LinearLayout lay_4_rate;
    LinearLayout lay_5_rate;
    LinearLayout lay_6_rate;
    LinearLayout lay_7_rate;
    LinearLayout lay_show_online;

    CheckBox chk_online_reserve;

    private boolean onlineReserve;
    private MainActivity mainActivity;

    private boolean isDomestic;
    private View sheetView;
    private ArrayList<Integer> allRates;
    private ArrayList<Integer> selectedRates;
    private FilterApplyListener filterListener;

    /**
     * Dismisses the fragment once the sheet is dragged fully away, so the hidden sheet does not
     * leave an open dialog fragment behind.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                FilterHotelBSDialogFragment.this.dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        sheetView = View.inflate(getContext(), R.layout.layout_filter_hotel_bottom_sheet, null);

        ButterKnife.bind(this, sheetView);
        dialog.setContentView(sheetView);

        // sheetView only has a parent after setContentView above; that parent's layout params must
        // be CoordinatorLayout params or this cast throws.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) sheetView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        // When the search is not domestic the row is hidden and onlineReserve is never put on the
        // checkbox, yet applyFilters still reports that checkbox's state.
        if (isDomestic) {
            lay_show_online.setVisibility(View.VISIBLE);
            chk_online_reserve.setCheckedImmediately(onlineReserve);
        } else {
            lay_show_online.setVisibility(View.GONE);
        }


        updateRateViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; it is used only for its package name when looking up
        // row ids.
        mainActivity = (MainActivity) getActivity();

        // Arguments must be set before attach, or these calls throw a NullPointerException. A
        // missing boolean key reads as false, and a missing list key gives null.
        isDomestic = getArguments().getBoolean("KEY_IS_DOMESTIC", false);

        allRates = getArguments().getIntegerArrayList("KEY_FILTER_RATES_ALL");
        // selectedRates must be non-null whenever allRates is, because updateRateViews and
        // collectSelectedRates both call contains on it.
        selectedRates = getArguments().getIntegerArrayList("KEY_FILTER_RATES_SELECTED");
        onlineReserve = getArguments().getBoolean("KEY_ONLINE_RESERVE");

    }

    public void setFilterListener(FilterApplyListener filterListener) {
        this.filterListener = filterListener;
    }

    // Syncs the selected rates with the checkbox of each rate's row
    private void collectSelectedRates() {
        if (allRates == null) {
            return;
        }
        ArrayList<Integer> tmpAll = new ArrayList<>(allRates);
        for (int i = 0; i < tmpAll.size(); i++) {
            Integer value = tmpAll.get(i);
            // Rebuilds the row id from its value, so rate 3 looks up lay_3_rate; the layout ids
            // must keep this naming.
            int res_id = getResources().getIdentifier("lay_" + value + "_rate", "id", mainActivity.getPackageName());
            LinearLayout l = sheetView.findViewById(res_id);
            if (l != null) {
                CheckBox c = (CheckBox) l.getChildAt(1);
                if (c.isChecked()) {
                    if (!selectedRates.contains(value)) {
                        // The contains check keeps the list free of duplicates.
                        selectedRates.add(value);
                    }
                } else {
                    if (selectedRates.contains(value)) {
                        // value is an Integer, so this removes the element equal to it, not the
                        // element at that index: with [1, 3] and value 3 the list becomes [1].
                        selectedRates.remove(value);
                    }
                }

            }
        }

    }

    private void updateRateViews() {

        if (allRates != null && allRates.size() > 0) {
            // The rate section is shown only when there is a choice. With allRates [2, 5] and
            // selectedRates [5], the section and rows 2 and 5 appear, with row 5 checked and row 2
            // not. With a single rate the section keeps its layout visibility.
            if (allRates.size() > 1) {
                lay_root_rate.setVisibility(View.VISIBLE);
            }

            for (int rate : allRates) {
                LinearLayout l = null;

                if (rate == 1) {
                    lay_1_rate.setVisibility(View.VISIBLE);
                    l = lay_1_rate;
                } else if (rate == 2) {
                    lay_2_rate.setVisibility(View.VISIBLE);
                    l = lay_2_rate;
                } else if (rate == 3) {
                    lay_3_rate.setVisibility(View.VISIBLE);
                    l = lay_3_rate;
                } else if (rate == 4) {
                    lay_4_rate.setVisibility(View.VISIBLE);
                    l = lay_4_rate;
                } else if (rate == 5) {
                    lay_5_rate.setVisibility(View.VISIBLE);
                    l = lay_5_rate;
                } else if (rate == 6) {
                    lay_6_rate.setVisibility(View.VISIBLE);
                    l = lay_6_rate;
                } else if (rate == 7) {
                    lay_7_rate.setVisibility(View.VISIBLE);
                    l = lay_7_rate;
                }


                // Rates outside 1 to 7 leave l null and are skipped.
                if (l != null) {

                    // Child index 1 of each row must be a CheckBox, the same assumption
                    // collectSelectedRates and perform make.
                    CheckBox c = (CheckBox) l.getChildAt(1);
                    c.setCheckedImmediately(selectedRates.contains(rate));
                }
            }
        }
    }

    public void applyFilters() {
        collectSelectedRates();

        // Without a listener the selection is still collected but not reported; the sheet is not
        // dismissed here in either case.
        if (filterListener != null) {
            filterListener.onFilterApplied(selectedRates, chk_online_reserve.isChecked());
        }

    }

    public void cancelFilters() {
        dismiss();
    }

    /**
     * Toggles the row's checkbox so that tapping anywhere on the row acts on it; nothing is
     * reported until applyFilters.
     */
    public void perform(LinearLayout source) {
        CheckBox checkBox = (CheckBox) source.getChildAt(1);
        checkBox.setChecked(!checkBox.isChecked());

    }
}
