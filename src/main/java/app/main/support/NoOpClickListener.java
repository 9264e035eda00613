/*
 * A dialog click listener whose onClick does nothing, whichever button is pressed.
 */
package app.main.support;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
