/*
 * Opens ChartActivity from the game fragment on click and sets a slide transition, with the new
 * screen entering from the right and the old one leaving to the left.
 */
package app.game.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gallelix.nuggetgameandroid.R;

import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.gallelix.nuggetgameandroid.main.GameFragment;

public final class ChartOpenClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;

    public ChartOpenClickListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.gameFragment;
        fragment.startActivity(new Intent(fragment.getActivity(), ChartActivity.class), null);
        // overridePendingTransition applies to the startActivity call just made, so it has to
        // follow that call.
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
