package app.picker.item;

import app.picker.core.ItemEquality;
import app.picker.core.PickerItem;

import r.a.a.e;
import r.a.a.k_2;
import r.a.a.q.p_2;

public class DateItem implements PickerItem {
    public int value;
    public String text;

    public DateItem(int value) {
        this.value = value;
        // Short month name ("MMM") of the given month in the current year
        r.a.a.s.b formatter = r.a.a.s.a.a("MMM");
        Object staticValue = k_2.d;
        e.a staticProvider = e.a;
        // The current time is used, so the text depends on the year when the item is built.
        long currentTimeMillis = System.currentTimeMillis();
        p_2 chronology = p_2.g0();
        k_2 date = new k_2(currentTimeMillis, chronology);
        long withMonth = date.b.J().J(date.a_4, value);
        long adjusted = date.b.e().I(withMonth);
        // A new instance is made only when the adjustment moved the instant; otherwise date is
        // kept.
        if (adjusted != date.a_4) {
            r.a.a.a dateChronology = date.b;
            date = new k_2(adjusted, dateChronology);
        }
        this.text = formatter.c(date);
    }

    @Override
    public String getValue() {
        // Returns the text, not value, so matches() compares the formatted names.
        return text;
    }

    @Override
    public boolean matches(PickerItem item) {
        return ItemEquality.equalItems(this, item);
    }
}
