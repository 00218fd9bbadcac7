// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a vertical wheel of items with the selection centred.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows visibleItemCount items with the selected one in the middle band. Dragging scrolls, a fling
 * keeps going and always comes to rest on an item, and tapping an item above or below scrolls to
 * it. A selection the user makes is reported through onWheelSelected once the wheel comes to rest;
 * selections made in code are not reported. Item text is TextProvider.provideText() when the item
 * implements it, else toString().
 */
public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private final List<Object> data = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnWheelChangedListener onWheelChangedListener;

    /**
     * This stub always shows five items and has no setter for the count. The library's WheelView
     * lets the count be changed with setVisibleItemCount.
     */
    private int visibleItemCount = 5;
    private int textColor = Color.parseColor("#888888");
    private int selectedTextColor = Color.parseColor("#333333");
    private int itemHeight;
    private int currentPosition;
    private float scrollOffset;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        Paint.FontMetrics fm = paint.getFontMetrics();
        itemHeight = (int) Math.ceil(fm.descent - fm.ascent)
                + (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ data

    public void setData(List<?> data) {
        setData(data, 0);
    }

    public void setData(List<?> data, int defaultPosition) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        requestLayout();
        setDefaultPosition(defaultPosition);
    }

    public int getItemCount() {
        return data.size();
    }

    /** Selects the first item equal to value (numbers by value, or an item whose text is value). */
    public void setDefaultValue(Object value) {
        int position = findPosition(value);
        if (position >= 0) {
            setDefaultPosition(position);
        }
    }

    private int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item == value || (item != null && item.equals(value))) {
                return i;
            }
        }
        if (value instanceof Number) {
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                if (item instanceof Number && ((Number) item).doubleValue() == ((Number) value).doubleValue()) {
                    return i;
                }
            }
        }
        if (value instanceof CharSequence) {
            for (int i = 0; i < data.size(); i++) {
                if (formatItem(data.get(i)).equals(value.toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setDefaultPosition(int position) {
        scroller.forceFinished(true);
        dragging = false;
        setScrollState(SCROLL_STATE_IDLE);
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = currentPosition * itemHeight;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The selected item, or null when the wheel is empty. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return getItem(currentPosition);
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return (T) data.get(position);
    }

    private String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof TextProvider) {
            String text = ((TextProvider) item).provideText();
            return text == null ? "" : text;
        }
        return item.toString();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    // ------------------------------------------------------------------ layout and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(formatItem(item)));
        }
        float density = getResources().getDisplayMetrics().density;
        int wantedWidth = (int) Math.max(widest + 16 * density, 60 * density) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = centerY();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        float centerX = left + (right - left) / 2f;
        float available = Math.max(0, right - left);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        float position = scrollOffset / itemHeight;
        int half = visibleItemCount / 2 + 1;
        int first = Math.max(0, (int) Math.floor(position) - half);
        int last = Math.min(data.size() - 1, (int) Math.ceil(position) + half);
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? selectedTextColor : textColor);
            paint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance * 0.3f)));
            CharSequence text = TextUtils.ellipsize(formatItem(data.get(i)), paint, available, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, y + baselineShift, paint);
        }
        canvas.restore();
    }

    // ------------------------------------------------------------------ touch and scrolling

    private float maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    dragging = false;
                }
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    float slack = itemHeight / 2f;
                    scrollOffset = Math.max(-slack, Math.min(maxOffset() + slack, scrollOffset - (y - lastY)));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumVelocity) {
                        scroller.fling(0, Math.round(scrollOffset), 0, -velocity, 0, 0, 0, Math.round(maxOffset()));
                        scroller.setFinalY(snap(scroller.getFinalY()));
                    } else {
                        scrollTo(snap(Math.round(scrollOffset)));
                    }
                } else {
                    int tapped = Math.round((scrollOffset + event.getY() - centerY()) / itemHeight);
                    scrollTo(snap(tapped * itemHeight));
                }
                setScrollState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                recycleVelocityTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                scrollTo(snap(Math.round(scrollOffset)));
                setScrollState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                recycleVelocityTracker();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Offset of the item nearest to offset, kept inside the list. */
    private int snap(int offset) {
        int position = Math.round(offset / (float) itemHeight);
        // Positions are always clamped to the list in this stub, so the wheel never wraps around.
        // The library's WheelView can loop from the last item back to the first once
        // setCyclicEnabled(true) is set.
        position = Math.max(0, Math.min(position, data.size() - 1));
        return position * itemHeight;
    }

    private void scrollTo(int targetOffset) {
        int start = Math.round(scrollOffset);
        scroller.startScroll(0, start, 0, targetOffset - start, 250);
    }

    @Override
    public void computeScroll() {
        if (scrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Only the offset changes while the wheel moves; no listener call is made. The
            // library's OnWheelChangedListener also has onWheelScrolled, which gets the offset
            // during scrolling, and onWheelLoopFinished, and this stub sends neither.
            scrollOffset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private void settle() {
        int position = data.isEmpty() ? 0 : Math.max(0, Math.min(Math.round(scrollOffset / itemHeight), data.size() - 1));
        scrollOffset = position * itemHeight;
        boolean changed = position != currentPosition;
        currentPosition = position;
        setScrollState(SCROLL_STATE_IDLE);
        invalidate();
        if (changed && onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, position);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrollStateChanged(this, state);
        }
    }
}
