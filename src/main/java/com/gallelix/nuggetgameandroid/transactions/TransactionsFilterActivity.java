/*
 * Lets the user edit the sort, a date range and a price range for completed transactions. onCreate
 * copies the incoming filter into a working filter and sets up the two sort headers, the date
 * labels and the price range bar from it. It gives the reset and apply listeners the original
 * filter. onDateSet, the header methods and updateSortOrder write into the working copy. Dates are
 * kept both as millis fields for the labels and as filter.minId and maxId.
 */
package com.gallelix.nuggetgameandroid.transactions;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions.ThemeManager;
import app.main.support.CurrencyFormatter;
import app.model.TransactionFilter;
import app.transactions.ApplyFilterClickListener;
import app.transactions.CancelFilterClickListener;
import app.transactions.FromDateClickListener;
import app.transactions.HeaderToggleListener;
import app.transactions.PriceRangeChangeListener;
import app.transactions.ResetFilterClickListener;
import app.transactions.ToDateClickListener;
import app.ui.RangeFilterBinding;

import com.appyvet.materialrangebar.RangeBar;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;

import java.util.Calendar;
import java.util.Locale;

import k.b.c.g;

/**
 * Edits a copy of the completed transactions' filter: date range, price range and sort. Started
 * for a result with the extras "filter" and "maxPrice"; a changed filter comes back as "filter".
 */
public class TransactionsFilterActivity extends g implements DatePickerDialog.OnDateSetListener {

    public RangeFilterBinding binding;

    /**
     * The filter as passed in, to tell whether anything changed.
     */
    public TransactionFilter original;
    /**
     * The working copy the controls edit.
     */
    public TransactionFilter filter;
    /**
     * Epoch millis of the date bounds; 0 means unset.
     */
    public long fromDate;
    public long toDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);

        // A missing extra becomes a default filter, so the copy below always has a source.
        original = getIntent().getParcelableExtra("filter");
        if (original == null) {
            original = new TransactionFilter();
        }
        // Only these seven fields are carried over. Copying them into a new object means editing
        // filter leaves original untouched.
        filter = new TransactionFilter(original.side, original.sortField, original.sortOrder,
            original.minId, original.maxId, original.minAmount, original.maxAmount);
        // Defaults to 0 when the extra is absent, and 0 hides the price controls below.
        float maxPrice = getIntent().getFloatExtra("maxPrice", 0.0F);
        // minId and maxId hold date bounds in epoch millis; null maps to 0, the unset value.
        fromDate = filter.minId != null ? filter.minId : 0;
        toDate = filter.maxId != null ? filter.maxId : 0;

        View view = getLayoutInflater().inflate(R.layout.activity_transactions_filter, null, false);
        binding = new RangeFilterBinding((LinearLayout) view,
            (LinearLayout) view.findViewById(R.id.header),
            (TransactionHeaderView) view.findViewById(R.id.date_header),
            (Button) view.findViewById(R.id.close_button),
            (TextView) view.findViewById(R.id.title),
            (LinearLayout) view.findViewById(R.id.date_row),
            (ImageView) view.findViewById(R.id.from_date_icon),
            (ImageView) view.findViewById(R.id.to_date_icon),
            (TextView) view.findViewById(R.id.price_range_text),
            (RangeBar) view.findViewById(R.id.range_bar),
            (Button) view.findViewById(R.id.reset_button),
            (Button) view.findViewById(R.id.apply_button),
            (TransactionHeaderView) view.findViewById(R.id.price_header),
            (TextView) view.findViewById(R.id.from_date),
            (LinearLayout) view.findViewById(R.id.footer),
            (TextView) view.findViewById(R.id.to_date));
        setContentView(binding.root);

        //sort headers: at most one is selected, none means the default sort
        binding.dateHeader.setType(TransactionFilter.SortField.DATE);
        binding.priceHeader.setType(TransactionFilter.SortField.PRICE);
        // The default sort, date descending, is shown as no header selected. Price ascending
        // selects the price header with an up arrow, and date ascending selects the date header.
        boolean isDefault = filter.sortField == TransactionFilter.SortField.DATE
            && filter.sortOrder == TransactionFilter.SortOrder.DESCENDING;
        for (TransactionHeaderView header : new TransactionHeaderView[]{binding.dateHeader, binding.priceHeader}) {
            // Each header is cleared first, so at most the one matching header ends up selected.
            deselectHeader(header);
            if (!isDefault && header.getType() == filter.sortField) {
                // The order is set before selectHeader so that selectHeader keeps it instead of
                // defaulting to ascending.
                header.setSort(filter.sortOrder);
                selectHeader(header);
            }
            header.setOnClickListener(new HeaderToggleListener(this, header));
        }

        //date range
        showDates();
        // Both the date text and its icon open the same picker, for the from date here and for the
        // to date below.
        binding.countLabel.setOnClickListener(new FromDateClickListener(this));
        binding.iconLeft.setOnClickListener(new FromDateClickListener(this));
        binding.totalLabel.setOnClickListener(new ToDateClickListener(this));
        binding.iconRight.setOnClickListener(new ToDateClickListener(this));

        //price range from 0 to the highest price, known once transactions have loaded
        if (maxPrice > 0) {
            // A null bound means the full range. With maxPrice 120, minAmount null and maxAmount
            // 80, the pins sit at 0 and 80 and the text formats "0.0" and "80.0".
            float from = filter.minAmount != null ? filter.minAmount.floatValue() : 0.0F;
            float to = filter.maxAmount != null ? filter.maxAmount.floatValue() : maxPrice;
            // The ticks are set before the pins, so from and to are placed on the 0 to maxPrice
            // scale.
            binding.rangeBar.setTickStart(0.0F);
            binding.rangeBar.setTickEnd(maxPrice);
            binding.rangeBar.setRangePinsByValue(from, to);
            binding.rangeBar.setOnRangeBarChangeListener(new PriceRangeChangeListener(this, maxPrice));
            binding.priceRangeText.setText(getString(R.string.price_range_s1_s2,
                CurrencyFormatter.instance.formatString(String.valueOf(from)),
                CurrencyFormatter.instance.formatString(String.valueOf(to))));
        } else {
            binding.rangeBar.setVisibility(View.GONE);
            binding.priceRangeText.setVisibility(View.GONE);
        }

        //buttons: close leaves the filter as it was, reset clears it, apply returns the edits
        binding.closeButton.setOnClickListener(new CancelFilterClickListener(this));
        // Reset and apply both get the unchanged original, along with this activity's working
        // copy.
        binding.resetButton.setOnClickListener(new ResetFilterClickListener(this, original));
        binding.applyButton.setOnClickListener(new ApplyFilterClickListener(this, original));

        binding.root.setBackgroundColor(ThemeManager.INSTANCE.cardColor);
    }

    /**
     * The picker is tagged "from" or "to": the from date starts its day, the to date ends it.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the time of day, so the calendar is midnight of the chosen date in the
        // default time zone. The month is 0-based, as DatePicker supplies it.
        calendar.clear();
        calendar.set(year, month, day);
        if ("from".equals(view.getTag())) {
            fromDate = calendar.getTimeInMillis();
            filter.minId = fromDate;
        } else if ("to".equals(view.getTag())) {
            // Moving to the next midnight and taking 1 ms off gives the last millisecond of the
            // chosen day: picking 5 March stores 23:59:59.999 on 5 March.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            toDate = calendar.getTimeInMillis() - 1;
            filter.maxId = toDate;
        }
        showDates();
    }

    public void showDates() {
        // getBestDateTimePattern reorders day, month and year for the user's locale. A bound of 0
        // shows as empty text.
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy");
        binding.countLabel.setText(fromDate == 0 ? "" : DateFormat.format(pattern, fromDate));
        binding.totalLabel.setText(toDate == 0 ? "" : DateFormat.format(pattern, toDate));
    }

    /**
     * A header keeps its sort order; a header selected the first time sorts ascending.
     */
    public void selectHeader(TransactionHeaderView header) {
        // This does not deselect the other header; onCreate clears both headers first, and
        // updateSortOrder reads whichever headers are selected.
        header.setSelected(true);
        if (header.getSort() == null) {
            header.setSort(TransactionFilter.SortOrder.ASCENDING);
        }
        header.setTextColor(ThemeManager.INSTANCE.linkColor);
        // The up arrow is green for ascending and the down arrow red for descending.
        header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            header.getSort() == TransactionFilter.SortOrder.ASCENDING
                ? R.drawable.ic_arrow_upward_green_24dp : R.drawable.ic_arrow_downward_red_24dp, 0);
    }

    public void deselectHeader(TransactionHeaderView header) {
        header.setSelected(false);
        header.setTextColor(ThemeManager.INSTANCE.toolbarTextColor);
        header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * The selected header gives the sort; with none selected the default applies: newest first.
     */
    public void updateSortOrder() {
        // The defaults are written first and a selected header overwrites them. If both headers
        // were selected, the price header comes last in the array and wins.
        filter.sortField = TransactionFilter.SortField.DATE;
        filter.sortOrder = TransactionFilter.SortOrder.DESCENDING;
        for (TransactionHeaderView header : new TransactionHeaderView[]{binding.dateHeader, binding.priceHeader}) {
            if (header.isSelected()) {
                filter.sortField = header.getType();
                filter.sortOrder = header.getSort();
            }
        }
    }
}
