// Stand-in for io.realm.RealmObjectSchema (see Realm): the fields of one stored class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Ignores the attributes and replaces an existing field, where Realm throws.
     */
    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        fields.put(name, type);
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, Class<?> type) {
        fields.put(name, RealmList.class);
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        fields.remove(name);
        return this;
    }
}
