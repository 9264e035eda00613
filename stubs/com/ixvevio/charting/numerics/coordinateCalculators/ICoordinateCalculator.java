/* Part of the plain stand-in for the chart library: maps axis values (as doubles) to pixels of the
   series area and back, for one visible range. */
package com.ixvevio.charting.numerics.coordinateCalculators;

public interface ICoordinateCalculator {
    float getCoordinate(double dataValue);

    double getDataValue(float coordinate);

    /** The visible range the mapping was made for. */
    double getMinAsDouble();

    double getMaxAsDouble();
}
