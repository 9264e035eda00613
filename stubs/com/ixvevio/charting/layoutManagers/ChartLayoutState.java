/* Part of the plain stand-in for the chart library: the room the outer axes take on each side. */
package com.ixvevio.charting.layoutManagers;

public class ChartLayoutState {
    public int leftOuterAreaSize;
    public int topOuterAreaSize;
    public int rightOuterAreaSize;
    public int bottomOuterAreaSize;
}
