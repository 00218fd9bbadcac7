// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the popups' content box.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

/** A FrameLayout that never measures wider than maxWidth or taller than maxHeight (0 = no limit). */
class SizeLimitFrameLayout extends FrameLayout {
    int maxWidth;
    int maxHeight;

    SizeLimitFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth > 0) widthMeasureSpec = limit(widthMeasureSpec, maxWidth);
        if (maxHeight > 0) heightMeasureSpec = limit(heightMeasureSpec, maxHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int limit(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }
}
