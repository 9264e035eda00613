/*
 * Pairs a month number with its short month name, printed once at construction from today's date
 * in the ISO chronology and floored to the start of that day. getValue returns the name, so
 * matches compares names, while DatePickerItemListener reads the int value directly.
 */
package app.picker.item;

import app.picker.core.ItemEquality;
import app.picker.core.PickerItem;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import r.a.a.k_2;

public class DateItem implements PickerItem {
    public int value;
    public String text;

    public DateItem(int value) {
        this.value = value;
        // Short month name ("MMM") of the given month in the current year
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM");
        Object staticValue = k_2.d;
        DateTimeUtils.MillisProvider staticProvider = DateTimeUtils.SYSTEM_MILLIS_PROVIDER;
        long currentTimeMillis = System.currentTimeMillis();
        ISOChronology chronology = ISOChronology.getInstance();
        k_2 date = new k_2(currentTimeMillis, chronology);
        // Setting the month clamps the day where needed: on the 31st, value 4 yields the 30th.
        // Values outside 1 to 12 throw.
        long withMonth = date.b.monthOfYear().set(date.a_4, value);
        long adjusted = date.b.dayOfMonth().roundFloor(withMonth);
        if (adjusted != date.a_4) {
            Chronology dateChronology = date.b;
            date = new k_2(adjusted, dateChronology);
        }
        this.text = formatter.print(date);
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public boolean matches(PickerItem item) {
        return ItemEquality.equalItems(this, item);
    }
}
