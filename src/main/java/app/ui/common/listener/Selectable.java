package app.ui.common.listener;

/**
 * Marker interface.
 */
public interface Selectable {}
