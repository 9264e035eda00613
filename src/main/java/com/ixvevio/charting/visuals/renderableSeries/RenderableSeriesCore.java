/*
 * Provides the shared state of a chart series: opacity, visibility, selection and a
 * selected-series style, each change of which invalidates the element so it is redrawn. The series
 * owns a service container in which it registers itself as IRenderableSeriesCore, so components
 * attached through that container can find it; attaching and detaching the series attaches or
 * detaches that container. Visibility and selection changes are also pushed to two listener lists,
 * which are guarded by the series' own monitor.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;

public abstract class RenderableSeriesCore implements IRenderableSeriesCore {

	/**
	 * Shared invalidation callback given to the opacity property.
	 */
	public final InvalidatableElementCallback invalidateElementCallback = new InvalidatableElementCallback(this);

	public final SmartPropertyFloat opacityProperty = new SmartPropertyFloat(
			invalidateElementCallback, 1.f);

	public final SmartPropertyBoolean isVisibleProperty = new SmartPropertyBoolean(
			new SmartPropertyBoolean.IPropertyChangeListener() {
				@Override
				public void onPropertyChanged(boolean oldValue, boolean newValue) {
					// Listeners are told before the redraw request, the reverse of the selection
					// handler below.
					notifyListeners(isVisibleChangeListeners);
					invalidateElement();
				}
			}, true);

	public final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(
			new SmartPropertyBoolean.IPropertyChangeListener() {
				@Override
				public void onPropertyChanged(boolean oldValue, boolean newValue) {
					// The style is applied or discarded before invalidating, so the redraw and the
					// listeners see the restyled series.
					IStyle selectedSeriesStyle = getSelectedSeriesStyle();

					if (selectedSeriesStyle != null) {
						if (newValue) {
							selectedSeriesStyle.tryApplyStyle(RenderableSeriesCore.this);
						} else {
							selectedSeriesStyle.tryDiscardStyle(RenderableSeriesCore.this);
						}
					}

					invalidateElement();
					notifyListeners(isSelectedChangeListeners);
				}
			}, false);

	private IStyle selectedSeriesStyle;

	private final ArrayList<RenderableSeriesChangeListener> isVisibleChangeListeners = new ArrayList<RenderableSeriesChangeListener>();
	private final ArrayList<RenderableSeriesChangeListener> isSelectedChangeListeners = new ArrayList<RenderableSeriesChangeListener>();

	public final AttachableServiceContainer services;

	/**
	 * Registering in the constructor means the container already resolves IRenderableSeriesCore
	 * before attachTo is called.
	 */
	public RenderableSeriesCore() {
		services = new AttachableServiceContainer();
		services.registerService(IRenderableSeriesCore.class, this);
	}

	@Override
	public final void addIsSelectedChangeListener(RenderableSeriesChangeListener listener) {
		Guard.notNull(listener, "listener");

		// Adding, removing and notifying all lock this object, so a list cannot change while it is
		// being walked from another thread.
		synchronized (this) {

			if (!isSelectedChangeListeners.contains(listener)) {
				isSelectedChangeListeners.add(listener);
			}
		}
	}

	@Override
	public final void addIsVisibleChangeListener(RenderableSeriesChangeListener listener) {
		Guard.notNull(listener, "listener");

		synchronized (this) {

			if (!isVisibleChangeListeners.contains(listener)) {
				isVisibleChangeListeners.add(listener);
			}
		}
	}

	@Override
	public void attachTo(IServiceContainer services) {
        this.services.attachTo(services);
	}

	@Override
	public void detach() {
		services.detach();
	}

	@Override
	public final boolean getIsSelected() {
		return isSelectedProperty.getValue();
	}

	@Override
	public final boolean getIsSuspended() {
		// Suspension is tracked by UpdateSuspender, keyed on this series, rather than in a field
		// here.
		return UpdateSuspender.getIsSuspended(this);
	}

	@Override
	public final boolean getIsVisible() {
		return isVisibleProperty.getValue();
	}

	@Override
	public final float getOpacity() {
		return opacityProperty.getValue();
	}

	@Override
	public final IStyle getSelectedSeriesStyle() {
		return selectedSeriesStyle;
	}

	@Override
	public final IServiceContainer getServices() {
		return services;
	}

	@Override
	public final boolean isAttached() {
		return services.isAttached();
	}

	@Override
	public final synchronized void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener) {
		isSelectedChangeListeners.remove(listener);
	}

	@Override
	public final synchronized void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener) {
		isVisibleChangeListeners.remove(listener);
	}

	@Override
	public void resumeUpdates(IUpdateSuspender suspender) {
		// Resuming only requests a redraw; nothing is queued here while suspended.
		invalidateElement();
	}

	@Override
	public final void setIsSelected(boolean isSelected) {
		isSelectedProperty.setStrongValue(isSelected);
	}

	@Override
	public final void setIsVisible(boolean isVisible) {
		isVisibleProperty.setStrongValue(isVisible);
	}

	@Override
	public final void setOpacity(float opacity) {
		opacityProperty.setStrongValue(opacity);
	}

	@Override
	public final void setSelectedSeriesStyle(IStyle selectedSeriesStyle) {
		// The same instance, including null to null, returns without restyling or redrawing.
		if (this.selectedSeriesStyle == selectedSeriesStyle) {
			return;
		}

		boolean isSelected = isSelectedProperty.getValue();

		IStyle oldStyle = this.selectedSeriesStyle;

		// The old style comes off only if selected, since only then was it applied, and before the
		// new one goes on.
		if (oldStyle != null && isSelected) {
			oldStyle.tryDiscardStyle(this);
		}

		this.selectedSeriesStyle = selectedSeriesStyle;

		if (selectedSeriesStyle != null && isSelected) {
			selectedSeriesStyle.tryApplyStyle(this);
		}

		invalidateElement();
	}

	@Override
	public final IUpdateSuspender suspendUpdates() {
		return new UpdateSuspender(this);
	}

	@Override
	public void decrementSuspend() {

	}

	/**
	 * The size is read once, before the loop, and the live list is walked under the monitor.
	 */
	private synchronized void notifyListeners(ArrayList<RenderableSeriesChangeListener> changeListeners) {
		final int count = changeListeners.size();

		for (int i = 0; i < count; i++) {
			changeListeners.get(i).onRenderableSeriesChanged(this);
		}
	}
}
