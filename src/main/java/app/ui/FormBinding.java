/*
 * Holds the header, content and footer layouts, the cancel, delete and save buttons, a
 * locale-aware input and a switch of a form. Each field is final and copied from the argument of
 * the same name.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gallelix.nuggetgameandroid.views.LocaleEditText;

public final class FormBinding {
  public final LinearLayout header;

  public final LinearLayout content;

  public final Button cancelButton;

  public final Button deleteButton;

  public final LinearLayout row;

  public final LocaleEditText input;

  public final SwitchCompat toggle;

  public final Button saveButton;

  public final LinearLayout footer;

  /**
   * Two Button arguments sit next to each other, so swapping them still compiles but binds cancel
   * and delete the wrong way round.
   */
  public FormBinding(LinearLayout header, View divider, LinearLayout content,
      Button cancelButton, Button deleteButton, LinearLayout row, TextView title,
      LocaleEditText input, SwitchCompat toggle, Button saveButton, LinearLayout footer,
      TextView error) {
    this.header = header;
    this.content = content;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    // row is the third LinearLayout argument, after header and content, so passing those in the
    // wrong order still compiles. The divider, title and error arguments get no field.
    this.row = row;
    this.input = input;
    this.toggle = toggle;
    this.saveButton = saveButton;
    this.footer = footer;
  }
}
