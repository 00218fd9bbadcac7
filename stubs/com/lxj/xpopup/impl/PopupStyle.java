// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: looks of the built-in popups.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.lxj.xpopup.core.PopupInfo;

/** Colours and shapes shared by the popups that build their views in code (light or dark theme). */
final class PopupStyle {
    static final int ACCENT = 0xFF1F5EE4;

    private PopupStyle() {
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    static int cardColor(PopupInfo info) {
        return info.isDarkTheme ? 0xFF333333 : Color.WHITE;
    }

    static int textColor(PopupInfo info) {
        return info.isDarkTheme ? Color.WHITE : 0xFF222222;
    }

    static int secondaryTextColor(PopupInfo info) {
        return info.isDarkTheme ? 0xFFBBBBBB : 0xFF666666;
    }

    static int dividerColor(PopupInfo info) {
        return info.isDarkTheme ? 0xFF444444 : 0xFFEEEEEE;
    }

    static float radius(Context context, PopupInfo info) {
        return info.borderRadius >= 0 ? info.borderRadius : dp(context, 12);
    }

    /** A card background in the theme colour; topOnly rounds just the upper corners (bottom sheets). */
    static GradientDrawable card(Context context, PopupInfo info, int color, boolean topOnly) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float r = radius(context, info);
        if (topOnly) drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        else drawable.setCornerRadius(r);
        return drawable;
    }

    static View divider(Context context, PopupInfo info) {
        View line = new View(context);
        line.setBackgroundColor(dividerColor(info));
        return line;
    }
}
