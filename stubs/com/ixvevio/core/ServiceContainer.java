/* Part of the plain stand-in for the chart library: services kept in a map by their type. */
package com.ixvevio.core;

import java.util.HashMap;

public class ServiceContainer implements IServiceContainer {
    private final HashMap<Class<?>, Object> services = new HashMap<>();

    @Override
    public <T> T getService(Class<T> serviceType) {
        synchronized (services) {
            return serviceType.cast(services.get(serviceType));
        }
    }

    @Override
    public <T> void registerService(Class<T> serviceType, T service) {
        synchronized (services) {
            services.put(serviceType, service);
        }
    }
}
