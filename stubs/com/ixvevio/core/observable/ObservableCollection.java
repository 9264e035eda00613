/* Part of the plain stand-in for the chart library: an ArrayList that tells its observers of every
   add, remove, replace and clear. */
package com.ixvevio.core.observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ObservableCollection<T> extends ArrayList<T> {
    private final ArrayList<ICollectionObserver<T>> observers = new ArrayList<>();

    public ObservableCollection() {
    }

    public ObservableCollection(Collection<? extends T> collection) {
        super(collection);
    }

    public final void addObserver(ICollectionObserver<T> observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public final void removeObserver(ICollectionObserver<T> observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    private void notifyObservers(List<T> newItems, List<T> oldItems) {
        ArrayList<ICollectionObserver<T>> snapshot;
        synchronized (observers) {
            snapshot = new ArrayList<>(observers);
        }
        CollectionChangedEventArgs<T> args = new CollectionChangedEventArgs<>(newItems, oldItems);
        for (ICollectionObserver<T> observer : snapshot) {
            observer.onCollectionChanged(this, args);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notifyObservers(Collections.singletonList(item), null);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notifyObservers(Collections.singletonList(item), null);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        return addAll(size(), items);
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        if (items.isEmpty()) {
            return false;
        }
        List<T> added = new ArrayList<>(items);
        super.addAll(index, added);
        notifyObservers(added, null);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        notifyObservers(Collections.singletonList(item), Collections.singletonList(old));
        return old;
    }

    @Override
    public T remove(int index) {
        T old = super.remove(index);
        notifyObservers(null, Collections.singletonList(old));
        return old;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public void clear() {
        if (isEmpty()) {
            return;
        }
        List<T> removed = new ArrayList<>(this);
        super.clear();
        notifyObservers(null, removed);
    }
}
