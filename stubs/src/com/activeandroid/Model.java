/*
 * Stand-in for the ActiveAndroid ORM: a row object; save() inserts it or updates its row.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : info.fields) {
                Object v = f.get(this);
                String column = TableInfo.column(f);
                if (v == null) {
                    values.putNull(column);
                } else if (v instanceof Boolean) {
                    values.put(column, (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(column, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(column, ((Number) v).longValue());
                } else {
                    // Any other type is stored as its toString() text. ActiveAndroid instead
                    // stores a related Model as its Id and uses type serializers for types such as
                    // Date.
                    values.put(column, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        android.database.sqlite.SQLiteDatabase db = ActiveAndroid.database(getClass());
        if (mId == null) {
            mId = db.insert(info.name, null, values);
        } else {
            db.update(info.name, values, "Id=?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        if (mId != null) {
            ActiveAndroid.database(getClass()).delete(TableInfo.of(getClass()).name, "Id=?", new String[]{mId.toString()});
        }
    }

    final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndex("Id"));
        for (Field f : TableInfo.of(getClass()).fields) {
            int i = cursor.getColumnIndex(TableInfo.column(f));
            if (i < 0 || cursor.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(this, cursor.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(this, cursor.getLong(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(this, cursor.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(this, cursor.getFloat(i));
            } else if (t == double.class || t == Double.class) {
                f.set(this, cursor.getDouble(i));
            } else {
                f.set(this, cursor.getString(i));
            }
        }
    }
}
