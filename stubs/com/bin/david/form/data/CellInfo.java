// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: the cell being drawn.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/**
 * data is the cell's raw value, value its display text, row the data row index and col the index
 * of the (leaf) column in the table.
 */
public class CellInfo<T> {
    public T data;
    public int row;
    public int col;
    public Column<T> column;
    public String value;

    public void set(Column<T> column, T data, String value, int col, int row) {
        this.column = column;
        this.data = data;
        this.value = value;
        this.col = col;
        this.row = row;
    }
}
