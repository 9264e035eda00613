/*
 * Realm transaction that deletes every stored User object; being stateless, it is reused through
 * one shared instance.
 */
package app.actions;

import io.realm.Realm;

import app.model.client.User;

public final class DeleteDetailsTransaction implements Realm.Transaction {
    public static final DeleteDetailsTransaction instance = new DeleteDetailsTransaction();

    @Override
    public final void execute(final Realm realm) {
        realm.delete(User.class);
    }
}
