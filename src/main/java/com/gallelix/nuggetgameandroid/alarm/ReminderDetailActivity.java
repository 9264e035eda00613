/*
 * Drives a form for creating a new Schedule or editing the one passed in the intent extra
 * "reminder", keeping the chosen time, start date, frequency and amount mode in public fields that
 * the separate listener classes are built against. onCreate inflates the layout, wraps its views
 * in a CalendarBinding and attaches the listeners. It then either applies defaults (12:00, DAILY,
 * today) or replays the stored reminder through onSelected, setFrequency and onDateSet, the same
 * methods the pickers call later. setFrequency shows or hides rows by frequency ordinal and,
 * unless restoring, resets the interval value, while updateIntervalLabels picks singular or plural
 * wording. Two click handlers move amountMode between NONE, QUANTITY and TOTAL_VALUE with
 * animations, and whether a reminder was passed decides the button text, delete visibility and
 * slide direction on entry and exit.
 */
package com.gallelix.nuggetgameandroid.alarm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.alarm.listeners.ReminderDateClickListener;
import app.alarm.listeners.FinishClickListener;
import app.alarm.listeners.ReminderPriceListener;
import app.alarm.listeners.ReminderFocusChangeListener;
import app.alarm.listeners.ReminderEditorActionListener;
import app.alarm.listeners.DeleteReminderClickListener;
import app.alarm.listeners.ReminderDetailScrollRunnable;
import app.alarm.listeners.ReminderFrequencyClickListener;
import app.alarm.listeners.ReminderDaysSelectionListener;
import app.alarm.listeners.ReminderDetailSaveClickListener;
import app.alarm.listeners.ReminderWeekdaysSelectionListener;
import app.alarm.listeners.ReminderTimeClickListener;
import app.alarm.listeners.ReminderTitleEditorListener;
import app.ui.CalendarBinding;
import app.actions.ThemeManager;
import app.model.Schedule;
import app.main.support.CurrencyFormatter;
import app.picker.core.PickerCallback;
import app.picker.core.PickerEvents;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.DayInMonthPicker;
import com.gallelix.nuggetgameandroid.views.LocaleEditText;
import com.gallelix.nuggetgameandroid.views.WeekdayPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import k.b.c.g;
import common.util.ViewUtils;

import org.joda.time.DateTime;

/**
 * Implements both the platform date-set callback and PickerCallback, so the time picker, date
 * dialog and range pickers all report back into this one instance.
 */
public class ReminderDetailActivity extends g implements DatePickerDialog.OnDateSetListener, PickerCallback {

    /**
     * Which of the two amount rows is active; NONE means the amount container is collapsed and
     * neither row is highlighted.
     */
    public enum AmountMode {
        NONE, QUANTITY, TOTAL_VALUE
    }

    /**
     * Last chosen time and start date, written by onSelected and onDateSet; month is zero-based as
     * Calendar uses it, e.g. 0 for January.
     */
    public int hour;
    public int minute;
    public int day;
    public int month;
    public int year;

    /**
     * Current frequency and amount mode; onCreate, setFrequency and the two row click handlers set
     * them, and the row visibility, interval labels and amount toggling all switch on them.
     */
    public Schedule.Frequency frequencyMode;
    public AmountMode amountMode;
    /**
     * Reminder being edited, or null when creating; this null check decides the button text,
     * delete visibility and the slide animations both in onCreate and in finish.
     */
    public Schedule reminder;

    /**
     * Display names indexed by Frequency ordinal, so the resource array must list one entry per
     * constant in declaration order.
     */
    public String[] frequencyLabels;
    /**
     * Last interval passed to updateIntervalLabels; stays -1 until the first call.
     */
    public int interval = -1;
    public CalendarBinding binding;

    /**
     * Applies a frequency to the form. updatingMode true means the values come from a stored
     * reminder and must not be overwritten, so only row visibility and labels change; false means
     * the user picked a new frequency, so the interval value and picker selections are reset to
     * defaults.
     */
    public void setFrequency(Schedule.Frequency frequency, boolean updatingMode) {
        frequencyMode = frequency;
        // Labels are looked up by ordinal; an ordinal past the end of the array would throw.
        binding.repeatLabel.setText(frequencyLabels[frequency.ordinal()]);
        // Ordinals 0 and 4 hide the end row and reset the interval value to zero, while 1 to 3
        // show the end row and reset it to one; only 2 shows the weekday row and only 3 the
        // day-of-month row.
        switch (frequency.ordinal()) {
            case 0:
                binding.endRow.setVisibility(View.GONE);
                binding.optionsRow.setVisibility(View.GONE);
                binding.dayRow.setVisibility(View.GONE);
                binding.monthLabel.setText(getString(R.string.date));
                if (!updatingMode) {
                    binding.nameInput.setValue(BigDecimal.ZERO);
                    binding.nameInput.clearFocus();
                }
                break;
            case 1:
                binding.endRow.setVisibility(View.VISIBLE);
                binding.optionsRow.setVisibility(View.GONE);
                binding.dayRow.setVisibility(View.GONE);
                binding.monthLabel.setText(getString(R.string.start));
                if (!updatingMode) {
                    // When the value is already one, setting it again does not change it, so the
                    // singular labels for the new frequency are refreshed here explicitly.
                    if (binding.nameInput.getValue() != null && binding.nameInput.getValue().compareTo(BigDecimal.ONE) == 0)
                        updateIntervalLabels(1);
                    binding.nameInput.setValue(BigDecimal.ONE);
                    binding.nameInput.clearFocus();
                }
                break;
            case 2:
                binding.endRow.setVisibility(View.VISIBLE);
                binding.optionsRow.setVisibility(View.VISIBLE);
                binding.dayRow.setVisibility(View.GONE);
                binding.monthLabel.setText(getString(R.string.start));
                if (!updatingMode) {
                    // Monday = 1 ... Sunday = 7
                    int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                    // Calendar counts Sunday as 1, so after subtracting one Sunday becomes 0 and
                    // is moved to 7; a Wednesday gives 4 − 1 = 3.
                    dayOfWeek = (dayOfWeek == 0 ? 7 : dayOfWeek);
                    ArrayList<Integer> mList = new ArrayList<>();
                    mList.add(dayOfWeek);

                    // Preselects today's weekday so a freshly chosen weekly frequency starts with
                    // exactly one day selected.
                    binding.weekPicker.setItemSelection(mList);
                    View layout = binding.optionsRow;
                    // Fades the row in over 200 ms as it appears, starting fully transparent.
                    AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
                    fadeAnimation.setDuration(200);
                    layout.startAnimation(fadeAnimation);

                    if (binding.nameInput.getValue() != null && binding.nameInput.getValue().compareTo(BigDecimal.ONE) == 0)
                        updateIntervalLabels(1);
                    binding.nameInput.setValue(BigDecimal.ONE);
                    // Posted to the scroll view's queue so it runs after this call returns and the
                    // visibility changes above have been applied.
                    binding.scrollView.post(new ReminderDetailScrollRunnable(this));
                }
                break;
            case 3:
                binding.endRow.setVisibility(View.VISIBLE);
                binding.optionsRow.setVisibility(View.GONE);
                binding.dayRow.setVisibility(View.VISIBLE);
                binding.monthLabel.setText(getString(R.string.start));
                if (!updatingMode) {
                    // Preselects today's day of the month, e.g. 31 when today is the 31st.
                    int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    ArrayList<Integer> mList = new ArrayList<>();
                    mList.add(dayOfMonth);
                    binding.dayPicker.setItemSelection(mList);
                    View layout = binding.dayRow;
                    AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
                    fadeAnimation.setDuration(200);
                    layout.startAnimation(fadeAnimation);

                    if (binding.nameInput.getValue() != null && binding.nameInput.getValue().compareTo(BigDecimal.ONE) == 0)
                        updateIntervalLabels(1);
                    binding.nameInput.setValue(BigDecimal.ONE);
                    binding.scrollView.post(new ReminderDetailScrollRunnable(this));
                }
                break;
            case 4:
                binding.endRow.setVisibility(View.GONE);
                binding.optionsRow.setVisibility(View.GONE);
                binding.dayRow.setVisibility(View.GONE);
                binding.monthLabel.setText(getString(R.string.start));
                if (!updatingMode) {
                    binding.nameInput.setValue(BigDecimal.ZERO);
                    binding.nameInput.clearFocus();
                }
                break;
        }
    }

    /**
     * Stores the interval and sets the prefix and suffix text: exactly 1 picks the singular
     * strings, anything above 1 the plural ones. Zero or negative values are stored but leave the
     * labels as they were, as do frequency ordinals 0 and 4, which have no case here. Example:
     * interval 3 with ordinal 2 shows the weekly plural pair, and with ordinal 1 the daily plural
     * pair.
     */
    public void updateIntervalLabels(int interval) {
        this.interval = interval;
        if (interval > 0) {
            if (interval == 1) {
                switch (frequencyMode.ordinal()) {
                    case 3:
                        binding.intervalPrefix.setText(getString(R.string.interval_monthly_prefix_singular));
                        binding.intervalSuffix.setText(getString(R.string.interval_monthly_suffix_singular));
                        break;
                    case 1:
                        binding.intervalPrefix.setText(getString(R.string.interval_daily_prefix_singular));
                        binding.intervalSuffix.setText(getString(R.string.interval_daily_suffix_singular));
                        break;
                    case 2:
                        binding.intervalPrefix.setText(getString(R.string.interval_weekly_prefix_singular));
                        binding.intervalSuffix.setText(getString(R.string.interval_weekly_suffix_singular));
                        break;
                }
            } else {
                switch (frequencyMode.ordinal()) {
                    case 3:
                        binding.intervalPrefix.setText(getString(R.string.interval_monthly_prefix_plural));
                        binding.intervalSuffix.setText(getString(R.string.interval_monthly_suffix_plural));
                        break;
                    case 1:
                        binding.intervalPrefix.setText(getString(R.string.interval_daily_prefix_plural));
                        binding.intervalSuffix.setText(getString(R.string.interval_daily_suffix_plural));
                        break;
                    case 2:
                        binding.intervalPrefix.setText(getString(R.string.interval_weekly_prefix_plural));
                        binding.intervalSuffix.setText(getString(R.string.interval_weekly_suffix_plural));
                        break;
                }
            }
        }
    }

    /**
     * Time picker callback; the id is ignored. Hour and minute are stored and then formatted with
     * the locale's best pattern for a 24-hour or 12-hour skeleton, chosen by the device's 24-hour
     * setting, so 14:05 can show as a 12-hour time on a 12-hour device.
     */
    @Override
    public void onSelected(int id, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        Calendar calendar = Calendar.getInstance();
        // Only the time fields are formatted, so the year, month and day set here do not affect
        // the label.
        calendar.set(0, 0, 0, hour, minute);
        String pattern = DateFormat.is24HourFormat(this) ? "HH:mm" : "hh:mm";
        String bestDateTimeFormat = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern);
        CharSequence result = DateFormat.format(bestDateTimeFormat, calendar.getTime());
        binding.timeLabel.setText(result);
    }

    /**
     * Date and range results are not handled here but forwarded, with this activity and the picker
     * id, to PickerEvents.
     */
    @Override
    public void onDateSelected(int id, DateTime calendar) {
        PickerEvents.notifyDateChanged(this, id, calendar);
    }

    @Override
    public void onRangeSelected(int id, int start, int end, int unity) {
        PickerEvents.notifyChanged(this, id, start, end, unity);
    }

    /**
     * Chooses the exit slide to mirror the entry chosen in onCreate: down for a new reminder,
     * right for an edited one.
     */
    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard, which may still be open from the interval or amount input.
        ViewUtils.hideKeyboard(this);
        if (reminder == null)
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        else
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Looks a view up under root and fails at once with the resource name when it is absent, so a
     * layout missing an ID breaks during onCreate rather than later. The cast is unchecked: a view
     * of the wrong type surfaces as a ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View found = root.findViewById(id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) found;
    }

    /**
     * Builds and fills the form. The binding must exist before any setter or listener touches it,
     * the listeners are attached before the initial values are set, and those values go through
     * the same callbacks the pickers use so every label is formatted the same way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // The theme is applied before super.onCreate and before the layout is inflated.
        themeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is handed to setContentView once the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_reminder_detail, null, false);
        LinearLayout buttonBackground = requireView(view, R.id.button_background);
        Button cancel = requireView(view, R.id.cancel);
        TextView date = requireView(view, R.id.date);
        TextView dateTitle = requireView(view, R.id.date_title);
        DayInMonthPicker dayInMonthPicker = requireView(view, R.id.day_in_month_picker);
        LinearLayout dayInMonthPickerContainer = requireView(view, R.id.day_in_month_picker_container);
        TextView dayInMonthPickerText = requireView(view, R.id.day_in_month_picker_text);
        Button delete = requireView(view, R.id.delete);
        LinearLayout deleteContainer = requireView(view, R.id.delete_container);
        LocaleEditText intervalInput = requireView(view, R.id.interval);
        LinearLayout intervalContainer = requireView(view, R.id.interval_container);
        TextView intervalPrefix = requireView(view, R.id.interval_prefix);
        TextView intervalSuffix = requireView(view, R.id.interval_suffix);
        LinearLayout quantity = requireView(view, R.id.quantity);
        TextView quantityOrValue = requireView(view, R.id.quantity_or_value);
        LinearLayout quantityOrValueContainer = requireView(view, R.id.quantity_or_value_container);
        TextView repeat = requireView(view, R.id.repeat);
        // The inflated root itself must be a LinearLayout, or this cast throws.
        LinearLayout root = (LinearLayout) view;
        Button save = requireView(view, R.id.save);
        ScrollView scrollView = requireView(view, R.id.scrollView);
        TextView time = requireView(view, R.id.time);
        View topLine = requireView(view, R.id.top_line);
        LinearLayout totalValue = requireView(view, R.id.total_value);
        LocaleEditText valueInput = requireView(view, R.id.value);
        WeekdayPicker weekdayPicker = requireView(view, R.id.weekday_picker);
        LinearLayout weekdayPickerContainer = requireView(view, R.id.weekday_picker_container);
        TextView weekdayPickerText = requireView(view, R.id.weekday_picker_text);
        binding = new CalendarBinding(root, buttonBackground, cancel, date, dateTitle,
                dayInMonthPicker, dayInMonthPickerContainer, dayInMonthPickerText, delete,
                deleteContainer, intervalInput, intervalContainer, intervalPrefix, intervalSuffix,
                quantity, quantityOrValue, quantityOrValueContainer, repeat, root,
                save, scrollView, time, topLine, totalValue,
                valueInput, weekdayPicker, weekdayPickerContainer, weekdayPickerText);
        setContentView(root);
        // The amount input starts in currency mode with the shared formatter's number format; the
        // two row handlers later switch it between currency and plain numbers.
        binding.notesInput.setNumberFormat(CurrencyFormatter.instance.numberFormat);
        binding.notesInput.setIsCurrency(true);
        frequencyLabels = getResources().getStringArray(R.array.reminder_frequency_mode_entries);
        // A missing extra yields null, which puts the screen in create mode for the rest of its
        // life.
        reminder = getIntent().getParcelableExtra("reminder");
        if (reminder == null) {
            amountMode = AmountMode.NONE;
            binding.deleteContainer.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.saveButton.setText(getString(R.string.create));
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        } else {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.saveButton.setText(getString(R.string.change));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }

        binding.cancelButton.setOnClickListener(new FinishClickListener(this));
        binding.saveButton.setOnClickListener(new ReminderDetailSaveClickListener(this));
        binding.deleteButton.setOnClickListener(new DeleteReminderClickListener(this));
        // Full pixel height of the amount container, used both as the target of the expand
        // animation and to open the container instantly when editing.
        int settingHeight = getResources().getDimensionPixelSize(R.dimen.alarm_setting_height);
        // Quantity row toggle. The amount value is cleared on every tap. From NONE the container
        // expands and the input takes focus once the animation ends; from QUANTITY it collapses;
        // from TOTAL_VALUE it stays open and only swaps the label and number mode.
        binding.quantityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.notesInput.setValue(null);
                switch (amountMode) {
                    case NONE:
                        amountMode = AmountMode.QUANTITY;
                        binding.notesInput.setIsCurrency(false);
                        binding.amountContainer.setVisibility(View.VISIBLE);
                        // Places the caret at the end of whatever text the field now shows.
                        binding.notesInput.setSelection(binding.notesInput.getText().length());
                        ViewUtils.fadeInSequence(binding.amountContainer, settingHeight).addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Focus is requested only after the expand finishes, not while the
                                // container is still growing.
                                binding.notesInput.requestFocus();
                            }
                        });
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.quantityRow.setBackgroundResource(R.drawable.rc_yellow);
                        binding.notesRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        binding.amountLabel.setText(getString(R.string.nuggets));
                        break;
                    case QUANTITY:
                        amountMode = AmountMode.NONE;
                        // Visibility turns GONE only when the collapse ends, so the container
                        // stays visible while it shrinks.
                        ViewUtils.collapseView(binding.amountContainer).addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.amountContainer.setVisibility(View.GONE);
                                binding.divider.setVisibility(View.GONE);
                            }
                        });
                        binding.quantityRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        binding.notesRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        break;
                    case TOTAL_VALUE:
                        amountMode = AmountMode.QUANTITY;
                        binding.notesInput.setIsCurrency(false);
                        // Fades from opaque to clear in 100 ms, then reverses once, for 200 ms in
                        // all; the label is swapped in onAnimationRepeat, when the container is
                        // fully transparent, so the change is never seen mid-fade.
                        AlphaAnimation fadeInOut = new AlphaAnimation(1, 0);
                        fadeInOut.setDuration(100);
                        fadeInOut.setRepeatCount(1);
                        fadeInOut.setRepeatMode(AlphaAnimation.REVERSE);
                        fadeInOut.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(android.view.animation.Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(android.view.animation.Animation animation) {
                                binding.notesInput.requestFocus();
                            }

                            @Override
                            public void onAnimationRepeat(android.view.animation.Animation animation) {
                                binding.amountLabel.setText(getString(R.string.nuggets));
                            }
                        });
                        binding.amountContainer.startAnimation(fadeInOut);
                        binding.amountContainer.setVisibility(View.VISIBLE);
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.quantityRow.setBackgroundResource(R.drawable.rc_yellow);
                        binding.notesRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        break;
                }
            }
        });
        // Total-value row toggle, mirroring the quantity row: NONE expands into currency mode,
        // QUANTITY blinks over to currency with the label swapped at the transparent midpoint,
        // TOTAL_VALUE collapses. The amount value is cleared on every tap here too.
        binding.notesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.notesInput.setValue(null);
                switch (amountMode) {
                    case NONE:
                        amountMode = AmountMode.TOTAL_VALUE;
                        binding.amountContainer.setVisibility(View.VISIBLE);
                        binding.notesInput.setIsCurrency(true);
                        ViewUtils.fadeInSequence(binding.amountContainer, settingHeight).addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.notesInput.requestFocus();
                            }
                        });
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.quantityRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        binding.notesRow.setBackgroundResource(R.drawable.rc_yellow);
                        binding.amountLabel.setText(getString(R.string.total_value));
                        break;
                    case QUANTITY:
                        amountMode = AmountMode.TOTAL_VALUE;
                        binding.notesInput.setIsCurrency(true);
                        AlphaAnimation fadeInOut = new AlphaAnimation(1, 0);
                        fadeInOut.setDuration(100);
                        fadeInOut.setRepeatCount(1);
                        fadeInOut.setRepeatMode(AlphaAnimation.REVERSE);
                        fadeInOut.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(android.view.animation.Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(android.view.animation.Animation animation) {
                                binding.notesInput.requestFocus();
                            }

                            @Override
                            public void onAnimationRepeat(android.view.animation.Animation animation) {
                                binding.amountLabel.setText(getString(R.string.total_value));
                            }
                        });
                        binding.amountContainer.startAnimation(fadeInOut);
                        binding.amountContainer.setVisibility(View.VISIBLE);
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.quantityRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        binding.notesRow.setBackgroundResource(R.drawable.rc_yellow);
                        break;
                    case TOTAL_VALUE:
                        amountMode = AmountMode.NONE;
                        ViewUtils.collapseView(binding.amountContainer).addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.amountContainer.setVisibility(View.GONE);

                                binding.divider.setVisibility(View.GONE);
                            }
                        });
                        binding.quantityRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        binding.notesRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                        break;
                }
            }
        });
        binding.timeLabel.setOnClickListener(new ReminderTimeClickListener(this));
        binding.titleLabel.setOnClickListener(new ReminderDateClickListener(this));
        binding.notesInput.setOnEditorActionListener(new ReminderEditorActionListener(this));
        binding.nameInput.setOnEditorActionListener(new ReminderTitleEditorListener(this));
        binding.nameInput.setOnValueChangedListener(new ReminderPriceListener(this));
        binding.repeatLabel.setOnClickListener(new ReminderFrequencyClickListener(this));
        binding.weekPicker.setOnItemSelectionChangedListener(new ReminderWeekdaysSelectionListener(this));
        binding.dayPicker.setOnItemSelectionChangedListener(new ReminderDaysSelectionListener(this));
        binding.notesInput.setOnFocusChangeListener(new ReminderFocusChangeListener(this));
        if (reminder == null) {
            // New reminder defaults: 12:00, daily, starting today. setFrequency runs with
            // updatingMode false so that frequency's default interval value and row visibility are
            // applied.
            onSelected(0, 12, 0);
            setFrequency(Schedule.Frequency.DAILY, false);
            Calendar now = Calendar.getInstance();
            // Calendar's month is already zero-based, as onDateSet expects; no picker is involved,
            // hence the null.
            onDateSet(null, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        } else {
            // maxValue takes precedence over minValue. The container is given its full height
            // directly rather than animated, because it should already be open when the screen
            // appears.
            if (reminder.maxValue != null) {
                amountMode = AmountMode.QUANTITY;
                binding.notesInput.setIsCurrency(false);
                binding.amountContainer.setVisibility(View.VISIBLE);
                binding.amountLabel.setText(getString(R.string.nuggets));
                ViewGroup.LayoutParams params = binding.amountContainer.getLayoutParams();
                params.height = settingHeight;
                binding.amountContainer.setLayoutParams(params);
                binding.divider.setVisibility(View.VISIBLE);
                binding.quantityRow.setBackgroundResource(R.drawable.rc_yellow);
                binding.notesRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                binding.notesInput.setValue(reminder.maxValue);
            } else if (reminder.minValue != null) {
                amountMode = AmountMode.TOTAL_VALUE;
                binding.notesInput.setIsCurrency(true);
                binding.amountLabel.setText(getString(R.string.total_value));
                binding.amountContainer.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = binding.amountContainer.getLayoutParams();
                params.height = settingHeight;
                binding.amountContainer.setLayoutParams(params);
                binding.amountContainer.setAlpha(1);
                binding.divider.setVisibility(View.VISIBLE);
                binding.quantityRow.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
                binding.notesRow.setBackgroundResource(R.drawable.rc_yellow);
                binding.notesInput.setValue(reminder.minValue);
            } else {
                amountMode = AmountMode.NONE;
            }

            // Stored values are replayed through the picker callbacks so the labels match what a
            // user choice would produce. setFrequency runs with updatingMode true so it does not
            // reset the interval, and the stored interval is written right after it.
            onSelected(0, reminder.hour, reminder.minute);
            setFrequency(reminder.frequency, true);
            binding.nameInput.setValue(new BigDecimal(reminder.interval));
            onDateSet(null, reminder.startYear, reminder.startMonth, reminder.startDay);
            // The same daysOfWeek list feeds the weekday picker for weekly reminders and the
            // day-in-month picker for monthly ones; other frequencies restore no picker selection.
            if (frequencyMode == Schedule.Frequency.WEEKLY)
                binding.weekPicker.setItemSelection(reminder.daysOfWeek);
            else if (frequencyMode == Schedule.Frequency.MONTHLY)
                binding.dayPicker.setItemSelection(reminder.daysOfWeek);
        }
        // Theme colors are applied last, once all content has been set up.
        getWindow().setStatusBarColor(themeManager.primaryDarkColor);
        binding.buttonBackground.setBackgroundColor(themeManager.shadowColor);
        binding.cancelButton.setTextColor(themeManager.secondaryColor);
        binding.saveButton.setTextColor(themeManager.secondaryColor);
        binding.repeatLabel.setTextColor(themeManager.backgroundColor);
        binding.timeLabel.setTextColor(themeManager.backgroundColor);
        binding.titleLabel.setTextColor(themeManager.backgroundColor);
        binding.notesInput.setTextColor(themeManager.backgroundColor);
        binding.nameInput.setTextColor(themeManager.backgroundColor);
    }

    /**
     * Stores the start date and labels it. The picker argument may be null, as onCreate passes.
     * Today's midnight is computed first, then the same Calendar is moved to the chosen date at
     * midnight, and equal millis show the "today" string while any other date uses the locale's
     * best day-month-year pattern. Milliseconds were already zeroed and the six-argument set
     * leaves them untouched, so the comparison is exact; choosing tomorrow differs by a day's
     * worth of millis and shows a formatted date.
     */
    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        day = dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayMillis = calendar.getTimeInMillis();
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        if (calendar.getTimeInMillis() == todayMillis) {
            binding.titleLabel.setText(getString(R.string.today));
        } else {
            binding.titleLabel.setText(DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"),
                    calendar.getTime()));
        }
    }

}
