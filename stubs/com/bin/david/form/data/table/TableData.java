// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: rows plus the column tree of a table.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.format.title.ITitleDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {

    private String tableName;
    private List<T> t;
    private List<Column> columns;
    private ISequenceFormat ySequenceFormat;
    private ITitleDrawFormat titleDrawFormat;
    private List<Column> sortListColumn;

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t == null ? new ArrayList<T>() : t;
        this.columns = columns == null ? new ArrayList<Column>() : new ArrayList<>(columns);
    }

    public TableData(String tableName, List<T> t, Column... columns) {
        this(tableName, t, Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    /** The rows. */
    public List<T> getT() {
        return t;
    }

    /** Top-level columns (group columns hold their leaves as children). */
    public List<Column> getColumns() {
        return columns;
    }

    public ISequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    public void setYSequenceFormat(ISequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }

    public ITitleDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    public void setTitleDrawFormat(ITitleDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    /** Columns that show a sort state in their title. */
    public List<Column> getSortListColumn() {
        return sortListColumn;
    }

    public void setSortListColumn(List<Column> sortListColumn) {
        this.sortListColumn = sortListColumn;
    }
}
