/*
 * Callback that receives the new position when it changes.
 */
package app.ui.common.listener;

public interface PositionListener {

    void onPositionChanged(int position);
}
