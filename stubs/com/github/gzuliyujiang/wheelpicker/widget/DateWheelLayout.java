// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: year / month / day wheels kept within a date range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The month wheel only offers months inside the range for the selected year, and the day wheel only
 * days that exist in the selected month and lie inside the range; changing the year or month keeps
 * the month and day where possible. Until setRange is called the range is today to 30 years ahead.
 * The date mode (DateMode) chooses which wheels show.
 */
public class DateWheelLayout extends BaseWheelLayout {

    private NumberWheelView yearWheelView;
    private NumberWheelView monthWheelView;
    private NumberWheelView dayWheelView;
    private TextView yearLabelView;
    private TextView monthLabelView;
    private TextView dayLabelView;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        super(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInit(Context context) {
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        yearLabelView = label(context, "年");
        monthLabelView = label(context, "月");
        dayLabelView = label(context, "日");
        addView(yearWheelView, wheelParams());
        addView(yearLabelView);
        addView(monthWheelView, wheelParams());
        addView(monthLabelView);
        addView(dayWheelView, wheelParams());
        addView(dayLabelView);
        setRange(null, null, null);
    }

    static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.<WheelView>asList(yearWheelView, monthWheelView, dayWheelView);
    }

    /** One of the DateMode values. */
    public void setDateMode(int dateMode) {
        boolean year = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH || dateMode == DateMode.YEAR;
        boolean month = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH || dateMode == DateMode.MONTH_DAY;
        boolean day = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.MONTH_DAY;
        yearWheelView.setVisibility(year ? VISIBLE : GONE);
        monthWheelView.setVisibility(month ? VISIBLE : GONE);
        dayWheelView.setVisibility(day ? VISIBLE : GONE);
        updateLabels();
    }

    /** Texts shown after the wheels; an empty text hides that label. */
    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabelView.setText(year);
        monthLabelView.setText(month);
        dayLabelView.setText(day);
        updateLabels();
    }

    private void updateLabels() {
        showLabel(yearLabelView, yearWheelView);
        showLabel(monthLabelView, monthWheelView);
        showLabel(dayLabelView, dayWheelView);
    }

    private static void showLabel(TextView label, WheelView wheel) {
        label.setVisibility(wheel.getVisibility() == VISIBLE && !TextUtils.isEmpty(label.getText()) ? VISIBLE : GONE);
    }

    /**
     * A null start means today, a null end 30 years ahead and a null default today; the default is
     * moved into the range.
     */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        DateEntity start = startValue != null ? startValue : DateEntity.today();
        DateEntity end = endValue != null ? endValue : DateEntity.yearOnFuture(30);
        if (end.compareTo(start) < 0) {
            DateEntity swap = start;
            start = end;
            end = swap;
        }
        this.startValue = start;
        this.endValue = end;
        DateEntity value = defaultValue != null ? defaultValue : DateEntity.today();
        if (value.compareTo(start) < 0) {
            value = start;
        } else if (value.compareTo(end) > 0) {
            value = end;
        }
        yearWheelView.setRange(start.getYear(), end.getYear(), 1);
        yearWheelView.setDefaultValue(value.getYear());
        fillMonths(value.getMonth(), value.getDay());
    }

    private void fillMonths(int month, int day) {
        int year = getSelectedYear();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheelView.setRange(min, max, 1);
        monthWheelView.setDefaultValue(Math.max(min, Math.min(month, max)));
        fillDays(day);
    }

    private void fillDays(int day) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = 1;
        if (year == startValue.getYear() && month == startValue.getMonth()) {
            min = startValue.getDay();
        }
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            max = Math.min(max, endValue.getDay());
        }
        dayWheelView.setRange(min, max, 1);
        dayWheelView.setDefaultValue(Math.max(min, Math.min(day, max)));
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheelView) {
            fillMonths(getSelectedMonth(), getSelectedDay());
        } else if (view == monthWheelView) {
            fillDays(getSelectedDay());
        }
    }

    private static int value(WheelView wheel) {
        Integer value = wheel.getCurrentItem();
        return value == null ? 0 : value;
    }

    public int getSelectedYear() {
        return value(yearWheelView);
    }

    public int getSelectedMonth() {
        return value(monthWheelView);
    }

    public int getSelectedDay() {
        return value(dayWheelView);
    }
}
