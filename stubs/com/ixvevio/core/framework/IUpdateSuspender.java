/* Part of the plain stand-in for the chart library: one suspension of an element's updates; closing
   it ends the suspension. */
package com.ixvevio.core.framework;

public interface IUpdateSuspender extends IDisposable, AutoCloseable {
    @Override
    void close();

    void setResumeTargetOnClose(boolean resumeTargetOnClose);
}
