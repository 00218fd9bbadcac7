// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: text style (size in px, colour, alignment).
package com.bin.david.form.data.style;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.utils.DensityUtils;

public class FontStyle {

    private int textSize;
    private int textColor;
    private Paint.Align align = Paint.Align.CENTER;

    /** Default style: 13sp dark grey, centred. */
    public FontStyle() {
        this((int) (13 * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f),
                Color.parseColor("#333333"));
    }

    public FontStyle(int textSizePx, int textColor) {
        this.textSize = textSizePx;
        this.textColor = textColor;
    }

    /** textSizeSp is given in sp and converted to pixels. */
    public FontStyle(Context context, int textSizeSp, int textColor) {
        this(DensityUtils.sp2px(context, textSizeSp), textColor);
    }

    public int getTextSize() {
        return textSize;
    }

    /** Size in pixels. */
    public FontStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public FontStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public FontStyle setAlign(Paint.Align align) {
        this.align = align == null ? Paint.Align.CENTER : align;
        return this;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        paint.setStyle(Paint.Style.FILL);
    }
}
