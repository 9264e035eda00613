/*
 * Holds the modifiers of an XY chart and forwards chart events to each of them. Attaching first
 * runs the base classes, which attach the modifiers and register with the change-listener service.
 * If event subscription was requested, it then subscribes to rendered and resized messages on the
 * event aggregator and keeps the returned tokens. Change notifications arrive as integer codes,
 * and a switch routes each code to a ChangeListenerHelpers method or to a local loop over the
 * modifiers. Detaching unsubscribes before the base classes clear the stored services.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class ChartModifierCollection extends ChartModifierCollectionBase<IChartModifier> {

    /**
     * Both listeners are created in the constructors and kept for the whole life of the
     * collection, so every attach subscribes the same objects. The resize listener is handed this
     * collection as its list.
     */
    private final RenderedMessageListener renderedListener;
    private final ResizedMessageListener resizedListener;
    private MessageSubscriptionToken renderedToken;
    private MessageSubscriptionToken resizedToken;

    public ChartModifierCollection() {
        renderedListener = new RenderedMessageListener(this);
        resizedListener = new ResizedMessageListener(this);
    }

    public ChartModifierCollection(Collection<IChartModifier> toAdd) {
        super(toAdd);
        renderedListener = new RenderedMessageListener(this);
        resizedListener = new ResizedMessageListener(this);
    }

    /**
     * The returned tokens are the only handles that unsubscribeFromEvents can pass to the
     * aggregator.
     */
    private void subscribeToEvents(IServiceContainer services) {
        IEventAggregator messenger = services.getService(IEventAggregator.class);
        renderedToken = messenger.subscribe(RenderedMessage.class, renderedListener);
        resizedToken = messenger.subscribe(ResizedMessage.class, resizedListener);
    }

    private void unsubscribeFromEvents() {
        IEventAggregator messenger = getServices().getService(IEventAggregator.class);
        messenger.unsubscribe(renderedToken);
        messenger.unsubscribe(resizedToken);
    }

    @Override
    public void attachTo(IServiceContainer services, boolean subscribedToEvents) {
        // The base attach runs first, which stores the services and attaches every modifier before
        // any message can arrive.
        super.attachTo(services, subscribedToEvents);
        if (subscribedToEvents) {
            subscribeToEvents(services);
        }
    }

    // 0: renderable series, 1: x axes, 2: y axes, 3: annotations
    @Override
    public void onPropertyChanged(int propertyChanged) {
        // Codes not in the switch are ignored.
        switch (propertyChanged) {
            case 2:
                ChangeListenerHelpers.onYAxesDrasticallyChanged(this);
                break;
            case 1:
                ChangeListenerHelpers.onXAxesDrasticallyChanged(this);
                break;
            case 0:
                ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(this);
                break;
            case 3:
                onAnnotationsDrasticallyChanged();
                break;
        }
    }

    // 0: renderable series, 1: x axes, 2: y axes, 3: annotations, 4: selected series
    @Override
    public void onCollectionChanged(int collectionChanged, CollectionChangedEventArgs<?> args) {
        switch (collectionChanged) {
            case 2:
                // The raw casts let the wildcard argument reach helpers that take a typed
                // CollectionChangedEventArgs.
                ChangeListenerHelpers.onYAxesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 1:
                ChangeListenerHelpers.onXAxesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 0:
                ChangeListenerHelpers.onRenderableSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 3:
                onAnnotationsCollectionChanged((CollectionChangedEventArgs<IAnnotation>) args);
                break;
            case 4:
                ChangeListenerHelpers.onSelectedSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
        }
    }

    public final void onParentSurfaceResized(ResizedMessage message) {
        for (IChartModifier modifier : this) {
            modifier.onParentSurfaceResized(message);
        }
    }

    public final void onRenderSurfaceRendered(RenderedMessage message) {
        for (IChartModifier modifier : this) {
            modifier.onRenderSurfaceRendered(message);
        }
    }

    public final void onAnnotationsDrasticallyChanged() {
        for (IChartModifier modifier : this) {
            modifier.onAnnotationsDrasticallyChanged();
        }
    }

    public final void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args) {
        for (IChartModifier modifier : this) {
            modifier.onAnnotationsCollectionChanged(args);
        }
    }

    @Override
    public void detach() {
        // Unsubscribing must come before super.detach, because the base detach sets the services
        // to null and unsubscribeFromEvents reads them through getServices.
        if (isSubscribedToEvents()) {
            unsubscribeFromEvents();
        }
        super.detach();
    }

    /**
     * Adapts the aggregator's Action1 callback to this collection. The constructor is private, so
     * only this class can create one.
     */
    public static class RenderedMessageListener implements Action1 {
        private final ChartModifierCollection collection;

        private RenderedMessageListener(ChartModifierCollection collection) {
            this.collection = collection;
        }

        @Override
        public void execute(Object parameter) {
            // The parameter must be a RenderedMessage, or the cast throws ClassCastException.
            onRenderedMessage((RenderedMessage) parameter);
        }

        public void onRenderedMessage(final RenderedMessage message) {
            collection.onRenderSurfaceRendered(message);
        }
    }
}
