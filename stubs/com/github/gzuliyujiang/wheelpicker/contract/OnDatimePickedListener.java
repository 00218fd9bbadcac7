// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: result of a date-time picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    /** month is 1-12, hour 0-23. */
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
