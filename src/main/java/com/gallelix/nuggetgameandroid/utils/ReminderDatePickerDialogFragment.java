/*
 * A date picker dialog that forwards the chosen date to the host activity. N requires the attached
 * context to implement OnDateSetListener, E0 builds the dialog with this fragment as the callback,
 * onDateSet passes the date on, and W drops the reference.
 */
package com.gallelix.nuggetgameandroid.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import k.m.b.DialogFragment;

public class ReminderDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public Dialog E0(Bundle savedInstanceState) {
        // A missing argument defaults to 0; the month is zero-based, as DatePickerDialog expects.
        Integer year = f_3.getInt("year", 0);
        Integer month = f_3.getInt("month", 0);
        Integer day = f_3.getInt("day", 0);

        // The dialog reports to this fragment, which forwards to the host; the minimum date blocks
        // picking days before today.
        DatePickerDialog dialogBox = new DatePickerDialog(getActivity(), this, year, month, day);
        //prevent old dates
        dialogBox.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        //return dialog
        return dialogBox;
    }

    @Override
    public void N(Context context) {
        super.N(context);
        //check listener
        try {
            // The host must implement the listener; otherwise attaching fails at once with a
            // ClassCastException that names the context.
            dateSetListener = (DatePickerDialog.OnDateSetListener) context;
        } catch (ClassCastException ex) {
            // The host does not implement the OnDateSetListener, throw an exception
            throw new ClassCastException(context.toString() + " must implement OnDateSetListener");
        }
    }

    @Override
    public void W() {
        //clean
        dateSetListener = null;
        super.W();
    }

    /**
     * Forwards the date unchanged, including the zero-based month, so it relies on dateSetListener
     * still being set from N.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        //forward to the listener
        dateSetListener.onDateSet(view, year, month, dayOfMonth);
    }
}
