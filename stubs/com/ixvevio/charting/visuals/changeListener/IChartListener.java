/* Part of the plain stand-in for the chart library: told of changes of a surface's collections
   (codes: 0 series, 1 x axes, 2 y axes, 3 annotations). */
package com.ixvevio.charting.visuals.changeListener;

import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IChartListener {
    void onPropertyChanged(int propertyChanged);

    void onCollectionChanged(int collectionChanged, CollectionChangedEventArgs<?> args);
}
