/*
 * Holds one pie slice's value, title and drawing styles as smart properties and tells registered
 * listeners when they change. A shared PieSegmentPropertyChangeListener turns a change of value,
 * title, stroke, fill or title style into a call on every change listener, while the selection
 * flag has its own listener list. When selection flips, the segment's selected style is applied to
 * or discarded from the segment first, and only then are selection listeners called. Swapping the
 * selected style while selected discards the old style before applying the new one.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.ArrayList;

public class PieSegment implements IPieSegment {

	/**
	 * One shared fill brush is the starting fill of every segment until setFillStyle or a style
	 * replaces it.
	 */
	private static final SolidBrushStyle defaultFillStyle = new SolidBrushStyle(0xFFFFFFFF);

	/**
	 * Must stay declared above the properties that pass it in: field initializers run in order, so
	 * moving it lower would hand them null.
	 */
	public final PieSegmentPropertyChangeListener pieSegmentPropertyChangeListener = new PieSegmentPropertyChangeListener(this);

	/**
	 * Starts false, so no selected style is in effect on a new segment. On a change, the style is
	 * applied or discarded before selection listeners run, so they see the segment already
	 * restyled.
	 */
	public final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
		@Override
		public void onPropertyChanged(boolean oldValue, boolean newValue) {
			IStyle selectedSegmentStyle = getSelectedSegmentStyle();

			if (selectedSegmentStyle != null) {
				if (newValue) {
					selectedSegmentStyle.tryApplyStyle(PieSegment.this);
				} else {
					selectedSegmentStyle.tryDiscardStyle(PieSegment.this);
				}
			}

			invokeIsSelectedChanged(PieSegment.this);
		}
	}, false);

	public final SmartPropertyDouble valueProperty = new SmartPropertyDouble(pieSegmentPropertyChangeListener);

	public final SmartProperty<String> titleProperty = new SmartProperty<String>(pieSegmentPropertyChangeListener);

	public final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<PenStyle>(pieSegmentPropertyChangeListener,
			SolidPenStyle.DEFAULT_PEN_STYLE);

	public final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<BrushStyle>(pieSegmentPropertyChangeListener,
			defaultFillStyle);

	public final SmartProperty<FontStyle> titleStyleProperty = new SmartProperty<FontStyle>(pieSegmentPropertyChangeListener,
			FontStyle.DEFAULT_FONT_STYLE);

	private IStyle selectedSegmentStyle;

	/**
	 * Each list is its own lock, so adding to one never waits on the other.
	 */
	private final ArrayList<PieSegmentChangeListener> isSelectedChangeListeners = new ArrayList<PieSegmentChangeListener>();
	private final ArrayList<PieSegmentChangeListener> changeListeners = new ArrayList<PieSegmentChangeListener>();

	@Override
	public final void addChangeListener(PieSegmentChangeListener listener) {
		// Null is rejected, and a listener already present is not added again, so it is called
		// once per change.
		Guard.notNull(listener, "listener");

		synchronized (changeListeners) {

			if (!changeListeners.contains(listener)) {
				changeListeners.add(listener);
			}
		}
	}

	@Override
	public final void addIsSelectedChangeListener(PieSegmentChangeListener listener) {
		Guard.notNull(listener, "listener");

		synchronized (isSelectedChangeListeners) {

			if (!isSelectedChangeListeners.contains(listener)) {
				isSelectedChangeListeners.add(listener);
			}
		}
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		// The theme's title style goes in through setWeakValue, whereas setTitleStyle uses
		// setStrongValue.
		titleStyleProperty.setWeakValue(themeProvider.getDefaultPieSegmentTitleStyle());
	}

	@Override
	public final BrushStyle getFillStyle() {
		return fillStyleProperty.getValue();
	}

	@Override
	public final boolean getIsSelected() {
		return isSelectedProperty.getValue();
	}

	@Override
	public final IStyle getSelectedSegmentStyle() {
		return selectedSegmentStyle;
	}

	@Override
	public final PenStyle getStrokeStyle() {
		return strokeStyleProperty.getValue();
	}

	@Override
	public final String getTitle() {
		return titleProperty.getValue();
	}

	@Override
	public final FontStyle getTitleStyle() {
		return titleStyleProperty.getValue();
	}

	@Override
	public final double getValue() {
		return valueProperty.getValue();
	}

	@Override
	public final void removeChangeListener(PieSegmentChangeListener listener) {
		synchronized (changeListeners) {
			changeListeners.remove(listener);
		}
	}

	@Override
	public final void removeIsSelectedChangeListener(PieSegmentChangeListener listener) {
		synchronized (isSelectedChangeListeners) {
			isSelectedChangeListeners.remove(listener);
		}
	}

	@Override
	public final void setFillStyle(BrushStyle fillStyle) {
		fillStyleProperty.setStrongValue(fillStyle);
	}

	@Override
	public final void setIsSelected(boolean isSelected) {
		isSelectedProperty.setStrongValue(isSelected);
	}

	@Override
	public void setSelectedSegmentStyle(IStyle selectedSegmentStyle) {
		// The same instance, including null to null, returns without touching styles or raising a
		// change.
		if (this.selectedSegmentStyle == selectedSegmentStyle) {
			return;
		}

		boolean isSelected = isSelectedProperty.getValue();

		IStyle oldStyle = this.selectedSegmentStyle;

		// The old style is discarded only while selected, since only then was it applied, and it
		// is taken off before the new one goes on.
		if (oldStyle != null && isSelected) {
			oldStyle.tryDiscardStyle(this);
		}

		this.selectedSegmentStyle = selectedSegmentStyle;

		if (selectedSegmentStyle != null && isSelected) {
			selectedSegmentStyle.tryApplyStyle(this);
		}

		// Listeners hear of a style swap even when the segment is not selected and nothing visible
		// changed.
		raiseChanged();
	}

	@Override
	public final void setStrokeStyle(PenStyle strokeStyle) {
		strokeStyleProperty.setStrongValue(strokeStyle);
	}

	@Override
	public final void setTitle(String title) {
		titleProperty.setStrongValue(title);
	}

	@Override
	public final void setTitleStyle(FontStyle titleStyle) {
		titleStyleProperty.setStrongValue(titleStyle);
	}

	@Override
	public final void setValue(double value) {
		valueProperty.setStrongValue(value);
	}

	private void raiseIsSelectedChanged() {
		synchronized (isSelectedChangeListeners) {
			notifyListeners(isSelectedChangeListeners, this);
		}
	}

	private void raiseChanged() {
		synchronized (changeListeners) {
			notifyListeners(changeListeners, this);
		}
	}

	/**
	 * Callers hold the list's monitor, so listeners run under that lock, in the order they were
	 * added. A copy is walked, so a listener may remove itself.
	 */
	private static void notifyListeners(ArrayList<PieSegmentChangeListener> changeListeners, IPieSegment pieSegment) {
		changeListeners = new ArrayList<PieSegmentChangeListener>(changeListeners);
		final int count = changeListeners.size();

		for (int i = 0; i < count; i++) {
			changeListeners.get(i).onPieSegmentChanged(pieSegment);
		}
	}
	
	private static void invokeChanged(PieSegment segment){
		segment.raiseChanged();
	}
	
	private static void invokeIsSelectedChanged(PieSegment segment){
		segment.raiseIsSelectedChanged();
	}

	public static class PieSegmentPropertyChangeListener implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener {

		private final PieSegment pieSegment;

		public PieSegmentPropertyChangeListener(PieSegment pieSegment) {
			this.pieSegment = pieSegment;
		}

		@Override
		public void onPropertyChanged(double oldValue, double newValue) {
			invokeChanged(pieSegment);
		}

		@Override
		public void onPropertyChanged(Object oldValue, Object newValue) {
			invokeChanged(pieSegment);
		}
	}
}
