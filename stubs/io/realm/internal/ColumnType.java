// Stand-in for Realm's ColumnType (Realm is not served here): the types of a table's columns.
package io.realm.internal;

public enum ColumnType {
    /**
     * Realm's enum also lists non-string types.
     */
    STRING
}
