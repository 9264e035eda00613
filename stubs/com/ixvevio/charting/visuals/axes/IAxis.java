/* Part of the plain stand-in for the chart library: an axis placed on a surface: its layout,
   drawing, scrolling and zooming. */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Map;

public interface IAxis extends IAxisCore, ILayoutable, IHitTestable {
    Context getContext();

    // placement
    AxisAlignment getAxisAlignment();

    void setAxisAlignment(AxisAlignment alignment);

    boolean isCenterAxis();

    void setIsCenterAxis(boolean isCenterAxis);

    boolean getIsPrimaryAxis();

    void setIsPrimaryAxis(boolean isPrimaryAxis);

    void setIsXAxis(boolean isXAxis);

    int getOrientation();

    void setOrientation(int orientation);

    int getAxisOffset();

    int getAxisViewportDimension();

    AxisLayoutState getAxisLayoutState();

    IAxisModifierSurface getAxisModifierSurface();

    void updateAxisMeasurements();

    void update(IAssetManager2D assetManager, RenderPassState renderPassState);

    // labels and title
    boolean getAutoFitMarginalLabels();

    void setAutoFitMarginalLabels(boolean value);

    boolean getIsLabelCullingEnabled();

    void setIsLabelCullingEnabled(boolean value);

    AxisTickLabelStyle getAxisTickLabelStyle();

    void setAxisTickLabelStyle(AxisTickLabelStyle style);

    FontStyle getTickLabelStyle();

    void setTickLabelStyle(FontStyle style);

    FontStyle getTitleStyle();

    void setTitleStyle(FontStyle style);

    AxisTitlePlacement getAxisTitlePlacement();

    void setAxisTitlePlacement(AxisTitlePlacement placement);

    AxisTitleOrientation getAxisTitleOrientation();

    void setAxisTitleOrientation(AxisTitleOrientation orientation);

    int getAxisTitleGravity();

    void setAxisTitleGravity(int gravity);

    int getAxisTitleMarginLeft();

    int getAxisTitleMarginTop();

    int getAxisTitleMarginRight();

    int getAxisTitleMarginBottom();

    void setAxisTitleMargins(int margin);

    void setAxisTitleMargins(int left, int top, int right, int bottom);

    void setMargins(int margin);

    void setMargins(int left, int top, int right, int bottom);

    IAxisInfoProvider getAxisInfoProvider();

    void setAxisInfoProvider(IAxisInfoProvider provider);

    AxisInfo hitTest(Comparable touchCoordinate);

    // ranges
    IRange getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators);

    // drawing
    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);

    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layers);

    void onRenderSurfaceChanged();

    // interaction
    IAxisInteractivityHelper getCurrentInteractivityHelper();

    void scroll(float distance, ClipMode clipMode);

    void scroll(float distance, ClipMode clipMode, long duration);

    void scroll(float distance, ClipMode clipMode, ClipModeTarget clipModeTarget, long duration);

    void zoom(float fromCoordinate, float toCoordinate);

    void zoom(float fromCoordinate, float toCoordinate, long duration);

    void zoomBy(double minFraction, double maxFraction);

    void zoomBy(double minFraction, double maxFraction, long duration);
}
