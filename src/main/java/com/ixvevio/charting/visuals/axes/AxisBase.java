/*
 * Defines the shared base for chart axes, tying an axis to its parent surface, an interaction
 * surface and a set of pluggable renderers, providers and a layout manager. Property setters and
 * lifecycle events call invalidateElement, which marks the renderers and providers dirty and asks
 * the parent surface to redraw. A render pass should call updateAxisMeasurements first: it
 * refreshes the tick and label providers, measures the axis and marks the renderers dirty. update
 * then lays out the axis and grid lines, and the two onDraw overloads paint them. layoutArea and
 * placement changes rebuild the coordinate calculator and interactivity helper that zoom and
 * scroll use on a cloned visible range.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.IRangeCalculationHelper;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Map;

/**
 * Represents a base type for {@link IAxis} implementations.
 *
 *   @param <T> The data type of the axis.
 */
public abstract class AxisBase<T extends Comparable<T>>
        extends AxisCore<T>
    implements IIxveVioSurfaceProvider, IAxis {
    /**
     * Enables drawing of an axis only if the license is valid and has the 2D feature.
     */
    public static final class LicenseValidator extends Credentials implements ILicenseProvider {
        private LicenseValidator() {}

        /**
         * Any object that is not an AxisBase is ignored. An axis gets a drawable flag only when
         * the license is valid and also has the 2D feature; canDraw reads this flag on every draw.
         */
        @Override
        public void validate(Object object) {
            if (object instanceof AxisBase) {
                setLicenseValid((AxisBase<?>) object, isLicenseValid() && hasFeature(FEATURE_2D));
            }
        }
    }
    public static final String DEFAULT_AXIS_ID = "DefaultAxisId";
    public static final AxisTickLabelStyle DEFAULT_AXIS_TICK_LABEL_STYLE = new AxisTickLabelStyle(Gravity.CENTER, 5, 0, 5, 0);

    /**
     * Used for properties that change the axis footprint, not only its look. It tells the layout
     * manager and both renderers to recompute their layout before the element is invalidated.
     */
    public class InvalidatingPropertyListener implements SmartProperty.IPropertyChangeListener {
        private InvalidatingPropertyListener() {}

        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            notifyLayoutChanged();
            invalidateElement(true);
        }
    }

    /**
     * One shared instance is used because only the title placement and orientation properties need
     * the extra layout notification.
     */
    private final InvalidatingPropertyListener propertyChangeListener = new InvalidatingPropertyListener();

    /**
     * Set in attachTo and cleared in detach. Several methods check it for null so they work while
     * the axis is detached.
     */
    private IIxveVioSurface parentSurface;
    private final IAxisModifierSurface axisModifierSurface;

    private IAxisInfoProvider axisInfoProvider;

    private IAxisRenderer axisRenderer;
    private IAxisGridLinesRenderer gridLinesRenderer;
    private IAxisTitleRenderer axisTitleRenderer;
    private IAxisLayoutManager axisLayoutManager;

    private IRangeCalculationHelper<T> rangeCalculationHelper;

    /**
     * These properties only invalidate on change. Title placement and orientation below also force
     * a layout recompute.
     */
    public final SmartPropertyBoolean isLabelCullingEnabledProperty = new SmartPropertyBoolean(invalidateElement, true);
    public final SmartPropertyBoolean autoFitMarginLabelsProperty = new SmartPropertyBoolean(invalidateElement, true);
    public final SmartProperty<AxisTickLabelStyle> axisTickLabelStyleProperty = new SmartProperty<AxisTickLabelStyle>(invalidateElement, DEFAULT_AXIS_TICK_LABEL_STYLE);
    public final SmartProperty<AxisTitlePlacement> axisTitlePlacementProperty = new SmartProperty<AxisTitlePlacement>(propertyChangeListener, AxisTitlePlacement.Auto);
    public final SmartProperty<AxisTitleOrientation> axisTitleOrientationProperty = new SmartProperty<AxisTitleOrientation>(propertyChangeListener, AxisTitleOrientation.Auto);
    public final SmartPropertyInteger axisTitleGravityProperty = new SmartPropertyInteger(invalidateElement, Gravity.CENTER);

    private int titleMarginLeft;
    private int titleMarginTop;
    private int titleMarginRight;
    private int titleMarginBottom;

    public final SmartProperty<FontStyle> tickLabelStyleProperty = new SmartProperty<FontStyle>(invalidateElement);
    public final SmartProperty<FontStyle> titleStyleProperty = new SmartProperty<FontStyle>(invalidateElement);
    /**
     * Updates are suspended so that the three grid line properties and the invalidation count as
     * one change. The block is disposed in finally, so updates resume even if a step throws.
     */
    public final SmartPropertyBoolean isPrimaryAxisProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            IDisposable updateBlock = suspendUpdates();

            try {
                setGridLinesDrawn(AxisBase.this, newValue);

                invalidateElement(true);
            } finally {
                updateBlock.dispose();
            }
        }
    });

    /**
     * Filled by the layout manager in updateAxisMeasurements and cleared there when the axis is
     * GONE.
     */
    private final AxisLayoutState axisLayoutState = new AxisLayoutState();

    /**
     * Kept apart from orientation so an X axis can be vertical. getIsAxisFlipped compares the two.
     */
    private boolean xAxisFlag;
    /**
     * Written only through setLicenseValid by LicenseValidator. While false, both onDraw overloads
     * draw nothing.
     */
    private boolean licenseValid;

    private AxisAlignment axisAlignment = AxisAlignment.Auto;
    private boolean centerAxis = false;
    /**
     * Only LinearLayout.HORIZONTAL counts as horizontal. Any other value is treated as vertical by
     * isHorizontalAxis.
     */
    private int orientation = LinearLayout.HORIZONTAL;

    /**
     * Two-stage dirty flags. isProvidersDirty gates re-measuring in updateAxisMeasurements, which
     * in turn sets isRenderersDirty so that update lays the axis out again.
     */
    public volatile boolean isRenderersDirty = false;
    public volatile boolean isProvidersDirty = false;

    /**
     * The Rect is reused and returned as the same instance by getLayoutRect, so a change made by a
     * caller changes the axis bounds directly.
     */
    private final Rect layoutRect = new Rect();

    /**
     * Replaced by recreateCalculator. It stays null until that first runs, and zoom and scroll
     * dereference the helper below without a check.
     */
    public ICoordinateCalculator currentCoordinateCalculator;

    public IAxisInteractivityHelper currentInteractivityHelper;

    /**
     * Creates an instance of the AxisBase with the specified visible range and axis modifier surface
     */
    public AxisBase(IRange<T> visibleRange, IAxisModifierSurface axisModifierSurface) {
        super(visibleRange);

        // The axis registers itself as the IAxis service in its own container, so attached
        // components can look it up.
        getServices().registerService(IAxis.class, this);

        Guard.notNull(axisModifierSurface, "axisModifierSurface");
        this.axisModifierSurface = axisModifierSurface;
        axisModifierSurface.init(this);
        // Grid line defaults follow the primary axis flag from the start. They are set as weak
        // values, the same way the property listener sets them later.
        applyGridLinesDrawn(getIsPrimaryAxis());

        // Defaults for every component that draw and layout dereference without null checks. The
        // range calculation helper is not set here: it stays null until setRangeCalculationHelper
        // is called, and getDataRange, getMaximumRange, getWindowedYRange and onDataRangeChanged
        // all dereference it.
        setAxisRenderer(new DefaultAxisRenderer());
        setGridLinesRenderer(new DefaultAxisGridLinesRenderer());
        setAxisTitleRenderer(new DefaultAxisTitleRenderer());
        setAxisLayoutManager(new DefaultAxisLayoutManager());
        setAxisInfoProvider(new DefaultAxisInfoProvider());

        // The license is checked here and again in attachTo, so the flag is set both before and
        // after the axis joins a surface.
        new LicenseValidator().validate(this);
    }

    private static void setLicenseValid(AxisBase<?> axisBase, boolean value) {
        axisBase.licenseValid = value;
    }

    private boolean canDraw() {
        return !getIsSuspended() && licenseValid;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Theme styles are set as weak values, while setTickLabelStyle and setTitleStyle use
        // strong values.
        super.applyThemeProvider(themeProvider);

        this.tickLabelStyleProperty.setWeakValue(themeProvider.getTickTextStyle());
        this.titleStyleProperty.setWeakValue(themeProvider.getAxisTitleTextStyle());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The license is checked before super.attachTo so the flag is current once the axis is
        // attached.
        new LicenseValidator().validate(this);

        super.attachTo(services);

        // The container must hold an IIxveVioSurface. The result is dereferenced at once.
        this.parentSurface = services.getService(IIxveVioSurface.class);
        // Registers the axis interaction surface with the parent. detach removes it again.
        this.parentSurface.addAxisModifierSurface(this.axisModifierSurface);

        IThemeProvider themeProvider = ThemeManager.getThemeProvider(this.parentSurface.getTheme());

		if (themeProvider != null) {
			this.applyThemeProvider(themeProvider);
		}

        // Sub-components are attached only after parentSurface and the theme are in place, so they
        // can use both.
        AttachableHelper.tryAttachTo(this, rangeCalculationHelper);
        AttachableHelper.tryAttachTo(this, axisInfoProvider);

        AttachableHelper.tryAttachTo(this, axisRenderer);
        AttachableHelper.tryAttachTo(this, axisTitleRenderer);
        AttachableHelper.tryAttachTo(this, gridLinesRenderer);
        AttachableHelper.tryAttachTo(this, axisLayoutManager);
    }

    /**
     * Distance in pixels from the series area's leading edge to the axis's leading edge, using
     * left for horizontal axes and top for vertical ones. For example, a horizontal axis with left
     * 60 over a series area with left 40 gives 20. It returns 0 when the axis is detached or has
     * no series area.
     */
    public int calculateAxisOffset() {
        if (isAttached()) {
            ILayoutable renderableSeriesArea = parentSurface.getRenderableSeriesArea();

            if (renderableSeriesArea != null) {
                Rect areaRect = renderableSeriesArea.getLayoutRect();
                Rect axisRect = layoutRect;

                int axisSideOffset, areaSideOffset;

                if (isHorizontalAxis()) {
                    axisSideOffset = axisRect.left;
                    areaSideOffset = areaRect.left;
                }
                else {
                    axisSideOffset = axisRect.top;
                    areaSideOffset = areaRect.top;
                }

                return axisSideOffset - areaSideOffset;
            }
        }

        return 0;
    }

    /**
     * Uses the axis's own length along its direction. Before the first layout this is 0, so it
     * falls back to the series area's width or height. For example, a vertical axis with an empty
     * layout rect over a 400 pixel tall series area gives 400. The result stays 0 if neither is
     * available.
     */
    public int calculateAxisViewportDimension() {
        boolean isHorizontalAxis = isHorizontalAxis();
        int result = isHorizontalAxis ? getLayoutWidth() : getLayoutHeight();

        if (result == 0 && parentSurface != null) {
            ILayoutable renderableSeriesArea = parentSurface.getRenderableSeriesArea();

            if (renderableSeriesArea != null) {
                result = isHorizontalAxis ? renderableSeriesArea.getLayoutWidth() : renderableSeriesArea.getLayoutHeight();
            }
        }

        return result;
    }

    public ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double min, double max) {
        return CoordinateCalculatorFactory.create(axisParams, min, max);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ICoordinateCalculator createCoordinateCalculatorFrom(IRange range) {
        // Uses the current axisParams as they stand; unlike recreateCalculator, it does not
        // refresh them first.
        Guard.isTrue(isValidVisibleRange(range), "VisibleRange is not valid for this axis");

        return createCoordinateCalculator(axisParams, range.getMinAsDouble(), range.getMaxAsDouble());
    }

    public IAxisInteractivityHelper createInteractivityHelper(ICoordinateCalculator coordinateCalculator) {
        // Subclasses can override this to give a different helper. recreateCalculator builds it
        // from each new calculator.
        return new LogarithmicAxisInteractivityHelper<T>(coordinateCalculator);
    }

    @Override
    public void detach() {
        // Components are detached while parentSurface is still set. detach needs an attached axis,
        // because parentSurface is dereferenced without a null check.
        AttachableHelper.tryDetachFrom(this, rangeCalculationHelper);
        AttachableHelper.tryDetachFrom(this, axisInfoProvider);

        AttachableHelper.tryDetachFrom(this, axisRenderer);
        AttachableHelper.tryDetachFrom(this, axisTitleRenderer);
        AttachableHelper.tryDetachFrom(this, gridLinesRenderer);
        AttachableHelper.tryDetachFrom(this, axisLayoutManager);

        this.parentSurface.removeAxisModifierSurface(this.axisModifierSurface);
        this.parentSurface = null;

        super.detach();
    }

    @Override
    public final boolean getAutoFitMarginalLabels() {
        return autoFitMarginLabelsProperty.getValue();
    }

    @Override
    public final AxisAlignment getAxisAlignment() {
        return axisAlignment;
    }

    @Override
    public IAxisInfoProvider getAxisInfoProvider() {
        return axisInfoProvider;
    }

    @Override
    public final AxisLayoutState getAxisLayoutState() {
        return axisLayoutState;
    }

    @Override
    public final IAxisModifierSurface getAxisModifierSurface() {
        return axisModifierSurface;
    }

    @Override
    public final int getAxisOffset() {
        // Returns the value cached in axisParams by the last recreateCalculator, not a fresh
        // calculateAxisOffset.
        return this.axisParams.offset;
    }

    @Override
    public final AxisTickLabelStyle getAxisTickLabelStyle() {
        return axisTickLabelStyleProperty.getValue();
    }

    @Override
    public final int getAxisTitleGravity() {
        return axisTitleGravityProperty.getValue();
    }

    @Override
    public final int getAxisTitleMarginBottom() {
        return titleMarginBottom;
    }

    @Override
    public final int getAxisTitleMarginLeft() {
        return titleMarginLeft;
    }

    @Override
    public final int getAxisTitleMarginRight() {
        return titleMarginRight;
    }

    @Override
    public final int getAxisTitleMarginTop() {
        return titleMarginTop;
    }

    @Override
    public final AxisTitleOrientation getAxisTitleOrientation() {
        return axisTitleOrientationProperty.getValue();
    }

    @Override
    public final AxisTitlePlacement getAxisTitlePlacement() {
        return axisTitlePlacementProperty.getValue();
    }

    @Override
    public final int getAxisViewportDimension() {
        // Cached like getAxisOffset. Use calculateAxisViewportDimension for a live value.
        return this.axisParams.viewportDimension;
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect result, IHitTestable hitTestable) {
        return axisModifierSurface.getBoundsRelativeTo(result, hitTestable);
    }

    @Override
    public final Context getContext() {
        return axisModifierSurface.getContext();
    }

    @Override
    public final ICoordinateCalculator getCurrentCoordinateCalculator() {
        return currentCoordinateCalculator;
    }

    @Override
    public final IAxisInteractivityHelper getCurrentInteractivityHelper() {
        return currentInteractivityHelper;
    }

    @Override
    public IRange<T> getDataRange(boolean bypassCache) {
        return rangeCalculationHelper.getDataRange(bypassCache);
    }

    @Override
    public final boolean getIsAxisFlipped() {
        // True when orientation and role disagree. A horizontal Y axis and a vertical X axis are
        // flipped, while a horizontal X axis is not.
        return isHorizontalAxis() != xAxisFlag;
    }

    @Override
    public final boolean getIsLabelCullingEnabled() {
        return isLabelCullingEnabledProperty.getValue();
    }

    @Override
    public final boolean getIsPrimaryAxis() {
        return isPrimaryAxisProperty.getValue();
    }

    @Override
    public final int getLayoutHeight() {
        return layoutRect.height();
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public final int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public final IRange<T> getMaximumRange(boolean bypassCache) {
        // The helper's maximum range is then clamped in place by the visible range limit before it
        // is returned.
        IRange<T> limitedRange = rangeCalculationHelper.getMaximumRange(bypassCache);
        tryApplyVisibleRangeLimitTo(limitedRange);
        return limitedRange;
    }

    @Override
    public final int getOrientation() {
        return orientation;
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public final FontStyle getTickLabelStyle() {
        return tickLabelStyleProperty.getValue();
    }

    @Override
    public final FontStyle getTitleStyle() {
        return titleStyleProperty.getValue();
    }

    @Override
    public final View getView() {
        return axisModifierSurface.getView();
    }

    @Override
    public final IRange<T> getWindowedYRange(Map<String, ICoordinateCalculator> xCalculators) {
        IRange<T> limitedRange = rangeCalculationHelper.getWindowedYRange(xCalculators);
        tryApplyVisibleRangeLimitTo(limitedRange);
        return limitedRange;
    }

    @Override
    public AxisInfo hitTest(Comparable touchCoordinate) {
        return AxisInfo.obtain(this, touchCoordinate);
    }

    @Override
    public void invalidateElement(boolean redrawAssets) {
        // The flags are set even while suspended, so the pending work is still done by the next
        // measure and update after updates resume.
        isRenderersDirty |= redrawAssets;
        isProvidersDirty |= redrawAssets;

        if (getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine("Axis", "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }

        invalidateSurface();
    }

    @Override
    public final boolean isCenterAxis() {
        return centerAxis;
    }

    @Override
    public boolean isCategoryAxis() {
        return false;
    }

    @Override
    public final boolean isHorizontalAxis() {
        return orientation == LinearLayout.HORIZONTAL;
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return axisModifierSurface.isPointWithinBounds(x, y);
    }

    @Override
    public final boolean isXAxis() {
        return xAxisFlag;
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        Rect rect = layoutRect;

        // An identical rect returns early, skipping calculator rebuilds and redraws.
        if (rect.left == left && rect.top == top && rect.right == right && rect.bottom == bottom) {
            return;
        }

        int prevWidth = rect.width();
        int prevHeight = rect.height();

        rect.set(left, top, right, bottom);

        // onSizeChanged runs even when only the position moved. This is needed because the offset
        // stored in axisParams depends on left and top, not just on size.
        axisModifierSurface.layoutArea(left, top, right, bottom);

        onSizeChanged(rect.width(), rect.height(), prevWidth, prevHeight);
    }

    @Override
    public void onDataRangeChanged() {
        super.onDataRangeChanged();
        // The range helper is told after the base class, so any cached data range is dropped once
        // the base state has changed.
        rangeCalculationHelper.onDataRangeChanged();
    }

    @Override
    public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        if (!canDraw()) {
            return;
        }

        // Visibility gates only the axis and title. The grid line overload below draws regardless
        // of visibility, as long as canDraw passes.
        int visibility = getVisibility();
        if (visibility != View.VISIBLE) {
            return;
        }

        axisRenderer.onDraw(renderContext, assetManager);
        axisTitleRenderer.onDraw(renderContext, assetManager);
    }

    @Override
    public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layers) {
        if (!canDraw()) {
            return;
        }

        gridLinesRenderer.onDraw(renderContext, assetManager, layers);
    }

    @Override
    public void onRenderSurfaceChanged() {
        axisRenderer.onRenderSurfaceChanged();
        axisTitleRenderer.onRenderSurfaceChanged();
        gridLinesRenderer.onRenderSurfaceChanged();

        // Renderers drop surface-bound resources first; the invalidation then rebuilds them on the
        // next pass.
        invalidateElement(true);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Size feeds viewportDimension and offset, so the calculator must be rebuilt before the
        // next draw.
        recreateCalculator();

        invalidateElement(true);
    }

    public void onUpdateMeasure() {
        getTickProvider().update();
        getLabelProvider().update();
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        axisModifierSurface.setVisibility(visibility);
    }

    @Override
    public void onVisibleRangeChanged(IRange oldRange, IRange newRange, boolean animate) {
        super.onVisibleRangeChanged(oldRange, newRange, animate);

        if (parentSurface != null) {
            // The viewport manager is told only while attached. A detached axis just updates its
            // own state.
            parentSurface.getViewportManager().onVisibleRangeChanged(this, oldRange, newRange, animate);
        }
    }

    @Override
    public final void recreateCalculator() {
        // axisParams is written under the write lock. The calculator and helper are built after
        // the lock is released, from the just-updated params and the current visible range.
        axisParamsLock.writeLock();
        try {
            updateAxisParams(axisParams);
        } finally {
            axisParamsLock.writeUnlock();
        }
        IRange<T> range = getVisibleRange();
        this.currentCoordinateCalculator = createCoordinateCalculator(axisParams, range.getMinAsDouble(), range.getMaxAsDouble());
        this.currentInteractivityHelper = createInteractivityHelper(this.currentCoordinateCalculator);
    }

    @Override
    public final void scroll(float distance, ClipMode clipMode) {
        // Defaults to no animation. The chained overload then clips against the maximum range.
        scroll(distance, clipMode, 0);
    }

    @Override
    public final void setAutoFitMarginalLabels(boolean autoFitMarginLabels) {
        autoFitMarginLabelsProperty.setStrongValue(autoFitMarginLabels);
    }

    /**
     * Sets the axis alignment.
     *
     * @param axisAlignment the new axis alignment
     */
    @Override
    public final void setAxisAlignment(AxisAlignment axisAlignment) {
        AxisAlignment oldAlignment = this.axisAlignment;
        if (oldAlignment == axisAlignment) {
            return;
        }

        this.axisAlignment = axisAlignment;

        // Only the alignment changes, so the same center flag is passed as both the old and new
        // value.
        boolean isCenterAxis = this.centerAxis;
        notifyPlacementChanged(oldAlignment, isCenterAxis, axisAlignment, isCenterAxis);
    }

    @Override
    public void setAxisInfoProvider(IAxisInfoProvider axisInfoProvider) {
        IAxisInfoProvider oldAxisInfoProvider = this.axisInfoProvider;
        if (oldAxisInfoProvider == axisInfoProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldAxisInfoProvider);
        this.axisInfoProvider = axisInfoProvider;
        AttachableHelper.tryAttachTo(this, axisInfoProvider);

        // Uses the no-argument invalidation, unlike the other component setters, which all pass
        // true.
        invalidateElement();
    }

	public final void setAxisLayoutManager(IAxisLayoutManager axisLayoutManager) {
        // The component setters keep the same order: reject null, skip when it is the same
        // instance, detach the old one, attach the new one, then invalidate.
        Guard.notNull(axisLayoutManager, "AxisLayoutManager should be not null");
        IAxisLayoutManager oldAxisLayoutManager = this.axisLayoutManager;

        if (oldAxisLayoutManager == axisLayoutManager){
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldAxisLayoutManager);
        this.axisLayoutManager = axisLayoutManager;
        AttachableHelper.tryAttachTo(this, axisLayoutManager);

        invalidateElement(true);
    }

	public final void setAxisRenderer(IAxisRenderer axisRenderer) {
        Guard.notNull(axisRenderer, "AxisRenderer should be not null");
        IAxisRenderer oldAxisRenderer = this.axisRenderer;

		if (oldAxisRenderer == axisRenderer) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, oldAxisRenderer);
        this.axisRenderer = axisRenderer;
        AttachableHelper.tryAttachTo(this, axisRenderer);

		invalidateElement(true);
	}

    @Override
    public final void setAxisTickLabelStyle(AxisTickLabelStyle axisTickLabelStyle) {
        axisTickLabelStyleProperty.setStrongValue(axisTickLabelStyle);
    }

    @Override
    public final void setAxisTitleGravity(int gravity) {
        axisTitleGravityProperty.setStrongValue(gravity);
    }

    @Override
    public final void setAxisTitleMargins(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Margins are stored as given, with no range check, and only take effect through the
        // layout notification below.
        titleMarginLeft = marginLeft;
        titleMarginTop = marginTop;
        titleMarginRight = marginRight;
        titleMarginBottom = marginBottom;

        notifyLayoutChanged();

        invalidateElement(true);
    }

    @Override
    public final void setAxisTitleMargins(int margin) {
        setAxisTitleMargins(margin, margin, margin, margin);
    }

    @Override
    public final void setAxisTitleOrientation(AxisTitleOrientation orientation) {
        axisTitleOrientationProperty.setStrongValue(orientation);
    }

    @Override
    public final void setAxisTitlePlacement(AxisTitlePlacement placement) {
        axisTitlePlacementProperty.setStrongValue(placement);
    }

	public final void setAxisTitleRenderer(IAxisTitleRenderer axisTitleRenderer) {
        Guard.notNull(axisTitleRenderer, "AxisTitleRenderer should be not null");
		IAxisTitleRenderer oldAxisTitleRenderer = this.axisTitleRenderer;

		if (oldAxisTitleRenderer == axisTitleRenderer) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, oldAxisTitleRenderer);
        this.axisTitleRenderer = axisTitleRenderer;
        AttachableHelper.tryAttachTo(this, axisTitleRenderer);

		invalidateElement(true);
	}

    public final void setGridLinesRenderer(IAxisGridLinesRenderer gridLinesRenderer) {
        Guard.notNull(gridLinesRenderer, "GridLinesRenderer should be not null");
        IAxisGridLinesRenderer oldGridLinesRenderer = this.gridLinesRenderer;

        if (oldGridLinesRenderer == gridLinesRenderer) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldGridLinesRenderer);
        this.gridLinesRenderer = gridLinesRenderer;
        AttachableHelper.tryAttachTo(this, gridLinesRenderer);

        invalidateElement(true);
    }

    /**
     * Shows or hides the center axis.
     *
     * @param isCenterAxis the state of center axis
     * @see #isCenterAxis()
     */
    @Override
    public final void setIsCenterAxis(boolean isCenterAxis) {
        if (this.centerAxis == isCenterAxis) {
            return;
        }

        this.centerAxis = isCenterAxis;

        AxisAlignment axisAlignment = this.axisAlignment;
        // The old center flag is the opposite of the new one, since the early return guarantees
        // the value changed.
        notifyPlacementChanged(axisAlignment, !isCenterAxis, axisAlignment, isCenterAxis);
    }

    @Override
    public final void setIsLabelCullingEnabled(boolean isLabelCullingEnabled) {
        isLabelCullingEnabledProperty.setStrongValue(isLabelCullingEnabled);
    }

    @Override
    public final void setIsPrimaryAxis(boolean isPrimaryAxis) {
        isPrimaryAxisProperty.setStrongValue(isPrimaryAxis);
    }

    @Override
    public final void setIsXAxis(boolean isXAxis) {
        // There is no same-value check, so every call notifies the layout, rebuilds the calculator
        // and invalidates.
        xAxisFlag = isXAxis;

        notifyLayoutChanged();
        recreateCalculator();

        invalidateElement(true);
    }

    @Deprecated
    @Override
    public final void setMargins(int margin) {
        setAxisTitleMargins(margin, margin, margin, margin);
    }

    @Deprecated
    @Override
    public final void setMargins(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        setAxisTitleMargins(marginLeft, marginTop, marginRight, marginBottom);
    }

    @Override
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        // Orientation changes both layout and axisParams.isHorizontalAxis, so layout is notified
        // before the calculator is rebuilt.
        notifyLayoutChanged();
        recreateCalculator();

        invalidateElement(true);
    }

    public final void setRangeCalculationHelper(IRangeCalculationHelper<T> rangeCalculationHelper) {
        Guard.notNull(rangeCalculationHelper, "RangeCalculationHelper should be not null");
        IRangeCalculationHelper<T> oldRangeHelper =  this.rangeCalculationHelper;

        if (oldRangeHelper == rangeCalculationHelper) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldRangeHelper);
        this.rangeCalculationHelper = rangeCalculationHelper;
        AttachableHelper.tryAttachTo(this, rangeCalculationHelper);

        invalidateElement(true);
    }

    @Override
    public final void setTickLabelStyle(FontStyle tickLabelStyle) {
        tickLabelStyleProperty.setStrongValue(tickLabelStyle);
    }

    @Override
    public final void setTitleStyle(FontStyle titleStyle) {
        titleStyleProperty.setStrongValue(titleStyle);
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable ancestor) {
        return axisModifierSurface.translatePoint(point, ancestor);
    }

    @Override
    public final void update(IAssetManager2D assetManager, RenderPassState renderPassState) {
        // Skipped unless updateAxisMeasurements or an invalidation marked the renderers dirty.
        if (!isRenderersDirty) {
            return;
        }

        try {
            if (getVisibility() != View.GONE) {
                // Layout is skipped for a GONE axis, but grid lines are still laid out against the
                // series viewport size.
                axisLayoutManager.onLayout(assetManager, axisRenderer, axisTitleRenderer);
            }

            Size seriesViewRect = renderPassState.getViewportSize();
            gridLinesRenderer.onLayout(assetManager, seriesViewRect.width, seriesViewRect.height);
        } finally {
            // The flag is cleared in finally, so a failing layout is not retried every pass until
            // the next invalidation.
            isRenderersDirty = false;
        }
    }

    @Override
    public final void updateAxisMeasurements() {
        if (!isProvidersDirty) {
            return;
        }

        try {
            // isProvidersDirty is cleared even if a provider update throws.
            onUpdateMeasure();
        } finally {
            isProvidersDirty = false;
        }

        if (getVisibility() != View.GONE) {
            try {
                // Measuring changes axisLayoutState, so the renderers are forced dirty in finally
                // and update lays them out again.
                axisLayoutManager.measure(axisRenderer, axisTitleRenderer, axisLayoutState);
            } finally {
                isRenderersDirty = true;
            }
        } else {
            // A GONE axis keeps an empty layout state, so it takes no space in surface layout.
            axisLayoutState.clear();
        }
    }

    public void updateAxisParams(AxisParams axisParams) {
        // Called only under the write lock in recreateCalculator. The viewport dimension and
        // offset are computed live from the current layout rect and series area.
        axisParams.flipCoordinates = getFlipCoordinates();
        axisParams.isXAxis = this.isXAxis();
        axisParams.isHorizontalAxis = this.isHorizontalAxis();

        axisParams.viewportDimension = calculateAxisViewportDimension();
        axisParams.offset = calculateAxisOffset();
    }

    @Override
    public void updateCore(RenderPassState renderPassState) {
        // Only the tick coordinates are refreshed here. Tick and label providers are refreshed in
        // updateAxisMeasurements.
        getTickCoordinatesProvider().update();
    }

    @Override
    public final void zoom(float directionX, float directionY) {
        zoom(directionX, directionY, 0);
    }

    @Override
    public final void zoomBy(double factorX, double factorY) {
        zoomBy(factorX, factorY, 0);
    }

    private void applyGridLinesDrawn(boolean drawGridLines) {
        // All three grid line kinds follow one flag, which is set from isPrimaryAxisProperty.
        drawMinorGridLinesProperty.setWeakValue(drawGridLines);
        drawMajorGridLinesProperty.setWeakValue(drawGridLines);
        drawMajorBandsProperty.setWeakValue(drawGridLines);
    }

    private static void setGridLinesDrawn(AxisBase<?> axisBase, boolean drawGridLines) {
        axisBase.applyGridLinesDrawn(drawGridLines);
    }

    private void invalidateSurface() {
        // Invalidation is a no-op while detached, apart from the dirty flags already set.
        if (parentSurface != null) {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF result, IHitTestable ancestor) {
        return axisModifierSurface.getBoundsRelativeTo(result, ancestor);
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y, IHitTestable ancestor) {
        return axisModifierSurface.isPointWithinBounds(x, y, ancestor);
    }

    @Override
    public final void scroll(float distance, ClipMode clipMode, long animationDuration) {
        scroll(distance, clipMode, ClipModeTarget.MaximumRange, animationDuration);
    }

    @Override
    public final void zoom(float directionX, float directionY, long animationDuration) {
        IAxisInteractivityHelper interactivityHelper = getCurrentInteractivityHelper();

        // The helper works on a clone, so the visible range changes only through
        // animateVisibleRangeTo. With a duration of 0 there is no animation.
        IRange<T> newRange = RangeFactory.clone(getVisibleRange());

        interactivityHelper.zoom(newRange, directionX, directionY);
        tryApplyVisibleRangeLimitTo(newRange);

        animateVisibleRangeTo(newRange, animationDuration);
    }

    @Override
    public final void zoomBy(double factorX, double factorY, long animationDuration) {
        IAxisInteractivityHelper interactivityHelper = getCurrentInteractivityHelper();

        IRange<T> newRange = RangeFactory.clone(getVisibleRange());

        interactivityHelper.zoomBy(newRange, factorX, factorY);
        tryApplyVisibleRangeLimitTo(newRange);

        animateVisibleRangeTo(newRange, animationDuration);
    }

    @Override
    public final void scroll(float distance, ClipMode clipMode, ClipModeTarget clipModeTarget, long animationDuration) {
        IAxisInteractivityHelper interactivityHelper = getCurrentInteractivityHelper();

        // Order matters: scroll first, then clip against the chosen target, then apply the visible
        // range limit. This keeps the limit in force even when clipMode is None.
        IRange<T> newRange = RangeFactory.clone(getVisibleRange());
        IRange<T> clipRange;

        interactivityHelper.scroll(newRange, distance);
        if (clipMode != ClipMode.None) {
            switch (clipModeTarget) {
                case DataRange:
                    clipRange = getDataRange();
                    break;
                case VisibleRangeLimit:
                    clipRange = getVisibleRangeLimit();
                    break;
                default:
                    // The MaximumRange target and any other value fall through to clipping against
                    // the maximum range.
                    clipRange = getMaximumRange();
                    break;
            }

            interactivityHelper.clipRange(newRange, clipRange, clipMode);
        }

        tryApplyVisibleRangeLimitTo(newRange);

        animateVisibleRangeTo(newRange, animationDuration);
    }

    private void notifyLayoutChanged() {
        // The layout manager is told first, and then the axis and title renderers, which it
        // measures.
        axisLayoutManager.onAxisLayoutChanged();
        axisRenderer.onAxisLayoutChanged();
        axisTitleRenderer.onAxisLayoutChanged();
    }

    private void notifyPlacementChanged(AxisAlignment prevAxisAlignment, boolean isPrevAxisCenter, AxisAlignment newAxisAlignment, boolean isNewAxisCenter) {
        if (parentSurface != null) {
            ILayoutManager layoutManager = parentSurface.getLayoutManager();
            // The calculator is rebuilt only when the surface has a layout manager to re-place the
            // axis. Without one, only the layout notification and invalidation below run.
            if (layoutManager != null) {
                layoutManager.onAxisPlacementChanged(this, prevAxisAlignment, isPrevAxisCenter, newAxisAlignment, isNewAxisCenter);
                recreateCalculator();
            }
        }

        notifyLayoutChanged();

        invalidateElement(true);
    }
}
