/*
 * Android view that shows a heatmap colour bar with labels for its minimum, middle and maximum
 * values. Changes to the minimum, maximum or text format properties go through a shared
 * LabelUpdater, which reformats all three labels. Colour map changes rebuild the gradient drawn as
 * the bar view's background. The layout is inflated in every constructor and again whenever
 * setOrientation changes the orientation, which replaces the child views and rebinds the label and
 * bar fields. Theme providers then style the labels and set the background.
 */
package com.ixvevio.charting.visuals;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.renderableSeries.ColorMap;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.drawing.common.FontStyle;

import java.text.DecimalFormat;
import java.text.Format;

public class IxveVioHeatmapColourMap extends RelativeLayout implements IThemeable {
    
    /**
     * Listener shared by the minimum, maximum and text format properties. Both callbacks ignore
     * the values passed in and rebuild every label from the owner's current state.
     */
    public static class LabelUpdater implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener {

        private final IxveVioHeatmapColourMap owner;

        public LabelUpdater(final IxveVioHeatmapColourMap owner) {
            this.owner = owner;
        }

        private void updateLabels() {
            final Format textFormat = owner.getTextFormat();

            final double minimum = owner.getMinimum();
            final double maximum = owner.getMaximum();
            // The middle label is the arithmetic mean: minimum 0 and maximum 10 show 5.00 with the
            // default format.
            final double middle = (minimum + maximum) / 2;

            // Uses the text views from the latest inflate, so the labels follow the current
            // layout.
            getMinimumTextView(owner).setText(textFormat.format(minimum));
            getMaximumTextView(owner).setText(textFormat.format(maximum));
            getMiddleTextView(owner).setText(textFormat.format(middle));
        }

        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            updateLabels();
        }

        @Override
        public void onPropertyChanged(final double oldValue, final double newValue) {
            updateLabels();
        }
    }
    
    /**
     * Default two-decimal format, so 3.14159 renders as 3.14. It is shared by all instances as the
     * initial text format.
     */
    private static final Format defaultTextFormat = new DecimalFormat("0.00");
    
    /**
     * Must be declared before the properties below, which take it as their listener. Field
     * initializers run top to bottom, so moving it later would pass null.
     */
    private final LabelUpdater labelUpdater = new LabelUpdater(this);

    /**
     * A colour map change redraws only the gradient and leaves the labels untouched.
     */
    public final SmartProperty<ColorMap> colorMapProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener<ColorMap>() {
        @Override
        public void onPropertyChanged(final ColorMap oldValue, final ColorMap newValue) {
            notifyColorMapChanged(IxveVioHeatmapColourMap.this, newValue);
        }
    });
    private TextView minimumTextView;
    private TextView maximumTextView;
    private TextView middleTextView;
    private View colorMapView;

    /**
     * Remembered so that setTheme can skip re-applying the current theme.
     */
    private int themeId = ThemeManager.DEFAULT_THEME;

    /**
     * Vertical by default. In inflateLayout, any value other than HORIZONTAL selects the vertical
     * layout.
     */
    private int orientation = LinearLayout.VERTICAL;
    public final SmartPropertyDouble maximumProperty = new SmartPropertyDouble(labelUpdater);
    public final SmartPropertyDouble minimumProperty = new SmartPropertyDouble(labelUpdater);
    public final SmartProperty<Format> textFormatProperty = new SmartProperty<>(labelUpdater, defaultTextFormat);

    public IxveVioHeatmapColourMap(final Context context) {
        super(context);
        // Unlike the other constructors, this one reads no styled attributes and does not call
        // ThemeManager.applyDefaultTheme.
        inflateLayout(context);
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public IxveVioHeatmapColourMap(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public IxveVioHeatmapColourMap(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    public IxveVioHeatmapColourMap(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        applyAttributes(context, attrs, 0, 0);
    }

    private void applyAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray appearance = context.obtainStyledAttributes(attrs, R.styleable.IxveVioHeatmapColourMap, defStyleAttr, defStyleRes);
        try {
            // Sentinel for a missing orientation attribute. Only non-negative values change the
            // orientation, so without the attribute the view stays vertical.
            final int empty = -1;

            final int orientation = appearance.getInt(R.styleable.IxveVioHeatmapColourMap_android_orientation, empty);

            if (orientation >= 0) {
                setOrientation(orientation);
            }
        } finally {
            // The TypedArray is recycled even if reading the attribute fails.
            appearance.recycle();
        }

        // The theme is applied after the orientation, because a re-inflate replaces the text views
        // and the theme must style the final ones.
        ThemeManager.applyDefaultTheme(this, context);
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        this.themeId = themeProvider.getThemeId();

        final FontStyle defaultLabelTextStyle = themeProvider.getDefaultLabelTextStyle();
        defaultLabelTextStyle.initTextView(minimumTextView);
        defaultLabelTextStyle.initTextView(middleTextView);
        defaultLabelTextStyle.initTextView(maximumTextView);

        setBackgroundResource(themeProvider.getLegendBackground());
    }

    public final ColorMap getColorMap() {
        return colorMapProperty.getValue();
    }

    public final double getMaximum() {
        return maximumProperty.getValue();
    }

    public final double getMinimum() {
        return minimumProperty.getValue();
    }

    public final Format getTextFormat() {
        return textFormatProperty.getValue();
    }

    private void inflateLayout(final Context context) {
        // Removes the previous children so that re-inflating on an orientation change does not
        // stack two layouts.
        removeAllViews();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (orientation != LinearLayout.HORIZONTAL) {
            inflater.inflate(R.layout.ixvevio_heatmap_colour_map_vertical_layout, this, true);
        } else {
            inflater.inflate(R.layout.ixvevio_heatmap_colour_map_horizontal_layout, this, true);
        }

        // The fields are rebound to the newly inflated views.
        minimumTextView = findViewById(R.id.minimumTextView);
        middleTextView = findViewById(R.id.middleTextView);
        maximumTextView = findViewById(R.id.maximumTextView);

        colorMapView = findViewById(R.id.colorMapView);

        // Redraws the current colour map into the new bar, since the gradient direction depends on
        // orientation.
        updateColorMapView(colorMapProperty.getValue());
    }

    public final void setColorMap(final ColorMap colorMap) {
        colorMapProperty.setStrongValue(colorMap);
    }

    public final void setMaximum(final double maximum) {
        maximumProperty.setStrongValue(maximum);
    }

    public final void setMinimum(final double minimum) {
        minimumProperty.setStrongValue(minimum);
    }

    /**
     * An unchanged orientation returns early to avoid a needless re-inflate. The new labels are
     * filled with the current values.
     */
    public final void setOrientation(final int orientation) {
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        inflateLayout(getContext());
        labelUpdater.updateLabels();
    }

    public final void setTextFormat(final Format value) {
        this.textFormatProperty.setStrongValue(value);
    }

    public final void setTheme(final int theme) {
        // Returns early when the theme is already current; otherwise ThemeManager applies the new
        // one.
        if (this.themeId == theme) {
            return;
        }

        ThemeManager.applyTheme(this, theme, getContext());
    }

    private void updateColorMapView(ColorMap colorMap) {
        final PaintDrawable drawable;

        // A null colour map clears the bar's background.
        if (colorMap != null) {
            drawable = new PaintDrawable();

            // Horizontal bars run the gradient from left to right. Vertical bars run from the
            // bottom, where the first stop sits, to the top. The shader is rebuilt from the
            // captured colour map on each resize, so it always spans the current view size.
            drawable.setShaderFactory(orientation == LinearLayout.HORIZONTAL
                                      ? new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    return new LinearGradient(0, 0, width, 0, colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                }
            }
                                      : new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    return new LinearGradient(0, height, 0, 0, colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                }
            });

            drawable.setShape(new RectShape());
        } else {
            drawable = null;
        }

        // Skips the update when findViewById found no colorMapView in the inflated layout.
        if (colorMapView != null) {
            colorMapView.setBackground(drawable);
        }
    }

    /**
     * Static accessors that LabelUpdater uses to reach the owner's current text views.
     */
    public static TextView getMinimumTextView(final IxveVioHeatmapColourMap ixvevioHeatmapColourMap) {
        return ixvevioHeatmapColourMap.minimumTextView;
    }

    public static TextView getMaximumTextView(final IxveVioHeatmapColourMap ixvevioHeatmapColourMap) {
        return ixvevioHeatmapColourMap.maximumTextView;
    }

    public static TextView getMiddleTextView(final IxveVioHeatmapColourMap ixvevioHeatmapColourMap) {
        return ixvevioHeatmapColourMap.middleTextView;
    }

    /**
     * Entry point used by the colour map property listener to rebuild the gradient.
     */
    public static void notifyColorMapChanged(final IxveVioHeatmapColourMap ixvevioHeatmapColourMap, final ColorMap colorMap) {
        ixvevioHeatmapColourMap.updateColorMapView(colorMap);
    }
}
