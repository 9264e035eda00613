package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.views.DayInMonthPicker;
import com.gallelix.nuggetgameandroid.views.LocaleEditText;
import com.gallelix.nuggetgameandroid.views.WeekdayPicker;

/**
 * Holds the rows, labels, pickers and inputs of a calendar entry screen.
 */
public final class CalendarBinding {
  public final LinearLayout root;

  public final Button backButton;

  public final TextView titleLabel;

  public final TextView monthLabel;

  public final DayInMonthPicker dayPicker;

  public final LinearLayout dayRow;

  public final TextView dayLabel;

  public final Button doneButton;

  public final LinearLayout weekRow;

  public final LocaleEditText nameInput;

  public final LinearLayout daysRow;

  public final TextView startLabel;

  public final TextView endLabel;

  public final LinearLayout timeRow;

  public final TextView timeLabel;

  public final LinearLayout repeatRow;

  public final TextView repeatLabel;

  public final LinearLayout endRow;

  public final Button saveAction;

  public final ScrollView scroll;

  public final TextView helpLabel;

  public final View divider;

  public final LinearLayout notesRow;

  public final LocaleEditText notesInput;

  public final WeekdayPicker weekPicker;

  public final LinearLayout optionsRow;

  public final TextView hintLabel;

  /**
   * The root field is the second argument, content, not headerRow.
   */
  public CalendarBinding(LinearLayout headerRow, LinearLayout content, Button cancelButton,
      TextView title, TextView subtitle, DayInMonthPicker monthPicker, LinearLayout filters,
      TextView help, Button clearButton, LinearLayout searchRow, LocaleEditText search,
      LinearLayout buttonRow, TextView summary, TextView hint, LinearLayout optionsRow,
      TextView extra, LinearLayout header, TextView warning, LinearLayout errorRow,
      Button saveButton, ScrollView scroll, TextView label, View divider,
      LinearLayout actionRow, LocaleEditText field, WeekdayPicker picker,
      LinearLayout nameRow, TextView earnings) {
    this.root = content;
    this.backButton = cancelButton;
    this.titleLabel = title;
    this.monthLabel = subtitle;
    this.dayPicker = monthPicker;
    this.dayRow = filters;
    this.dayLabel = help;
    // doneButton is bound to the argument named clearButton.
    this.doneButton = clearButton;
    this.weekRow = searchRow;
    this.nameInput = search;
    this.daysRow = buttonRow;
    this.startLabel = summary;
    this.endLabel = hint;
    // Field names differ from argument names here: timeRow takes optionsRow, and the optionsRow
    // field takes nameRow.
    this.timeRow = optionsRow;
    this.timeLabel = extra;
    // repeatRow takes the argument named header, and repeatLabel takes warning.
    this.repeatRow = header;
    this.repeatLabel = warning;
    // endRow is bound to errorRow.
    this.endRow = errorRow;
    this.saveAction = saveButton;
    this.scroll = scroll;
    this.helpLabel = label;
    this.divider = divider;
    // notesRow takes actionRow and notesInput takes field.
    this.notesRow = actionRow;
    this.notesInput = field;
    this.weekPicker = picker;
    this.optionsRow = nameRow;
    this.hintLabel = earnings;
  }
}
