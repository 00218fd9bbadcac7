// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: column title with an image after the text.
package com.bin.david.form.data.format.title;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.utils.DrawUtils;

/**
 * Draws the title text followed, drawPadding pixels later, by the bitmap getBitmap returns for the
 * column (scaled to imageWidth x imageHeight); a null bitmap draws the text alone.
 */
public abstract class TitleImageDrawFormat extends TitleDrawFormat {

    private final int imageWidth;
    private final int imageHeight;
    private final int drawPadding;
    private final Rect imageRect = new Rect();

    /**
     * SmartTable's TitleImageDrawFormat also takes a direction (image left of, above, right of or
     * below the title). This stub has no direction and always puts the image after the text.
     */
    public TitleImageDrawFormat(int imageWidth, int imageHeight, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.drawPadding = drawPadding;
    }

    protected abstract Bitmap getBitmap(Column column);

    @Override
    public int measureWidth(Column column, TableConfig config) {
        return super.measureWidth(column, config) + drawPadding + imageWidth;
    }

    @Override
    public int measureHeight(TableConfig config) {
        return Math.max(super.measureHeight(config), imageHeight);
    }

    @Override
    public void draw(Canvas c, Column column, Rect rect, TableConfig config) {
        Bitmap bitmap = getBitmap(column);
        if (bitmap == null) {
            super.draw(c, column, rect, config);
            return;
        }
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        String text = column.getColumnName() == null ? "" : column.getColumnName();
        int textWidth = DrawUtils.textWidth(paint, text);
        int total = textWidth + drawPadding + imageWidth;
        int pad = config.getColumnTitleHorizontalPadding();
        int left;
        Paint.Align align = paint.getTextAlign();
        if (align == Paint.Align.LEFT) {
            left = rect.left + pad;
        } else if (align == Paint.Align.RIGHT) {
            left = rect.right - pad - total;
        } else {
            left = rect.centerX() - total / 2;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        Rect textRect = new Rect(left, rect.top, left + textWidth, rect.bottom);
        DrawUtils.drawText(c, paint, textRect, text, 0);
        int imageLeft = left + textWidth + drawPadding;
        int imageTop = rect.centerY() - imageHeight / 2;
        imageRect.set(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);
        c.save();
        c.clipRect(rect);
        c.drawBitmap(bitmap, null, imageRect, paint);
        c.restore();
    }
}
