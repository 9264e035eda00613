/*
 * Base Android view group for chart surfaces, holding a service container, a theme id and a list
 * of touch dispatchers. Construction opens an update suspension and then registers the surface
 * itself, an event aggregator, a motion event manager and a display metrics transformer. That
 * suspension is disposed when the view is first attached to a window. While the surface is
 * suspended, invalidateElement only records that a redraw is pending, and resumeUpdates runs that
 * redraw if one is pending. Subclasses provide the actual redraw in invalidateRenderSurface.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.DisplayMetricsTransformer;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.core.utility.touch.IMotionEventManager;
import com.ixvevio.core.utility.touch.MotionEventManager;

import java.util.ArrayList;

public abstract class IxveVioSurfaceBase extends LayoutableViewGroup implements IIxveVioSurfaceBase {

    /**
     * Created before any constructor body runs, so registerServices can fill it during initialize.
     */
    public final IServiceContainer services = new ServiceContainer();

    // keeps updates suspended until the view is attached to a window
    private IUpdateSuspender suspender;

    /**
     * Guarded by synchronizing on the list itself in every method that reads or writes it.
     */
    private final ArrayList<IMotionEventDispatcher> dispatchers = new ArrayList<>();

    private int themeId = ThemeManager.DEFAULT_THEME;

    /**
     * Volatile, so a flag set on one thread is seen by resumeUpdates on another. It is set before
     * the suspension check so that a suppressed invalidate can be replayed later.
     */
    private volatile boolean invalidatePending = false;


    public IxveVioSurfaceBase(final Context context) {
        super(context);
        initialize(context);
    }

    public IxveVioSurfaceBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public IxveVioSurfaceBase(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    public IxveVioSurfaceBase(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(final Context context) {
        // Suspension starts before services are registered, so any invalidation during setup is
        // deferred.
        suspender = suspendUpdates();

        // registerServices is public, can be overridden and runs from the constructor. A subclass
        // override therefore executes before that subclass's own field initializers.
        registerServices(services, context);
    }

    @Override
    public final void addMotionEventDispatcher(final IMotionEventDispatcher dispatcher) {
        // A null dispatcher is rejected up front, so the event loops never call through null.
        Guard.notNull(dispatcher, "dispatcher");

        synchronized (dispatchers) {
            dispatchers.add(dispatcher);
        }
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        this.themeId = themeProvider.getThemeId();

        setBackgroundResource(themeProvider.getIxveVioSurfaceBackground());
    }

    @Override
    public void decrementSuspend() {
        //do nothing by default
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect boundsRect, IHitTestable elementToTest) {
        return ViewUtil.getBoundsRelativeTo(this, elementToTest, boundsRect);
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF boundsRect, IHitTestable elementToTest) {
        return ViewUtil.getBoundsRelativeTo(this, elementToTest, boundsRect);
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final int getTheme() {
        return themeId;
    }

    @Override
    public void invalidateElement() {
        invalidatePending = true;

        // The pending flag stays true on this branch, so resumeUpdates will redraw once the
        // suspension ends.
        if (getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine("IxveVioSurfaceBase", "IsSuspended=true. Ignoring InvalidateElement() call");
        } else {
            performInvalidate();
        }
    }

    private void performInvalidate() {
        try {
            invalidateRenderSurface();
        } finally {
            // Clearing the flag in finally keeps a failing redraw from being replayed on every
            // later resume.
            invalidatePending = false;
        }
    }

    public abstract void invalidateRenderSurface();

    @Override
    public final boolean isPointWithinBounds(final float x, final float y, final IHitTestable elementToTest) {
        return ViewUtil.isPointWithinBounds(this, x, y, elementToTest);
    }

    @Override
    public final boolean isPointWithinBounds(final float x, final float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The construction-time suspender is disposed only once; later reattachments find it null.
        if (suspender != null) {
            suspender.dispose();
            suspender = null;
        }
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
        boolean handled = super.onGenericMotionEvent(event);

        synchronized (dispatchers) {
            // Every dispatcher sees the event, because the non-short-circuit OR keeps the loop
            // going. The result is true if the base view or any dispatcher handled it.
            for (int i = 0, size = dispatchers.size(); i < size; i++) {
                handled |= dispatchers.get(i).onGenericMotionEvent(event);
            }
        }

        return handled;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean handled = super.onTouchEvent(event);

        synchronized (dispatchers) {
            // As with generic motion events, a true result from one dispatcher does not stop the
            // rest.
            for (int i = 0, size = dispatchers.size(); i < size; i++) {
                handled |= dispatchers.get(i).onTouchEvent(event);
            }
        }

        return handled;
    }

    public void registerServices(final IServiceContainer services, final Context context) {
        services.registerService(IIxveVioSurfaceBase.class, this);

        services.registerService(IEventAggregator.class, new EventAggregator());
        services.registerService(IMotionEventManager.class, new MotionEventManager());

        services.registerService(IDisplayMetricsTransformer.class, new DisplayMetricsTransformer(context));
    }

    @Override
    public final void removeMotionEventDispatcher(final IMotionEventDispatcher dispatcher) {
        synchronized (dispatchers) {
            dispatchers.remove(dispatcher);
        }
    }

    @Override
    public void resumeUpdates(final IUpdateSuspender suspender) {
        // Replays only a redraw requested while suspended; with nothing pending, resuming does not
        // redraw.
        if (invalidatePending) {
            performInvalidate();
        }
    }

    public final void setTheme(final int theme) {
        // Returns early when the theme is unchanged. Otherwise the theme is applied inside a
        // suspension, so the invalidations it triggers are deferred until the suspension closes.
        if (themeId == theme) {
            return;
        }

        try (IUpdateSuspender ignored = suspendUpdates()) {
            ThemeManager.applyTheme(this, theme, getContext());
        } catch (Exception e) {
            // Exceptions from applying the theme or closing the suspender are logged, not thrown.
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public final boolean translatePoint(final PointF pointF, final IHitTestable elementFrom) {
        return ViewUtil.translatePoint(this, pointF, elementFrom);
    }
}
