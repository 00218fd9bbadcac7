// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a tap on a content cell.
package com.bin.david.form.listener;

import com.bin.david.form.data.column.Column;

public interface OnColumnItemClickListener<T> {
    /** value is the cell's display text, t its raw value, position the data row index. */
    void onClick(Column<T> column, String value, T t, int position);
}
