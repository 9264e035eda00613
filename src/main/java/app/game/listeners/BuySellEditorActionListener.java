package app.game.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

/** Done or Next on the price picker: moves on from the price, as EditorDoneListener does from the quantity. */
public final class BuySellEditorActionListener implements TextView.OnEditorActionListener {
    public final BuySellFragment fragment;

    public BuySellEditorActionListener(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
        if (n != 6 && n != 5) {
            return false;
        }
        this.fragment.handleInputFocus(this.fragment.pricePicker, this.fragment.quantityPicker);
        return true;
    }
}
