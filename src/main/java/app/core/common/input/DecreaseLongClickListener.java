package app.core.common.input;

import android.view.View;

import com.gallelix.nuggetgameandroid.views.DecreaseIncreaseNumberPickerView;

/**
 * A long press starts the repeating step: the runnable clicks the button and posts itself again
 * while the picker is repeating.
 */
public final class DecreaseLongClickListener implements View.OnLongClickListener {
    public final DecreaseIncreaseNumberPickerView view;
    public final Runnable runnable;

    public DecreaseLongClickListener(DecreaseIncreaseNumberPickerView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public final boolean onLongClick(View it) {
        view.repeating = true;
        view.numberEdit.post(runnable);
        return true;
    }
}
