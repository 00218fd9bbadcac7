// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a wheel of whole numbers.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Items min, min + step, ... up to max (Integers); the first item is selected. */
    public void setRange(int min, int max, int step) {
        int low = Math.min(min, max);
        int high = Math.max(min, max);
        int increment = Math.max(1, Math.abs(step));
        List<Integer> items = new ArrayList<>();
        for (int value = low; value <= high; value += increment) {
            items.add(value);
        }
        setData(items);
    }
}
