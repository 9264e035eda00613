package app.picker.binding;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;
import app.picker.item.DateItem;
import app.util.Helpers;

import com.gallelix.datetimepicker.views.DatePickerDialogFragment;

import r.a.a.b;
import r.a.a.g;
import r.a.a.s.h;
import r.a.a.s.j;

public class DatePickerItemListener implements ItemListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerItemListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(PickerItem item) {
        if (item == null) return;
        DatePickerDialogFragment fragment = this.fragment;
        // A null item is a no-op. Otherwise the value goes through updateDate, not a direct
        // assignment.
        DatePickerDialogFragment.updateDate(fragment, fragment.currentDate.s().q(item.getValue()));
    }

    @Override
    public void onItemChanged(PickerItem item) {
        DatePickerDialogFragment fragment = this.fragment;
        int previousMonth = fragment.currentDate.p();
        int month = 1;
        // A DateItem supplies its number directly. Any other item's text is parsed against the
        // "MMM" pattern.
        if (item instanceof DateItem) {
            month = ((DateItem) item).value;
        } else {
            String value = item.getValue();
            r.a.a.s.b formatter = r.a.a.s.a.a("MMM");
            j parser = formatter.b;
            if (parser == null) {
                throw new UnsupportedOperationException("Parsing not supported");
            }
            r.a.a.a chronology = formatter.e(null);
            r.a.a.s.e parseState = new r.a.a.s.e(0L, chronology, formatter.c, formatter.g_2, formatter.h);
            int position = parser.parseInto(parseState, value, 0);
            // A negative result is the complement of the position where parsing failed
            if (position < 0) {
                throw new IllegalArgumentException(h.c(value, ~position));
            }
            // Trailing characters after a successful parse are rejected with their position.
            if (position < value.length()) {
                throw new IllegalArgumentException(h.c(value, position));
            }
            long millis = parseState.b(true, value);
            Integer offset;
            // A parsed offset takes precedence over a parsed zone. If neither is present, the
            // chronology stays unchanged.
            if (formatter.d && (offset = parseState.h) != null) {
                int offsetMillis = offset;
                g staticZone = g.b;
                // The limit of 86,399,999 ms is one millisecond short of 24 hours (86,400,000 ms).
                if (offsetMillis < -86399999 || offsetMillis > 86399999) {
                    throw new IllegalArgumentException(Helpers.concatIntSuffix("Millis out of range: ", offsetMillis));
                }
                chronology = chronology.a0(g.c(g.z(offsetMillis), offsetMillis));
            } else {
                g zone = parseState.g;
                if (zone != null) {
                    chronology = chronology.a0(zone);
                }
            }
            b parsed = new b(millis, chronology);
            g formatterZone = formatter.f;
            // The formatter's own zone, when set, replaces the parsed zone.
            if (formatterZone != null) {
                r.a.a.a zonedChronology = r.a.a.e.a(parsed.b.a0(formatterZone));
                if (zonedChronology != parsed.b) {
                    parsed = new b(parsed.a, zonedChronology);
                }
            }
            month = parsed.p();
        }
        // currentDate is replaced only when the month differs, and it goes through applyDate.
        if (previousMonth != month) {
            b newDate = fragment.currentDate.s().p(month);
            fragment.currentDate = fragment.applyDate(newDate);
        }
        fragment.tvDate.setText(common.util.ViewUtils.getDateFormatter().b(fragment.currentDate));
    }
}
