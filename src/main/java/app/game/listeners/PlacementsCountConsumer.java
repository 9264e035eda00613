/*
 * Observes a list and hands only its size to the main activity's placements count, so an empty
 * list sets the count to 0 and the items themselves are not read.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.MainActivity;
import androidx.lifecycle.Observer;

import java.util.List;

public final class PlacementsCountConsumer implements Observer {
    public final MainActivity activity;

    public PlacementsCountConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        MainActivity mainActivity = this.activity;
        List list = (List) t;
        mainActivity.setPlacementsCount(list.size());
    }
}
