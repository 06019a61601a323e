// Stand-in for Realm's Table (Realm is not served here): named, typed columns and rows in order, a
// primary-key column and search-indexed columns, kept in memory. Absent column or no match: -1.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Column names and types sit in two parallel lists whose positions are the column indexes. Rows
 * form one list that each UncheckedRow searches for its own index, so remove shifts later rows
 * down and gives the removed row index -1.
 */
public class Table {

    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = -1;
    final List<UncheckedRow> rows = new ArrayList<UncheckedRow>();

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String name) {
        columnNames.add(name);
        columnTypes.add(type);
        return columnNames.size() - 1;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public void setPrimaryKey(String name) {
        primaryKey = getColumnIndex(name);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void addSearchIndex(long columnIndex) {
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    public long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).getString(columnIndex))) {
                return i;
            }
        }
        return -1;
    }

    public long size() {
        return rows.size();
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    // Adds a row whose strings are empty and returns its position
    public long addEmptyRow() {
        UncheckedRow row = new UncheckedRow(this);
        for (long i = 0; i < columnNames.size(); i++) {
            row.setString(i, "");
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public void remove(long rowIndex) {
        rows.remove((int) rowIndex);
    }
}
