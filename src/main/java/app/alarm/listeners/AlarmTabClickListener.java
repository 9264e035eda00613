package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;

public final class AlarmTabClickListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public AlarmTabClickListener(AlarmFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Posts the index of the pager's current page to the view model's count as a one-shot value
        // on every tap, so a recreated observer does not get it again.
        this.fragment.viewModel.postAndReset(this.fragment.viewModel.count, this.fragment.binding.pager.getCurrentItem());
    }
}
