// Stand-in for io.realm.RealmModel (see Realm): marks a stored class.
package io.realm;

public interface RealmModel {
}
