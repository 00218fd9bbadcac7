// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a row of wheels that react to each other.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * Construction order: the layout from provideLayoutRes() is inflated into this view (0 = none, the
 * subclass builds its views in onInit), then onInit(), then this layout becomes the listener of every
 * wheel from provideWheelViews(), then onAttributeSet(). All of this runs inside the super
 * constructor, so fields a subclass assigns there must not have initialisers.
 */
public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int layoutRes = provideLayoutRes();
        if (layoutRes != 0) {
            inflate(context, layoutRes, this);
        }
        onInit(context);
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setOnWheelChangedListener(this);
        }
        onAttributeSet(context, attrs);
    }

    protected int provideLayoutRes() {
        return 0;
    }

    protected abstract void onInit(Context context);

    protected abstract List<WheelView> provideWheelViews();

    protected void onAttributeSet(Context context, AttributeSet attrs) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    /** Text colour of the selected item on every wheel. */
    public void setSelectedTextColor(int color) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setSelectedTextColor(color);
        }
    }

    protected static LayoutParams wheelParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }
}
