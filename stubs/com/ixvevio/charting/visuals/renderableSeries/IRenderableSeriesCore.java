/* Part of the plain stand-in for the chart library: a series drawn on a surface: visibility,
   selection and opacity, with listeners. */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;

public interface IRenderableSeriesCore extends IAttachable, IServiceProvider, ISuspendable, IInvalidatableElement {
    boolean getIsVisible();

    void setIsVisible(boolean isVisible);

    boolean getIsSelected();

    void setIsSelected(boolean isSelected);

    float getOpacity();

    void setOpacity(float opacity);

    IStyle getSelectedSeriesStyle();

    void setSelectedSeriesStyle(IStyle style);

    void addIsVisibleChangeListener(RenderableSeriesChangeListener listener);

    void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener);

    void addIsSelectedChangeListener(RenderableSeriesChangeListener listener);

    void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener);
}
