// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a table column (leaf or group header).
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A leaf column reads its cell values from each row object through fieldName (a field name, or a
 * dotted path "a.b" through nested objects / maps). A group column has children and no values of
 * its own.
 */
public class Column<T> {

    private String columnName;
    private String fieldName;
    private List<Column> children;
    private IDrawFormat<T> drawFormat;
    private OnColumnItemClickListener<T> onColumnItemClickListener;
    private int width;
    private int minWidth;
    private int minHeight;
    private boolean fixed;
    private boolean showSort;
    private boolean reverseSort;
    private final List<T> datas = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, null);
    }

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    public Column(String columnName, List<Column> children) {
        this.columnName = columnName;
        this.children = children == null ? null : new ArrayList<>(children);
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public List<Column> getChildren() {
        return children;
    }

    public boolean isParent() {
        return children != null && !children.isEmpty();
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        this.onColumnItemClickListener = listener;
    }

    /** Width set by the caller in pixels, 0 when the column sizes itself to its content. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isShowSort() {
        return showSort;
    }

    public void setShowSort(boolean showSort) {
        this.showSort = showSort;
    }

    public boolean isReverseSort() {
        return reverseSort;
    }

    public void setReverseSort(boolean reverseSort) {
        this.reverseSort = reverseSort;
    }

    /** Cell values of this column, one per row, filled when the table lays out its data. */
    public List<T> getDatas() {
        return datas;
    }

    /** Display text of the cell at position. */
    public String format(int position) {
        return position >= 0 && position < values.size() ? values.get(position) : "";
    }

    /** Display text of a value: "" for null, else its string form. */
    protected String format(T value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Reads this column's values from the rows. */
    public void fillData(List<?> rows) {
        datas.clear();
        values.clear();
        if (rows == null) {
            return;
        }
        for (Object row : rows) {
            T value = getData(row);
            datas.add(value);
            values.add(format(value));
        }
    }

    @SuppressWarnings("unchecked")
    protected T getData(Object row) {
        if (row == null || fieldName == null) {
            return null;
        }
        Object current = row;
        for (String part : fieldName.split("\\.")) {
            current = readMember(current, part);
            if (current == null) {
                return null;
            }
        }
        return (T) current;
    }

    protected static Object readMember(Object target, String name) {
        if (target instanceof Map) {
            return ((Map<?, ?>) target).get(name);
        }
        Class<?> type = target.getClass();
        while (type != null && type != Object.class) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
