/*
 * Stand-in for the ActiveAndroid ORM: the SET and WHERE parts of an update.
 */
package com.activeandroid.query;

import com.activeandroid.ModelReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set implements Sqlable {

    private final Update update;
    private final String set;
    private final List<Object> setArguments;
    private String where;
    private final List<Object> whereArguments = new ArrayList<>();

    Set(Update update, String set, Object... args) {
        this.update = update;
        this.set = set;
        setArguments = new ArrayList<>(Arrays.asList(args));
    }

    public Set where(String where, Object... args) {
        this.where = where;
        whereArguments.addAll(Arrays.asList(args));
        return this;
    }

    @Override
    public String toSql() {
        return update.toSql() + "SET " + set + (where != null ? " WHERE " + where : "");
    }

    public void execute() {
        List<Object> args = new ArrayList<>(setArguments);
        args.addAll(whereArguments);
        ModelReader.database(update.type).execSQL(toSql(), ModelReader.strings(args));
    }
}
