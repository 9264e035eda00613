/*
 * Wraps a pie chart modifier and sets its properties through chained calls, then hands the same
 * instance back from build. The base class holds the modifier and the shared enabled setter. The
 * nested legend builder creates or accepts a legend modifier and adds legend-specific setters.
 * Each setter writes straight to the modifier, so settings take effect at once and in call order.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.modifiers.PieChartLegendModifier;
import com.ixvevio.charting.modifiers.PieChartModifierBase;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;

/**
 * The second type parameter names the concrete builder, so base-class setters return the subclass
 * type through getThis and a chain can continue into subclass-only methods.
 */
public abstract class PieChartModifierBuilderBase<TModifier extends PieChartModifierBase, TBuilder extends PieChartModifierBuilderBase<TModifier, TBuilder>>
{
   private final Context context;
   /**
    * This field is public, so callers can reach the modifier directly; every setter mutates this
    * one object.
    */
   public final TModifier modifier;

   public PieChartModifierBuilderBase(Context context, TModifier modifier)
   {
      this.context = context;
      this.modifier = modifier;
   }

   public TModifier build()
   {
      return modifier;
   }

   public TBuilder withIsEnabled(boolean isEnabled)
   {
      modifier.setIsEnabled(isEnabled);

      return getThis();
   }

   /**
    * Subclasses must return themselves, or the typed fluent chain breaks.
    */
   public abstract TBuilder getThis();

   public static class PieChartLegendModifierBuilder extends PieChartModifierBuilderBase<PieChartLegendModifier, PieChartLegendModifierBuilder>
   {
      public PieChartLegendModifierBuilder(Context context)
      {
         // Both convenience constructors delegate to the one taking a ready modifier, so all
         // construction reaches super through a single path.
         this(context, new PieChartLegendModifier(context));
      }

      public PieChartLegendModifierBuilder(Context context, IxveVioLegend legend)
      {
         this(context, new PieChartLegendModifier(legend));
      }

      public PieChartLegendModifierBuilder(Context context, PieChartLegendModifier modifier)
      {
         super(context, modifier);
      }

      public PieChartLegendModifierBuilder withSourceSeries(IPieRenderableSeries sourceSeries)
      {
         modifier.setSourceSeries(sourceSeries);

         return this;
      }

      public PieChartLegendModifierBuilder withPosition(int position, int margin)
      {
         modifier.setLegendPosition(position, margin);

         return this;
      }

      public PieChartLegendModifierBuilder withOrientation(int orientation)
      {
         modifier.setOrientation(orientation);

         return this;
      }

      public PieChartLegendModifierBuilder withShowCheckBoxes(boolean showCheckboxes)
      {
         modifier.setShowCheckboxes(showCheckboxes);

         return this;
      }

      public PieChartLegendModifierBuilder withShowSeriesMarkers(boolean showMarkers)
      {
         modifier.setShowSeriesMarkers(showMarkers);

         return this;
      }

      @Override
      public PieChartLegendModifierBuilder getThis()
      {
         return this;
      }
   }
}
