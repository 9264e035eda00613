/*
 * Renders reminder schedules in a RecyclerView, one row per ReminderItem in items. Each row is
 * created once, with click, long-click and switch listeners bound to its holder. onBindViewHolder
 * then fills in a value line, an enabled switch, a one-letter frequency badge, a localized
 * frequency description and the start time. Holders reach the adapter back through a weak
 * reference. No method here changes items after the constructor creates the empty list.
 */
package app.adapter;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.adapter.model.ReminderItem;
import app.model.Schedule;
import app.main.support.CurrencyFormatter;
import app.ui.common.listener.ItemClickListener;
import app.ui.common.listener.ItemLongClickListener;
import app.ui.common.listener.OnItemActionListener;
import app.util.Helpers;

import com.gallelix.nuggetgameandroid.R;

import java.lang.ref.WeakReference;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReminderAdapter extends RecyclerView.Adapter {
    /**
     * Holds the row views of one reminder and builds the day lists shown in weekly and monthly
     * descriptions.
     */
    public static class ReminderHolder extends RecyclerView.ViewHolder {
        /**
         * Weak, so the holder does not keep the adapter reachable on its own.
         */
        public WeakReference<ReminderAdapter> adapterRef;
        public SwitchCompat enabledSwitch;
        public TextView valueView;
        public TextView timeView;
        public TextView descriptionView;
        public TextView frequencyIconView;

        public ReminderHolder(View view, ReminderAdapter adapter) {
            super(view);
            this.frequencyIconView = view.findViewById(R.id.frequency_icon);
            this.timeView = view.findViewById(R.id.time);
            this.valueView = view.findViewById(R.id.value);
            this.descriptionView = view.findViewById(R.id.description);
            this.enabledSwitch = view.findViewById(R.id.switch_enabled);
            // The switch track follows the current theme, read once when the holder is created.
            this.enabledSwitch.setTrackResource(ThemeManager.INSTANCE.switchTrackDrawable);
            this.adapterRef = new WeakReference<>(adapter);
            // One listener per holder, reused on every bind; onBindViewHolder detaches it around
            // setChecked.
            this.checkedChangeListener = new AlertItemCheckedListener(this, view);
        }

        public CompoundButton.OnCheckedChangeListener checkedChangeListener;

        /**
         * Joins the day numbers read from daysOfWeek into a list, giving each entry "., " and then
         * cutting the final separator. Example: [1, 15] builds "1., 15., ", and cutting 2
         * characters leaves "1., 15.". When 32 appears anywhere, 3 characters are cut, which also
         * drops the period after the last entry: [1, 32] gives "1., " followed by the last-day
         * text. The list must not be empty, since setLength would then get a negative length and
         * throw.
         */
        public String monthDaysText(Schedule schedule) {
            StringBuilder builder = new StringBuilder();
            boolean useLastDay = false;
            for (Integer day : schedule.daysOfWeek) {
                String s;
                // 32 stands for the last day of the month
                if (day != 32) {
                    s = String.valueOf(day);
                } else {
                    useLastDay = true;
                    s = this.itemView.getContext().getString(R.string.last_day_of_month);
                }
                builder.append(s);
                builder.append("., ");
            }
            if (useLastDay) {
                builder.setLength(builder.length() - 3);
            } else {
                builder.setLength(builder.length() - 2);
            }
            return builder.toString();
        }

        public String weekdaysText(Schedule schedule) {
            // getShortWeekdays is indexed by the Calendar constants, 1 for Sunday through 7 for
            // Saturday, with index 0 empty.
            String[] shortWeekDays = new DateFormatSymbols().getShortWeekdays();
            // Reorders the names so that schedule days 1 to 7 map to Monday through Sunday, with
            // slot 0 blank; a day outside 0..7 throws. Example: days [1, 7] give the short names
            // of Monday and Sunday.
            String[] weekDays = new String[]{"", shortWeekDays[2], shortWeekDays[3], shortWeekDays[4], shortWeekDays[5], shortWeekDays[6], shortWeekDays[7], shortWeekDays[1]};
            StringBuilder builder = new StringBuilder();
            for (Integer day : schedule.daysOfWeek) {
                builder.append(weekDays[day]);
                builder.append(", ");
            }
            // Drops the trailing ", "; as in monthDaysText, an empty day list would make the
            // length negative and throw.
            builder.setLength(builder.length() - 2);
            return builder.toString();
        }
    }

    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;
    public OnItemActionListener toggleListener;
    public List<ReminderItem> items;

    public ReminderAdapter() {
        this.items = new ArrayList<>(0);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the reminder's timestamp as the row id, so ids follow reminders rather than
        // positions.
        return this.items.get(position).reminder.timestamp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, R.layout.item_reminder, parent, false);

        ReminderHolder baseHolder = new ReminderHolder(view, this);
        // The click and long-click listeners are attached once per created holder and reused as
        // the holder is rebound to other positions.
        view.setOnClickListener(new AlertItemClickListener(this, baseHolder));
        AlertItemLongClickListener longClickListener = new AlertItemLongClickListener(this, baseHolder);
        baseHolder.itemView.setOnLongClickListener(longClickListener);
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderHolder reminderHolder = (ReminderHolder) holder;
        ReminderItem item = this.items.get(position);
        Schedule reminder = item.reminder;

        // Selection picks one of two ripple backgrounds; every bind sets one, so a recycled row
        // never keeps the previous item's background.
        if (item.selected) {
            reminderHolder.itemView.setBackgroundResource(R.drawable.rc_ripple_white_on_midlight_gray);
        } else {
            reminderHolder.itemView.setBackgroundResource(R.drawable.rc_ripple_midlight_gray_on_white);
        }

        // Value text: minValue as currency if set, otherwise maxValue as a grouped number inside
        // the nuggets string, otherwise the plain reminder label.
        if (reminder.minValue != null) {
            reminderHolder.valueView.setText(
                    CurrencyFormatter.instance.formatDecimal(reminder.minValue));
        } else if (reminder.maxValue != null) {
            reminderHolder.valueView.setText(
                    reminderHolder.itemView.getContext().
                            getString(R.string.nuggets_s,
                                    NumberFormat.getNumberInstance().format(reminder.maxValue)));
        } else {
            reminderHolder.valueView.setText(
                    reminderHolder.itemView.getContext().getString(R.string.reminder));
        }
        // Detaching first keeps setChecked on a recycled row from firing the listener as if the
        // user had toggled it; the listener is reattached right after.
        reminderHolder.enabledSwitch.setOnCheckedChangeListener(null);
        reminderHolder.enabledSwitch.setChecked(reminder.enabled);
        reminderHolder.enabledSwitch.setOnCheckedChangeListener(reminderHolder.checkedChangeListener);

        String[] frequencyEntries = reminderHolder.itemView.getContext().getResources().getStringArray(R.array.reminder_frequency_mode_entries);
        // The badge is the first character of the localized entry at the frequency's ordinal, so
        // the string array must list its entries in Frequency enum order.
        reminderHolder.frequencyIconView.setText(String.valueOf(frequencyEntries[reminder.frequency.ordinal()].charAt(0)));
        String frequencyText = "";

        // An interval of 1 or less uses singular texts joined by a space; a larger interval uses
        // plural texts with the number placed between prefix and suffix.
        if (reminder.interval <= 1) {
            switch (reminder.frequency.ordinal()) {
                case 0: {
                    // once
                    frequencyText = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.once))
                            .append(", ")
                            .toString();
                    Calendar cal = Calendar.getInstance();
                    // Calendar.set takes a zero-based month, so startMonth must already be
                    // zero-based; the time is set to midnight because only the date is shown.
                    cal.set(reminder.startYear, reminder.startMonth, reminder.startDay, 0, 0, 0);
                    // The date uses the locale's best pattern for day, month and year, so field
                    // order follows the device locale.
                    frequencyText = Helpers.newStringBuilder(frequencyText)
                            .append(android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), cal.getTime()))
                            .toString();
                    break;
                }
                case 1: {
                    // daily
                    StringBuilder builder = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.interval_daily_prefix_singular))
                            .append(" ");
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.interval_daily_suffix_singular, builder);
                    break;
                }
                case 2: {
                    // weekly
                    StringBuilder builder = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.interval_weekly_prefix_singular))
                            .append(" ");
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.interval_weekly_suffix_singular, builder);
                    // Weekly rows add the chosen weekdays from weekdaysText in parentheses after
                    // the suffix.
                    frequencyText = Helpers.concatToBuilder(frequencyText, " (").append(reminderHolder.weekdaysText(reminder)).append(")")
                            .toString();
                    break;
                }
                case 3: {
                    // monthly
                    StringBuilder builder = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.interval_monthly_prefix_singular))
                            .append(" ");
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.interval_monthly_suffix_singular, builder);
                    // Monthly rows add the month-day list from monthDaysText in parentheses after
                    // the suffix.
                    frequencyText = Helpers.concatToBuilder(frequencyText, " (").append(reminderHolder.monthDaysText(reminder))
                            .append(")").toString();
                    break;
                }
                case 4: {
                    // bonus payments
                    StringBuilder builder = Helpers.newStringBuilder("");
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.bonus_payments, builder);
                    break;
                }
            }
        } else {
            // Built by Helpers from a leading space, the interval and a trailing space, then
            // placed between each plural prefix and suffix.
            String intervalText = Helpers.appendIntAndString(Helpers.newStringBuilder(" "), reminder.interval, " ");

            switch (reminder.frequency.ordinal()) {
                // Once rows ignore the interval and read the same as in the singular branch.
                case 0: {
                    // once
                    frequencyText = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.once))
                            .append(", ")
                            .toString();
                    Calendar cal = Calendar.getInstance();
                    cal.set(reminder.startYear, reminder.startMonth, reminder.startDay, 0, 0, 0);
                    frequencyText = Helpers.newStringBuilder(frequencyText)
                            .append(android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), cal.getTime()))
                            .toString();
                    break;
                }
                case 1: {
                    // daily
                    StringBuilder builder = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.interval_daily_prefix_plural))
                            .append(intervalText);
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.interval_daily_suffix_plural, builder);
                    break;
                }
                case 2: {
                    // weekly
                    StringBuilder builder = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.interval_weekly_prefix_plural))
                            .append(intervalText);
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.interval_weekly_suffix_plural, builder);
                    frequencyText = Helpers.concatToBuilder(frequencyText, " (").append(reminderHolder.weekdaysText(reminder)).append(")")
                            .toString();
                    break;
                }
                case 3: {
                    // monthly
                    StringBuilder builder = Helpers.newStringBuilder("")
                            .append(reminderHolder.itemView.getContext().getString(R.string.interval_monthly_prefix_plural))
                            .append(intervalText);
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.interval_monthly_suffix_plural, builder);
                    frequencyText = Helpers.concatToBuilder(frequencyText, " (").append(reminderHolder.monthDaysText(reminder))
                            .append(")").toString();
                    break;
                }
                case 4: {
                    // bonus payments
                    StringBuilder builder = Helpers.newStringBuilder("");
                    frequencyText = Helpers.appendStringResource(reminderHolder.itemView, R.string.bonus_payments, builder);
                    break;
                }
            }
        }

        // Start date and time of day, with seconds and milliseconds zeroed; it feeds both the
        // starting-on note and the time text.
        Calendar time = Calendar.getInstance();
        time.set(reminder.startYear, reminder.startMonth, reminder.startDay, reminder.hour, reminder.minute, 0);
        time.set(Calendar.MILLISECOND, 0);

        // Repeating reminders whose start lies in the future and not today get ", starting on"
        // plus that date; a start later today or in the past adds nothing. ONCE rows are excluded
        // because their date is already in the text.
        if (reminder.frequency != Schedule.Frequency.ONCE && time.getTimeInMillis() > System.currentTimeMillis()
                && !DateUtils.isToday(time.getTimeInMillis())) {
            frequencyText = Helpers.concatToBuilder(frequencyText, ", ")
                    .append(reminderHolder.itemView.getContext().getString(R.string.starting_on)).append(" ")
                    .append(android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), time))
                    .toString();
        }
        reminderHolder.descriptionView.setText(frequencyText);

        // HH:mm for the 24-hour clock, hh:mm otherwise
        String hoursFormat = android.text.format.DateFormat.is24HourFormat(reminderHolder.itemView.getContext()) ? "HH:mm" : "hh:mm";
        // The time text comes from the same start Calendar, so only its hour and minute show here.
        CharSequence text =
                android.text.format.DateFormat.format(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), hoursFormat), time);
        reminderHolder.timeView.setText(text);

        // Enabled rows use black and dark-gray text and a theme-tinted badge; disabled rows turn
        // all text gray and use a gray badge with white text. Both branches set every colour
        // because holders are recycled between enabled and disabled reminders.
        if (reminder.enabled) {
            reminderHolder.valueView.setTextColor(Color.BLACK);
            reminderHolder.timeView.setTextColor(Color.BLACK);
            reminderHolder.descriptionView.setTextColor(reminderHolder.itemView.getContext().getColor(R.color.dark_gray));
            reminderHolder.frequencyIconView.setBackgroundResource(R.drawable.circle_primary);
            ThemeManager.tintDrawable(reminderHolder.frequencyIconView.getBackground(), ThemeManager.INSTANCE.backgroundColor);
            reminderHolder.frequencyIconView.setTextColor(ThemeManager.INSTANCE.secondaryColor);
        } else {
            reminderHolder.valueView.setTextColor(reminderHolder.itemView.getContext().getColor(R.color.gray));
            reminderHolder.timeView.setTextColor(reminderHolder.itemView.getContext().getColor(R.color.gray));
            reminderHolder.descriptionView.setTextColor(reminderHolder.itemView.getContext().getColor(R.color.gray));
            reminderHolder.frequencyIconView.setBackgroundResource(R.drawable.circle_gray);
            reminderHolder.frequencyIconView.setTextColor(reminderHolder.itemView.getContext().getColor(R.color.white));
        }
    }
}
