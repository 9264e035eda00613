/* Part of the plain stand-in for the chart library: counts the open suspensions of each element;
   when the last one of an element closes, the element resumes (unless told not to). */
package com.ixvevio.core.framework;

import java.util.WeakHashMap;

public class UpdateSuspender implements IUpdateSuspender {
    // the suspendable parts compare by identity; a part that is dropped while suspended is not kept
    private static final WeakHashMap<ISuspendable, Integer> counts = new WeakHashMap<>();

    private final ISuspendable target;
    private boolean resumeTargetOnClose = true;
    private boolean disposed;

    public UpdateSuspender(ISuspendable target) {
        this.target = target;
        synchronized (counts) {
            Integer count = counts.get(target);
            counts.put(target, count == null ? 1 : count + 1);
        }
    }

    public static boolean getIsSuspended(ISuspendable target) {
        synchronized (counts) {
            return counts.containsKey(target);
        }
    }

    @Override
    public void setResumeTargetOnClose(boolean resumeTargetOnClose) {
        this.resumeTargetOnClose = resumeTargetOnClose;
    }

    @Override
    public void dispose() {
        boolean last;
        synchronized (counts) {
            if (disposed) {
                return;
            }
            disposed = true;
            int count = counts.get(target) - 1;
            last = count == 0;
            if (last) {
                counts.remove(target);
            } else {
                counts.put(target, count);
            }
        }
        target.decrementSuspend();
        if (last && resumeTargetOnClose) {
            target.resumeUpdates(this);
        }
    }

    @Override
    public void close() {
        dispose();
    }
}
