/*
 * Stand-in for the ActiveAndroid ORM: a query part that renders to SQL.
 */
package com.activeandroid.query;

public interface Sqlable {
    String toSql();
}
