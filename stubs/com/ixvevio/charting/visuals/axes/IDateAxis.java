/* Part of the plain stand-in for the chart library: a date axis (labels of spans under a day use the sub-day format). */
package com.ixvevio.charting.visuals.axes;

public interface IDateAxis extends IAxis {
    String getSubDayTextFormatting();

    void setSubDayTextFormatting(String format);
}
