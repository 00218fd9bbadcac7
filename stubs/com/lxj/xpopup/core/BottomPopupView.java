// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a sheet at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Shows getImplLayoutId() along the bottom edge, full width (or popupWidth), as high as the
 * content (or popupHeight), at most maxHeight. With enableDrag the sheet follows a downward drag
 * that starts on it (where nothing under the finger can scroll up) and closes when let go after
 * more than a third of its height; otherwise it springs back.
 */
public class BottomPopupView extends BasePopupView {
    private final int touchSlop;
    private boolean canDrag;
    private boolean dragging;
    private float startX;
    private float startY;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected View onCreatePopupContent() {
        SizeLimitFrameLayout box = new SizeLimitFrameLayout(getContext());
        onCreateImplView(box);
        PopupInfo info = popupInfo;
        box.maxWidth = info.maxWidth;
        box.maxHeight = info.maxHeight;
        LayoutParams lp = new LayoutParams(
                info.popupWidth > 0 ? info.popupWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                info.popupHeight > 0 ? info.popupHeight : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(box, lp);
        return box;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (popupInfo.enableDrag) {
            trackDrag(ev);
            if (dragging) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo.enableDrag && trackDrag(event)) return true;
        return super.onTouchEvent(event);
    }

    /** Follows a drag of the sheet; returns true while the event belongs to a drag. */
    private boolean trackDrag(MotionEvent ev) {
        View content = contentView();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragging = false;
                canDrag = isInsideContent(startX, startY) && !canScrollUpAt(content, startX, startY);
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - startY;
                if (!dragging && canDrag && dy > touchSlop && dy > Math.abs(ev.getX() - startX)) {
                    dragging = true;
                    startY = ev.getY();
                    dy = 0;
                }
                if (dragging) content.setTranslationY(Math.max(0f, dy));
                return dragging;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) return false;
                dragging = false;
                canDrag = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationY() > content.getHeight() / 3f) {
                    dismiss();
                    content.setTranslationY(0f);
                } else {
                    content.animate().translationY(0f).setDuration(150).start();
                }
                return true;
            }
            default:
                return dragging;
        }
    }

    /** Whether some view under (x, y) (in view's parent's coordinates) can still scroll up. */
    private static boolean canScrollUpAt(View view, float x, float y) {
        if (x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) return false;
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() + view.getScrollX();
            float localY = y - view.getTop() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUpAt(child, localX, localY)) return true;
            }
        }
        return false;
    }
}
