/* Part of the plain stand-in for the chart library: tick coordinates through the axis's current
   coordinate calculator. */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class DefaultTickCoordinatesProvider implements ITickCoordinatesProvider {
    private final TickCoordinates tickCoordinates = new TickCoordinates();
    private IAxisCore axis;

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxisCore.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public TickCoordinates getTickCoordinates() {
        return tickCoordinates;
    }

    @Override
    public void update() {
        IAxisCore axis = this.axis;
        ICoordinateCalculator calculator = axis == null ? null : axis.getCurrentCoordinateCalculator();
        FloatValues major = tickCoordinates.getMajorTickCoordinates();
        FloatValues minor = tickCoordinates.getMinorTickCoordinates();
        major.clear();
        minor.clear();
        if (calculator == null) {
            return;
        }
        AxisTicks ticks = axis.getTickProvider().getTicks();
        toCoordinates(ticks.getMajorTicks(), major, calculator);
        toCoordinates(ticks.getMinorTicks(), minor, calculator);
    }

    private static void toCoordinates(DoubleValues values, FloatValues out, ICoordinateCalculator calculator) {
        double[] items = values.getItemsArray();
        for (int i = 0; i < values.size(); i++) {
            out.add(calculator.getCoordinate(items[i]));
        }
    }
}
