/*
 * Realm transaction that inserts the given User object, or overwrites the stored object with the
 * same primary key.
 */
package app.actions;

import io.realm.Realm;

import app.model.client.User;

public final class UpsertRecordTransaction implements Realm.Transaction {
    public final User item;

    public UpsertRecordTransaction(final User p_item) {
        super();
        item = p_item;
    }

    @Override
    public final void execute(final Realm realm) {
        realm.insertOrUpdate(item);
    }
}
