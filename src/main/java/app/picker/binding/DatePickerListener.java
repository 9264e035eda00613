/*
 * Keeps the year of DatePickerDialogFragment.currentDate in step with picked items. Selection only
 * previews: the text is set as the year on a copy and printed to tvDate, while currentDate is left
 * alone. A change parses the item as an int year. When bit 0x10 of fragment.flags is set, it also
 * narrows visibleItems and lvMonth to the months allowed by minDate and maxDate in that year. The
 * chosen month is moved inside that range before the date is stored through applyDate.
 */
package app.picker.binding;

import app.picker.core.ItemListener;
import app.picker.core.PickerItem;
import app.picker.item.DateItem;
import app.util.Helpers;

import com.gallelix.datetimepicker.CircularListView;
import com.gallelix.datetimepicker.views.DatePickerDialogFragment;

import java.util.List;

import org.joda.time.DateTime;

public class DatePickerListener implements ItemListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(PickerItem item) {
        if (item == null) return;
        DatePickerDialogFragment fragment = this.fragment;
        String value = item.getValue();
        // year().set with a String and a null locale parses the year text, and the result is used
        // only for display.
        DateTime display = fragment.currentDate.withMillis(fragment.currentDate.getChronology().year().set(fragment.currentDate.getMillis(), value, null));
        fragment.tvDate.setText(common.util.ViewUtils.getDateFormatter().print(display));
    }

    @Override
    public void onItemChanged(PickerItem item) {
        DatePickerDialogFragment fragment = this.fragment;
        int previousDay = fragment.currentDate.getYear();
        // Non-numeric item text throws NumberFormatException here.
        int value = Integer.parseInt(item.getValue());
        if (previousDay != value) {
            DateTime date = fragment.currentDate.withMillis(fragment.currentDate.getChronology().year().set(fragment.currentDate.getMillis(), value));
            if ((fragment.flags & 0x10) != 0) {
                int minDay;
                // minItem and maxItem are the month values at the two ends of the list shown
                // before this change.
                int minItem = fragment.visibleItems.get(0).value;
                int maxItem = ((DateItem) Helpers.getFromEnd(fragment.visibleItems, 1)).value;
                // In minDate's year the first month is the larger of minDate's month and minItem;
                // for example, minDate in May with minItem 1 gives 5.
                if (date.getYear() == fragment.minDate.getYear()) {
                    minDay = fragment.minDate.getMonthOfYear();
                    if (minDay < minItem) minDay = minItem;
                } else minDay = 1;
                int maxDay;
                // At the maxDate boundary, the last visible item caps maxDay. Elsewhere it follows
                // date.monthOfYear().getMaximumValue().
                if (date.getYear() == fragment.maxDate.getYear()) {
                    maxDay = fragment.maxDate.getMonthOfYear();
                    // Keeps the smaller of maxDate's month and maxItem; for example, maxDate in
                    // August with maxItem 12 gives 8.
                    if (maxItem <= maxDay) maxDay = maxItem;
                } else {
                    maxDay = fragment.currentDate.monthOfYear().getMaximumValue();
                    int currentMaxDay = date.monthOfYear().getMaximumValue();
                    if (maxDay != currentMaxDay) maxDay = currentMaxDay;
                }
                if (minItem != minDay || maxItem != maxDay) {
                    // allItems is indexed by month minus one, so months 5 through 12 are
                    // subList(4, 12), a view onto allItems.
                    fragment.visibleItems = fragment.allItems.subList(minDay - 1, maxDay);
                    int dayOfMonth = date.getMonthOfYear();
                    if (minDay > dayOfMonth) {
                        // Selection fell before the new range: select its first entry
                        CircularListView lvMonth = fragment.lvMonth;
                        lvMonth.items = fragment.visibleItems;
                        lvMonth.onItemsChanged();
                        lvMonth.selectedIndex = 0;
                        lvMonth.onSelectionChanged();
                        lvMonth.invalidate();
                        date = date.monthOfYear().setCopy(fragment.visibleItems.get(0).value);
                    } else {
                        if (maxDay < dayOfMonth) {
                            // Selection fell after the new range: select its last entry
                            CircularListView lvMonth = fragment.lvMonth;
                            List items = lvMonth.items = fragment.visibleItems;
                            lvMonth.onItemsChanged();
                            // selectedIndex is set after the new list is installed, so it indexes
                            // the shortened list.
                            lvMonth.selectedIndex = items.size() - 1;
                            lvMonth.onSelectionChanged();
                            lvMonth.invalidate();
                            date = date.monthOfYear().setCopy(((DateItem) Helpers.getFromEnd(fragment.visibleItems, 1)).value);
                        } else {
                            fragment.lvMonth.setItems(fragment.visibleItems);
                        }
                    }
                }
            }
            // Only a changed year reaches applyDate, while the label below is reprinted on every
            // call.
            fragment.currentDate = fragment.applyDate(date);
        }
        fragment.tvDate.setText(common.util.ViewUtils.getDateFormatter().print(fragment.currentDate));
    }
}
