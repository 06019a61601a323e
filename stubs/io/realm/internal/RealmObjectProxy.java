// Stand-in for Realm's RealmObjectProxy (Realm is not served here): marks the proxy class of a model.
package io.realm.internal;

public interface RealmObjectProxy {
}
