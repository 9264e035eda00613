/* Part of the plain stand-in for the chart library: keeps the chart listeners of a surface. */
package com.ixvevio.charting.visuals.changeListener;

public interface IChartListenerService {
    void addListener(IChartListener listener);

    void removeListener(IChartListener listener);
}
