/*
 * Callback for a tapped item, giving the view, the item and its position.
 */
package app.ui.common.listener;

import android.view.View;

public interface ItemClickListener {

	void onItemClick(View view, Object item, int position);
}
