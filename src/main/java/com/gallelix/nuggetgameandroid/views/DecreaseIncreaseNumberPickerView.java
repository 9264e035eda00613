/*
 * Number input flanked by decrease and increase buttons. The constructor reads a hint, a step and
 * a balance flag from XML, sets the inner edit field's format and id, and wires click, touch,
 * long-click, focus and value listeners built with this view. A long press starts a runnable that
 * clicks the button again every 100 ms while repeating is true, so holding a button keeps
 * stepping. The value lives in the edit field and is saved and restored as a plain decimal string
 * in a Bundle.
 */
package com.gallelix.nuggetgameandroid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ResourceIds;
import app.core.common.input.DecreaseClickListener;
import app.core.common.input.DecreaseLongClickListener;
import app.core.common.input.DecreaseTouchListener;
import app.core.common.input.IncreaseClickListener;
import app.core.common.input.IncreaseLongClickListener;
import app.core.common.input.IncreaseTouchListener;
import app.core.common.input.NumberFocusChangeListener;
import app.core.common.input.ValueChangedListener;
import app.main.support.CurrencyFormatter;
import app.ui.common.listener.AmountListener;
import app.ui.common.listener.Refreshable;

import com.gallelix.nuggetgameandroid.R;

import java.math.BigDecimal;

public class DecreaseIncreaseNumberPickerView extends LinearLayout {

    public LocaleEditText numberEdit;
    public OnFocusChangeListener focusChangeListener;
    public AmountListener valueChangeListener;
    public BigDecimal startingValue;
    /**
     * Gates the repeat runnables: each reposts itself only while this is true, so clearing it
     * stops the repeat within 100 ms.
     */
    public boolean repeating;
    public Button decreaseButton;
    public Button increaseButton;

    @SuppressLint("ClickableViewAccessibility")
    public DecreaseIncreaseNumberPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        String hint;
        BigDecimal stepMultiplier;
        boolean isBalance;

        final TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.layoutIds, 0, 0);

        try {
            hint = a.getString(1);
            // The step attribute must be set: a missing value gives null and the BigDecimal
            // constructor throws.
            stepMultiplier = new BigDecimal(a.getString(2));
            isBalance = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        startingValue = new BigDecimal("1");
        inflate(context, R.layout.view_decrease_increase_number_input, this);

        numberEdit = findViewById(R.id.number);
        numberEdit.setNumberFormat(CurrencyFormatter.instance.numberFormat);
        numberEdit.setIsCurrency(isBalance);

        numberEdit.setId(isBalance ? 0x7B : 0x141);

        decreaseButton = findViewById(R.id.decrease);
        increaseButton = findViewById(R.id.increase);

        numberEdit.setHint(hint);

        decreaseButton.setOnClickListener(new DecreaseClickListener(this, stepMultiplier));
        increaseButton.setOnClickListener(new IncreaseClickListener(this, stepMultiplier));

        Runnable increaseRunnable = new Runnable() {
            public void run() {
                if (repeating) {
                    increaseButton.callOnClick();
                    // Reposts on the edit field every 100 ms, so holding for one second adds about
                    // ten steps.
                    numberEdit.postDelayed(this, 100L);
                }
            }
        };
        Runnable decreaseRunnable = new Runnable() {
            public void run() {
                if (repeating) {
                    decreaseButton.callOnClick();
                    numberEdit.postDelayed(this, 100L);
                }
            }
        };

        increaseButton.setOnTouchListener(new IncreaseTouchListener(this));
        decreaseButton.setOnTouchListener(new DecreaseTouchListener(this));

        increaseButton.setOnLongClickListener(new IncreaseLongClickListener(this, increaseRunnable));
        decreaseButton.setOnLongClickListener(new DecreaseLongClickListener(this, decreaseRunnable));
        numberEdit.setOnFocusChangeListener(new NumberFocusChangeListener(this));
        numberEdit.setOnValueChangedListener(new ValueChangedListener(this));
    }

    public LocaleEditText getEdittext() {
        return numberEdit;
    }

    public BigDecimal getValue() {
        return numberEdit.getValue();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The saved string is parsed back with BigDecimal, e.g. "12.50" restores 12.50 with
            // its scale; the parent state is unwrapped before it reaches super.
            setValue(new BigDecimal(bundle.getString("value")));
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // With a null value only the parent state is returned, and onRestoreInstanceState then
        // skips the Bundle branch.
        if (numberEdit.getValue() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("superState", super.onSaveInstanceState());
            // toPlainString avoids exponent notation, e.g. 1E+3 is stored as "1000".
            bundle.putString("value", numberEdit.getValue().toPlainString());
            return bundle;
        }
        return super.onSaveInstanceState();
    }

    public void setDecreaseBackgroundResource(int resId) {
        decreaseButton.setBackgroundResource(resId);
        invalidate();
    }

    public void setIncreaseBackgroundResource(int resId) {
        increaseButton.setBackgroundResource(resId);
        invalidate();
    }

    /**
     * The argument goes to setBackgroundColor, so it must be a color int.
     */
    public void setNumberBackgroundColor(int resId) {
        numberEdit.setBackgroundColor(resId);
        invalidate();
    }

    public void setOnBackPressedListener(Refreshable listener) {
        numberEdit.setOnBackPressedListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener callback) {
        numberEdit.setOnEditorActionListener(callback);
    }

    /**
     * Overrides View's method: the listener is only stored here, not registered on this layout.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setOnValueChangeListener(AmountListener listener) {
        valueChangeListener = listener;
    }

    public void setStartingValue(BigDecimal startingValue) {
        this.startingValue = startingValue;
    }

    /**
     * The edit field holds the value; getValue reads it back from there.
     */
    public void setValue(BigDecimal v) {
        numberEdit.setValue(v);
        invalidate();
        requestLayout();
    }

}
