/*
 * Robolectric tests of two number inputs placed in a bare Activity:
 * DecreaseIncreaseNumberPickerView's step buttons and change listener, and LocaleEditText
 * switching between unformatted text while focused and currency text otherwise.
 */
package com.gallelix.nuggetgameandroid.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.gallelix.nuggetgameandroid.R;

@RunWith(RobolectricTestRunner.class)
public class NumberInputTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void stepButtonsStartFromTheStartingValueAndStopAtZero() {
        DecreaseIncreaseNumberPickerView picker = new DecreaseIncreaseNumberPickerView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.numberStep, "0.5").build());
        List<BigDecimal> changes = new ArrayList<>();
        picker.setOnValueChangeListener(changes::add);

        // Trace: the first click gives 1, the second 1.5; four decreases give 1.0, 0.5, 0 and then
        // 0 again, so the listener sees two increases and three decreases, five changes, with
        // nothing reported at the floor.
        picker.increaseButton.performClick();
        assertEquals(0, BigDecimal.ONE.compareTo(picker.getValue()));
        picker.increaseButton.performClick();
        assertEquals(0, new BigDecimal("1.5").compareTo(picker.getValue()));
        for (int i = 0; i < 4; i++) {
            picker.decreaseButton.performClick();
        }
        assertEquals(0, BigDecimal.ZERO.compareTo(picker.getValue()));
        assertEquals(5, changes.size());
    }

    @Test
    public void currencyInputIsPlainWhileFocusedAndFormattedOtherwise() {
        LocaleEditText input = new LocaleEditText(activity, null);
        LinearLayout root = new LinearLayout(activity);
        View other = new View(activity);
        // A second focusable view gives clearFocus somewhere to move focus; Android otherwise
        // hands focus back to the first focusable view, which would be the input itself.
        other.setFocusable(true);
        root.addView(other);
        root.addView(input);
        activity.setContentView(root);
        // Expected texts come from the same NumberFormat rather than literals, so separators and
        // spaces match what the input produces.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        input.setNumberFormat(format);
        input.setIsCurrency(true);
        List<Boolean> focus = new ArrayList<>();
        input.setOnFocusChangeListener((View v, boolean hasFocus) -> focus.add(hasFocus));
        input.setValue(new BigDecimal("1234.5"));
        assertEquals(format.format(new BigDecimal("1234.5")), input.getText().toString());

        assertTrue(input.requestFocus());
        NumberFormat plain = NumberFormat.getNumberInstance();
        plain.setGroupingUsed(false);
        // While focused the text is the default locale's plain number without grouping, such as
        // 1234.5.
        assertEquals(plain.format(new BigDecimal("1234.5")), input.getText().toString());
        input.clearFocus();
        assertFalse(input.hasFocus());
        assertEquals(format.format(new BigDecimal("1234.5")), input.getText().toString());
        assertEquals(List.of(true, false), focus);
    }
}
