/*
 * Callback that receives the new position when the page changes.
 */
package app.ui.common.listener;

public interface PageChangeListener {

    void onPageChange(int position);
}
