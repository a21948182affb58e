/*
 * Stand-in for the ActiveAndroid ORM: the FROM part of a select or delete, with where and order.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.ModelReader;

import java.util.ArrayList;
import java.util.List;

public final class From implements Sqlable {

    private final Class<? extends Model> type;
    private final Sqlable queryBase;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type, Sqlable queryBase) {
        this.type = type;
        this.queryBase = queryBase;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object a : args) {
            arguments.add(a);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder(queryBase.toSql()).append("FROM ").append(ModelReader.tableName(type));
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null && queryBase instanceof Select) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        return sql.toString();
    }

    /** Rows for a select; runs a delete and returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ModelReader.database(type);
        String[] args = ModelReader.strings(arguments);
        if (!(queryBase instanceof Select)) {
            db.execSQL(toSql(), args);
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.rawQuery(toSql(), args);
        try {
            while (cursor.moveToNext()) {
                // This stub makes a new object for each row. ActiveAndroid hands back the instance
                // it already caches for that Id, when it has one.
                rows.add((T) ModelReader.read(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
