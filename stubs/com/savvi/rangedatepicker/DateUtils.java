// Stand-in for the range date picker library (com.savvi.rangedatepicker), which no registry serves: the date helpers
// its callers use.
package com.savvi.rangedatepicker;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** A Calendar set to this date. */
    public static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** The number of days in the month of this date (28 to 31). */
    public static int maxDaysOfMonth(Date date) {
        return calendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
