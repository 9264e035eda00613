package app.core.common.input;

import android.view.View;

import com.gallelix.nuggetgameandroid.views.DecreaseIncreaseNumberPickerView;

/**
 * Hands the focus changes of the picker's input on to the listener set on the picker.
 */
public final class NumberFocusChangeListener implements View.OnFocusChangeListener {
    public final DecreaseIncreaseNumberPickerView view;

    public NumberFocusChangeListener(DecreaseIncreaseNumberPickerView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (view.focusChangeListener != null) {
            view.focusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
