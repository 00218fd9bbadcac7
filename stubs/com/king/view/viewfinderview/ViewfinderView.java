// Stand-in for the ViewfinderView library (com.king.view.viewfinderview), which no registry serves: draws a scan
// frame over the camera preview (dimmed surround, corner marks, a sweeping laser line) and a label under it.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0x7FFFFFFF;
    private static final int CORNER_COLOR = 0xFF1FB3E2;
    private static final int LASER_COLOR = 0xFF1FB3E2;
    private static final long LASER_PERIOD_MS = 1500;
    private static final long FRAME_DELAY_MS = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private CharSequence mLabelText;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the attributes that View itself understands take effect here, since attrs is passed
     * straight to super and nothing else is read from it. The library's own styling attributes for
     * mask, frame, corner, laser and label are ignored, so the colors and sizes always come from
     * the fixed constants above, and the label appears only through setLabelText().
     */
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /** The hint shown under the scan frame. */
    public void setLabelText(String labelText) {
        mLabelText = labelText;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = (int) (Math.min(w, h) * 0.625f);
        int left = (w - side) / 2;
        // A little above the middle, leaving room for the label.
        int top = (h - side) / 2 - (int) dp(40);
        mFrame.set(left, Math.max(0, top), left + side, Math.max(0, top) + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Rect f = mFrame;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, f.top, mPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, mPaint);
        canvas.drawRect(f.right, f.top, width, f.bottom, mPaint);
        canvas.drawRect(0, f.bottom, width, height, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(FRAME_COLOR);
        canvas.drawRect(f, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CORNER_COLOR);
        float thick = dp(4);
        float length = dp(16);
        canvas.drawRect(f.left, f.top, f.left + length, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + length, mPaint);
        canvas.drawRect(f.right - length, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + length, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + length, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - length, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - length, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - length, f.right, f.bottom, mPaint);

        float progress = (SystemClock.uptimeMillis() % LASER_PERIOD_MS) / (float) LASER_PERIOD_MS;
        float laserY = f.top + thick + progress * (f.height() - 2 * thick);
        mPaint.setColor(LASER_COLOR);
        canvas.drawRect(f.left + dp(8), laserY - dp(1), f.right - dp(8), laserY + dp(1), mPaint);

        if (mLabelText != null && mLabelText.length() > 0) {
            int textWidth = Math.max(1, width - (int) dp(48));
            StaticLayout label = StaticLayout.Builder.obtain(mLabelText, 0, mLabelText.length(), mTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate((width - textWidth) / 2f, f.bottom + dp(24));
            label.draw(canvas);
            canvas.restore();
        }

        postInvalidateDelayed(FRAME_DELAY_MS, f.left, f.top, f.right, f.bottom);
    }
}
