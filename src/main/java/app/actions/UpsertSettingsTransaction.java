/*
 * Realm transaction that inserts the given FirebaseToken object or overwrites the stored one with
 * the same primary key, inside the caller's write.
 */
package app.actions;

import io.realm.Realm;

import app.model.client.FirebaseToken;

public final class UpsertSettingsTransaction implements Realm.Transaction {
    public final FirebaseToken settings;

    public UpsertSettingsTransaction(final FirebaseToken p_settings) {
        super();
        settings = p_settings;
    }

    @Override
    public final void execute(final Realm realm) {
        realm.insertOrUpdate(settings);
    }
}
