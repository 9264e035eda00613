/* Part of the plain stand-in for the chart library: the 2D chart view. It holds the X and Y axes,
   series, annotations and modifiers, attaches each to its services as it is added, lays them out
   with its layout manager, lets its viewport manager auto-range the axes, and draws plainly on a
   Canvas (grid lines, series lines, annotations, axes). Licence: setRuntimeLicenseKey hands the key
   to the native credentials, which accept none, so it always fails and axes never draw. */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.viewportManagers.DefaultViewportManager;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;
import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.ISeriesDrawingManager;
import com.ixvevio.charting.visuals.renderableSeries.SeriesDrawingManager;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.cpp.NativeCredentials;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.data.model.IRange;

import java.util.ArrayList;

public class IxveVioSurface extends IxveVioSurfaceBase implements IIxveVioSurface, IChartListenerService, RenderSurface.Renderer {
    private static final int SERIES = 0;
    private static final int X_AXES = 1;
    private static final int Y_AXES = 2;
    private static final int ANNOTATIONS = 3;

    private final ArrayList<IChartListener> chartListeners = new ArrayList<>();
    private final AxisCollection xAxes = new AxisCollection();
    private final AxisCollection yAxes = new AxisCollection();
    private final RenderableSeriesCollection renderableSeries = new RenderableSeriesCollection();
    private final AnnotationCollection annotations = new AnnotationCollection();
    private final ChartModifierCollection chartModifiers = new ChartModifierCollection();
    private final RenderOperationLayers layers = new RenderOperationLayers();
    private final IViewportManager viewportManager = new DefaultViewportManager();
    private ILayoutManager layoutManager;
    private RenderSurface renderSurface;

    public IxveVioSurface(Context context) {
        super(context);
        init(context);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IxveVioSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The stand-in's native credentials accept no key: this always returns false. */
    public static boolean setRuntimeLicenseKey(String licenseKey) {
        return NativeCredentials.setRuntimeLicenseKey(licenseKey);
    }

    private void init(Context context) {
        xAxes.addObserver((sender, args) -> onAxesChanged(args, true));
        yAxes.addObserver((sender, args) -> onAxesChanged(args, false));
        renderableSeries.addObserver((sender, args) -> {
            if (args.getOldItems() != null) {
                for (IRenderableSeries series : args.getOldItems()) {
                    series.detach();
                }
            }
            if (args.getNewItems() != null) {
                for (IRenderableSeries series : args.getNewItems()) {
                    series.attachTo(services);
                }
            }
            notifyCollectionChanged(SERIES, args);
        });
        annotations.addObserver((sender, args) -> notifyCollectionChanged(ANNOTATIONS, args));
        setRenderSurface(new RenderSurface(context));
        setLayoutManager(new DefaultLayoutManager());
        viewportManager.attachTo(services);
        chartModifiers.attachTo(services);
        ThemeManager.applyDefaultTheme(this, context);
    }

    @Override
    public void registerServices(IServiceContainer services, Context context) {
        super.registerServices(services, context);
        services.registerService(IIxveVioSurface.class, this);
        services.registerService(IChartListenerService.class, this);
        services.registerService(ISeriesDrawingManager.class, new SeriesDrawingManager());
    }

    private void onAxesChanged(CollectionChangedEventArgs<IAxis> args, boolean isXAxes) {
        if (args.getOldItems() != null) {
            for (IAxis axis : args.getOldItems()) {
                if (axis.isAttached()) {
                    axis.detach();
                }
            }
        }
        if (args.getNewItems() != null) {
            for (IAxis axis : args.getNewItems()) {
                axis.setIsXAxis(isXAxes);
                DefaultLayoutManager.applyOrientation(axis);
                axis.attachTo(services);
            }
        }
        notifyCollectionChanged(isXAxes ? X_AXES : Y_AXES, args);
    }

    private void notifyCollectionChanged(int collection, CollectionChangedEventArgs<?> args) {
        ArrayList<IChartListener> listeners;
        synchronized (chartListeners) {
            listeners = new ArrayList<>(chartListeners);
        }
        for (IChartListener listener : listeners) {
            listener.onCollectionChanged(collection, args);
        }
        invalidateElement();
    }

    @Override
    public void addListener(IChartListener listener) {
        synchronized (chartListeners) {
            chartListeners.add(listener);
        }
    }

    @Override
    public void removeListener(IChartListener listener) {
        synchronized (chartListeners) {
            chartListeners.remove(listener);
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        for (IAxis axis : getAllAxes()) {
            axis.applyThemeProvider(themeProvider);
        }
        invalidateElement();
    }

    private ArrayList<IAxis> getAllAxes() {
        ArrayList<IAxis> axes = new ArrayList<>(xAxes);
        axes.addAll(yAxes);
        return axes;
    }

    @Override
    public AxisCollection getXAxes() {
        return xAxes;
    }

    @Override
    public AxisCollection getYAxes() {
        return yAxes;
    }

    @Override
    public RenderableSeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public AnnotationCollection getAnnotations() {
        return annotations;
    }

    public ChartModifierCollection getChartModifiers() {
        return chartModifiers;
    }

    @Override
    public ILayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(ILayoutManager layoutManager) {
        if (this.layoutManager != null && this.layoutManager.isAttached()) {
            this.layoutManager.detach();
        }
        this.layoutManager = layoutManager;
        layoutManager.attachTo(services);
        requestLayout();
        invalidateElement();
    }

    @Override
    public IViewportManager getViewportManager() {
        return viewportManager;
    }

    public void setRenderSurface(RenderSurface renderSurface) {
        if (this.renderSurface != null) {
            this.renderSurface.setRenderer(null);
            removeView(this.renderSurface);
        }
        this.renderSurface = renderSurface;
        renderSurface.setRenderer(this);
        addView(renderSurface, 0);
        invalidateElement();
    }

    /** Series, annotations and modifiers share the render surface's series area. */
    @Override
    public ILayoutable getRenderableSeriesArea() {
        return renderSurface;
    }

    @Override
    public ILayoutable getAnnotationUnderlaySurface() {
        return renderSurface;
    }

    @Override
    public ILayoutable getAnnotationOverlaySurface() {
        return renderSurface;
    }

    @Override
    public ILayoutable getModifierSurface() {
        return renderSurface;
    }

    @Override
    public void addAxisModifierSurface(IAxisModifierSurface axisModifierSurface) {
        if (axisModifierSurface.getView().getParent() == null) {
            addView(axisModifierSurface.getView());
        }
    }

    @Override
    public void removeAxisModifierSurface(IAxisModifierSurface axisModifierSurface) {
        removeView(axisModifierSurface.getView());
    }

    @Override
    public void invalidateRenderSurface() {
        if (renderSurface != null) {
            renderSurface.postInvalidate();
        }
    }

    @Override
    public void zoomExtents() {
        zoomExtentsX();
        zoomExtentsY();
    }

    @Override
    public void zoomExtentsX() {
        zoomToMaximumRanges(xAxes, 0);
    }

    @Override
    public void zoomExtentsY() {
        zoomToMaximumRanges(yAxes, 0);
    }

    @Override
    public void animateZoomExtents(long duration) {
        animateZoomExtentsX(duration);
        animateZoomExtentsY(duration);
    }

    @Override
    public void animateZoomExtentsX(long duration) {
        zoomToMaximumRanges(xAxes, duration);
    }

    @Override
    public void animateZoomExtentsY(long duration) {
        zoomToMaximumRanges(yAxes, duration);
    }

    private static void zoomToMaximumRanges(AxisCollection axes, long duration) {
        for (IAxis axis : new ArrayList<>(axes)) {
            IRange maximumRange = axis.getMaximumRange(true);
            if (maximumRange != null && maximumRange.getIsDefined()) {
                axis.animateVisibleRangeTo(maximumRange, duration);
            }
        }
    }

    private void layoutChart(int width, int height) {
        if (layoutManager != null && layoutManager.isAttached()) {
            layoutManager.onLayoutChart(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        renderSurface.layout(0, 0, right - left, bottom - top);
        layoutChart(right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        services.getService(IEventAggregator.class).publish(new ResizedMessage(this, width, height));
    }

    /** One drawing pass: auto-range and lay out the axes, then draw grid lines, series and
     *  annotations in the series area, then the axes in theirs. */
    @Override
    public void onRender(Canvas canvas, IRenderContext2D renderContext, IAssetManager2D assetManager) {
        if (getIsSuspended()) {
            return;
        }
        for (IAxis axis : new ArrayList<>(xAxes)) {
            axis.onDataRangeChanged();
            viewportManager.tryPerformAutoRange(axis);
            viewportManager.updateXAxis(axis);
        }
        for (IAxis axis : new ArrayList<>(yAxes)) {
            axis.onDataRangeChanged();
            viewportManager.tryPerformAutoRange(axis);
            viewportManager.updateYAxis(axis);
        }
        layoutChart(getWidth(), getHeight());

        Rect area = renderSurface.getLayoutRect();
        RenderPassState state = new RenderPassState(new Size(area.width(), area.height()));
        ArrayList<IAxis> axes = getAllAxes();
        for (IAxis axis : axes) {
            axis.update(assetManager, state);
            axis.updateCore(state);
        }

        canvas.save();
        canvas.translate(area.left, area.top);
        canvas.clipRect(0, 0, area.width(), area.height());
        for (IAxis axis : axes) {
            axis.onDraw(renderContext, assetManager, layers);
        }
        for (IRenderableSeries series : new ArrayList<>(renderableSeries)) {
            series.draw(renderContext, assetManager);
        }
        for (IAnnotation annotation : new ArrayList<>(annotations)) {
            IAxis xAxis = xAxes.getAxisById(annotation.getXAxisId());
            IAxis yAxis = yAxes.getAxisById(annotation.getYAxisId());
            if (xAxis != null && yAxis != null) {
                annotation.onDraw(canvas, xAxis, yAxis);
            }
        }
        canvas.restore();

        for (IAxis axis : axes) {
            Rect axisArea = axis.getLayoutRect();
            canvas.save();
            canvas.translate(axisArea.left, axisArea.top);
            axis.onDraw(renderContext, assetManager);
            canvas.restore();
        }
        services.getService(IEventAggregator.class).publish(new RenderedMessage(this));
    }
}
