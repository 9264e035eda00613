/* Part of the plain stand-in for the chart library: a registry of services by type. */
package com.ixvevio.core;

public interface IServiceContainer {
    <T> T getService(Class<T> serviceType);

    <T> void registerService(Class<T> serviceType, T service);
}
