/*
 * Lets a component hand out its TabPageListener through getAccount.
 */
package app.ui.common.listener;

import app.main.support.TabPageListener;

public interface AccountProvider {

    TabPageListener getAccount();
}
