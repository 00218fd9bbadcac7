// Stand-in for the MarqueeView library (com.sunfusheng.marqueeview), which no registry serves: shows the given texts
// one after another, each sliding up in turn.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval here is always 3 seconds and attrs are only passed on to ViewFlipper,
        // whereas the library reads its interval, animation and text settings from layout
        // attributes.
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    /** Shows these texts, one line each, changing every 3 seconds when there is more than one. */
    public void startWithList(List<? extends CharSequence> texts) {
        stopFlipping();
        setInAnimation(null);
        setOutAnimation(null);
        removeAllViews();
        if (texts == null || texts.isEmpty()) {
            return;
        }
        for (CharSequence text : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setDisplayedChild(0);
        if (texts.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }
}
