// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a dialog to pick a date and time.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public class DatimePicker extends ModalDialog {

    protected DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        super(activity);
    }

    public DatimePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new DatimeWheelLayout(activity);
        return wheelLayout;
    }

    public final DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    /** -1 no time wheels, 0 hour and minute, other values hour, minute and second. */
    public void setTimeModel(int timeMode) {
        wheelLayout.setTimeMode(timeMode);
    }

    public void setData(DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        wheelLayout.setRange(startValue, endValue, defaultValue);
    }

    public void setOnDatimePickedListener(OnDatimePickedListener onDatimePickedListener) {
        this.onDatimePickedListener = onDatimePickedListener;
    }

    @Override
    protected void onOk() {
        if (onDatimePickedListener != null) {
            onDatimePickedListener.onDatimePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(),
                    wheelLayout.getSelectedDay(), wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(),
                    wheelLayout.getSelectedSecond());
        }
    }

    @Override
    protected void onCancel() {
    }
}
