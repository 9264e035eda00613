/*
 * Keeps a list of chart modifiers attached to the same service container as the list itself.
 * attachTo stores the services, the surface and the event-subscription flag, then attaches every
 * item. When subscription is on, it also registers each item with the motion-event manager for
 * that surface. An observer added in the constructor attaches added items and detaches removed
 * ones, but only while the collection is attached. detach does the reverse for all items and then
 * clears the stored state.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.touch.IMotionEventManager;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ChartModifierCollectionCore<T extends IChartModifierCore> extends ObservableCollection<T> implements
        IServiceProvider, IAttachable {

    private boolean attached = false;
    private boolean subscribedToEvents = false;
    private IServiceContainer services;
    private IIxveVioSurfaceBase surface;

    public ChartModifierCollectionCore() {
        this(Collections.<T>emptyList());
    }

    public ChartModifierCollectionCore(Collection<T> initWithValues) {
        super(initWithValues);

        // The observer is added after super(initWithValues), so the initial values do not pass
        // through it. They are attached later by attachTo.
        this.addObserver(new ICollectionObserver<T>() {
            @Override
            public void onCollectionChanged(ObservableCollection<T> sender,
                                            CollectionChangedEventArgs<T> args) {
                List<T> oldItems = args.getOldItems();
                List<T> newItems = args.getNewItems();

                // Old items are detached before new ones are attached, so a replacement first
                // releases the outgoing modifier.
                if (oldItems != null && isCoreAttached(ChartModifierCollectionCore.this)) {
                    detachCollection(ChartModifierCollectionCore.this, oldItems);
                }

                if (newItems != null && isCoreAttached(ChartModifierCollectionCore.this)) {
                    attachCollection(ChartModifierCollectionCore.this, newItems);
                }
            }
        });
    }

    public static boolean isCoreAttached(ChartModifierCollectionCore<?> core) {
        return core.isAttached();
    }

    /**
     * These helpers cast the wildcard collection to a raw type so that attachAll and detachAll,
     * which take Collection<T>, can be called with it.
     */
    public static void attachCollection(ChartModifierCollectionCore<?> core,
                                        Collection<?> items) {
        core.attachAll((Collection) items);
    }

    public static void detachCollection(ChartModifierCollectionCore<?> core,
                                        Collection<?> items) {
        core.detachAll((Collection) items);
    }

    /**
     * This reads services, subscribedToEvents and surface, so those fields must be set before it
     * runs.
     */
    private void attachAll(Collection<T> items) {
        for (T item : items) {
            item.attachTo(this.services);

            if (this.subscribedToEvents) {
                services.getService(IMotionEventManager.class).subscribe(surface, item);
            }
        }
    }

    public final void attachTo(IServiceContainer services) {
        this.attachTo(services, true);
    }

    /**
     * The fields are assigned before attachAll, which uses them for every item.
     */
    public void attachTo(IServiceContainer services, boolean subscribedToEvents) {
        this.services = services;
        attached = true;
        this.subscribedToEvents = subscribedToEvents;
        surface = services.getService(IIxveVioSurfaceBase.class);

        attachAll(this);
    }

    /**
     * This runs while services is still set, because it looks up the motion-event manager through
     * it.
     */
    private void detachAll(Collection<T> items) {
        for (T item : items) {
            if (subscribedToEvents) {
                services.getService(IMotionEventManager.class).unsubscribe(item);
            }

            item.detach();
        }
    }

    public void detach() {
        detachAll(this);

        this.surface = null;
        this.services = null;
        this.attached = false;
        this.subscribedToEvents = false;
    }

    public IServiceContainer getServices() {
        return this.services;
    }

    public final boolean isAttached() {
        return attached;
    }

    public final boolean isSubscribedToEvents() {
        return subscribedToEvents;
    }
}
