/*
 * Realm transaction that inserts the given Installation object or overwrites the stored one
 * sharing its primary key.
 */
package app.actions;

import io.realm.Realm;

import app.model.client.Installation;

public final class UpsertEventTransaction implements Realm.Transaction {
    public final Installation event;

    public UpsertEventTransaction(final Installation p_event) {
        super();
        event = p_event;
    }

    @Override
    public final void execute(final Realm realm) {
        realm.insertOrUpdate(event);
    }
}
