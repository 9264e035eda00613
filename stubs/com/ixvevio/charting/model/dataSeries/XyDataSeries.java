/* Part of the plain stand-in for the chart library: (x, y) points kept in the order they are
   appended. */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> implements IDataSeries<TX, TY> {
    private final ArrayList<TX> xValues = new ArrayList<>();
    private final ArrayList<TY> yValues = new ArrayList<>();
    private String seriesName;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public synchronized void append(TX x, TY y) {
        xValues.add(x);
        yValues.add(y);
    }

    public synchronized void clear() {
        xValues.clear();
        yValues.clear();
    }

    @Override
    public List<TX> getXValues() {
        return Collections.unmodifiableList(xValues);
    }

    @Override
    public List<TY> getYValues() {
        return Collections.unmodifiableList(yValues);
    }

    @Override
    public synchronized int getCount() {
        return xValues.size();
    }

    @Override
    public boolean getHasValues() {
        return getCount() > 0;
    }

    public synchronized TX getXMin() {
        return xValues.isEmpty() ? null : Collections.min(xValues);
    }

    public synchronized TX getXMax() {
        return xValues.isEmpty() ? null : Collections.max(xValues);
    }

    public synchronized TY getYMin() {
        return yValues.isEmpty() ? null : Collections.min(yValues);
    }

    public synchronized TY getYMax() {
        return yValues.isEmpty() ? null : Collections.max(yValues);
    }

    @Override
    public IRange getXRange() {
        return range(getXMin(), getXMax());
    }

    @Override
    public IRange getYRange() {
        return range(getYMin(), getYMax());
    }

    private static DoubleRange range(Comparable min, Comparable max) {
        return min == null ? new DoubleRange() : new DoubleRange(ComparableUtil.toDouble(min), ComparableUtil.toDouble(max));
    }
}
