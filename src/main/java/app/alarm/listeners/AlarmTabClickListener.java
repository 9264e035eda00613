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
        // Passes the index of the pager's current page to the view model's count on every tap.
        this.fragment.viewModel.count.i(this.fragment.binding.viewPager.getCurrentItem());
    }
}
