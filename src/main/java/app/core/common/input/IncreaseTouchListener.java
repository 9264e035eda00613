package app.core.common.input;

import android.view.MotionEvent;
import android.view.View;

import com.gallelix.nuggetgameandroid.views.DecreaseIncreaseNumberPickerView;

/**
 * Lifting the finger (or a cancelled touch) ends the repeating step. The event is not consumed,
 * so clicks and long presses still reach the button.
 */
public final class IncreaseTouchListener implements View.OnTouchListener {
    public final DecreaseIncreaseNumberPickerView view;

    public IncreaseTouchListener(DecreaseIncreaseNumberPickerView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.repeating = false;
        }
        return false;
    }
}
