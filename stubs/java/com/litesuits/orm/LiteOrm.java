// Stand-in for LiteOrm: stores annotated objects in SQLite (a table per class, made and widened on first use); the cascade instance also keeps @Mapping fields.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.Relation;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.EntityTable;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike LiteOrm, whose two factories return separate single and cascade subclasses, one concrete
 * class here switches on the cascade flag. The single() and cascade() methods, which move between
 * the two modes over one database, are not defined.
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteHelper helper;
    private final boolean cascade;
    private final Set<String> checkedTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(DataBaseConfig config, boolean cascade) {
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        this.cascade = cascade;
        this.debugged = config.debugged;
    }

    /** Stores each object in its own table; @Mapping fields are not kept. */
    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config, false);
    }

    /** Also keeps @Mapping fields: the related objects are saved, read back and deleted with their owner. */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config, true);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    // ---------------------------------------------------------------- save / insert

    /** Inserts the object, replacing a stored one with the same key; returns the row id or -1. */
    public long save(Object entity) {
        return write(entity, ConflictAlgorithm.Replace);
    }

    public <T> int save(Collection<T> collection) {
        return writeAll(collection, ConflictAlgorithm.Replace);
    }

    /** Inserts the object; returns the row id, or -1 when a row with its key is already stored. */
    public long insert(Object entity) {
        return write(entity, ConflictAlgorithm.None);
    }

    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return write(entity, conflictAlgorithm);
    }

    public <T> int insert(Collection<T> collection) {
        return writeAll(collection, ConflictAlgorithm.None);
    }

    private long write(Object entity, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            long id = insertEntity(db, entity, conflictAlgorithm, new IdentityHashMap<Object, Boolean>());
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    private <T> int writeAll(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            IdentityHashMap<Object, Boolean> done = new IdentityHashMap<>();
            for (T entity : collection) {
                if (insertEntity(db, entity, conflictAlgorithm, done) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    private long insertEntity(SQLiteDatabase db, Object entity, ConflictAlgorithm conflictAlgorithm,
            IdentityHashMap<Object, Boolean> done) {
        if (entity == null || done.put(entity, Boolean.TRUE) != null) {
            return -1;
        }
        EntityTable table = checkTable(db, entity.getClass());
        boolean generateKey = table.needsGeneratedKey(entity);
        ContentValues values = table.toContentValues(entity, !generateKey);
        debug("insert into " + table.name + " " + values);
        // Without a conflict algorithm a clash (such as a key already stored) gives -1, as SQLiteDatabase.insert does.
        long rowId = conflictAlgorithm == ConflictAlgorithm.None
                ? db.insert(table.name, null, values)
                : db.insertWithOnConflict(table.name, null, values, conflictAlgorithm.getSqliteAlgorithm());
        if (rowId != -1 && generateKey) {
            table.key.setNumber(entity, rowId);
        }
        if (rowId != -1 && cascade) {
            saveMappings(db, table, entity, done);
        }
        return rowId;
    }

    // ---------------------------------------------------------------- update

    /** Writes all columns of the stored row with the object's key; returns the number of rows changed. */
    public int update(Object entity) {
        return update(entity, ConflictAlgorithm.None);
    }

    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int count = updateEntity(db, entity, conflictAlgorithm, new IdentityHashMap<Object, Boolean>());
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    public <T> int update(Collection<T> collection) {
        return update(collection, ConflictAlgorithm.None);
    }

    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            IdentityHashMap<Object, Boolean> done = new IdentityHashMap<>();
            for (T entity : collection) {
                count += updateEntity(db, entity, conflictAlgorithm, done);
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /** Sets the given columns on every row of the builder's table that matches it; returns the number of rows changed. */
    public int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable table = checkTable(db, where.getTableClass());
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> entry : columnsValue.getValues().entrySet()) {
            EntityTable.putValue(values, entry.getKey(), entry.getValue());
        }
        if (values.size() == 0) {
            return 0;
        }
        debug("update " + table.name + " set " + values + " where " + where.createWhereString());
        return db.updateWithOnConflict(table.name, values, where.createWhereString(), where.transToStringArray(),
                conflictAlgorithm.getSqliteAlgorithm());
    }

    private int updateEntity(SQLiteDatabase db, Object entity, ConflictAlgorithm conflictAlgorithm,
            IdentityHashMap<Object, Boolean> done) {
        if (entity == null || done.put(entity, Boolean.TRUE) != null) {
            return 0;
        }
        EntityTable table = checkTable(db, entity.getClass());
        Object key = table.key.get(entity);
        if (key == null) {
            return 0;
        }
        ContentValues values = table.toContentValues(entity, false);
        debug("update " + table.name + " " + values);
        int count = values.size() == 0 ? 0 : db.updateWithOnConflict(table.name, values, table.key.column + " = ?",
                new String[]{String.valueOf(EntityTable.toStorage(key))}, conflictAlgorithm.getSqliteAlgorithm());
        if (count > 0 && cascade) {
            saveMappings(db, table, entity, done);
        }
        return count;
    }

    // ---------------------------------------------------------------- delete

    /** Deletes the stored row with the object's key (and, cascading, its mapped objects); returns the number of rows deleted. */
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int count = deleteEntity(db, entity, new IdentityHashMap<Object, Boolean>());
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    public <T> int delete(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            IdentityHashMap<Object, Boolean> done = new IdentityHashMap<>();
            for (T entity : collection) {
                count += deleteEntity(db, entity, done);
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes every row of the class's table (and, cascading, their mapped objects). */
    public <T> int delete(Class<T> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            EntityTable table = checkTable(db, claxx);
            if (cascade) {
                for (EntityTable.MappingField mapping : table.mappings) {
                    EntityTable element = checkTable(db, mapping.elementClass);
                    String mappingTable = checkMappingTable(db, table, mapping);
                    db.execSQL("DELETE FROM " + element.name + " WHERE " + element.key.column
                            + " IN (SELECT key2 FROM " + mappingTable + ")");
                    db.delete(mappingTable, null, null);
                }
            }
            debug("delete all from " + table.name);
            int count = db.delete(table.name, "1", null);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    private int deleteEntity(SQLiteDatabase db, Object entity, IdentityHashMap<Object, Boolean> done) {
        if (entity == null || done.put(entity, Boolean.TRUE) != null) {
            return 0;
        }
        EntityTable table = checkTable(db, entity.getClass());
        Object key = table.key.get(entity);
        if (key == null) {
            return 0;
        }
        String keyString = String.valueOf(EntityTable.toStorage(key));
        if (cascade) {
            for (EntityTable.MappingField mapping : table.mappings) {
                EntityTable element = checkTable(db, mapping.elementClass);
                String mappingTable = checkMappingTable(db, table, mapping);
                db.execSQL("DELETE FROM " + element.name + " WHERE " + element.key.column
                        + " IN (SELECT key2 FROM " + mappingTable + " WHERE key1 = ?)", new Object[]{keyString});
                db.delete(mappingTable, "key1 = ?", new String[]{keyString});
            }
        }
        debug("delete from " + table.name + " key " + keyString);
        return db.delete(table.name, table.key.column + " = ?", new String[]{keyString});
    }

    // ---------------------------------------------------------------- query

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable table = checkTable(db, builder.getQueryClass());
        WhereBuilder where = builder.getWhereBuilder();
        String whereString = where.createWhereString();
        String sql = "SELECT * FROM " + table.name + (whereString != null ? " WHERE " + whereString : "")
                + builder.createOrderAndLimit();
        return queryRows(db, table, sql, where.transToStringArray(), builder.getQueryClass());
    }

    /** The stored object with this key, or null. */
    public <T> T queryById(String id, Class<T> claxx) {
        // Only this String-key form is defined in this stub; LiteOrm also accepts a long key.
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable table = checkTable(db, claxx);
        ArrayList<T> list = queryRows(db, table, "SELECT * FROM " + table.name + " WHERE " + table.key.column + " = ?",
                new String[]{id}, claxx);
        return list.isEmpty() ? null : list.get(0);
    }

    public long queryCount(Class<?> claxx) {
        return queryCount(new QueryBuilder<>(claxx));
    }

    public long queryCount(QueryBuilder<?> builder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        EntityTable table = checkTable(db, builder.getQueryClass());
        WhereBuilder where = builder.getWhereBuilder();
        String whereString = where.createWhereString();
        String sql = "SELECT COUNT(*) FROM " + table.name + (whereString != null ? " WHERE " + whereString : "");
        debug(sql);
        Cursor cursor = db.rawQuery(sql, where.transToStringArray());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private <T> ArrayList<T> queryRows(SQLiteDatabase db, EntityTable table, String sql, String[] args, Class<T> claxx) {
        debug(sql);
        ArrayList<T> list = new ArrayList<>();
        // A null argument is bound as SQL NULL, so "column = ?" with null finds no row (rawQuery refuses nulls).
        Cursor cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                if (args[i] == null) {
                    query.bindNull(i + 1);
                } else {
                    query.bindString(i + 1, args[i]);
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(claxx.cast(table.newInstance(cursor)));
            }
        } finally {
            cursor.close();
        }
        if (cascade && !table.mappings.isEmpty()) {
            for (T entity : list) {
                loadMappings(db, table, entity);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- cascade

    // Saves the objects of each @Mapping field and records which of them belong to this owner.
    private void saveMappings(SQLiteDatabase db, EntityTable table, Object entity, IdentityHashMap<Object, Boolean> done) {
        String ownerKey = String.valueOf(EntityTable.toStorage(table.key.get(entity)));
        for (EntityTable.MappingField mapping : table.mappings) {
            String mappingTable = checkMappingTable(db, table, mapping);
            db.delete(mappingTable, "key1 = ?", new String[]{ownerKey});
            EntityTable element = checkTable(db, mapping.elementClass);
            for (Object child : elementsOf(mapping, entity)) {
                if (child == null) {
                    continue;
                }
                insertEntity(db, child, ConflictAlgorithm.Replace, done);
                Object childKey = element.key.get(child);
                if (childKey == null) {
                    continue;
                }
                ContentValues pair = new ContentValues();
                pair.put("key1", ownerKey);
                pair.put("key2", String.valueOf(EntityTable.toStorage(childKey)));
                db.insert(mappingTable, null, pair);
            }
        }
    }

    private static List<Object> elementsOf(EntityTable.MappingField mapping, Object entity) {
        List<Object> elements = new ArrayList<>();
        Object value;
        try {
            value = mapping.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (value == null) {
            return elements;
        }
        if (value instanceof Collection) {
            elements.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                elements.add(Array.get(value, i));
            }
        } else {
            elements.add(value);
        }
        return elements;
    }

    // Reads back the objects of each @Mapping field, in the order they were saved.
    @SuppressWarnings("unchecked")
    private void loadMappings(SQLiteDatabase db, EntityTable table, Object entity) {
        String ownerKey = String.valueOf(EntityTable.toStorage(table.key.get(entity)));
        for (EntityTable.MappingField mapping : table.mappings) {
            EntityTable element = checkTable(db, mapping.elementClass);
            String mappingTable = checkMappingTable(db, table, mapping);
            String sql = "SELECT e.* FROM " + element.name + " e JOIN " + mappingTable + " m ON e." + element.key.column
                    + " = m.key2 WHERE m.key1 = ? ORDER BY m.rowid";
            List<?> children = queryRows(db, element, sql, new String[]{ownerKey}, mapping.elementClass);
            Class<?> type = mapping.field.getType();
            Object value;
            if (mapping.relation == Relation.OneToOne || (!type.isArray() && !Collection.class.isAssignableFrom(type))) {
                value = children.isEmpty() ? null : children.get(0);
            } else if (type.isArray()) {
                value = Array.newInstance(type.getComponentType(), children.size());
                for (int i = 0; i < children.size(); i++) {
                    Array.set(value, i, children.get(i));
                }
            } else {
                Collection<Object> collection = newCollection(type);
                collection.addAll(children);
                value = collection;
            }
            try {
                mapping.field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Collection<Object> newCollection(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return Set.class.isAssignableFrom(type) ? new LinkedHashSet<>() : new ArrayList<>();
        }
        try {
            return (Collection<Object>) type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    // ---------------------------------------------------------------- tables

    // Makes the class's table on first use, and adds the columns of fields the class has gained since.
    // The connection is taken (a transaction) before the lock, as the writes take it, so a thread that
    // writes and one that reads never wait on each other.
    private EntityTable checkTable(SQLiteDatabase db, Class<?> claxx) {
        EntityTable table = EntityTable.of(claxx);
        db.beginTransaction();
        try {
            synchronized (this) {
                if (checkedTables.add(table.name)) {
                    db.execSQL(table.createTableSql());
                    Set<String> existing = columnsOf(db, table.name);
                    for (EntityTable.Property property : table.allProperties()) {
                        if (!existing.contains(property.column)) {
                            db.execSQL("ALTER TABLE " + table.name + " ADD COLUMN " + property.column + " " + property.sqlType);
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return table;
    }

    private String checkMappingTable(SQLiteDatabase db, EntityTable owner, EntityTable.MappingField mapping) {
        String name = mapping.mappingTable(owner);
        db.beginTransaction();
        try {
            synchronized (this) {
                if (checkedTables.add(name)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (key1 TEXT, key2 TEXT)");
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return name;
    }

    private static Set<String> columnsOf(SQLiteDatabase db, String table) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private void debug(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }
}
