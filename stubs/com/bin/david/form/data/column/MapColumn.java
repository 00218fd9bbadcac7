// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a column whose rows are Maps.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.Map;

/**
 * isAutoCount is accepted for compatibility; this stand-in draws no total row.
 * Reads the cell from a Map row by key; a key that is not present is read as a dotted path through
 * nested maps ("a.b").
 */
public class MapColumn<T> extends Column<T> {

    public MapColumn(String columnName, String fieldName) {
        this(columnName, fieldName, false, null);
    }

    public MapColumn(String columnName, String fieldName, boolean isAutoCount) {
        this(columnName, fieldName, isAutoCount, null);
    }

    public MapColumn(String columnName, String fieldName, boolean isAutoCount, IDrawFormat<T> drawFormat) {
        super(columnName, fieldName, drawFormat);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T getData(Object row) {
        if (row instanceof Map && getFieldName() != null && ((Map<?, ?>) row).containsKey(getFieldName())) {
            return (T) ((Map<?, ?>) row).get(getFieldName());
        }
        return super.getData(row);
    }
}
