// Stand-in for LiteOrm's WhereBuilder: a WHERE clause on one table, its values kept apart as bound arguments.
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.model.EntityTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();
    // True right after an AND/OR was appended on its own, so the next condition follows it directly.
    private boolean connectorPending;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    /** Adds a condition with "?" placeholders and their values; joined to earlier ones with AND. */
    public WhereBuilder where(String where, Object... whereArgs) {
        return append("AND", where, whereArgs);
    }

    public WhereBuilder equals(String column, Object value) {
        return append("AND", column + " = ?", new Object[]{value});
    }

    public WhereBuilder in(String column, Object... values) {
        return append("AND", column + " IN (" + placeholders(values.length) + ")", values);
    }

    WhereBuilder notEquals(String column, Object value) {
        return append("AND", column + " != ?", new Object[]{value});
    }

    WhereBuilder and(String where, Object... whereArgs) {
        return append("AND", where, whereArgs);
    }

    WhereBuilder or(String where, Object... whereArgs) {
        return append("OR", where, whereArgs);
    }

    WhereBuilder and() {
        if (where.length() > 0 && !connectorPending) {
            where.append(" AND ");
            connectorPending = true;
        }
        return this;
    }

    private WhereBuilder append(String connector, String condition, Object[] args) {
        if (condition == null || condition.trim().isEmpty()) {
            return this;
        }
        if (where.length() > 0 && !connectorPending) {
            where.append(' ').append(connector).append(' ');
        }
        where.append(condition);
        connectorPending = false;
        if (args != null) {
            Collections.addAll(whereArgs, args);
        }
        return this;
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The clause without "WHERE", or null when there is no condition. */
    public String createWhereString() {
        return where.length() == 0 ? null : where.toString();
    }

    /** The values, in placeholder order, as SQLite compares them (booleans as 1/0, dates as milliseconds). */
    public String[] transToStringArray() {
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = EntityTable.toStorage(whereArgs.get(i));
            args[i] = value == null ? null : String.valueOf(value);
        }
        return args;
    }
}
