/* Part of the plain stand-in for the chart library: the segments, name and size of a pie or donut
   series. The stand-in has no pie chart surface to draw them on. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieDonutRenderableSeriesBase implements IPieRenderableSeries {
    private final ObservableCollection<IPieSegment> segments = new ObservableCollection<>();
    private String seriesName;
    private float height;
    private SizingMode heightSizingMode = SizingMode.Relative;

    @Override
    public ObservableCollection<IPieSegment> getSegmentsCollection() {
        return segments;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public SizingMode getHeightSizingMode() {
        return heightSizingMode;
    }

    public void setHeightSizingMode(SizingMode heightSizingMode) {
        this.heightSizingMode = heightSizingMode;
    }
}
