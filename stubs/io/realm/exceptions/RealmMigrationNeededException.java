// Stand-in for Realm's RealmMigrationNeededException (Realm is not served here): a realm file's
// tables don't match the model.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(path + ": " + detailMessage);
    }
}
