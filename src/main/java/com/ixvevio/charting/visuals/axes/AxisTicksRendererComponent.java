/*
 * Lays out and draws an axis's major and minor tick marks as line segments. measure checks whether
 * the tick provider has ticks of each kind and whether the axis draws them, stores each tick line
 * length (zero when not drawn) and passes the longer one to internalMeasure so the component
 * reserves that thickness. arrange then uses those stored lengths to turn the axis tick
 * coordinates into four floats per tick in the retained buffers, so measure must run before
 * arrange. onDraw draws the buffers with pens built from the styles captured in arrange. The four
 * nested subclasses differ only in which dimension they reserve and which edge the ticks grow
 * from.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.Style;

public abstract class AxisTicksRendererComponent extends AxisRendererComponentBase {
    /**
     * Buffers of line endpoints, four floats per tick (x1, y1, x2, y2), rebuilt by arrange and
     * read by onDraw.
     */
    private final FloatValues majorTicks = new FloatValues();
    private final FloatValues minorTicks = new FloatValues();

    /**
     * Set by measure and read by arrange as the far end of each segment; a zero length collapses
     * those segments to zero length.
     */
    private float minorTickLineLength;
    private float majorTickLineLength;

    private PenStyle majorTickLineStyle;
    private PenStyle minorTickLineStyle;

    /**
     * Reserves a width equal to the longer tick line and draws each tick from x = 0 out to x =
     * tick length.
     */
    public static class LeftAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float maxSize) {
            setMeasuredDimensions((int) maxSize, 0);
        }

        @Override
        public void updateTicks(FloatValues destination, FloatValues sources, float maxSize, int measuredWidth, int measuredHeight, float originalOffset) {
            updateVerticalTicks(destination, sources, 0F, maxSize, originalOffset);
        }
    }

    public static class RightAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float maxSize) {
            setMeasuredDimensions((int) maxSize, 0);
        }

        @Override
        public void updateTicks(FloatValues destination, FloatValues sources, float maxSize, int measuredWidth, int measuredHeight, float originalOffset) {
            // Ticks start at the right edge and run inward: with width 10 and length 4, each
            // segment spans x = 10 to x = 6.
            updateVerticalTicks(destination, sources, measuredWidth, measuredWidth - maxSize, originalOffset);
        }
    }

    /**
     * Reserves a height equal to the longer tick line and draws each tick from y = 0 down to y =
     * tick length.
     */
    public static class TopAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float maxSize) {
            setMeasuredDimensions(0, (int) maxSize);
        }

        @Override
        public void updateTicks(FloatValues destination, FloatValues sources, float maxSize, int measuredWidth, int measuredHeight, float originalOffset) {
            updateHorizontalTicks(destination, sources, 0F, maxSize, originalOffset);
        }
    }

    public static class BottomAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float maxSize) {
            setMeasuredDimensions(0, (int) maxSize);
        }

        @Override
        public void updateTicks(FloatValues destination, FloatValues sources, float maxSize, int measuredWidth, int measuredHeight, float originalOffset) {
            // Ticks start at the bottom edge and run upward to measuredHeight - maxSize.
            updateHorizontalTicks(destination, sources, measuredHeight, measuredHeight - maxSize, originalOffset);
        }
    }

    public abstract void internalMeasure(float maxSize);

    public void measure(IAxis axis) {
        AxisTicks axisTicks = axis.getTickProvider().getTicks();

        boolean hasMajorTicks = axisTicks.getMajorTicks().size() > 0;
        boolean hasMinorTicks = axisTicks.getMinorTicks().size() > 0;

        boolean shouldPaintMajorTicks = hasMajorTicks && axis.getDrawMajorTicks();
        boolean shouldPaintMinorTicks = hasMinorTicks && axis.getDrawMinorTicks();

        minorTickLineLength = shouldPaintMinorTicks ? axis.getMinorTickLineLength() : 0;
        majorTickLineLength = shouldPaintMajorTicks ? axis.getMajorTickLineLength() : 0;

        // Example: major length 8 and minor length 4 reserve 8; if neither kind is drawn the
        // reserved size is 0. The subclasses truncate the value to int.
        internalMeasure(Math.max(minorTickLineLength, majorTickLineLength));
    }

    public void arrange(int measuredWidth, int measuredHeight, IAxis axis) {
        majorTickLineStyle = axis.getMajorTickLineStyle();
        minorTickLineStyle = axis.getMinorTickLineStyle();

        TickCoordinates tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates();

        FloatValues majorTickCoordinates = tickCoordinates.getMajorTickCoordinates();
        FloatValues minorTickCoordinates = tickCoordinates.getMinorTickCoordinates();
        float axisOffset = axis.getAxisOffset();

        majorTicks.clear();
        minorTicks.clear();

        // Major and minor segments use their own lengths from measure, so minor ticks can be
        // shorter than major ones.
        updateTicks(majorTicks, majorTickCoordinates, majorTickLineLength, measuredWidth, measuredHeight, axisOffset);
        updateTicks(minorTicks, minorTickCoordinates, minorTickLineLength, measuredWidth, measuredHeight, axisOffset);
    }

    public abstract void updateTicks(FloatValues destination, FloatValues sources, float maxSize, int measuredWidth, int measuredHeight, float originalOffset);

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Minor ticks are drawn first so major ticks paint over them where they coincide.
        drawTickLines(renderContext, assetManager, minorTicks, minorTickLineStyle);
        drawTickLines(renderContext, assetManager, majorTicks, majorTickLineStyle);
    }

    @Override
    public void dispose() {
        majorTicks.disposeItems();
        minorTicks.disposeItems();

        majorTickLineStyle = null;
        minorTickLineStyle = null;
    }

    private static void drawTickLines(IRenderContext2D renderContext, IAssetManager2D assetManager,
                                      FloatValues ticks, PenStyle tickLineStyle) {
        // Nothing is drawn, and no pen is created, when a buffer is empty or its style is not
        // visible.
        if (!hasVisibleTicks(ticks, tickLineStyle)) {
            return;
        }

        IPen2D pen = assetManager.createPen(tickLineStyle);

        // The backing array can be longer than the buffer, so the count ticks.size() bounds the
        // floats that are read; every four floats form one line.
        renderContext.drawLines(ticks.getItemsArray(), 0, ticks.size(), pen);
    }

    private static boolean hasVisibleTicks(FloatValues ticks, Style tickLineStyle) {
        return ticks.size() > 0 && tickLineStyle.isVisible();
    }

    /**
     * For a horizontal axis each tick becomes a vertical segment at x = source - offset, from y =
     * fixedCoordinate to y = maxSize. Example: source 120, offset 20, fixed 0, maxSize 6 gives
     * (100, 0, 100, 6). setSize runs before getItemsArray so the array read afterwards holds four
     * floats per tick.
     */
    public static void updateHorizontalTicks(FloatValues destination, FloatValues sources, float fixedCoordinate, float maxSize, float originalOffset) {
        int ticksCount = sources.size();

        destination.setSize(ticksCount * 4);

        float[] sourcesArray = sources.getItemsArray();
        float[] destinationArray = destination.getItemsArray();
        for (int i = 0, j = 0; i < ticksCount; i++) {
            float coordinate = sourcesArray[i] - originalOffset;

            destinationArray[j++] = coordinate; // left
            destinationArray[j++] = fixedCoordinate; // top
            destinationArray[j++] = coordinate; // right
            destinationArray[j++] = maxSize; // bottom
        }
    }

    /**
     * For a vertical axis each tick becomes a horizontal segment at y = source - offset, from x =
     * fixedCoordinate to x = maxSize. Example: source 50, offset 10, fixed 0, maxSize 5 gives (0,
     * 40, 5, 40).
     */
    public static void updateVerticalTicks(FloatValues destination, FloatValues sources, float fixedCoordinate, float maxSize, float originalOffset) {
        int ticksCount = sources.size();

        destination.setSize(ticksCount * 4);

        float[] sourcesArray = sources.getItemsArray();
        float[] destinationArray = destination.getItemsArray();
        for (int i = 0, j = 0; i < ticksCount; i++) {
            float coordinate = sourcesArray[i] - originalOffset;

            destinationArray[j++] = fixedCoordinate;    // left
            destinationArray[j++] = coordinate;          // top
            destinationArray[j++] = maxSize;            // right
            destinationArray[j++] = coordinate;          // bottom
        }
    }
}
