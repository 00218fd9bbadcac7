// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: per-cell background and text colour.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface ICellBackgroundFormat<T> {
    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);

    /** Text colour for the cell, or TableConfig.INVALID_COLOR to keep the style's colour. */
    int getTextColor(T t);
}
