// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: text measuring and drawing helpers.
package com.bin.david.form.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class DrawUtils {

    private DrawUtils() {
    }

    /** Widest line of text ("\n" separates lines). */
    public static int textWidth(Paint paint, String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        float max = 0;
        for (String line : text.split("\n")) {
            max = Math.max(max, paint.measureText(line));
        }
        return (int) Math.ceil(max);
    }

    public static int lineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static int textHeight(Paint paint, String text) {
        int lines = text == null || text.isEmpty() ? 1 : text.split("\n").length;
        return lineHeight(paint) * lines;
    }

    /**
     * Draws text inside rect, vertically centred, placed by the paint's alignment with hPadding
     * kept from the left / right edge. The text is clipped to rect.
     */
    public static void drawText(Canvas canvas, Paint paint, Rect rect, String text, int hPadding) {
        if (text == null || text.isEmpty()) {
            return;
        }
        String[] lines = text.split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineH = fm.descent - fm.ascent;
        float top = rect.centerY() - lineH * lines.length / 2f;
        float x;
        Paint.Align align = paint.getTextAlign();
        if (align == Paint.Align.LEFT) {
            x = rect.left + hPadding;
        } else if (align == Paint.Align.RIGHT) {
            x = rect.right - hPadding;
        } else {
            x = rect.exactCenterX();
        }
        canvas.save();
        canvas.clipRect(rect);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * lineH - fm.ascent, paint);
        }
        canvas.restore();
    }
}
