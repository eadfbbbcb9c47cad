/*
 * Shows a bottom sheet offering payment by bank or by stored credit, along with the amount due and
 * the user's credit, each followed by the rial label. onAttach reads both strings from the
 * arguments. setupDialog runs after onAttach; it inflates the sheet, binds its views and installs
 * a callback that dismisses the fragment once the sheet is hidden. payWithBank and payWithCredit
 * both pass the choice to the host BuyTicketActivity.
 */
package ir.ralvato.insurance.ui.buy.fragments;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rey.material.widget.LinearLayout;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.BuyTicketActivity;

public class PaymentMenuBSDialogFragment extends BottomSheetDialogFragment {

    TextView txt_price;

    TextView txt_my_credit;

    LinearLayout lay_bank_pay;

    LinearLayout lay_credit_pay;

    private BuyTicketActivity activity;
    /**
     * Both default to empty strings when their keys are absent, and the texts then show only the
     * rial label.
     */
    private String paymentPrice, myCredit;

    /**
     * Dragging, settling, expanded and collapsed fall through to the break and do nothing. Only
     * the hidden state calls dismiss.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING: {
                }
                case BottomSheetBehavior.STATE_SETTLING: {
                }
                case BottomSheetBehavior.STATE_EXPANDED: {
                }
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    break;
                }
                case BottomSheetBehavior.STATE_HIDDEN: {
                    dismiss();
                }
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The sheet's parent exists only after setContentView, and its CoordinatorLayout params hold
     * the BottomSheetBehavior, so the callback can be attached only after content is set.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Create the content of the bottom sheet view as you would in the dialog
        View contentView = View.inflate(getContext(), R.layout.layout_payment_bottom_sheet, null);
        ButterKnife.bind(this, contentView);

        txt_price.setText(paymentPrice + " " + getString(R.string.rial));
        txt_my_credit.setText(myCredit + " " + getString(R.string.rial));

        dialog.setContentView(contentView);

        // Set the bottom sheet behavior state callback, to pick up on when it's
        // dismissed
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {

            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast to the host activity type; any other host throws ClassCastException here.
        activity = (BuyTicketActivity) getActivity();

        paymentPrice = getArguments().getString("KEY_PAYMENT_PRICE", "");
        myCredit = getArguments().getString("KEY_MY_CREDIT", "");
        getArguments().getInt("KEY_TYPE", -1);
    }

    /**
     * Bank payment goes straight to booking submission in the activity.
     */
    public void payWithBank() {
        activity.submitBooking();
    }

    /**
     * Closes this menu through the activity before the credit payment screen opens.
     */
    public void payWithCredit() {
        activity.dismissPaymentMenu();
        activity.openCreditPayment();
    }
}
