// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup next to a view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Shows getImplLayoutId() next to the builder's atView: below it (PopupPosition.Bottom) or above
 * it (PopupPosition.Top); without a position, below when it fits there, else above. The box lines
 * up with the anchor's left edge, or its right edge when the anchor sits in the right half of the
 * screen. offsetX moves it sideways; offsetY is the gap between anchor and box. The box is kept on
 * screen. Size: popupWidth/popupHeight when set, at most maxWidth/maxHeight.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreatePopupContent() {
        SizeLimitFrameLayout box = new SizeLimitFrameLayout(getContext());
        onCreateImplView(box);
        PopupInfo info = popupInfo;
        box.maxWidth = info.maxWidth;
        box.maxHeight = info.maxHeight;
        LayoutParams lp = new LayoutParams(
                info.popupWidth > 0 ? info.popupWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                info.popupHeight > 0 ? info.popupHeight : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        addView(box, lp);
        return box;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View box = contentView();
        View anchor = popupInfo.atView;
        if (box == null || anchor == null || !anchor.isAttachedToWindow()) return;
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int anchorLeft = at[0] - self[0];
        int anchorTop = at[1] - self[1];
        int anchorRight = anchorLeft + anchor.getWidth();
        int anchorBottom = anchorTop + anchor.getHeight();
        int w = box.getMeasuredWidth();
        int h = box.getMeasuredHeight();
        int width = right - left;
        int height = bottom - top;

        boolean above;
        if (popupInfo.popupPosition == PopupPosition.Top) above = true;
        else if (popupInfo.popupPosition == PopupPosition.Bottom) above = false;
        else above = anchorBottom + popupInfo.offsetY + h > height && anchorTop - popupInfo.offsetY - h >= 0;

        int x = (anchorLeft + anchorRight) / 2 > width / 2 ? anchorRight - w : anchorLeft;
        x += popupInfo.offsetX;
        int y = above ? anchorTop - popupInfo.offsetY - h : anchorBottom + popupInfo.offsetY;
        x = Math.max(0, Math.min(x, width - w));
        y = Math.max(0, Math.min(y, height - h));
        box.layout(x, y, x + w, y + h);
    }
}
