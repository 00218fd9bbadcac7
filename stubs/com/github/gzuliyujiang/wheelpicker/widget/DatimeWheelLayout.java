// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: date wheels followed by time wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

/** A DateWheelLayout and a TimeWheelLayout side by side; each handles its own wheels. */
public class DatimeWheelLayout extends BaseWheelLayout {

    private DateWheelLayout dateWheelLayout;
    private TimeWheelLayout timeWheelLayout;

    public DatimeWheelLayout(Context context) {
        super(context);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInit(Context context) {
        dateWheelLayout = new DateWheelLayout(context);
        timeWheelLayout = new TimeWheelLayout(context);
        addView(dateWheelLayout, wheelParams());
        addView(timeWheelLayout, wheelParams());
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Collections.emptyList();
    }

    @Override
    public void setSelectedTextColor(int color) {
        dateWheelLayout.setSelectedTextColor(color);
        timeWheelLayout.setSelectedTextColor(color);
    }

    public void setDateMode(int dateMode) {
        dateWheelLayout.setDateMode(dateMode);
    }

    /** -1 no time, 0 hour and minute, other values hour, minute and second. */
    public void setTimeMode(int timeMode) {
        timeWheelLayout.setTimeMode(timeMode);
    }

    /** Dates are kept within start and end; the time wheels start on the default's time. */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        dateWheelLayout.setRange(startValue == null ? null : startValue.getDate(),
                endValue == null ? null : endValue.getDate(),
                defaultValue == null ? null : defaultValue.getDate());
        timeWheelLayout.setDefaultValue(defaultValue == null ? null : defaultValue.getTime());
    }

    public int getSelectedYear() {
        return dateWheelLayout.getSelectedYear();
    }

    public int getSelectedMonth() {
        return dateWheelLayout.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dateWheelLayout.getSelectedDay();
    }

    public int getSelectedHour() {
        return timeWheelLayout.getSelectedHour();
    }

    public int getSelectedMinute() {
        return timeWheelLayout.getSelectedMinute();
    }

    public int getSelectedSecond() {
        return timeWheelLayout.getSelectedSecond();
    }
}
