// Stand-in for the range date picker library (com.savvi.rangedatepicker), which no registry serves: a note shown
// under one day of the calendar (a holiday name, for example).
package com.savvi.rangedatepicker;

import java.util.Date;

public class SubTitle {

    final Date date;
    final String title;
    /** 0 a day off, 1 a working day, 2 a holiday. */
    final int holiday;

    public SubTitle(Date date, String title, int holiday) {
        this.date = date;
        this.title = title;
        this.holiday = holiday;
    }
}
