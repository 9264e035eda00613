/*
 * Callback for an on/off action on an item, with its view, item, new state and position.
 */
package app.ui.common.listener;

import android.view.View;

public interface OnItemActionListener {

    void onItemAction(View view, Object item, boolean isOn, int position);
}
