/*
 * Shows a panel with a rank and a position over a parent layout. show inflates the panel, tints it
 * with the theme accent colour, fills it through bindRank and slides it down into place. dismiss
 * slides it up and detaches it. rootView holds the panel only between show and dismiss.
 */
package app.ranking.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ThemeManager;
import app.model.Amount;

import com.gallelix.nuggetgameandroid.R;

import java.text.NumberFormat;

import common.util.ViewUtils;

public class RankInformationView {
    public LayoutInflater inflater;
    public ViewGroup parent;
    /**
     * Null before show and after dismiss; dismiss and bindRank both need it to be set.
     */
    public View rootView;

    public RankInformationView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.rootView = null;
    }

    public void dismiss() {
        View view = this.rootView;
        // The slide uses the panel's current height, so the panel travels up by its own full
        // height.
        ViewUtils.slideIn(view, 0.0f, 0.0f, 0.0f, (float) (-view.getHeight()), 400);
        this.parent.removeView(this.rootView);
        // Cleared so that the next show starts from a fresh inflate.
        this.rootView = null;
    }

    public void show(Amount amount) {
        // The parent is passed for layout parameters but the panel is not attached yet; it is
        // added at the end of show.
        View inflate = this.inflater.inflate(R.layout.view_rank_information, this.parent, false);
        this.rootView = inflate;
        ImageView imageView = inflate.findViewById(R.id.ribbon);
        TextView textView = this.rootView.findViewById(R.id.dismiss);
        ViewUtils.getRequestManagerForView(this.rootView).u(R.drawable.ic_ranking_ribbon).into(imageView);
        ThemeManager themeManager = ThemeManager.INSTANCE;
        imageView.setColorFilter(themeManager.accentColor);
        textView.setTextColor(themeManager.accentColor);
        // Filled before the panel is attached, so its texts are in place when it first lays out.
        bindRank(amount);
        textView.setOnClickListener(new DismissClickListener(this));
        // Slide the view in from above once its height is known
        this.parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                // The listener removes itself at once, so the slide runs on the first layout only
                // and not on every later pass.
                RankInformationView.this.parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtils.slideIn(RankInformationView.this.rootView, 0.0f, 0.0f, (float) (-RankInformationView.this.rootView.getHeight()), 0.0f, 400);
            }
        });
        // Added after the listener is registered, so the layout pass this triggers reaches it.
        this.parent.addView(this.rootView);
    }

    public void bindRank(Amount amount) {
        TextView textView = this.rootView.findViewById(R.id.position);
        ((TextView) this.rootView.findViewById(R.id.rank)).setText(amount.toString());
        // The value is grouped by the default locale's number format; for example, 12345 becomes
        // 12,345 in an English locale.
        String format = NumberFormat.getNumberInstance().format(amount.value);
        // For the lowest rank, the number goes into the ranking_over_s template instead of
        // standing alone.
        if (amount.suffix.equals("lowest")) {
            textView.setText(this.rootView.getContext().getString(R.string.ranking_over_s, format));
        } else {
            textView.setText(format);
        }
    }
}
