/* Part of the plain stand-in for the chart library: told of every change of an
   ObservableCollection. */
package com.ixvevio.core.observable;

public interface ICollectionObserver<T> {
    void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args);
}
