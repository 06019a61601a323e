// Stand-in for Realm's ImplicitTransaction (Realm is not served here): the tables of one realm
// file by name, kept in memory, and the file's write lock.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    public final ReentrantLock writeLock = new ReentrantLock();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    // The named table, made empty if the file lacks it
    public Table getTable(String name) {
        if (!tables.containsKey(name)) {
            tables.put(name, new Table(name));
        }
        return tables.get(name);
    }

    public String getPath() {
        return path;
    }

    // Drops every table
    public void clear() {
        tables.clear();
    }
}
