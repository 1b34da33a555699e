// Stand-in for LiteOrm's EntityTable: how one class is stored - table name, key, columns (from its fields) and @Mapping fields.
package com.litesuits.orm.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EntityTable {
    private static final Map<Class<?>, EntityTable> sTables = new HashMap<>();
    private static final Gson sGson = new Gson();

    public final Class<?> claxx;
    public final String name;
    public Property key;
    public AssignType keyType;
    public final List<Property> columns = new ArrayList<>();
    public final List<MappingField> mappings = new ArrayList<>();

    private EntityTable(Class<?> claxx) {
        this.claxx = claxx;
        Table table = claxx.getAnnotation(Table.class);
        this.name = table != null ? table.value() : claxx.getSimpleName();
        Set<String> seen = new HashSet<>();
        // Fields of the class and of its superclasses; a subclass field wins over one of the same name.
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Mapping mapping = field.getAnnotation(Mapping.class);
                if (mapping != null) {
                    mappings.add(new MappingField(field, mapping.value()));
                    continue;
                }
                Property property = new Property(field);
                if (!seen.add(property.column)) {
                    continue;
                }
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null && key == null) {
                    key = property;
                    keyType = primaryKey.value();
                } else {
                    columns.add(property);
                }
            }
        }
        if (key == null) {
            // No @PrimaryKey: a field named id or _id is the key, numbered by SQLite when it is a number.
            for (Property property : columns) {
                if (property.column.equals("id") || property.column.equals("_id")) {
                    key = property;
                    keyType = property.isNumber() ? AssignType.AUTO_INCREMENT : AssignType.BY_MYSELF;
                    columns.remove(property);
                    break;
                }
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(claxx.getName() + " has no @PrimaryKey");
        }
    }

    public static synchronized EntityTable of(Class<?> claxx) {
        EntityTable table = sTables.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            sTables.put(claxx, table);
        }
        return table;
    }

    public String createTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        sb.append(key.column).append(' ').append(key.sqlType).append(" PRIMARY KEY");
        if (keyType == AssignType.AUTO_INCREMENT && key.isNumber()) {
            sb.append(" AUTOINCREMENT");
        }
        for (Property property : columns) {
            sb.append(", ").append(property.column).append(' ').append(property.sqlType);
            Field field = property.field;
            if (field.isAnnotationPresent(NotNull.class)) {
                sb.append(" NOT NULL");
            }
            if (field.isAnnotationPresent(com.litesuits.orm.db.annotation.Unique.class)) {
                sb.append(" UNIQUE");
            }
            Default defaultValue = field.getAnnotation(Default.class);
            if (defaultValue != null) {
                sb.append(" DEFAULT '").append(defaultValue.value().replace("'", "''")).append('\'');
            }
            Check check = field.getAnnotation(Check.class);
            if (check != null) {
                sb.append(" CHECK (").append(check.value()).append(')');
            }
        }
        return sb.append(')').toString();
    }

    public List<Property> allProperties() {
        List<Property> all = new ArrayList<>(columns.size() + 1);
        all.add(key);
        all.addAll(columns);
        return all;
    }

    /** Whether SQLite should number this object's key (an AUTO_INCREMENT key still 0). */
    public boolean needsGeneratedKey(Object entity) {
        if (keyType != AssignType.AUTO_INCREMENT || !key.isNumber()) {
            return false;
        }
        Object value = key.get(entity);
        return value == null || ((Number) value).longValue() == 0;
    }

    public ContentValues toContentValues(Object entity, boolean withKey) {
        ContentValues values = new ContentValues();
        if (withKey) {
            putValue(values, key.column, key.get(entity));
        }
        for (Property property : columns) {
            putValue(values, property.column, property.get(entity));
        }
        return values;
    }

    public Object newInstance(Cursor cursor) {
        Object entity = instantiate(claxx);
        for (Property property : allProperties()) {
            int index = cursor.getColumnIndex(property.column);
            if (index >= 0) {
                property.read(entity, cursor, index);
            }
        }
        return entity;
    }

    public static void putValue(ContentValues values, String column, Object value) {
        Object stored = toStorage(value);
        if (stored == null) {
            values.putNull(column);
        } else if (stored instanceof String) {
            values.put(column, (String) stored);
        } else if (stored instanceof Long) {
            values.put(column, (Long) stored);
        } else if (stored instanceof Double) {
            values.put(column, (Double) stored);
        } else {
            values.put(column, (byte[]) stored);
        }
    }

    /** The value as it is kept in SQLite: null, String, Long, Double or byte[] (other objects as JSON). */
    public static Object toStorage(Object value) {
        if (value == null || value instanceof String || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return sGson.toJson(value);
    }

    /** Makes an object to fill from a row: with its no-argument constructor, else its shortest one given zeros and nulls. */
    public static Object instantiate(Class<?> claxx) {
        try {
            Constructor<?> shortest = null;
            for (Constructor<?> constructor : claxx.getDeclaredConstructors()) {
                if (shortest == null || constructor.getParameterTypes().length < shortest.getParameterTypes().length) {
                    shortest = constructor;
                }
            }
            if (shortest == null) {
                throw new IllegalArgumentException("No constructor in " + claxx.getName());
            }
            Class<?>[] types = shortest.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultValue(types[i]);
            }
            shortest.setAccessible(true);
            return shortest.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + claxx.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    /** A stored field and its column. */
    public static class Property {
        public final Field field;
        public final String column;
        public final String sqlType;

        Property(Field field) {
            this.field = field;
            Column column = field.getAnnotation(Column.class);
            this.column = column != null ? column.value() : field.getName();
            this.sqlType = sqlType(field.getType());
        }

        boolean isNumber() {
            return "INTEGER".equals(sqlType) && field.getType() != boolean.class && field.getType() != Boolean.class
                    && field.getType() != Date.class;
        }

        public Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        public void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** Sets the field to a number SQLite gave (a new row id). */
        public void setNumber(Object entity, long value) {
            Class<?> type = field.getType();
            if (type == int.class || type == Integer.class) {
                set(entity, (int) value);
            } else if (type == short.class || type == Short.class) {
                set(entity, (short) value);
            } else if (type == byte.class || type == Byte.class) {
                set(entity, (byte) value);
            } else {
                set(entity, value);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void read(Object entity, Cursor cursor, int index) {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object value;
            if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == int.class || type == Integer.class) {
                value = (int) cursor.getLong(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = (short) cursor.getLong(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getLong(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getLong(index) != 0;
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == float.class || type == Float.class) {
                value = (float) cursor.getDouble(index);
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                value = s.isEmpty() ? (char) 0 : s.charAt(0);
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else if (type == Date.class) {
                value = new Date(cursor.getLong(index));
            } else if (type.isEnum()) {
                value = Enum.valueOf((Class<Enum>) type, cursor.getString(index));
            } else {
                value = sGson.fromJson(cursor.getString(index), field.getGenericType());
            }
            set(entity, value);
        }

        private static String sqlType(Class<?> type) {
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class || type == Date.class) {
                return "INTEGER";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            if (type == byte[].class) {
                return "BLOB";
            }
            return "TEXT";
        }
    }

    /** A @Mapping field: one object (OneToOne) or a collection or array of them (OneToMany). */
    public static class MappingField {
        public final Field field;
        public final Relation relation;
        public final Class<?> elementClass;

        MappingField(Field field, Relation relation) {
            this.field = field;
            this.relation = relation;
            Class<?> type = field.getType();
            if (type.isArray()) {
                elementClass = type.getComponentType();
            } else if (java.util.Collection.class.isAssignableFrom(type)) {
                Type generic = field.getGenericType();
                elementClass = (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
            } else {
                elementClass = type;
            }
        }

        /** The name of the table that pairs owner keys (key1) with element keys (key2). */
        public String mappingTable(EntityTable owner) {
            return "mapping_" + owner.name + "_" + field.getName();
        }
    }
}
