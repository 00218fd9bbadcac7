// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a table built from a list of Maps.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.MapColumn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One column per key, in first-seen order over all rows. A key whose value is a Map becomes a group
 * column whose children read "key.subKey"; any other value (lists included) shows as text.
 */
public class MapTableData extends TableData<Object> {

    protected MapTableData(String tableName, List<Object> t, List<Column> columns) {
        super(tableName, t, columns);
    }

    public static MapTableData create(String tableName, List<Object> mapList) {
        List<Object> rows = mapList == null ? new ArrayList<>() : mapList;
        List<Map<?, ?>> maps = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof Map) {
                maps.add((Map<?, ?>) row);
            }
        }
        return new MapTableData(tableName, rows, buildColumns(maps, ""));
    }

    private static List<Column> buildColumns(List<Map<?, ?>> maps, String prefix) {
        Map<String, List<Map<?, ?>>> keys = new LinkedHashMap<>();
        for (Map<?, ?> map : maps) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                List<Map<?, ?>> nested = keys.get(key);
                if (nested == null) {
                    nested = new ArrayList<>();
                    keys.put(key, nested);
                }
                if (entry.getValue() instanceof Map) {
                    nested.add((Map<?, ?>) entry.getValue());
                }
            }
        }
        List<Column> columns = new ArrayList<>();
        for (Map.Entry<String, List<Map<?, ?>>> entry : keys.entrySet()) {
            String path = prefix + entry.getKey();
            if (!entry.getValue().isEmpty()) {
                columns.add(new Column<>(entry.getKey(), buildColumns(entry.getValue(), path + ".")));
            } else {
                columns.add(new MapColumn<>(entry.getKey(), path));
            }
        }
        return columns;
    }
}
