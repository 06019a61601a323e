// Stand-in for Realm's RealmQuery (Realm is not served here): finds the rows of a model's table
// whose fields equal the given values.
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<String> values = new ArrayList<String>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // An unknown field gives -1 and just no matches here, while Realm throws
        // IllegalArgumentException.
        columns.add(table.getColumnIndex(fieldName));
        values.add(value);
        return this;
    }

    // The matching rows in row order, as objects bound to the Realm
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<E>();
        rows:
        for (long i = 0; i < table.size(); i++) {
            UncheckedRow row = table.getUncheckedRow(i);
            for (int c = 0; c < columns.size(); c++) {
                if (!values.get(c).equals(row.getString(columns.get(c)))) {
                    continue rows;
                }
            }
            results.add(realm.bind(clazz, row));
        }
        return results;
    }
}
