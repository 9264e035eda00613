// Stand-in for io.realm.RealmQuery (see Realm): filters the stored objects by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Rows are fixed when Realm.where is called, while a Realm query sees writes made before findFirst
 * runs.
 */
public class RealmQuery<E> {
    private final List<Object> rows;

    RealmQuery(List<Object> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            try {
                Field field = row.getClass().getDeclaredField(fieldName);
                if (Objects.equals(Realm.read(field, row), value)) {
                    kept.add(row);
                }
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException(fieldName, e);
            }
        }
        return new RealmQuery<>(kept);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return rows.isEmpty() ? null : (E) rows.get(0);
    }
}
