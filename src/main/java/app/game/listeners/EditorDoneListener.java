/*
 * Moves input focus between the BuySellFragment's two pickers when the keyboard's done or next
 * action fires.
 */
package app.game.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final BuySellFragment fragment;

    public EditorDoneListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        BuySellFragment fragment = this.fragment;
        boolean handled;
        // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
        if (n != 6 && n != 5) {
            handled = false;
        } else {
            // quantityPicker is always passed first, whichever field fired. Returning true
            // consumes the action, while other actions return false so the system handles them.
            fragment.handleInputFocus(fragment.quantityPicker, fragment.pricePicker);
            handled = true;
        }
        return handled;
    }
}
