/*
 * Stand-in for the ActiveAndroid ORM: UPDATE a Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update implements Sqlable {

    final Class<? extends Model> type;

    public Update(Class<? extends Model> table) {
        type = table;
    }

    public Set set(String set, Object... args) {
        return new Set(this, set, args);
    }

    @Override
    public String toSql() {
        return "UPDATE " + com.activeandroid.ModelReader.tableName(type) + " ";
    }
}
