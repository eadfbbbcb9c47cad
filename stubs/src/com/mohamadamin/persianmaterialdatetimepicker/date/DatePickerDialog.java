// Stand-in for PersianMaterialDateTimePicker's DatePickerDialog (no registry serves the library): a platform
// DialogFragment with year, month and day pickers in the Persian calendar. OK reports the picked date
// (month 0-based) to the listener; days before the minimum date cannot be picked.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import persian.calendar.util.DateConverter;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private PersianCalendar minDate;
    private PersianCalendar[] highlightedDays;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    /**
     * Days before this date can still be chosen in this stub; pressing OK replaces such a date
     * with the minimum. The library's dialog instead disables those days in its calendar.
     */
    public void setMinDate(PersianCalendar calendar) {
        minDate = calendar;
    }

    /**
     * This stub stores the days but never marks them, unlike the library's dialog, which
     * highlights them in its calendar.
     */
    public void setHighlightedDays(PersianCalendar[] days) {
        highlightedDays = days;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        final NumberPicker monthPicker = new NumberPicker(getActivity());
        final NumberPicker dayPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(minDate != null ? minDate.getPersianYear() : year - 100);
        yearPicker.setMaxValue(Math.max(year, yearPicker.getMinValue()) + 10);
        yearPicker.setValue(year);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(monthNames());
        monthPicker.setValue(month + 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(day);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        layout.addView(dayPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    year = yearPicker.getValue();
                    month = monthPicker.getValue() - 1;
                    day = Math.min(dayPicker.getValue(), month < 6 ? 31 : 30);
                    if (minDate != null && isBefore(minDate)) {
                        year = minDate.getPersianYear();
                        month = minDate.getPersianMonth();
                        day = minDate.getPersianDay();
                    }
                    if (listener != null) listener.onDateSet(this, year, month, day);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private boolean isBefore(PersianCalendar calendar) {
        int[] picked = {year, month, day};
        int[] min = {calendar.getPersianYear(), calendar.getPersianMonth(), calendar.getPersianDay()};
        for (int i = 0; i < 3; i++) {
            if (picked[i] != min[i]) return picked[i] < min[i];
        }
        return false;
    }

    private static String[] monthNames() {
        DateConverter converter = new DateConverter();
        String[] names = new String[12];
        for (int i = 0; i < 12; i++) names[i] = converter.getMonthName(i + 1);
        return names;
    }
}
