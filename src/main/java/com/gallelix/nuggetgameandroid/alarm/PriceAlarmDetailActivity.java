/*
 * Edits one price alarm, or creates a new one when the launching intent has no "alarm" extra.
 * onCreate applies the theme, inflates and binds the form, then picks create or edit mode from
 * that extra. The mode sets the save button text, whether delete is shown, the keyboard state and
 * the enter and exit animations. The initial direction comes from invoking the greater-than or
 * less-than click listener directly. finish checks alarm again so the exit animation matches the
 * entry animation. Every listener is given this activity, which exposes its binding, alarm and
 * direction fields to them.
 */
package com.gallelix.nuggetgameandroid.alarm;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.actions.ThemeManager;
import app.alarm.listeners.CancelPriceAlarmClickListener;
import app.alarm.listeners.DeletePriceAlarmClickListener;
import app.alarm.listeners.GreaterThanClickListener;
import app.alarm.listeners.LessThanClickListener;
import app.alarm.listeners.PriceEditorActionListener;
import app.alarm.listeners.PriceFocusChangeListener;
import app.alarm.listeners.SavePriceAlarmClickListener;
import app.model.Wager;
import app.main.support.CurrencyFormatter;
import app.ui.FormBinding;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.LocaleEditText;

import k.b.c.g;
import common.util.ViewUtils;

public class PriceAlarmDetailActivity extends g {

    public FormBinding binding;
    /**
     * Null in create mode; otherwise the alarm read from the "alarm" intent extra. finish reads it
     * again to pick the exit animation.
     */
    public Wager alarm;
    /**
     * Not assigned in this class; it is public for the code that receives this activity.
     */
    public String direction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final ThemeManager themeManager = ThemeManager.INSTANCE;
        // The theme is applied before super.onCreate so it is in place before any view is created.
        themeManager.applyTheme(this);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_alarm_detail, null, false);
        // missingId moves forward with each successful lookup, so when one fails it names the
        // first absent view for the exception after the nested checks.
        int missingId = R.id.bottom_line;
        View bottomLine = view.findViewById(R.id.bottom_line);
        if (bottomLine != null) {
            missingId = R.id.button_background;
            LinearLayout buttonBackground = view.findViewById(R.id.button_background);
            if (buttonBackground != null) {
                missingId = R.id.cancel;
                Button cancel = view.findViewById(R.id.cancel);
                if (cancel != null) {
                    missingId = R.id.delete;
                    Button delete = view.findViewById(R.id.delete);
                    if (delete != null) {
                        missingId = R.id.over;
                        LinearLayout over = view.findViewById(R.id.over);
                        if (over != null) {
                            missingId = R.id.over_text;
                            TextView overText = view.findViewById(R.id.over_text);
                            if (overText != null) {
                                missingId = R.id.price;
                                LocaleEditText price = view.findViewById(R.id.price);
                                if (price != null) {
                                    missingId = R.id.repeat;
                                    SwitchCompat repeat = view.findViewById(R.id.repeat);
                                    if (repeat != null) {
                                        missingId = R.id.save;
                                        Button save = view.findViewById(R.id.save);
                                        if (save != null) {
                                            missingId = R.id.under;
                                            LinearLayout under = view.findViewById(R.id.under);
                                            if (under != null) {
                                                missingId = R.id.under_text;
                                                TextView underText = view.findViewById(R.id.under_text);
                                                if (underText != null) {
                                                    // The layout root must be a LinearLayout; any other
                                                    // type makes this cast throw.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new FormBinding(root, bottomLine, buttonBackground,
                                                            cancel, delete, over, overText, price, repeat, save,
                                                            under, underText);
                                                    // The content view must be set before the
                                                    // activity-level findViewById call in create mode
                                                    // below, which searches only the content view.
                                                    setContentView(root);

                                                    CurrencyFormatter formatter = CurrencyFormatter.instance;
                                                    // The price field formats and parses with the shared
                                                    // currency formatter's NumberFormat and is marked as
                                                    // currency input.
                                                    binding.input.setNumberFormat(formatter.numberFormat);
                                                    binding.input.setIsCurrency(true);

                                                    // A null result means a new alarm; every later
                                                    // create or edit branch keys off this field.
                                                    alarm = getIntent().getParcelableExtra("alarm");
                                                    if (alarm == null) {
                                                        // Create mode hides the bottom line, labels the
                                                        // button with the create string, focuses the price
                                                        // field for immediate typing and uses the downward
                                                        // slide animation pair.
                                                        findViewById(R.id.bottom_line).setVisibility(View.GONE);
                                                        binding.saveButton.setText(getString(R.string.create));
                                                        binding.input.requestFocus();
                                                        overridePendingTransition(R.anim.slide_in_down,
                                                                R.anim.slide_out_down);
                                                    } else {
                                                        binding.saveButton.setText(getString(R.string.change));
                                                        // Edit mode keeps the keyboard hidden on entry and
                                                        // resizes the window if the keyboard opens later.
                                                        getWindow().setSoftInputMode(
                                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                                                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                                        overridePendingTransition(R.anim.slide_in_right,
                                                                R.anim.slide_out_right);
                                                    }

                                                    // Delete applies only to an existing alarm. In
                                                    // create mode the button is hidden and gets no
                                                    // listener.
                                                    if (alarm == null) {
                                                        binding.deleteButton.setVisibility(View.GONE);
                                                    } else {
                                                        // Pre-fills the price field with the stored alarm
                                                        // amount.
                                                        binding.input.setValue(alarm.amount);
                                                        binding.deleteButton.setOnClickListener(
                                                                new DeletePriceAlarmClickListener(this));
                                                    }

                                                    binding.input.setOnEditorActionListener(
                                                            new PriceEditorActionListener(this));
                                                    binding.input.setOnFocusChangeListener(
                                                            new PriceFocusChangeListener(this));
                                                    binding.cancelButton.setOnClickListener(
                                                            new CancelPriceAlarmClickListener(this));
                                                    binding.saveButton.setOnClickListener(
                                                            new SavePriceAlarmClickListener(this));
                                                    // Both direction rows get their listeners before the
                                                    // callOnClick calls below, which depend on them
                                                    // being set.
                                                    binding.row.setOnClickListener(new GreaterThanClickListener(this));
                                                    binding.footer.setOnClickListener(new LessThanClickListener(this));

                                                    // Calling the listener directly reuses its logic to
                                                    // set the starting direction. New alarms start on
                                                    // the greater-than row. Existing alarms follow
                                                    // alarm.label: "<" selects the less-than row and ">"
                                                    // the greater-than row. Any other label clicks
                                                    // neither row.
                                                    if (alarm == null) {
                                                        binding.row.callOnClick();
                                                    } else {
                                                        switch (alarm.label) {
                                                            case "<":
                                                                binding.footer.callOnClick();
                                                                break;
                                                            case ">":
                                                                binding.row.callOnClick();
                                                                break;
                                                        }

                                                        // Restores the switch from alarm.enabled and clears
                                                        // focus from the price field, in line with the
                                                        // hidden keyboard state set for edit mode.
                                                        binding.toggle.setChecked(alarm.enabled);
                                                        binding.input.clearFocus();
                                                    }

                                                    // Theme colours are applied last, after every view
                                                    // has been found and bound.
                                                    getWindow().setStatusBarColor(themeManager.primaryDarkColor);
                                                    binding.content.setBackgroundColor(themeManager.shadowColor);
                                                    binding.cancelButton.setTextColor(themeManager.secondaryColor);
                                                    binding.saveButton.setTextColor(themeManager.secondaryColor);
                                                    binding.input.setTextColor(themeManager.backgroundColor);
                                                    binding.toggle.setTrackResource(themeManager.switchTrackDrawable);
                                                    // The success path ends here; falling out of the
                                                    // nested checks means some view lookup returned
                                                    // null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that failed, and its resource name goes into
        // the message.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public void finish() {
        // super.finish runs first; overridePendingTransition right after it sets the exit
        // animation, using the same pair that onCreate chose for the mode.
        super.finish();
        ViewUtils.hideKeyboard(this);

        if (alarm == null) {
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

}
