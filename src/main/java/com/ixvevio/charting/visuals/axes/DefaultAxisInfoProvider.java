/*
 * Gives tooltips and axis info for the IAxis found in a service container. attachTo must run
 * before getAxisInfo or getAxisTooltip, since both read the axis field; detach clears it. The
 * no-argument tooltip uses the RolloverModifier type. The default getAxisTooltipInternal ignores
 * the modifier type, so subclasses can override it to build a different tooltip per modifier.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public class DefaultAxisInfoProvider implements IAxisInfoProvider {
    public IAxis axis;

    @Override
    public void attachTo(IServiceContainer services) {
        // isAttached reports true only when the container supplied an axis.
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public AxisInfo getAxisInfo() {
        return new AxisInfo(axis);
    }

    @Override
    public final IAxisTooltip getAxisTooltip() {
        return getAxisTooltip(RolloverModifier.class);
    }

    @Override
    public final IAxisTooltip getAxisTooltip(Class<?> modifierType) {
        final Context context = axis.getContext();

        AxisInfo axisInfo = getAxisInfo();

        // A missing context is rejected before any tooltip is built.
        Guard.notNull(context, "context");

        return getAxisTooltipInternal(context, axisInfo, modifierType);
    }

    /**
     * The base version returns an AxisTooltip for every modifier type.
     */
    public IAxisTooltip getAxisTooltipInternal(Context context, AxisInfo axisInfo, Class<?> modifierType) {
        return new AxisTooltip(context, axisInfo);
    }
}
