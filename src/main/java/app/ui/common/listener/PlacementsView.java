/*
 * Contract for a placements screen: it sets the toolbar title and the placement count, and shows
 * account options for a quote and a market with separate buy and sell click handlers.
 */
package app.ui.common.listener;

import android.view.View;

import app.model.Market;
import app.model.Quote;

public interface PlacementsView {

    void setToolbarTitleText(CharSequence chars);

    void setPlacementsCount(int count);

    void showAccountOptions(Quote primary, Market accounts, View.OnClickListener buyListener, View.OnClickListener sellListener);
}
