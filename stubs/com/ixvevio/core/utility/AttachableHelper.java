/* Part of the plain stand-in for the chart library: attaches a part to the services of its owner
   once the owner is itself attached (and detaches it again). */
package com.ixvevio.core.utility;

import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;

public final class AttachableHelper {
    private AttachableHelper() {
    }

    public static void tryAttachTo(IServiceProvider owner, Object item) {
        boolean ownerAttached = !(owner instanceof IAttachable) || ((IAttachable) owner).isAttached();
        if (ownerAttached && item instanceof IAttachable) {
            ((IAttachable) item).attachTo(owner.getServices());
        }
    }

    public static void tryDetachFrom(IServiceProvider owner, Object item) {
        if (item instanceof IAttachable && ((IAttachable) item).isAttached()) {
            ((IAttachable) item).detach();
        }
    }
}
