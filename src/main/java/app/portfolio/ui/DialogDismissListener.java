/*
 * Single shared, stateless handler for the OK button of the qualification information dialog;
 * closing the dialog comes from AlertDialog's standard button handling.
 */
package app.portfolio.ui;

import android.content.DialogInterface;

import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex = PortfolioFragment.DEFAULT_INDEX;
    }
}
