package app.main.core.util;

import android.view.View;

import com.gallelix.nuggetgameandroid.views.LocaleEditText;

/**
 * The input's own focus handler. A currency value is written again on every focus change: as a
 * plain number while the input has focus, so the input patterns match it, and in the currency
 * format once focus is gone. The change then goes on to the listener the input stores.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final LocaleEditText view;

    public FocusChangeListener(LocaleEditText view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (view.isCurrency && view.value != null) {
            view.setValue(view.value);
        }
        if (view.focusChangeListener != null) {
            view.focusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
