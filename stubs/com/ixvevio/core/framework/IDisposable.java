/* Part of the plain stand-in for the chart library: something that releases what it holds. */
package com.ixvevio.core.framework;

public interface IDisposable {
    void dispose();
}
