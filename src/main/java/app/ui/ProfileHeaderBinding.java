/*
 * Keeps the root, one label, one icon and the toolbar of a profile header, each set once from the
 * constructor.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ProfileHeaderBinding {
  public final ConstraintLayout root;

  public final TextView label;

  public final ImageView icon;

  public final Toolbar toolbar;

  public ProfileHeaderBinding(ConstraintLayout root, AppBarLayout appBar, TextView title,
      ImageView background, ImageView icon, ConstraintLayout container, TextView subtitle,
      Toolbar toolbar, TextView help, TextView hint) {
    this.root = root;
    // label takes the title argument. subtitle, help and hint are TextViews with no field, so
    // argument order decides which text is kept.
    this.label = title;
    this.icon = icon;
    this.toolbar = toolbar;
  }
}
