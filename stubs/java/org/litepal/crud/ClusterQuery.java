package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's query: the rows of a DataSupport subclass that match the conditions (a
 * where clause with ? marks, then its values).
 */
public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = DataSupport.columns(modelClass);
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getName();
        }
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = DataSupport.open(modelClass);
        try (Cursor cursor = db.query(modelClass.getSimpleName(), names, conditions.length > 0 ? conditions[0] : null,
                Arrays.copyOfRange(conditions, Math.min(1, conditions.length), conditions.length), null, null, null)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (int i = 0; i < names.length; i++) {
                    Field field = fields.get(i);
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(i));
                    } else if (field.getType() == boolean.class) {
                        field.setBoolean(row, cursor.getInt(i) != 0);
                    } else if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(i));
                    } else {
                        field.setLong(row, cursor.getLong(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
        return rows;
    }
}
