/*
 * Builds pie and donut renderable series with chained setters, each applied at once to a series
 * created in the constructor; build returns that same series. The base class holds the shared
 * setters and a self-typed getThis, so chains stay typed as the concrete builder. The two nested
 * builders differ only in which series type they create.
 */
package com.ixvevio.extensions.builders;

import android.util.DisplayMetrics;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.visuals.renderableSeries.DonutRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieDonutRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.PieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;

import java.util.Collections;

public abstract class PieRenderableSeriesBuilderBase<TRenderableSeries extends PieDonutRenderableSeriesBase, TBuilder extends PieRenderableSeriesBuilderBase<TRenderableSeries, TBuilder>>
{
   public final TRenderableSeries renderableSeries;
   public final DisplayMetrics displayMetrics;

   public PieRenderableSeriesBuilderBase(TRenderableSeries renderableSeries, DisplayMetrics displayMetrics)
   {
      this.renderableSeries = renderableSeries;
      this.displayMetrics = displayMetrics;
   }

   public TRenderableSeries build()
   {
      return renderableSeries;
   }

   public TBuilder withSeriesName(String seriesName)
   {
      renderableSeries.setSeriesName(seriesName);

      return getThis();
   }

   public TBuilder withHeight(float height)
   {
      renderableSeries.setHeight(height);

      return getThis();
   }

   public TBuilder withHeightSizingMode(SizingMode sizingMode)
   {
      renderableSeries.setHeightSizingMode(sizingMode);

      return getThis();
   }

   /**
    * Appends to the series' existing segment collection, so repeated calls accumulate segments in
    * argument order rather than replacing them; an empty argument list adds nothing.
    */
   public TBuilder withSegments( PieSegment... segments)
   {
      Collections.addAll(renderableSeries.getSegmentsCollection(), segments);

      return getThis();
   }

   public abstract TBuilder getThis();

   public static class PieRenderableSeriesBuilder extends PieRenderableSeriesBuilderBase<PieRenderableSeries, PieRenderableSeriesBuilder>
   {
      public PieRenderableSeriesBuilder(DisplayMetrics displayMetrics)
      {
         // Each builder owns one series created here, so calling setters after build keeps
         // changing the series already returned.
         super(new PieRenderableSeries(), displayMetrics);
      }

      @Override
      public PieRenderableSeriesBuilder getThis()
      {
         return this;
      }
   }

   public static class DonutRenderableSeriesBuilder extends PieRenderableSeriesBuilderBase<DonutRenderableSeries, DonutRenderableSeriesBuilder>
   {
      public DonutRenderableSeriesBuilder(DisplayMetrics displayMetrics)
      {
         super(new DonutRenderableSeries(), displayMetrics);
      }

      @Override
      public DonutRenderableSeriesBuilder getThis()
      {
         return this;
      }
   }
}
