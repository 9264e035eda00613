package app.core.common.input;

import android.view.View;

import com.gallelix.nuggetgameandroid.views.DecreaseIncreaseNumberPickerView;

import java.math.BigDecimal;

/**
 * Steps the picker's value down by step, never below zero; an empty input gets the picker's
 * starting value.
 */
public final class DecreaseClickListener implements View.OnClickListener {
    public final DecreaseIncreaseNumberPickerView view;
    public final BigDecimal step;

    public DecreaseClickListener(DecreaseIncreaseNumberPickerView view, BigDecimal step) {
        this.view = view;
        this.step = step;
    }

    @Override
    public final void onClick(View it) {
        BigDecimal value = view.getValue();
        // An empty input takes the starting value first; later taps step from there.
        if (value == null) {
            value = view.startingValue;
        } else {
            value = value.subtract(step);
        }
        if (value.signum() < 0) {
            value = BigDecimal.ZERO;
        }
        view.setValue(value);
    }
}
