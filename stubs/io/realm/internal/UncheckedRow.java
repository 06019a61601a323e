// Stand-in for Realm's UncheckedRow (Realm is not served here): one row of a table, its values by
// column position.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class UncheckedRow {

    private final Table table;
    private final Map<Long, Object> values = new HashMap<Long, Object>();

    UncheckedRow(Table table) {
        this.table = table;
    }

    public String getString(long columnIndex) {
        return (String) values.get(columnIndex);
    }

    public void setString(long columnIndex, String value) {
        values.put(columnIndex, value);
    }

    public Table getTable() {
        return table;
    }

    // The row's position in its table, -1 once it is deleted
    public long getIndex() {
        return table.rows.indexOf(this);
    }
}
