/* Part of the plain stand-in for the chart library: receives the touch events of a surface. */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

public interface IMotionEventDispatcher {
    boolean onTouchEvent(MotionEvent event);

    boolean onGenericMotionEvent(MotionEvent event);
}
