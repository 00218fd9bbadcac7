// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a dialog to pick a date.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker extends ModalDialog {

    protected DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public DatePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new DateWheelLayout(activity);
        return wheelLayout;
    }

    public final DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    /** One of the DateMode values. */
    public void setDateMode(int dateMode) {
        wheelLayout.setDateMode(dateMode);
    }

    /** Selectable range and the initially selected date (see DateWheelLayout.setRange). */
    public void setData(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        wheelLayout.setRange(startValue, endValue, defaultValue);
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    @Override
    protected void onOk() {
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(),
                    wheelLayout.getSelectedDay());
        }
    }

    @Override
    protected void onCancel() {
    }
}
