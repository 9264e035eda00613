/*
 * Builds and shows an AlertDialog explaining qualification on each tap. It inflates the
 * information layout, fills in the turnover target from the captured CommissionStatus through
 * CurrencyFormatter, and tints the joker card icon with the theme accent. It then adds an OK
 * button handled by DialogDismissListener.
 */
package app.portfolio.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ThemeManager;
import app.main.support.CurrencyFormatter;
import app.model.CommissionStatus;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;

import java.util.Objects;

public final class QualificationInfoClickListener implements View.OnClickListener {

    public final PortfolioFragment fragment;
    public final CommissionStatus qualification;

    public QualificationInfoClickListener(PortfolioFragment fragment, CommissionStatus qualification) {
        this.fragment = fragment;
        this.qualification = qualification;
    }

    @Override
    public final void onClick(View v) {
        PortfolioFragment fragment = this.fragment;
        CommissionStatus qualification = this.qualification;
        Objects.requireNonNull(fragment);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        LayoutInflater layoutInflater = fragment.M;
        // When M is null, the inflater comes from n0(null) instead.
        if (layoutInflater == null) {
            layoutInflater = fragment.n0(null);
        }
        // Inflated with a null parent because the dialog supplies the container, so the root's
        // layout parameters are not applied.
        View inflate = layoutInflater.inflate(R.layout.view_qualification_information_dialog, null);
        TextView textView = inflate.findViewById(R.id.text_turnover);
        ImageView imageView = inflate.findViewById(R.id.icon_joker_card);
        // The amount shown is amountToBeQualified, the same target that PortfolioStateBinder
        // divides by for the progress bar.
        textView.setText(fragment.getString(R.string.qualification_information_turnover_s, CurrencyFormatter.instance.formatDecimal(qualification.amountToBeQualified)));
        imageView.setColorFilter(ThemeManager.INSTANCE.accentColor);
        builder.setView(inflate);
        builder.setPositiveButton(android.R.string.ok, DialogDismissListener.instance);
        builder.show();
    }
}
