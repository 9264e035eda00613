/*
 * Realm transaction that inserts the given SeenNews object, or overwrites the stored object with
 * the same primary key.
 */
package app.actions;

import io.realm.Realm;

import app.news.ui.SeenNews;

public final class UpsertEntityTransaction implements Realm.Transaction {
    public final SeenNews entity;

    public UpsertEntityTransaction(final SeenNews p_entity) {
        super();
        entity = p_entity;
    }

    @Override
    public final void execute(final Realm realm) {
        realm.insertOrUpdate(entity);
    }
}
