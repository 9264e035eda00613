/* Part of the plain stand-in for the chart library: builders of axes, data series, line series,
   modifier groups, annotations and series animations, for the context given to init. */
package com.ixvevio.extensions.builders;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.modifiers.PinchZoomModifier;
import com.ixvevio.charting.modifiers.ZoomPanModifier;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.extensions.builders.base.IxveVioBuilderBase;
import com.ixvevio.extensions.builders.base.RenderableSeriesCoreBuilder;

import java.util.Date;

public class IxveVioBuilder extends IxveVioBuilderBase {
    private static IxveVioBuilder instance;

    private IxveVioBuilder(Context context) {
        super(context);
    }

    public static synchronized void init(Context context) {
        instance = new IxveVioBuilder(context);
    }

    public static synchronized IxveVioBuilder instance() {
        if (instance == null) {
            throw new IllegalStateException("IxveVioBuilder.init(Context) has not been called");
        }
        return instance;
    }

    public AxisBuilder<Date> newDateAxis() {
        return new AxisBuilder<>(new DateAxis(context));
    }

    public AxisBuilder<Double> newNumericAxis() {
        return new AxisBuilder<>(new NumericAxis(context));
    }

    public <TX extends Comparable<TX>, TY extends Comparable<TY>> XyDataSeriesBuilder<TX, TY> newXyDataSeries(Class<TX> xType, Class<TY> yType) {
        // In this stub xType and yType are ignored: the data series is created without them, so
        // they set nothing on it.
        return new XyDataSeriesBuilder<>();
    }

    public FastLineRenderableSeriesBuilder newLineSeries() {
        return new FastLineRenderableSeriesBuilder(displayMetrics);
    }

    public ModifierGroupBuilder newModifierGroup() {
        return new ModifierGroupBuilder();
    }

    public AnnotationBuilder.TextAnnotationBuilder newTextAnnotation() {
        return new AnnotationBuilder.TextAnnotationBuilder(context);
    }

    public AnnotationBuilder.CustomAnnotationBuilder newCustomAnnotation() {
        return new AnnotationBuilder.CustomAnnotationBuilder(context);
    }

    public SeriesAnimatorBuilder newAnimator(IRenderableSeries renderableSeries) {
        return new SeriesAnimatorBuilder(renderableSeries);
    }

    public static class AxisBuilder<T extends Comparable<T>> {
        private final AxisBase<T> axis;

        AxisBuilder(AxisBase<T> axis) {
            this.axis = axis;
        }

        public IAxis build() {
            return axis;
        }

        public AxisBuilder<T> withAxisAlignment(AxisAlignment alignment) {
            axis.setAxisAlignment(alignment);
            return this;
        }

        public AxisBuilder<T> withAutoRangeMode(AutoRange autoRange) {
            axis.setAutoRange(autoRange);
            return this;
        }

        public AxisBuilder<T> withDrawLabels(boolean drawLabels) {
            axis.setDrawLabels(drawLabels);
            return this;
        }

        public AxisBuilder<T> withDrawMajorGridLines(boolean draw) {
            axis.setDrawMajorGridLines(draw);
            return this;
        }

        public AxisBuilder<T> withDrawMinorGridLines(boolean draw) {
            axis.setDrawMinorGridLines(draw);
            return this;
        }

        public AxisBuilder<T> withDrawMajorTicks(boolean draw) {
            axis.setDrawMajorTicks(draw);
            return this;
        }

        public AxisBuilder<T> withDrawMinorTicks(boolean draw) {
            axis.setDrawMinorTicks(draw);
            return this;
        }

        public AxisBuilder<T> withGrowBy(double minFraction, double maxFraction) {
            axis.setGrowBy(new DoubleRange(minFraction, maxFraction));
            return this;
        }

        public AxisBuilder<T> withLabelProvider(ILabelProvider labelProvider) {
            axis.setLabelProvider(labelProvider);
            return this;
        }

        public AxisBuilder<T> withMaxAutoTicks(int maxAutoTicks) {
            axis.setMaxAutoTicks(maxAutoTicks);
            return this;
        }

        public AxisBuilder<T> withTextFormatting(String textFormatting) {
            axis.setTextFormatting(textFormatting);
            return this;
        }

        /** The limit is a range of the axis's kind with these values. */
        public AxisBuilder<T> withVisibleRangeLimit(double min, double max) {
            IRange<T> limit = RangeFactory.clone(axis.getVisibleRange());
            limit.setMinMaxDouble(min, max);
            axis.setVisibleRangeLimit(limit);
            return this;
        }
    }

    public static class XyDataSeriesBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>> {
        private final XyDataSeries<TX, TY> dataSeries = new XyDataSeries<>();

        public XyDataSeries<TX, TY> build() {
            return dataSeries;
        }

        public XyDataSeriesBuilder<TX, TY> withSeriesName(String seriesName) {
            dataSeries.setSeriesName(seriesName);
            return this;
        }
    }

    public static class FastLineRenderableSeriesBuilder extends RenderableSeriesCoreBuilder<FastLineRenderableSeries, FastLineRenderableSeriesBuilder> {
        FastLineRenderableSeriesBuilder(DisplayMetrics displayMetrics) {
            super(new FastLineRenderableSeries(), displayMetrics);
        }

        @Override
        public FastLineRenderableSeriesBuilder getThis() {
            return this;
        }

        public FastLineRenderableSeriesBuilder withDataSeries(IDataSeries dataSeries) {
            renderableSeries.setDataSeries(dataSeries);
            return this;
        }

        /** thickness in dp. */
        public FastLineRenderableSeriesBuilder withStrokeStyle(int color, float thickness, boolean antiAliasing) {
            renderableSeries.setStrokeStyle(new SolidPenStyle(color, antiAliasing, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thickness, displayMetrics)));
            return this;
        }
    }

    public static class ModifierGroupBuilder {
        private final ModifierGroup group = new ModifierGroup();

        public ModifierGroup build() {
            return group;
        }

        public PinchZoomModifierBuilder withPinchZoomModifier() {
            return new PinchZoomModifierBuilder();
        }

        public ZoomPanModifierBuilder withZoomPanModifier() {
            return new ZoomPanModifierBuilder();
        }

        public class PinchZoomModifierBuilder {
            private final PinchZoomModifier modifier = new PinchZoomModifier();

            /** Adds the modifier to the group. */
            public ModifierGroupBuilder build() {
                group.addChildModifier(modifier);
                return ModifierGroupBuilder.this;
            }

            public PinchZoomModifierBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
                modifier.setReceiveHandledEvents(receiveHandledEvents);
                return this;
            }

            public PinchZoomModifierBuilder withScaleFactor(float scaleFactor) {
                modifier.setScaleFactor(scaleFactor);
                return this;
            }

            public PinchZoomModifierBuilder withXyDirection(Direction2D direction) {
                modifier.setXyDirection(direction);
                return this;
            }
        }

        public class ZoomPanModifierBuilder {
            private final ZoomPanModifier modifier = new ZoomPanModifier();

            /** Adds the modifier to the group. */
            public ModifierGroupBuilder build() {
                group.addChildModifier(modifier);
                return ModifierGroupBuilder.this;
            }

            public ZoomPanModifierBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
                modifier.setReceiveHandledEvents(receiveHandledEvents);
                return this;
            }

            public ZoomPanModifierBuilder withXyDirection(Direction2D direction) {
                modifier.setXyDirection(direction);
                return this;
            }

            public ZoomPanModifierBuilder withZoomExtentsY(boolean zoomExtentsY) {
                modifier.setZoomExtentsY(zoomExtentsY);
                return this;
            }
        }
    }

    /** Animates a series' appearance; the sweep draws it from its first point onward. Without a
     *  transformation nothing moves. */
    public static class SeriesAnimatorBuilder {
        private final IRenderableSeries renderableSeries;
        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        private boolean sweep;

        SeriesAnimatorBuilder(IRenderableSeries renderableSeries) {
            this.renderableSeries = renderableSeries;
        }

        public SeriesAnimatorBuilder withSweepTransformation() {
            sweep = true;
            return this;
        }

        public SeriesAnimatorBuilder withInterpolator(TimeInterpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        public SeriesAnimatorBuilder withDuration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        public SeriesAnimatorBuilder withStartDelay(long startDelay) {
            animator.setStartDelay(startDelay);
            return this;
        }

        public void start() {
            // In this stub only a sweep on a BaseRenderableSeries animates. Any other series, or a
            // builder without withSweepTransformation, returns here and the animator never starts,
            // so the duration, delay and interpolator have no effect.
            if (!sweep || !(renderableSeries instanceof BaseRenderableSeries)) {
                return;
            }
            BaseRenderableSeries series = (BaseRenderableSeries) renderableSeries;
            series.setSweepFraction(0f);
            animator.addUpdateListener(animation -> series.setSweepFraction((Float) animation.getAnimatedValue()));
            animator.start();
        }
    }
}
