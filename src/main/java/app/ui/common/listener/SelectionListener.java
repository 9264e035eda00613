/*
 * Callback reporting that the view at a position was selected or deselected.
 */
package app.ui.common.listener;

import android.view.View;

public interface SelectionListener {

    void onSelectionChanged(View view, int position, boolean isSelected);
}
