/*
 * Callback that receives the position of the newly selected tab.
 */
package app.ui.common.listener;

public interface TabSelectedListener {

    void onTabSelected(int position);
}
