// Stand-in for Realm's RealmObject (Realm is not served here): the base of the models. A managed
// object is a proxy bound to a Realm and a row of its model's table.
package io.realm;

import io.realm.internal.UncheckedRow;

public abstract class RealmObject {

    protected Realm realm;
    protected UncheckedRow row;

    // True while the object is managed and its row is not deleted
    public boolean isValid() {
        return row != null && row.getIndex() != -1;
    }
}
