/*
 * Holds the chart's axes as an observable list and keeps the primary flag on a single axis. Both
 * constructors call registerObserver, which hooks an observer onto the collection and promotes the
 * first axis when none is flagged. On each change the observer picks the primary axis and clears
 * the flag on every other axis. The primary is taken from the added items first, then from the
 * axis already flagged, and then from the first axis in the list. Lookups by ID compare with
 * Objects.equals, so a null ID matches axes whose ID is null.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.utility.Predicates;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.ListUtil;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

// A collection of IAxis instances which keeps exactly one axis marked as primary
public class AxisCollection extends ObservableCollection<IAxis> {

    public AxisCollection() {
        registerObserver();
    }

    public AxisCollection(Collection<? extends IAxis> collection) {
        super(collection);
        registerObserver();
    }

    /**
     * Removing before adding keeps the observer from being registered twice. Items passed to the
     * super constructor are already in the list before the observer exists, so a primary is chosen
     * here directly. An empty collection gets no primary.
     */
    private void registerObserver() {
        removeObserver(this.observer);
        addObserver(this.observer);
        IAxis defaultPrimaryAxis = ListUtil.firstOrDefault(this);
        if (!hasPrimaryAxis() && defaultPrimaryAxis != null) {
            defaultPrimaryAxis.setIsPrimaryAxis(true);
        }
    }

    /**
     * Example: with A flagged and B unflagged, adding a flagged C selects C, and A and B are
     * cleared. Adding an unflagged D instead keeps the first flagged axis in list order. The loop
     * then clears every axis but that one.
     */
    private final ICollectionObserver<IAxis> observer = new ICollectionObserver<IAxis>() {
        public void onCollectionChanged(ObservableCollection<IAxis> sender, CollectionChangedEventArgs<IAxis> args) {
            IAxis defaultPrimaryAxis = null;
            List<IAxis> newItems = args.getNewItems();
            if (newItems != null) {
                defaultPrimaryAxis = ListUtil.firstOrDefault(newItems, Predicates.PRIMARY_AXIS_PREDICATE);
            }
            if (defaultPrimaryAxis == null) {
                defaultPrimaryAxis = getPrimaryAxis();
                if (defaultPrimaryAxis == null) {
                    defaultPrimaryAxis = ListUtil.firstOrDefault(sender);
                    if (defaultPrimaryAxis != null) {
                        defaultPrimaryAxis.setIsPrimaryAxis(true);
                    }
                }
            }
            for (final IAxis axis : sender) {
                if (axis == defaultPrimaryAxis)
                    continue;
                axis.setIsPrimaryAxis(false);
            }

        }
    };


    /**
     * Gets the axis with an Id matching the paramter, or null if not found
     *
     * @param axisId the Axis ID to search for
     * @return the axis, or null
     */
    public IAxis getAxisById(String axisId) {
        // singleOrDefault returns null when nothing matches and throws
        // UnsupportedOperationException when several axes match. That exception is caught and
        // rethrown with a message naming the ID.
        try {
            return ListUtil.singleOrDefault(this, new Predicate() {
                @Override
                public boolean select(Object item) {
                    return matchesAxisId((IAxis) item);
                }
                private boolean matchesAxisId(IAxis item) {
                    return Objects.equals(item.getAxisId(), axisId);
                }
            });
        } catch (UnsupportedOperationException e) {
            // More than one axis matched the ID
            String id = Objects.toString(axisId);
            throw new UnsupportedOperationException(String.format("AxisCollection.getAxisById('%s') returned more than one axis with the ID=%s. Please check you have assigned correct axis Ids when you have multiple axes in IxveVio", id, id));
        }

    }


    /**
     * A missing axis gives null when the flag is false and UnsupportedOperationException when it
     * is true. Duplicate IDs still throw through the single-argument overload.
     */
    public IAxis getAxisById(String axisId, boolean throwsExceptionIfNotFound) {
        IAxis result = getAxisById(axisId);
        if (throwsExceptionIfNotFound && result == null) {
            String id = Objects.toString(axisId);
            throw new UnsupportedOperationException(String.format("AxisCollection.getAxisById('%s') returned no axis with ID=%s. Please check you have added an axis with this Id to the AxisCollection", id, id));
        }
        return result;
    }

    public final IAxis getDefault() {
        // An empty collection returns null without a search. Otherwise the result is the axis
        // whose ID equals AxisCore.DEFAULT_AXIS_ID, or null if no axis has it.
        return this.size() > 0 ? this.getAxisById(AxisCore.DEFAULT_AXIS_ID, false) : null;
    }

    public final IAxis getPrimaryAxis() {
        return ListUtil.firstOrDefault(this, Predicates.PRIMARY_AXIS_PREDICATE);
    }

    public final boolean hasPrimaryAxis() {
        return ListUtil.any(this, Predicates.PRIMARY_AXIS_PREDICATE);
    }
}
