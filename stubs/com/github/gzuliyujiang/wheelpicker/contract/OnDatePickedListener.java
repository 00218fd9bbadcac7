// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: result of a date picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** month is 1-12. */
    void onDatePicked(int year, int month, int day);
}
