/*
 * Realm migration that changes the schema only when migrating from version 1: it drops
 * Installation.token and creates SeenNews with an int primary key and a list of Long ids.
 * newVersion is ignored.
 */
package app.main.support;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class NewsSeenMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1) {
            schema.get("Installation").removeField("token");

            schema.create("SeenNews")
                    .addField("primaryKey", int.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("seenIds", Long.class);
        }
    }
}
