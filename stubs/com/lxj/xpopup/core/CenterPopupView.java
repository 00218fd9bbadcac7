// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup centred on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Shows getImplLayoutId() in the middle of the screen, popupWidth/popupHeight wide/high when set,
 * otherwise as large as the content, at most maxWidth/maxHeight (without maxWidth or popupWidth
 * the width is kept to 86% of the screen, like a dialog).
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreatePopupContent() {
        SizeLimitFrameLayout box = new SizeLimitFrameLayout(getContext());
        onCreateImplView(box);
        PopupInfo info = popupInfo;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (info.maxWidth > 0) box.maxWidth = info.maxWidth;
        else if (info.popupWidth <= 0) box.maxWidth = (int) (screenWidth * 0.86f);
        box.maxHeight = info.maxHeight;
        LayoutParams lp = new LayoutParams(
                info.popupWidth > 0 ? info.popupWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                info.popupHeight > 0 ? info.popupHeight : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        addView(box, lp);
        return box;
    }
}
