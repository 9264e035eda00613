// Stand-in for io.realm.DynamicRealm (see Realm): gives a migration the schema.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
