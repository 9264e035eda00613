/*
 * Realm transaction that deletes every stored Installation object; it holds no state, so the
 * single shared instance can serve all callers.
 */
package app.actions;

import io.realm.Realm;

import app.model.client.Installation;

public final class DeleteAllTransaction implements Realm.Transaction {
    public static final DeleteAllTransaction instance = new DeleteAllTransaction();

    @Override
    public final void execute(final Realm realm) {
        realm.delete(Installation.class);
    }
}
