/* Part of the plain stand-in for the chart library: an element whose updates can be suspended
   (see UpdateSuspender). */
package com.ixvevio.core.framework;

public interface ISuspendable {
    IUpdateSuspender suspendUpdates();

    void resumeUpdates(IUpdateSuspender suspender);

    void decrementSuspend();

    boolean getIsSuspended();
}
