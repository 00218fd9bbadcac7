// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: measures and draws one content cell.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public interface IDrawFormat<T> {
    /** Content width of the cell at position, without the table's padding. */
    int measureWidth(Column<T> column, int position, TableConfig config);

    /** Content height of the cell at position, without the table's padding. */
    int measureHeight(Column<T> column, int position, TableConfig config);

    void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config);
}
