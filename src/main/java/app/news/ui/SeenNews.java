/*
 * Realm model holding the ids of news records already seen. Both constructors set the primary key
 * to 0, so upserts keep a single row that each save replaces.
 */
package app.news.ui;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class SeenNews implements RealmModel {

    @PrimaryKey
    private int primaryKey;

    private RealmList<Long> seenIds;

    public SeenNews() {
        primaryKey = 0;
        seenIds = new RealmList<>();
    }

    public SeenNews(RealmList<Long> seenIds) {
        primaryKey = 0;
        this.seenIds = seenIds;
    }

    public void addSeen(Long id) {
        // Appends without checking for duplicates, so an id added twice is stored twice.
        seenIds.add(id);
    }

    public RealmList<Long> getSeenIds() {
        return seenIds;
    }
}
