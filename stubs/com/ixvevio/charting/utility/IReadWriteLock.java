/* Part of the plain stand-in for the chart library: guards the axis parameters. */
package com.ixvevio.charting.utility;

public interface IReadWriteLock {
    void writeLock();

    void writeUnlock();
}
