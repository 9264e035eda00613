/*
 * Callback for a long-pressed item, giving the view, the item and its position.
 */
package app.ui.common.listener;

import android.view.View;

public interface ItemLongClickListener {

    void onItemLongClick(View view, Object item, int position);
}
