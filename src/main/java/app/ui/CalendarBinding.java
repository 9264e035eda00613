/*
 * Each field is final and set once in the constructor. Many fields carry a name other than their
 * argument's, so the assignments below are the only link between a field and its view.
 */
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
 * Holds the rows, labels, pickers and inputs of the reminder editor (activity_reminder_detail).
 */
public final class CalendarBinding {
  public final LinearLayout root;

  public final LinearLayout buttonBackground;

  public final Button cancelButton;

  public final TextView titleLabel;

  public final TextView monthLabel;

  public final DayInMonthPicker dayPicker;

  public final LinearLayout dayRow;

  public final TextView daysLabel;

  public final Button deleteButton;

  public final LinearLayout deleteContainer;

  public final LocaleEditText nameInput;

  public final LinearLayout endRow;

  public final TextView intervalPrefix;

  public final TextView intervalSuffix;

  public final LinearLayout quantityRow;

  public final TextView amountLabel;

  public final LinearLayout amountContainer;

  public final TextView repeatLabel;

  public final Button saveButton;

  public final ScrollView scrollView;

  public final TextView timeLabel;

  public final View divider;

  public final LinearLayout notesRow;

  public final LocaleEditText notesInput;

  public final WeekdayPicker weekPicker;

  public final LinearLayout optionsRow;

  public final TextView weekdaysLabel;

  /**
   * The views come in the layout's id order; the root layout (id root) is passed twice.
   */
  public CalendarBinding(LinearLayout rootView, LinearLayout buttonBackground, Button cancel,
      TextView date, TextView dateTitle, DayInMonthPicker dayInMonthPicker,
      LinearLayout dayInMonthPickerContainer, TextView dayInMonthPickerText, Button delete,
      LinearLayout deleteContainer, LocaleEditText interval, LinearLayout intervalContainer,
      TextView intervalPrefix, TextView intervalSuffix, LinearLayout quantity,
      TextView quantityOrValue, LinearLayout quantityOrValueContainer, TextView repeat,
      LinearLayout root, Button save, ScrollView scrollView, TextView time, View topLine,
      LinearLayout totalValue, LocaleEditText value, WeekdayPicker weekdayPicker,
      LinearLayout weekdayPickerContainer, TextView weekdayPickerText) {
    // root takes the first argument, rootView, not the later parameter that is also called root.
    this.root = rootView;
    this.buttonBackground = buttonBackground;
    this.cancelButton = cancel;
    // titleLabel takes date and monthLabel takes dateTitle. These are adjacent TextView arguments,
    // so swapping them still compiles but binds the wrong labels.
    this.titleLabel = date;
    this.monthLabel = dateTitle;
    this.dayPicker = dayInMonthPicker;
    // dayRow and daysLabel take the day-in-month picker's container and its text.
    this.dayRow = dayInMonthPickerContainer;
    this.daysLabel = dayInMonthPickerText;
    this.deleteButton = delete;
    this.deleteContainer = deleteContainer;
    // nameInput takes interval, and endRow takes intervalContainer.
    this.nameInput = interval;
    this.endRow = intervalContainer;
    this.intervalPrefix = intervalPrefix;
    this.intervalSuffix = intervalSuffix;
    this.quantityRow = quantity;
    // amountLabel takes quantityOrValue, while quantityRow above takes quantity.
    this.amountLabel = quantityOrValue;
    this.amountContainer = quantityOrValueContainer;
    this.repeatLabel = repeat;
    this.saveButton = save;
    this.scrollView = scrollView;
    this.timeLabel = time;
    // divider takes topLine.
    this.divider = topLine;
    // notesRow takes totalValue, and notesInput takes value.
    this.notesRow = totalValue;
    this.notesInput = value;
    this.weekPicker = weekdayPicker;
    // optionsRow and weekdaysLabel take the weekday picker's container and its text.
    this.optionsRow = weekdayPickerContainer;
    this.weekdaysLabel = weekdayPickerText;
  }
}
