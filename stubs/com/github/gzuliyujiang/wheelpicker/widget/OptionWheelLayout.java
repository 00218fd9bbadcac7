// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a single wheel of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionWheelLayout extends BaseWheelLayout {

    private WheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context) {
        wheelView = new WheelView(context);
        addView(wheelView, wheelParams());
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Collections.singletonList(wheelView);
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
