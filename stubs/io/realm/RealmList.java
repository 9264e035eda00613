// Stand-in for io.realm.RealmList (see Realm): a plain list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }
}
