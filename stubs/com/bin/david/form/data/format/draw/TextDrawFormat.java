// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: draws a cell's text in the content style.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.utils.DrawUtils;

public class TextDrawFormat<T> implements IDrawFormat<T> {

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        return DrawUtils.textWidth(paint, column.format(position));
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        return DrawUtils.textHeight(paint, column.format(position));
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.getPaint();
        setTextPaint(config, cellInfo, paint);
        DrawUtils.drawText(c, paint, rect, cellInfo.value, config.getHorizontalPadding());
    }

    /**
     * Content style, with the text colour of the table's cell background format when it gives one.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void setTextPaint(TableConfig config, CellInfo<T> cellInfo, Paint paint) {
        config.getContentStyle().fillPaint(paint);
        ICellBackgroundFormat format = config.getContentCellBackgroundFormat();
        if (format != null) {
            int color = format.getTextColor(cellInfo);
            if (color != TableConfig.INVALID_COLOR) {
                paint.setColor(color);
            }
        }
    }
}
