/*
 * Keeps the month of DatePickerDialogFragment.currentDate in step with picked items. On selection,
 * the item's text goes to monthOfYear().setCopy and the result goes to updateDate. On a change,
 * the month number comes from a DateItem's int or from parsing the text as a short month name.
 * That month is stored through fragment.applyDate only when it differs, and tvDate is reprinted
 * every time.
 */
package app.picker.binding;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;
import app.picker.item.DateItem;
import app.util.Helpers;

import com.gallelix.datetimepicker.views.DatePickerDialogFragment;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;

import r.a.a.g;
import r.a.a.s.h;

public class DatePickerItemListener implements ItemListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerItemListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(PickerItem item) {
        if (item == null) return;
        DatePickerDialogFragment fragment = this.fragment;
        // setCopy with a String parses month text, so an item reading "Mar" under an English
        // default locale moves the date to March.
        DatePickerDialogFragment.updateDate(fragment, fragment.currentDate.monthOfYear().setCopy(item.getValue()));
    }

    @Override
    public void onItemChanged(PickerItem item) {
        DatePickerDialogFragment fragment = this.fragment;
        int previousMonth = fragment.currentDate.getMonthOfYear();
        int month = 1;
        if (item instanceof DateItem) {
            // A DateItem already carries its month number, so no text parsing is needed.
            month = ((DateItem) item).value;
        } else {
            String value = item.getValue();
            // Other items are parsed against the short month pattern, and the formatter's locale,
            // pivot year and default year go into the parse bucket.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM");
            DateTimeParser parser = formatter.getParser();
            if (parser == null) {
                throw new UnsupportedOperationException("Parsing not supported");
            }
            Chronology chronology = r.a.a.s.b.e(formatter, null);
            DateTimeParserBucket parseState = new DateTimeParserBucket(0L, chronology, formatter.getLocale(), formatter.getPivotYear(), formatter.getDefaultYear());
            int position = parser.parseInto(parseState, value, 0);
            // A negative result is the complement of the position where parsing failed
            if (position < 0) {
                throw new IllegalArgumentException(h.c(value, ~position));
            }
            // The whole string must be consumed: "Marx" parses three characters, and since 3 < 4
            // it is rejected.
            if (position < value.length()) {
                throw new IllegalArgumentException(h.c(value, position));
            }
            long millis = parseState.computeMillis(true, value);
            Integer offset;
            if (formatter.isOffsetParsed() && (offset = parseState.getOffsetInteger()) != null) {
                int offsetMillis = offset;
                DateTimeZone staticZone = DateTimeZone.UTC;
                // 86399999 ms is one millisecond short of 24 hours, the widest offset accepted.
                if (offsetMillis < -86399999 || offsetMillis > 86399999) {
                    throw new IllegalArgumentException(Helpers.concatIntSuffix("Millis out of range: ", offsetMillis));
                }
                chronology = chronology.withZone(g.c(g.z(offsetMillis), offsetMillis));
            } else {
                DateTimeZone zone = parseState.getZone();
                if (zone != null) {
                    chronology = chronology.withZone(zone);
                }
            }
            DateTime parsed = new DateTime(millis, chronology);
            DateTimeZone formatterZone = formatter.getZone();
            // A zone fixed on the formatter overrides the parsed one, and a new DateTime is built
            // only if the chronology actually changes.
            if (formatterZone != null) {
                Chronology zonedChronology = DateTimeUtils.getChronology(parsed.getChronology().withZone(formatterZone));
                if (zonedChronology != parsed.getChronology()) {
                    parsed = new DateTime(parsed.getMillis(), zonedChronology);
                }
            }
            month = parsed.getMonthOfYear();
        }
        // An unchanged month skips applyDate, and the label below is reprinted either way.
        if (previousMonth != month) {
            DateTime newDate = fragment.currentDate.monthOfYear().setCopy(month);
            fragment.currentDate = fragment.applyDate(newDate);
        }
        fragment.tvDate.setText(common.util.ViewUtils.getDateFormatter().print(fragment.currentDate));
    }
}
