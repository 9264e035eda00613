/* Part of the plain stand-in for the chart library: something that owns a service container. */
package com.ixvevio.core;

public interface IServiceProvider {
    IServiceContainer getServices();
}
