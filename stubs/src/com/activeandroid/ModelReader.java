/*
 * Stand-in for the ActiveAndroid ORM: what the query classes need from a Model class.
 */
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class ModelReader {

    private ModelReader() {
    }

    public static String tableName(Class<? extends Model> type) {
        return TableInfo.of(type).name;
    }

    /**
     * In this stub, a Model's table is created the first time this is called for that class, while
     * ActiveAndroid creates all tables when the database is first created.
     */
    public static SQLiteDatabase database(Class<? extends Model> type) {
        return ActiveAndroid.database(type);
    }

    public static Model read(Class<? extends Model> type, Cursor cursor) {
        try {
            Model m = type.getDeclaredConstructor().newInstance();
            m.loadFromCursor(cursor);
            return m;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String[] strings(List<Object> args) {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object a = args.get(i);
            out[i] = a instanceof Boolean ? ((Boolean) a ? "1" : "0") : String.valueOf(a);
        }
        return out;
    }
}
