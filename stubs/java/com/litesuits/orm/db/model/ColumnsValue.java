// Stand-in for LiteOrm's ColumnsValue: the columns (and their new values) an update sets.
package com.litesuits.orm.db.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnsValue {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public ColumnsValue(Map<String, Object> map) {
        values.putAll(map);
    }

    /** Pairs columns[i] with values[i]; a column without a value is left out. */
    public ColumnsValue(String[] columns, Object[] values) {
        for (int i = 0; i < columns.length && i < values.length; i++) {
            this.values.put(columns[i], values[i]);
        }
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
