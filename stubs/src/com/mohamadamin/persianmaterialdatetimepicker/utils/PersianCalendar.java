// Stand-in for PersianMaterialDateTimePicker's PersianCalendar (no registry serves the library): a
// GregorianCalendar that also tells its date in the Persian (Jalali) calendar. The Persian month is 0-based.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import persian.calendar.util.DateConverter;

public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super();
        setTimeInMillis(millis);
    }

    private int[] persian() {
        return new DateConverter().gregorianToPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    public int getPersianYear() {
        return persian()[0];
    }

    /** 0 = Farvardin .. 11 = Esfand. */
    public int getPersianMonth() {
        return persian()[1] - 1;
    }

    public int getPersianDay() {
        return persian()[2];
    }
}
