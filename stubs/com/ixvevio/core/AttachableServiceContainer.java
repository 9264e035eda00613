/* Part of the plain stand-in for the chart library: a container of its own services that, once
   attached, also hands out the services of the container it is attached to. */
package com.ixvevio.core;

import com.ixvevio.core.framework.IAttachable;

public class AttachableServiceContainer extends ServiceContainer implements IAttachable {
    private IServiceContainer parent;

    @Override
    public <T> T getService(Class<T> serviceType) {
        T service = super.getService(serviceType);
        IServiceContainer parent = this.parent;
        return service == null && parent != null ? parent.getService(serviceType) : service;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.parent = services;
    }

    @Override
    public void detach() {
        this.parent = null;
    }

    @Override
    public boolean isAttached() {
        return parent != null;
    }
}
