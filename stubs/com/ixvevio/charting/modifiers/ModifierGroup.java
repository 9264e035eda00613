/* Part of the plain stand-in for the chart library: modifiers attached and touched together. Each
   touch goes to the modifiers in order; once one has handled it, only those that receive handled
   events get it. */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.IServiceContainer;

import java.util.ArrayList;

public class ModifierGroup extends ChartModifierBase {
    private final ArrayList<ChartModifierBase> childModifiers = new ArrayList<>();

    public void addChildModifier(ChartModifierBase modifier) {
        childModifiers.add(modifier);
        if (isAttached()) {
            modifier.attachTo(getServices());
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        for (ChartModifierBase modifier : childModifiers) {
            modifier.attachTo(services);
        }
    }

    @Override
    public void detach() {
        for (ChartModifierBase modifier : childModifiers) {
            modifier.detach();
        }
        super.detach();
    }

    @Override
    protected boolean onTouch(MotionEvent event) {
        boolean handled = false;
        for (ChartModifierBase modifier : childModifiers) {
            if (!handled || modifier.getReceiveHandledEvents()) {
                handled |= modifier.onTouchEvent(event);
            }
        }
        return handled;
    }
}
