/*
 * Fragment that renders the transfer search form and forwards its clicks to a TransferPresenter,
 * which calls back through TransferViewContract to show a Persian date picker, fill the date
 * labels or open SearchActivity. ButterKnife fills the public view fields in onCreateView, which
 * also fetches the presenter from App. onViewCreated then wires the listeners and spinners, so it
 * depends on those fields already being set. Two radio buttons work as a with/without-return
 * switch that animates the return-date rows, and four spinners offer hours 00–23 and quarter-hour
 * minutes, each copying its choice into a label beside it.
 */
package ir.ralvato.insurance.homeItems.transfer;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqSearchRoute;
import ir.ralvato.insurance.ui.search.SearchActivity;
import ir.ralvato.insurance.util.ViewUtils;

import persian.calendar.util.DateConverter;

public class TransferView extends Fragment implements TransferViewContract {

    public LinearLayout lay_origin;
    public LinearLayout lay_destination;
    public TextView txt_origin;
    public TextView txt_destination;
    public LinearLayout lay_dept_date;
    public LinearLayout lay_ret_date;
    public TextView txt_dept_date;
    public Spinner spn_dept_hour;
    public Spinner spn_dept_minute;
    public LinearLayout lay_return_date_titles;
    public LinearLayout lay_return_date;
    public TextView txt_ret_date;
    public Spinner spn_ret_hour;
    public Spinner spn_ret_minute;
    public Button mSearchButton;
    public RadioButton rdb_with_return;
    public RadioButton rdb_without_return;
    /**
     * Created in onAttach only when absent, so the same instance survives detaching and
     * reattaching.
     */
    private ReqSearchRoute searchRoute;
    /**
     * Comes from App in onCreateView; every click listener calls it, so it must exist before
     * onViewCreated wires them.
     */
    private TransferPresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transfer_form, container, false);
        // Fills every public view field through TransferView_ViewBinding; all later methods read
        // those fields.
        ButterKnife.bind(this, root);
        presenter = App.getInstance().getApiService().getTransferPresenter();
        // The presenter's view is replaced with this fragment each time the view is created.
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any activity other than TransferActivity hosts
        // this fragment.
        TransferActivity distributorActivity = (TransferActivity) getActivity();
        if (searchRoute == null) {
            searchRoute = new ReqSearchRoute();
        }
    }


    private void setClickListeners() {
        // Each click only tells the presenter; the presenter decides which view call follows.
        lay_origin.setOnClickListener(v -> presenter.onOriginClick());
        lay_destination.setOnClickListener(v -> presenter.onDestinationClick());
        lay_dept_date.setOnClickListener(v -> presenter.onDepartureDateClick());
        lay_ret_date.setOnClickListener(v -> presenter.onReturnDateClick());
        mSearchButton.setOnClickListener(v -> presenter.onSearchClick());
    }

    private void setupPickers() {
        // Makes the two radio buttons mutually exclusive: the button that becomes checked stays
        // checked and the other is unchecked. The unchecked event this causes fails the isChecked
        // test, so the listeners do not call each other in a loop. The return-date rows are
        // visible only while with-return is checked.
        CompoundButton.OnCheckedChangeListener listener = (v, isChecked) -> {
            if (isChecked) {
                rdb_with_return.setChecked(rdb_with_return == v);
                rdb_without_return.setChecked(rdb_without_return == v);
                ViewUtils.animateVisibility(lay_return_date_titles, rdb_with_return.isChecked());
                ViewUtils.animateVisibility(lay_return_date, rdb_with_return.isChecked());
            }
        };

        ((LinearLayout) rdb_with_return.getParent()).setOnClickListener(v -> rdb_with_return.setChecked(true));
        ((LinearLayout) rdb_without_return.getParent()).setOnClickListener(v -> rdb_without_return.setChecked(true));
        rdb_with_return.setOnCheckedChangeListener(listener);
        rdb_without_return.setOnCheckedChangeListener(listener);

        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            // Zero-pads single digits, so i = 7 gives "07" and i = 15 gives "15", for labels "00"
            // to "23".
            hours[i] = (i < 10 ? "0" : "") + String.valueOf(i);
        }

        // One adapter feeds both hour spinners, so they show the same list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn, hours);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_dept_hour.setAdapter(adapter);
        spn_ret_hour.setAdapter(adapter);

        // Minutes come only in quarter-hour steps.
        String[] minutes = new String[]{"00", "15", "30", "45"};

        adapter = new ArrayAdapter<>(getActivity(), R.layout.row_spn, minutes);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        spn_dept_minute.setAdapter(adapter);
        spn_ret_minute.setAdapter(adapter);

        // Runs last, once every spinner has its adapter.
        bindSpinnerLabels(spn_dept_hour, spn_ret_hour, spn_dept_minute, spn_ret_minute);
    }

    /**
     * Expects each spinner's parent to be a RelativeLayout whose child at index 1 is a TextView.
     * On each selection that label gets the selected item's text, e.g. position 9 in an hour
     * spinner shows "09".
     */
    private void bindSpinnerLabels(Spinner... spinners) {
        for (Spinner spn : spinners) {
            spn.setOnItemSelectedListener((parent, view, position, id) -> ((TextView) ((RelativeLayout) spn.getParent()).getChildAt(1)).setText(spn.getSelectedItem().toString()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound fields and the presenter exist before the
        // listeners and adapters use them.
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        setupPickers();
    }

    @Override
    public void showDatePicker(Boolean isDeparture) {
        PersianCalendar _calendar = new PersianCalendar();
        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog _datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                (dialog, year, month, day) -> {
                    DateConverter _date = new DateConverter();
                    // The dialog's month is stored one higher than the callback gives it, and each
                    // pick builds a new DateConverter.
                    _date.setPersianDate(year, month + 1, day);
                    if (isDeparture)
                        presenter.onDepartureDateSelected(_date);
                    else
                        presenter.onReturnDateSelected(_date);

                    dialog.dismiss();
                },
                _calendar.getPersianYear(),
                _calendar.getPersianMonth(),
                _calendar.getPersianDay()
        );
        // Days before today cannot be picked.
        _datePickerDialog.setMinDate(_calendar);
        // The dialog is shown through the activity's platform FragmentManager, not the support one
        // this fragment belongs to.
        _datePickerDialog.show(getActivity().getFragmentManager(), "PersianDatepickerdialog");
    }

    @Override
    public void setDepartureDate(DateConverter date) {
        String mysqlReadableDate;

        //Year
        int _year = date.getPersianYear();
        //Month starts from 0, add +1 for the conversion
        int _month = date.getPersianMonth();
        int _day = date.getPersianDay();

        // Converts to a Gregorian year, month and day triple, then joins it as year-month-day with
        // the month and day passed through padTwoDigits.
        int[] _gregDate = date.persianToGregorian(_year, _month + 1, _day);
        mysqlReadableDate = _gregDate[0] + "-" + ViewUtils.padTwoDigits(_gregDate[1]) + "-" + ViewUtils.padTwoDigits(_gregDate[2]);

        String persianReadableDate = date.getWeekDayName(_year, _month, _day) + " " + _day + " " + date.getMonthName(_month) + " " + _year;

        txt_dept_date.setText(persianReadableDate);
    }

    @Override
    public void setReturnDate(DateConverter date) {
        String mysqlReadableDate;

        //Year
        int _year = date.getPersianYear();
        //Month starts from 0, add +1 for the conversion
        int _month = date.getPersianMonth();
        int _day = date.getPersianDay();

        int[] _gregDate = date.persianToGregorian(_year, _month + 1, _day);
        mysqlReadableDate = _gregDate[0] + "-" + ViewUtils.padTwoDigits(_gregDate[1]) + "-" + ViewUtils.padTwoDigits(_gregDate[2]);

        String persianReadableDate = date.getWeekDayName(_year, _month, _day) + " " + _day + " " + date.getMonthName(_month) + " " + _year;

        txt_ret_date.setText(persianReadableDate);
    }

    @Override
    public void openOriginSearch() {
        String hint = getString(R.string.origin_airport);
        // Opens SearchActivity with the origin hint. Request code 3365 differs from the
        // destination search's 5821, so the two results can be told apart.
        startActivityForResult(SearchActivity.createIntent(getContext(), 4, null, hint, R.drawable.ic_location), 3365);
    }

    @Override
    public void openDestinationSearch() {
        String hint = getString(R.string.destination_airport);
        // Same search screen as for the origin, with the destination hint and request code 5821.
        startActivityForResult(SearchActivity.createIntent(getContext(), 4, null, hint, R.drawable.ic_location), 5821);
    }
}
