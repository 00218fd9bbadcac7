// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the built-in loading box.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A small dark box in the middle of the screen with a spinning progress indicator and an optional title. */
public class LoadingPopupView extends CenterPopupView {
    /**
     * The title is fixed when the popup is built; XPopup's LoadingPopupView also has setTitle to
     * change the text while it is shown, and this stub has no such method.
     */
    private final CharSequence title;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected View onCreateImplView(ViewGroup container) {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = PopupStyle.dp(context, 20);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(PopupStyle.dp(context, 96));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(popupInfo.borderRadius >= 0 ? popupInfo.borderRadius : PopupStyle.dp(context, 10));
        box.setBackground(bg);

        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = PopupStyle.dp(context, 36);
        box.addView(progress, new LinearLayout.LayoutParams(size, size));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = PopupStyle.dp(context, 12);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(titleView, titleLp);

        container.addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return box;
    }
}
