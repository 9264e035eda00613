/*
 * Base class for a chart axis over values of type T. It holds display settings as change-tracked
 * properties, plus the visible range with its optional limit and zoom bounds. It also owns the
 * tick, tick-coordinate and label providers and a range animator. Property changes go through two
 * shared callbacks into the abstract invalidateElement: true for settings that need axis
 * parameters recalculated, false for ones that only need a redraw. An observer on the visible
 * range coerces and validates each change, then either forwards it to onVisibleRangeChanged or
 * restores the old bounds. Subclasses supply conversion to and from double, the concrete range
 * type, the data and maximum ranges, and calculator creation.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.DefaultTickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeAnimators.VisibleRangeAnimator;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IRangeChangeObserver;
import com.ixvevio.data.model.RangeClipMode;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.Objects;

public abstract class AxisCore<T extends Comparable<T>> implements IAxisCore {

    /**
     * Identifier every axis starts with until setAxisId changes it.
     */
    public static final String DEFAULT_AXIS_ID = "DefaultAxisId";

    /**
     * Shared listener given to most properties below; each of its handlers calls
     * invalidateElement(true), so any change requests a full recalculation of axis parameters.
     */
    public final InvalidateElementCallback invalidateElement = new InvalidateElementCallback();
    /**
     * Shared listener for purely visual properties; its handlers call invalidateElement(false), so
     * a change asks only for a redraw.
     */
    public final RedrawElementCallback redrawElement = new RedrawElementCallback();

    /**
     * Title and formatting strings use the invalidate callback, so changing any of them requests a
     * full recalculation rather than a plain redraw.
     */
    public final SmartProperty<CharSequence> axisTitleProperty = new SmartProperty<>(invalidateElement);
    public final SmartProperty<String> textFormattingProperty = new SmartProperty<>(invalidateElement);
    public final SmartProperty<String> cursorTextFormattingProperty = new SmartProperty<>(invalidateElement);

    /**
     * Tick and label toggles request recalculation, while grid-line and band toggles only redraw.
     * Every toggle starts true except major bands, which start false.
     */
    public final SmartPropertyBoolean
            drawMajorTicksProperty = new SmartPropertyBoolean(invalidateElement, true),
            drawMajorGridLinesProperty = new SmartPropertyBoolean(redrawElement, true),
            drawMajorBandsProperty = new SmartPropertyBoolean(redrawElement, false),
            drawMinorTicksProperty = new SmartPropertyBoolean(invalidateElement, true),
            drawMinorGridLinesProperty = new SmartPropertyBoolean(redrawElement, true),
            drawLabelsProperty = new SmartPropertyBoolean(invalidateElement, true);

    /**
     * Grid-line pens only trigger a redraw, while tick-line pens trigger a full invalidation. All
     * four start unset until a theme or a setter supplies a value.
     */
    public final SmartProperty<PenStyle>
            majorGridLineStyleProperty = new SmartProperty<>(redrawElement),
            minorGridLineStyleProperty = new SmartProperty<>(redrawElement),
            majorTickLineStyleProperty = new SmartProperty<>(invalidateElement),
            minorTickLineStyleProperty = new SmartProperty<>(invalidateElement);

    /**
     * Band brush only triggers a redraw when it changes.
     */
    public final SmartProperty<BrushStyle> axisBandsStyleProperty = new SmartProperty<>(redrawElement);

    /**
     * Flip has its own listener, because changing direction needs the coordinate calculator
     * rebuilt before the full invalidation is requested.
     */
    public final SmartPropertyBoolean flipCoordinatesProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            recreateCalculator();
            invalidateElement(true);
        }
    });

    /**
     * Tick lengths default to 10 for minor and 20 for major. applyThemeProvider writes them with
     * setWeakValue, while the public setters use setStrongValue.
     */
    public final SmartPropertyFloat
            minorTickLineLengthProperty = new SmartPropertyFloat(invalidateElement, 10),
            majorTickLineLengthProperty = new SmartPropertyFloat(invalidateElement, 20);

    /**
     * Held as raw Comparable. setMinorDelta and setMajorDelta reject values that are not instances
     * of getType() before storing them.
     */
    public final SmartProperty<Comparable>
            minorDeltaProperty = new SmartProperty<>(invalidateElement),
            majorDeltaProperty = new SmartProperty<>(invalidateElement);

    public final SmartPropertyBoolean autoTicksProperty = new SmartPropertyBoolean(invalidateElement, true);

    /**
     * Defaults are at most 10 automatic ticks and 5 minor ticks per major tick.
     */
    public final SmartPropertyInteger
            maxAutoTicksProperty = new SmartPropertyInteger(invalidateElement, 10),
            minorsPerMajorProperty = new SmartPropertyInteger(invalidateElement, 5);

    /**
     * Auto-range mode starts as AutoRange.Once.
     */
    public final SmartProperty<AutoRange> autoRangeProperty = new SmartProperty<>(invalidateElement, AutoRange.Once);

    private String axisId = DEFAULT_AXIS_ID;

    private ITickProvider tickProvider;
    private ITickCoordinatesProvider tickCoordinatesProvider;
    private ILabelProvider labelProvider;

    /**
     * Null means no limit; tryApplyVisibleRangeLimitTo then leaves the visible range untouched.
     */
    private IRange<T> visibleRangeLimit = null;
    private RangeClipMode visibleRangeLimitMode = RangeClipMode.MinMax;

    /**
     * Parameter object for this axis, paired with the read-write lock that getAxisParamsLock hands
     * to callers.
     */
    public final AxisParams axisParams = new AxisParams();
    public final IReadWriteLock axisParamsLock = new ReadWriteLock();
    /**
     * The constructor registers this axis in it as IAxisCore. attachTo and detach connect and
     * disconnect it from an outer container.
     */
    private final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();

    private int visibility;
    /**
     * setGrowBy compares it by reference, not by value.
     */
    private IRange<Double> growBy;

    private Comparable minimalZoomConstrain, maximumZoomConstrain;

    private DataRangeChangeListener dataRangeChangeListener;

    /**
     * Runs on every change of the visible range's bounds, and is also called directly from
     * setVisibleRange. Example: with a minimal zoom constrain of 1.0 and the default empty coerce
     * hook, moving from [0,10] to [5,5.5] gives a diff of 0.5. That fails both checks, so the
     * bounds are put back to [0,10] and an error is logged.
     */
    private final IRangeChangeObserver<T> visibleRangeObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(final T oldMinimum, final T oldMaximum, final T newMinimum, final T newMaximum, final int userFlags) {
            // Reads the field rather than a parameter. When setVisibleRange calls this observer,
            // the field already refers to the newly assigned range.
            final IRange<T> range = visibleRange;

            // Gives the coerce hook one chance to repair the range in place before the final
            // check.
            if (!isValidVisibleRange(range) || !isZoomConstrainSatisfied(range)) {
                coerceVisibleRange(range);
            }

            if (isValidVisibleRange(range) && isZoomConstrainSatisfied(range)) {
                // Old bounds go into a reused buffer object that is passed as the old range.
                // hasDefaultVisibleRange also compares against it.
                visibleRangeBuffer.setMinMax(oldMinimum, oldMaximum);
                onVisibleRangeChanged(visibleRangeBuffer, range, visibleRangeAnimator.isAnimating());
            } else {
                // The observer is removed while restoring, so the setMinMax call below does not
                // re-enter this method, and is added back afterwards.
                range.removeRangeChangeObserver(this);
                range.setMinMax(oldMinimum, oldMaximum);
                range.addRangeChangeObserver(this);

                IxveVioDebugLogger.instance().logError("Axis", "VisibleRange was restored to its last valid value. The range %s either is not valid or it doesn't satisfy MinimalZoomConstrain or MaximumZoomConstrain. To provide fallback value please override AxisCore#coerceVisibleRange(IRange) method", Objects.toString(range));
            }
        }
    };

    /**
     * Any change to the limit range's own bounds re-clips the current visible range. The clip may
     * in turn fire the visible range observer.
     */
    private final IRangeChangeObserver<T> visibleRangeLimitObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(final T oldMinimum, final T oldMaximum, final T newMinimum, final T newMaximum, final int userFlags) {
            tryApplyVisibleRangeLimitTo(visibleRange);
        }
    };

    /**
     * Template for the initial visible range and buffer; the constructor clones it, so changes to
     * the visible range never alter it.
     */
    private final IRange<T> defaultNonZeroRange;
    private final IRange<T> visibleRangeBuffer;
    private VisibleRangeChangeListener visibleRangeChangeListener;
    private IRange<T> visibleRange;
    private IVisibleRangeAnimator visibleRangeAnimator;

    /**
     * Type of the axis values, used to validate major and minor deltas.
     */
    abstract public Class<T> getType();

    /**
     * Concrete range class this axis accepts. isValidRange, setVisibleRange and
     * setVisibleRangeLimit all check against it.
     */
    abstract public Class<? extends IRange<T>> getVisibleRangeType();

    /**
     * Zoom constrains must be Double unless a subclass overrides this.
     */
    public Class<? extends Comparable> getZoomConstrainType() {
        return Double.class;
    }

    @Override
    abstract public IRange<T> getDataRange(boolean bypassCache);

    @Override
    abstract public IRange<T> getMaximumRange(boolean bypassCache);

    /* Invalidated / redraws hierarchy tree */

    abstract public void invalidateElement(boolean isRecalculateAxisParamsRequired);
    /**
     * Called when the flip setting changes and on every accepted visible range change, each time
     * before the full invalidation.
     */
    abstract public void recreateCalculator();

    /* mapping between abstract data values and double used by calculators */

    abstract public double toDouble(Comparable value);

    abstract public Comparable fromDouble(double value);

    /**
     * Empty hook, called when the visible range is invalid or breaks a zoom constrain. An override
     * must change the given range in place, because the observer re-checks that same object
     * afterwards.
     */
    public void coerceVisibleRange(final IRange<T> range) {
    }

    /**
     * Empty hook that setVisibility calls only when the value actually changes.
     */
    public void onVisibilityChanged(final int visibility) {

    }

    @Override
    public final IRange<T> getVisibleRangeLimit() { return visibleRangeLimit; }
    @Override
    public final RangeClipMode getVisibleRangeLimitMode() { return visibleRangeLimitMode; }

    /**
     * Both setters call the abstract invalidateElement(true) while the fields below are still
     * unset. A subclass's invalidateElement must therefore cope with being called during
     * construction, before visibleRange exists.
     */
    public AxisCore(final IRange<T> defaultNonZeroRange) {
        this.setVisibleRangeAnimator(new VisibleRangeAnimator());
        this.setTickCoordinatesProvider(new DefaultTickCoordinatesProvider());

        this.serviceContainer.registerService(IAxisCore.class, this);

        this.defaultNonZeroRange = defaultNonZeroRange;
        // Buffer and visible range start as separate clones equal to the default, so
        // hasDefaultVisibleRange is true right after construction.
        this.visibleRangeBuffer = RangeFactory.clone(defaultNonZeroRange);
        this.visibleRange = RangeFactory.clone(defaultNonZeroRange);
        // Observer is attached last, so the initial assignment above raises no range-change
        // callback.
        this.visibleRange.addRangeChangeObserver(this.visibleRangeObserver);
    }

    @Override
    public void animateVisibleRangeTo(final IRange range, final long duration) {
        if (duration == 0) {
            this.visibleRange.setMinMaxDouble(range.getMinAsDouble(), range.getMaxAsDouble());
        } else {
            this.visibleRangeAnimator.cancelAnimation();
            this.visibleRangeAnimator.animate(range, duration);
        }
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        PenStyle penStyle = themeProvider.getMajorGridLinesStyle();
        this.majorGridLineStyleProperty.setWeakValue(penStyle);
        this.majorTickLineStyleProperty.setWeakValue(penStyle);

        penStyle = themeProvider.getMinorGridLinesStyle();
        this.minorGridLineStyleProperty.setWeakValue(penStyle);
        this.minorTickLineStyleProperty.setWeakValue(penStyle);

        BrushStyle brushStyle = themeProvider.getAxisBandsStyle();
        this.axisBandsStyleProperty.setWeakValue(brushStyle);

        this.minorTickLineLengthProperty.setWeakValue(themeProvider.getMinorTickLineLength());
        this.majorTickLineLengthProperty.setWeakValue(themeProvider.getMajorTickLineLength());
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        this.serviceContainer.attachTo(services);

        AttachableHelper.tryAttachTo(this, this.visibleRangeAnimator);
        AttachableHelper.tryAttachTo(this, this.tickProvider);
        AttachableHelper.tryAttachTo(this, this.tickCoordinatesProvider);
        AttachableHelper.tryAttachTo(this, this.labelProvider);
    }

    @Override
    public void detach() {
        AttachableHelper.tryDetachFrom(this, this.visibleRangeAnimator);
        AttachableHelper.tryDetachFrom(this, this.tickProvider);
        AttachableHelper.tryDetachFrom(this, this.tickCoordinatesProvider);
        AttachableHelper.tryDetachFrom(this, this.labelProvider);

        this.serviceContainer.detach();
    }

    @Override
    public CharSequence formatCursorText(final Comparable value) {
        return getLabelProvider().formatCursorLabel(value);
    }

    @Override
    public CharSequence formatText(final Comparable value) {
        return getLabelProvider().formatLabel(value);
    }

    @Override
    public final AutoRange getAutoRange() {
        return this.autoRangeProperty.getValue();
    }

    @Override
    public final boolean getAutoTicks() {
        return this.autoTicksProperty.getValue();
    }

    @Override
    public final BrushStyle getAxisBandsStyle() {
        return this.axisBandsStyleProperty.getValue();
    }

    @Override
    public final String getAxisId() {
        return this.axisId;
    }

    @Override
    public final IReadWriteLock getAxisParamsLock() {
        return this.axisParamsLock;
    }

    @Override
    public final CharSequence getAxisTitle() {
        return this.axisTitleProperty.getValue();
    }

    @Override
    public float getCoordinate(final Comparable value) {
        ICoordinateCalculator currentCoordinateCalculator = getCurrentCoordinateCalculator();

        if (currentCoordinateCalculator != null) {
            return currentCoordinateCalculator.getCoordinate(this.toDouble(value));
        }

        return Float.NaN;
    }

    @Override
    public final String getCursorTextFormatting() {
        return this.cursorTextFormattingProperty.getValue();
    }

    @Override
    public final IRange<T> getDataRange() {
        // The no-argument form reads the cached range unless it is stale.
        return getDataRange(false);
    }

    @Override
    public Comparable getDataValue(final float coordinate) {
        ICoordinateCalculator currentCoordinateCalculator = getCurrentCoordinateCalculator();

        if (currentCoordinateCalculator != null) {
            return this.fromDouble(currentCoordinateCalculator.getDataValue(coordinate));
        }

        return Double.NaN;
    }

    @Override
    public final IRange<T> getDefaultNonZeroRange() {
        return this.defaultNonZeroRange;
    }

    @Override
    public final boolean getDrawLabels() {
        return this.drawLabelsProperty.getValue();
    }

    @Override
    public final boolean getDrawMajorBands() {
        return this.drawMajorBandsProperty.getValue();
    }

    @Override
    public final boolean getDrawMajorGridLines() {
        return this.drawMajorGridLinesProperty.getValue();
    }

    @Override
    public final boolean getDrawMajorTicks() {
        return this.drawMajorTicksProperty.getValue();
    }

    @Override
    public final boolean getDrawMinorGridLines() {
        return this.drawMinorGridLinesProperty.getValue();
    }

    @Override
    public final boolean getDrawMinorTicks() {
        return this.drawMinorTicksProperty.getValue();
    }

    @Override
    public final boolean getFlipCoordinates() {
        return this.flipCoordinatesProperty.getValue();
    }

    @Override
    public final IRange<Double> getGrowBy() {
        return this.growBy;
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final ILabelProvider getLabelProvider() {
        return this.labelProvider;
    }

    @Override
    public final Comparable getMajorDelta() {
        return this.majorDeltaProperty.getValue();
    }

    @Override
    public final PenStyle getMajorGridLineStyle() {
        return this.majorGridLineStyleProperty.getValue();
    }

    @Override
    public final float getMajorTickLineLength() {
        return this.majorTickLineLengthProperty.getValue();
    }

    @Override
    public final PenStyle getMajorTickLineStyle() {
        return this.majorTickLineStyleProperty.getValue();
    }

    @Override
    public final int getMaxAutoTicks() {
        return this.maxAutoTicksProperty.getValue();
    }

    @Override
    public final IRange<T> getMaximumRange() {
        return getMaximumRange(false);
    }

    @Override
    public final Comparable getMaximumZoomConstrain() {
        return this.maximumZoomConstrain;
    }

    @Override
    public final Comparable getMinimalZoomConstrain() {
        return this.minimalZoomConstrain;
    }

    @Override
    public final Comparable getMinorDelta() {
        return this.minorDeltaProperty.getValue();
    }

    @Override
    public final PenStyle getMinorGridLineStyle() {
        return this.minorGridLineStyleProperty.getValue();
    }

    @Override
    public final float getMinorTickLineLength() {
        return this.minorTickLineLengthProperty.getValue();
    }

    @Override
    public final PenStyle getMinorTickLineStyle() {
        return this.minorTickLineStyleProperty.getValue();
    }

    @Override
    public final int getMinorsPerMajor() {
        return this.minorsPerMajorProperty.getValue();
    }

    @Override
    public final IServiceContainer getServices() {
        return this.serviceContainer;
    }

    @Override
    public final String getTextFormatting() {
        return this.textFormattingProperty.getValue();
    }

    @Override
    public final ITickCoordinatesProvider getTickCoordinatesProvider() {
        return this.tickCoordinatesProvider;
    }

    @Override
    public final ITickProvider getTickProvider() {
        return this.tickProvider;
    }

    @Override
    public final int getVisibility() {
        return this.visibility;
    }

    @Override
    public final IRange<T> getVisibleRange() {
        return this.visibleRange;
    }

    public IVisibleRangeAnimator getVisibleRangeAnimator() {
        return this.visibleRangeAnimator;
    }

    @Override
    public final boolean hasDefaultVisibleRange() {
        return this.defaultNonZeroRange.equals(this.visibleRangeBuffer) && this.defaultNonZeroRange.equals(this.visibleRange);
    }

    @Override
    public final boolean hasValidVisibleRange() {
        final boolean result = isValidVisibleRange(this.visibleRange);

        if (!result) {
            IxveVioDebugLogger.instance().writeLine("Axis", "%s is not valid VisibleRange", Objects.toString(this.visibleRange));
        }

        return result;
    }

    @Override
    public boolean isValidRange(final IRange range) {
        return getVisibleRangeType().isInstance(range) && range.getIsDefined() && range.getIsMinMaxValid();
    }

    public boolean isValidVisibleRange(final IRange range) {
        // A visible range must additionally be non-zero, so a range whose diff is zero is rejected
        // even if otherwise valid.
        return isValidRange(range) && !range.getIsZero();
    }

    /**
     * Compares the range width in doubles against each non-null bound. Example: with bounds 2 and
     * 100, [10,15] has a diff of 5 and passes, while [10,11] has a diff of 1 and fails the
     * minimum.
     */
    public boolean isZoomConstrainSatisfied(final IRange<T> range) {
        return (this.minimalZoomConstrain == null || this.toDouble(range.getDiff()) >= this.toDouble(this.minimalZoomConstrain))
                && (this.maximumZoomConstrain == null || this.toDouble(range.getDiff()) <= this.toDouble(this.maximumZoomConstrain));
    }

    @Override
    public final void invalidateElement() {
        this.invalidateElement(true);
    }

    @Override
    public final boolean isAttached() {
        return this.serviceContainer.isAttached();
    }

    @Override
    public void onDataRangeChanged() {
        // The listener is read into a local once, so the null check and the call use the same
        // reference even if it is replaced in between.
        final DataRangeChangeListener dataRangeChangeListener = this.dataRangeChangeListener;
        if (dataRangeChangeListener != null) {
            dataRangeChangeListener.onDataRangeChanged(this);
        }
    }

    /**
     * Rebuilds the calculator and requests a full invalidation before notifying the listener, so
     * the listener runs after both have been done.
     */
    public void onVisibleRangeChanged(final IRange oldRange, final IRange newRange, final boolean isAnimating) {
        this.recreateCalculator();
        this.invalidateElement(true);

        final VisibleRangeChangeListener visibleRangeChangeListener = this.visibleRangeChangeListener;
        if (visibleRangeChangeListener != null) {
            visibleRangeChangeListener.onVisibleRangeChanged(this, oldRange, newRange, isAnimating);
        }
    }

    @Override
    public void decrementSuspend() {
        // this method can be overridden
    }

    @Override
    public void resumeUpdates(final IUpdateSuspender suspender) {
        this.invalidateElement();
    }

    @Override
    public final void setAutoRange(final AutoRange value) {
        this.autoRangeProperty.setStrongValue(value);
    }

    @Override
    public final void setAutoTicks(final boolean value) {
        this.autoTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setAxisBandsStyle(final BrushStyle value) {
        this.axisBandsStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setAxisId(final String value) {
        if (Objects.equals(this.axisId, value)) {
            return;
        }

        this.axisId = value;
        this.invalidateElement(true);
    }

    @Override
    public final void setAxisTitle(final CharSequence value) {
        this.axisTitleProperty.setStrongValue(value);
    }

    @Override
    public final void setCursorTextFormatting(final String value) {
        this.cursorTextFormattingProperty.setStrongValue(value);
    }

    @Override
    public void setDataRangeChangeListener(final DataRangeChangeListener dataRangeChangeListener) {
        this.dataRangeChangeListener = dataRangeChangeListener;
    }

    @Override
    public final void setDrawLabels(final boolean value) {
        this.drawLabelsProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMajorBands(final boolean value) {
        this.drawMajorBandsProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMajorGridLines(final boolean value) {
        this.drawMajorGridLinesProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMajorTicks(final boolean value) {
        this.drawMajorTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMinorGridLines(final boolean value) {
        this.drawMinorGridLinesProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMinorTicks(final boolean value) {
        drawMinorTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setFlipCoordinates(final boolean value) {
        this.flipCoordinatesProperty.setStrongValue(value);
    }

    @Override
    public final void setGrowBy(final IRange<Double> range) {
        if (this.growBy == range) {
            return;
        }

        this.growBy = range;
        this.invalidateElement(true);
    }

    @Override
    public final void setLabelProvider(final ILabelProvider labelProvider) {
        Guard.notNull(labelProvider, "LabelProvider should be not null");

        final ILabelProvider oldLabelProvider = this.labelProvider;

        if (oldLabelProvider == labelProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldLabelProvider);

        this.labelProvider = labelProvider;

        AttachableHelper.tryAttachTo(this, labelProvider);
        this.invalidateElement(true);
    }

    @Override
    public final void setMajorDelta(Comparable value) {
        value = Guard.instanceOf(value, getType(), "Expected an instance of the %s type as Major Delta.");
        this.majorDeltaProperty.setStrongValue(value);
    }

    @Override
    public final void setMajorGridLineStyle(final PenStyle value) {
        this.majorGridLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMajorTickLineLength(final float value) {
        this.majorTickLineLengthProperty.setStrongValue(value);
    }

    @Override
    public final void setMajorTickLineStyle(final PenStyle value) {
        this.majorTickLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMaxAutoTicks(final int value) {
        this.maxAutoTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setMaximumZoomConstrain(Comparable value) {
        if (this.maximumZoomConstrain == value) {
            return;
        }

        this.maximumZoomConstrain = Guard.instanceOf(value, getZoomConstrainType(), "Expected an instance of the %s type as MaximumZoomConstrain.");

        this.invalidateElement(true);
    }

    @Override
    public final void setMinimalZoomConstrain(Comparable value) {
        if (this.minimalZoomConstrain == value) {
            return;
        }

        this.minimalZoomConstrain = Guard.instanceOf(value, getZoomConstrainType(), "Expected an instance of the %s type as MinimalZoomConstrain.");

        this.invalidateElement(true);
    }

    @Override
    public final void setMinorDelta(Comparable value) {
        value = Guard.instanceOf(value, getType(), "Expected an instance of the %s type as Minor Delta.");
        this.minorDeltaProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorGridLineStyle(final PenStyle value) {
        this.minorGridLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorTickLineLength(final float value) {
        this.minorTickLineLengthProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorTickLineStyle(final PenStyle value) {
        this.minorTickLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorsPerMajor(final int value) {
        this.minorsPerMajorProperty.setStrongValue(value);
    }

    @Override
    public final void setTextFormatting(final String value) {
        this.textFormattingProperty.setStrongValue(value);
    }

    @Override
    public final void setTickCoordinatesProvider(final ITickCoordinatesProvider tickCoordinatesProvider) {
        Guard.notNull(tickCoordinatesProvider, "TickCoordinatesProvider should be not null");

        final ITickCoordinatesProvider oldTickCoordinatesProvider = this.tickCoordinatesProvider;

        if (oldTickCoordinatesProvider == tickCoordinatesProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldTickCoordinatesProvider);

        this.tickCoordinatesProvider = tickCoordinatesProvider;

        AttachableHelper.tryAttachTo(this, tickCoordinatesProvider);
        this.invalidateElement(true);
    }

    @Override
    public final void setTickProvider(final ITickProvider tickProvider) {
        Guard.notNull(tickProvider, "TickProvider should be not null");

        final ITickProvider oldTickProvider = this.tickProvider;

        if (oldTickProvider == tickProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldTickProvider);

        this.tickProvider = tickProvider;

        AttachableHelper.tryAttachTo(this, tickProvider);
        this.invalidateElement(true);
    }

    @Override
    public final void setVisibility(final int visibility) {
        if (this.visibility == visibility) {
            return;
        }

        this.visibility = visibility;

        this.onVisibilityChanged(this.visibility);
    }

    @Override
    public final void setVisibleRange(final IRange range) {
        if (this.visibleRange == range) {
            return;
        }

        // Rejects null and any range not of getVisibleRangeType().
        final IRange rangeCast = Guard.instanceOfAndNotNull(range, this.getVisibleRangeType());

        final IRange oldRange = this.visibleRange;
        oldRange.removeRangeChangeObserver(this.visibleRangeObserver);
        this.visibleRange = rangeCast;

        if (!rangeCast.equals(oldRange)) {
            this.visibleRangeObserver.onRangeChanged(
                    (T) oldRange.getMin(), (T) oldRange.getMax(),
                    (T) rangeCast.getMin(), (T) rangeCast.getMax(), 0);
        }

        rangeCast.addRangeChangeObserver(this.visibleRangeObserver);
    }

    public void setVisibleRangeAnimator(final IVisibleRangeAnimator visibleRangeAnimator) {
        // Replaces the animator by the same detach, assign, attach and invalidate order as the
        // providers. The constructor is the first caller, when no animator exists yet.
        Guard.notNull(visibleRangeAnimator, "VisibleRangeAnimator should not be null.");

        final IVisibleRangeAnimator oldAnimator = this.visibleRangeAnimator;
        if (oldAnimator == visibleRangeAnimator) {
            return;
        }

        // Same replace pattern as the providers. Detaching the old animator cancels any animation
        // it runs.
        AttachableHelper.tryDetachFrom(this, oldAnimator);
        this.visibleRangeAnimator = visibleRangeAnimator;
        AttachableHelper.tryAttachTo(this, visibleRangeAnimator);
        this.invalidateElement(true);
    }

    @Override
    public void setVisibleRangeChangeListener(final VisibleRangeChangeListener visibleRangeChangeListener) {
        this.visibleRangeChangeListener = visibleRangeChangeListener;
    }

    @Override
    public final void setVisibleRangeLimit(final IRange range) {
        final IRange<T> oldRange = this.visibleRangeLimit;
        if (oldRange == range) return;

        if (oldRange != null)
            oldRange.removeRangeChangeObserver(this.visibleRangeLimitObserver);

        final IRange rangeCast = Guard.as(range, getVisibleRangeType());

        if (rangeCast != null || range == null) {
            this.visibleRangeLimit = rangeCast;
            tryApplyVisibleRangeLimitTo(this.visibleRange);
        }

        final IRange<T> newRange = this.visibleRangeLimit;

        if (newRange != null)
            newRange.addRangeChangeObserver(this.visibleRangeLimitObserver);
    }

    @Override
    public final void setVisibleRangeLimitMode(final RangeClipMode visibleRangeLimitMode) {
        if (this.visibleRangeLimitMode == visibleRangeLimitMode)
            return;

        this.visibleRangeLimitMode = visibleRangeLimitMode;
        tryApplyVisibleRangeLimitTo(this.visibleRange);
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    /**
     * Clips the given range in place by the current limit and mode. When either is null, nothing
     * changes. Clipping the visible range itself fires its observer like any other change.
     */
    public final void tryApplyVisibleRangeLimitTo(final IRange<T> range) {
        Guard.notNull(range, "range");

        final IRange<T> visibleRangeLimit = this.visibleRangeLimit;
        if (visibleRangeLimit != null) {
            final RangeClipMode visibleRangeLimitMode = this.visibleRangeLimitMode;
            if (visibleRangeLimitMode != null) {
                range.clipTo(visibleRangeLimit, visibleRangeLimitMode);
            }
        }
    }

    /**
     * One class implements every property listener interface, so a single instance serves object,
     * boolean, double, float and integer properties, each requesting recalculation.
     */
    public final class InvalidateElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener, SmartPropertyInteger.IPropertyChangeListener {
        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            AxisCore.this.invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final double oldValue, final double newValue) {
            AxisCore.this.invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final float oldValue, final float newValue) {
            AxisCore.this.invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final int oldValue, final int newValue) {
            AxisCore.this.invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            AxisCore.this.invalidateElement(true);
        }
    }

    /**
     * Implements only the object and boolean listener interfaces, which covers every property that
     * uses it above; each handler requests only a redraw.
     */
    public final class RedrawElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener {
        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            AxisCore.this.invalidateElement(false);
        }

        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            AxisCore.this.invalidateElement(false);
        }
    }
}
