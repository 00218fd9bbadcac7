// Stand-in for the ShapeView library (com.hjq.shape), which no registry serves: keeps a text view's text colour,
// gradient text fill and text outline, applied by the Shape text views when they draw.
package com.hjq.shape.builder;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.TextView;

public class TextColorBuilder {

    private final TextView mTextView;
    private Integer mTextColor;
    private int[] mTextGradientColors;
    private int mTextStrokeColor;
    private int mTextStrokeSize;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
    }

    /** A plain text colour, applied by intoTextColor(); it drops a gradient fill set before. */
    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        mTextGradientColors = null;
        return this;
    }

    /** Fills the glyphs with a left-to-right gradient of these colours (two or more). */
    public TextColorBuilder setTextGradientColors(int[] colors) {
        mTextGradientColors = colors == null ? null : colors.clone();
        mTextView.invalidate();
        return this;
    }

    /** Colour of the outline drawn around the glyphs when the stroke size is above 0. */
    public TextColorBuilder setTextStrokeColor(int color) {
        mTextStrokeColor = color;
        mTextView.invalidate();
        return this;
    }

    public int getTextStrokeColor() {
        return mTextStrokeColor;
    }

    /** Outline width in pixels; 0 draws no outline. */
    public TextColorBuilder setTextStrokeSize(int size) {
        mTextStrokeSize = Math.max(0, size);
        mTextView.invalidate();
        return this;
    }

    public int getTextStrokeSize() {
        return mTextStrokeSize;
    }

    private boolean isTextGradientEnabled() {
        return mTextGradientColors != null && mTextGradientColors.length >= 2;
    }

    private boolean isTextStrokeEnabled() {
        return mTextStrokeSize > 0;
    }

    /** Applies the text colour to the view and redraws it. */
    public void intoTextColor() {
        if (mTextColor != null) {
            mTextView.setTextColor(mTextColor);
        }
        mTextView.invalidate();
    }

    /**
     * Draws the view's text: first the outline (if any) from the view's layout, then the text itself through
     * drawText (the view's own onDraw) with the gradient (if any) as the paint's shader.
     */
    public void drawText(Canvas canvas, Runnable drawText) {
        if (!isTextGradientEnabled() && !isTextStrokeEnabled()) {
            drawText.run();
            return;
        }
        TextPaint paint = mTextView.getPaint();
        Layout layout = mTextView.getLayout();
        if (isTextStrokeEnabled() && layout != null) {
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            Paint.Join join = paint.getStrokeJoin();
            float width = paint.getStrokeWidth();
            Shader shader = paint.getShader();
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(mTextStrokeSize);
            paint.setColor(mTextStrokeColor);
            canvas.save();
            canvas.translate(mTextView.getCompoundPaddingLeft(),
                    mTextView.getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            paint.setColor(color);
            paint.setStyle(style);
            paint.setStrokeJoin(join);
            paint.setStrokeWidth(width);
            paint.setShader(shader);
        }
        Shader shader = paint.getShader();
        if (isTextGradientEnabled()) {
            float start = mTextView.getCompoundPaddingLeft();
            float end = Math.max(start + 1, mTextView.getWidth() - mTextView.getCompoundPaddingRight());
            paint.setShader(new LinearGradient(start, 0, end, 0, mTextGradientColors, null, Shader.TileMode.CLAMP));
        }
        drawText.run();
        paint.setShader(shader);
    }

    private int verticalOffset(Layout layout) {
        int gravity = mTextView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int box = mTextView.getHeight() - mTextView.getExtendedPaddingTop() - mTextView.getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        if (gravity == Gravity.TOP || textHeight >= box) {
            return 0;
        }
        return gravity == Gravity.BOTTOM ? box - textHeight : (box - textHeight) / 2;
    }
}
