package app.core.common.input;

import app.ui.common.listener.AmountListener;

import com.gallelix.nuggetgameandroid.views.DecreaseIncreaseNumberPickerView;

import java.math.BigDecimal;

/**
 * Hands the value changes of the picker's input on to the listener set on the picker.
 */
public final class ValueChangedListener implements AmountListener {
    public final DecreaseIncreaseNumberPickerView view;

    public ValueChangedListener(DecreaseIncreaseNumberPickerView view) {
        this.view = view;
    }

    @Override
    public final void onAmountChanged(BigDecimal amount) {
        if (view.valueChangeListener != null) {
            view.valueChangeListener.onAmountChanged(amount);
        }
    }
}
