/*
 * Edits a number as text and keeps a parsed BigDecimal in step with it. While the view has focus,
 * each edit is checked against a regex. Matching text is remembered as the last valid text and
 * parsed into value, with a comma read as a decimal point; text that does not match is replaced by
 * the last valid text. setValue works the other way, formatting a number into the text. The
 * listener is told of a new value from both paths only when it differs by compareTo from the
 * previous one, and is told null when text fails to parse or the value is cleared.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.common.listener.AmountListener;
import app.ui.common.listener.Refreshable;
import app.main.core.util.FocusChangeListener;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A simple EditText view which is able to format numbers according to a {@link NumberFormat}
 * and specifically notifies a listener when the associated value has changed.
 */
public class LocaleEditText extends AppCompatEditText {

    /**
     * Both patterns are used with matches(), so the whole text must fit, and the (^$) branch lets
     * an empty field through. Currency text is digits with at most one '.' or ',' and up to two
     * digits after it, so "12,50" passes and "12,505" fails. Integer text is one or more digits.
     */
    public Pattern currencyPattern = Pattern.compile("(^$)|([0-9]*[.,]?[0-9]{0,2})"),
            integerPattern = Pattern.compile("(^$)|([0-9][0-9]*)");
    public Refreshable backPressedListener;
    public boolean isCurrency;
    public String lastValidText;
    public AmountListener valueChangedListener;
    public View.OnFocusChangeListener focusChangeListener;
    public NumberFormat numberFormat;
    public BigDecimal value;

    public LocaleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Goes through super because this class's own setOnFocusChangeListener only stores its
        // argument, so the helper stays the view's real focus listener.
        super.setOnFocusChangeListener(new FocusChangeListener(this));

        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // only react to user input while focused
                if (!hasFocus())
                    return;

                Pattern pat = isCurrency ? currencyPattern : integerPattern;

                Matcher matcher = pat.matcher(s);
                if (matcher.matches()) {
                    lastValidText = s.toString();

                    try {
                        BigDecimal prevValue = value;
                        // Empty text or a lone separator matches the pattern but makes the
                        // BigDecimal constructor throw, so those cases land in the catch. For
                        // example, "3,75" becomes "3.75" and value becomes 3.75.
                        value = new BigDecimal(lastValidText.replaceAll(",", "."));

                        if (valueChangedListener != null && (prevValue == null || value.compareTo(prevValue) != 0))
                            valueChangedListener.onAmountChanged(value);

                    } catch(Exception e) {
                        // Reports null on every failed parse, even when value was already null,
                        // unlike the compare check used for valid numbers.
                        value = null;
                        if (valueChangedListener != null)
                            valueChangedListener.onAmountChanged(null);
                    }

                } else {
                    // The text is rolled back to lastValidText and the caret is put one place left
                    // of where it was, clamped to 0 and to the text length. The rollback's setText
                    // runs this watcher again; the old text matches and parses to the same number,
                    // so no notification follows.
                    int pos = getSelectionStart() - 1;
                    if (pos < 0)
                        pos = 0;

                    setText(lastValidText);
                    setSelection(pos >= lastValidText.length() ? lastValidText.length() : pos);
                }
            }
        });
    }

    public BigDecimal getValue() {
        return value;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Handles the back key's release before the keyboard does: focus is dropped, the listener
        // is refreshed and returning true consumes the event. Key-down and all other keys get the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();

            if (backPressedListener != null)
                backPressedListener.refresh();

            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setIsCurrency(boolean isCurrency) {
        this.isCurrency = isCurrency;
    }

    public void setNumberFormat(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    public void setOnBackPressedListener(Refreshable listener) {
        this.backPressedListener = listener;
    }

    /**
     * Only stores the listener and never registers it, so the view's focus listener remains the
     * one installed in the constructor.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) { this.focusChangeListener = focusChangeListener; }

    public void setOnValueChangedListener(AmountListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    /**
     * Set the associated {@link BigDecimal} value and format its string accordingly using
     * the assigned {@link NumberFormat} instance, if this is a currency.<br/>
     * It will invoke the listener, if assigned and the value has changed.
     */
    public void setValue(BigDecimal value) {
        BigDecimal prevValue = this.value;
        this.value = value;

        if (value != null) {
            String formatted;

            // Outside focus, a currency is shown in the assigned numberFormat, which must be set
            // beforehand. Otherwise the default locale's plain format without grouping is used, so
            // 1234.5 gives "1234.5" rather than "1,234.5"; that format keeps at most three
            // fraction digits.
            if (isCurrency && !hasFocus())
                formatted = numberFormat.format(value);
            else {
                NumberFormat format = NumberFormat.getNumberInstance();
                format.setGroupingUsed(false);

                formatted = format.format(value);
            }

            // value is assigned before setText, so when the view is focused, the watcher's reparse
            // of an equal number compares equal and does not notify twice. The caret is then moved
            // to the end.
            setText(formatted);
            setSelection(getText().length());

            // now notify the listener
            if (valueChangedListener != null && (prevValue == null || value.compareTo(prevValue) != 0))
                valueChangedListener.onAmountChanged(value);

        } else {
            setText("");
            
            // Clearing notifies only if there was a value before.
            if (valueChangedListener != null && prevValue != null)
                valueChangedListener.onAmountChanged(null);
        }
    }
}
