// Stand-in for Realm's RealmResults (Realm is not served here): the objects a query found.
package io.realm;

import java.util.ArrayList;

/**
 * A fixed list, unlike Realm's live, auto-updating results.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    // Deletes the found objects' rows from their table, then empties the list
    @Override
    public void clear() {
        for (E object : this) {
            object.row.getTable().remove(object.row.getIndex());
        }
        super.clear();
    }
}
