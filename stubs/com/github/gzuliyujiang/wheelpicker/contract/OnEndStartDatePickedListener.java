// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: result of a start/end date picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnEndStartDatePickedListener {
    void onDatePicked(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
}
