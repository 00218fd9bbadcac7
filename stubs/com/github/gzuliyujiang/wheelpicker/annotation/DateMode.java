// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: which date wheels a date layout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    /** No date wheels. */
    int NONE = -1;
    int YEAR_MONTH_DAY = 0;
    int YEAR_MONTH = 1;
    int MONTH_DAY = 2;
    /** Year wheel only. */
    int YEAR = 3;
}
