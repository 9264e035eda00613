/*
 * Closes the rank information panel when its dismiss text is tapped, by calling dismiss on the
 * view that created this listener.
 */
package app.ranking.view;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RankInformationView rankInformation;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.rankInformation.dismiss();
    }

    public DismissClickListener(RankInformationView rankInformation2) {
        this.rankInformation = rankInformation2;
    }
}
