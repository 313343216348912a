package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal's model base class. Each subclass keeps its rows in a table of its own
 * (named after the class, one column per non-static String, int, long or boolean field) in the
 * stand-in's SQLite database, created on first use. Values always go in as parameters.
 */
public class DataSupport {

    private static final String DATABASE = "litepal_stand_in.db";

    private final Set<String> fieldsToDefault = new HashSet<>();

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public boolean save() {
        List<Field> fields = columns(getClass());
        SQLiteDatabase db = open(getClass());
        try {
            return db.insert(getClass().getSimpleName(), fields.get(0).getName(), values(fields, false)) != -1;
        } finally {
            db.close();
        }
    }

    /**
     * Updates the rows that match: only the fields holding other than their default value, and the
     * fields named by {@link #setToDefault}.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(columns(getClass()), true);
        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = open(getClass());
        try {
            return db.update(getClass().getSimpleName(), values, conditions.length > 0 ? conditions[0] : null,
                    Arrays.copyOfRange(conditions, Math.min(1, conditions.length), conditions.length));
        } finally {
            db.close();
        }
    }

    public void setToDefault(String fieldName) {
        fieldsToDefault.add(fieldName);
    }

    private ContentValues values(List<Field> fields, boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(this);
                boolean toDefault = changedOnly && fieldsToDefault.contains(field.getName());
                boolean isDefault = value == null || value.equals(0) || value.equals(0L) || value.equals(false);
                if (changedOnly && isDefault && !toDefault) {
                    continue;
                }
                if (toDefault) {
                    value = field.getType() == String.class ? null : field.getType() == boolean.class ? (Object) false : 0;
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Class<?>> types = Arrays.<Class<?>>asList(String.class, int.class, long.class, boolean.class);
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && types.contains(field.getType())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Opens the database, creating the class's table when it is not there yet. */
    static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName()).append(" (");
        List<Field> fields = columns(modelClass);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i > 0 ? ", " : "").append(field.getName())
                    .append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
