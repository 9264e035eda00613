/*
 * Contract for anything that can reload its content when asked.
 */
package app.ui.common.listener;

public interface Refreshable {

    void refresh();
}
