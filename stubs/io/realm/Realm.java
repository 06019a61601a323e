// Stand-in for Realm (Realm is not served here, and its core is native code for Android devices
// only): an in-memory database, one store per realm file, shared by every Realm opened on that
// file in this process. A model M is handled through its proxy class io.realm.MRealmProxy.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {

    private static final Map<String, ImplicitTransaction> stores = new HashMap<String, ImplicitTransaction>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final ImplicitTransaction transaction;
    private final Thread thread = Thread.currentThread();
    private final Set<Class<?>> validatedModels = new HashSet<Class<?>>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (stores) {
            if (!stores.containsKey(configuration.path)) {
                stores.put(configuration.path, new ImplicitTransaction(configuration.path));
            }
            transaction = stores.get(configuration.path);
        }
    }

    // Opens the default configuration, or default.realm in the context's files folder while none is set
    public static Realm getInstance(Context context) {
        RealmConfiguration configuration = defaultConfiguration;
        return new Realm(configuration != null ? configuration : new RealmConfiguration.Builder(context).build());
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public void beginTransaction() {
        checkIfValid();
        // A second call on the same thread just nests the reentrant lock, unlike Realm, which
        // throws IllegalStateException when a transaction is already open.
        transaction.writeLock.lock();
    }

    public void commitTransaction() {
        checkIfValid();
        // This only releases the lock: each write was applied as it was made and nothing goes to
        // disk, unlike Realm, whose commit publishes and saves the writes.
        transaction.writeLock.unlock();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        return copy(objects, false);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copy(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> copy(Iterable<E> objects, boolean update) {
        Map<RealmObject, RealmObjectProxy> cache = new HashMap<RealmObject, RealmObjectProxy>();
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            copies.add((E) callProxy(object.getClass(), "copyOrUpdate", this, object, update, cache));
        }
        return copies;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        Table table = getTable(clazz);
        // The row is added even when no transaction is open, unlike Realm, which throws
        // IllegalStateException.
        return bind(clazz, table.getUncheckedRow(table.addEmptyRow()));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = createObject(clazz);
        // There is no check for a key already stored, unlike Realm, which rejects a duplicate
        // primary key.
        object.row.setString(getTable(clazz).getPrimaryKey(), (String) primaryKeyValue);
        return object;
    }

    // The model's table. The first time this Realm uses the model, the proxy's initTable makes the
    // table if the file lacks it and validateTable checks it and sets the column positions.
    Table getTable(Class<? extends RealmObject> clazz) {
        checkIfValid();
        if (!validatedModels.contains(clazz)) {
            try {
                callProxy(clazz, "initTable", transaction);
                callProxy(clazz, "validateTable", transaction);
            } catch (RealmMigrationNeededException e) {
                if (!configuration.deleteRealmIfMigrationNeeded) {
                    throw e;
                }
                transaction.clear();
                callProxy(clazz, "initTable", transaction);
                callProxy(clazz, "validateTable", transaction);
            }
            validatedModels.add(clazz);
        }
        return transaction.getTable((String) callProxy(clazz, "getTableName"));
    }

    public String getPath() {
        return transaction.getPath();
    }

    // A Realm may be used only on the thread that opened it
    void checkIfValid() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    // A new proxy of the model, bound to this Realm and the row
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E bind(Class<E> clazz, UncheckedRow row) {
        try {
            E object = (E) proxyClass(clazz).getDeclaredConstructor().newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Calls a static method of the model's proxy
    private static Object callProxy(Class<?> model, String name, Object... args) {
        try {
            for (Method method : proxyClass(model).getMethods()) {
                if (method.getName().equals(name)) {
                    return method.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // The proxy class of a model, or of a managed object's model: its superclass
    private static Class<?> proxyClass(Class<?> model) throws ClassNotFoundException {
        if (RealmObjectProxy.class.isAssignableFrom(model)) {
            model = model.getSuperclass();
        }
        return Class.forName("io.realm." + model.getSimpleName() + "RealmProxy");
    }
}
