// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: grid line style.
package com.bin.david.form.data.style;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

public class LineStyle {

    private float width;
    private int color;

    public LineStyle() {
        this(Math.max(1f, Resources.getSystem().getDisplayMetrics().density * 0.5f), Color.parseColor("#DDDDDD"));
    }

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    /** Width in pixels. */
    public LineStyle setWidth(float width) {
        this.width = width;
        return this;
    }

    public int getColor() {
        return color;
    }

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
    }
}
