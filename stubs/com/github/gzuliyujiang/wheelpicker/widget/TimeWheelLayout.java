// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: hour / minute / second wheels (24-hour).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/** Time mode -1 hides all wheels, 0 shows hour and minute, any other value adds the second. */
public class TimeWheelLayout extends BaseWheelLayout {

    private NumberWheelView hourWheelView;
    private NumberWheelView minuteWheelView;
    private NumberWheelView secondWheelView;
    private TextView hourLabelView;
    private TextView minuteLabelView;
    private TextView secondLabelView;

    public TimeWheelLayout(Context context) {
        super(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInit(Context context) {
        hourWheelView = new NumberWheelView(context);
        minuteWheelView = new NumberWheelView(context);
        secondWheelView = new NumberWheelView(context);
        hourLabelView = DateWheelLayout.label(context, "时");
        minuteLabelView = DateWheelLayout.label(context, "分");
        secondLabelView = DateWheelLayout.label(context, "秒");
        addView(hourWheelView, wheelParams());
        addView(hourLabelView);
        addView(minuteWheelView, wheelParams());
        addView(minuteLabelView);
        addView(secondWheelView, wheelParams());
        addView(secondLabelView);
        hourWheelView.setRange(0, 23, 1);
        minuteWheelView.setRange(0, 59, 1);
        secondWheelView.setRange(0, 59, 1);
        setDefaultValue(TimeEntity.now());
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.<WheelView>asList(hourWheelView, minuteWheelView, secondWheelView);
    }

    public void setTimeMode(int timeMode) {
        boolean hourMinute = timeMode != -1;
        // In this stub, every mode other than -1 and 0 adds the second wheel, and the hour wheel
        // stays 0 to 23. In the library's TimeMode, 2 and 3 are 12-hour modes, and mode 2 shows no
        // second wheel.
        boolean second = timeMode != -1 && timeMode != 0;
        hourWheelView.setVisibility(hourMinute ? VISIBLE : GONE);
        minuteWheelView.setVisibility(hourMinute ? VISIBLE : GONE);
        secondWheelView.setVisibility(second ? VISIBLE : GONE);
        hourLabelView.setVisibility(hourMinute && !TextUtils.isEmpty(hourLabelView.getText()) ? VISIBLE : GONE);
        minuteLabelView.setVisibility(hourMinute && !TextUtils.isEmpty(minuteLabelView.getText()) ? VISIBLE : GONE);
        secondLabelView.setVisibility(second && !TextUtils.isEmpty(secondLabelView.getText()) ? VISIBLE : GONE);
    }

    public void setDefaultValue(TimeEntity time) {
        TimeEntity value = time != null ? time : TimeEntity.now();
        hourWheelView.setDefaultValue(value.getHour());
        minuteWheelView.setDefaultValue(value.getMinute());
        secondWheelView.setDefaultValue(value.getSecond());
    }

    private static int value(WheelView wheel) {
        Integer value = wheel.getCurrentItem();
        return value == null ? 0 : value;
    }

    public int getSelectedHour() {
        return value(hourWheelView);
    }

    public int getSelectedMinute() {
        return value(minuteWheelView);
    }

    public int getSelectedSecond() {
        return value(secondWheelView);
    }
}
