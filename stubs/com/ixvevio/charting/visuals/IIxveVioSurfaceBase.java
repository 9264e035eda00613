/* Part of the plain stand-in for the chart library: a chart surface: a themed view with services
   and touch dispatchers. */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;

public interface IIxveVioSurfaceBase extends IHitTestable, ISuspendable, IInvalidatableElement, IServiceProvider, IThemeable {
    void addMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    int getTheme();
}
