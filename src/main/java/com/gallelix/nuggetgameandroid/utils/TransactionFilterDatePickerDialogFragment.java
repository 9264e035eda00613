/*
 * Shows a date picker for one end of a date range and passes the chosen date to the hosting
 * activity. newInstance packs the end ("from" or "to") and both current bounds into the arguments.
 * onCreateDialog reads them back, opens the picker on the matching bound and limits it by the
 * other bound. onAttach takes the activity as the listener, and onDateSet tags the picker view
 * with the end before forwarding, so one activity can handle both ends.
 */
package com.gallelix.nuggetgameandroid.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import k.m.b.DialogFragment;

import java.util.Calendar;

public class TransactionFilterDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
{

    /**
     * Which end this dialog edits, "from" or "to"; read in onCreateDialog and written as the
     * picker's tag in onDateSet.
     */
    public String type;

    public static TransactionFilterDatePickerDialogFragment newInstance(String type,
                                                                        long minDate,
                                                                        long maxDate) {

        TransactionFilterDatePickerDialogFragment frag = new TransactionFilterDatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        // Bounds are epoch milliseconds; 0 means unset, and onCreateDialog then applies no start
        // date or limit for that bound.
        args.putLong("from", minDate);
        args.putLong("to", maxDate);
        frag.setArguments(args);
        return frag;
    }

    public DatePickerDialog.OnDateSetListener dateSetListener;
    public long fromMillis;
    public long toMillis;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Init default date
        Calendar cal = Calendar.getInstance();

        type = getArguments().getString("type");
        fromMillis = getArguments().getLong("from", 0);
        toMillis = getArguments().getLong("to", 0);
        DatePickerDialog d = null;

        // A type other than "from" or "to" leaves d null, so no dialog is built. Example: type
        // "to" with from=1000 and to=5000 opens on the date of 5000 and forbids dates before 1000.
        switch (type) {
            case "from":
                if (fromMillis != 0) {
                    cal.setTimeInMillis(fromMillis);
                }
                d = new DatePickerDialog(getActivity(), this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                if (toMillis != 0) {
                    d.getDatePicker().setMaxDate(toMillis);
                }
                break;
            case "to":
                if (toMillis != 0) {
                    cal.setTimeInMillis(toMillis);
                }
                d = new DatePickerDialog(getActivity(), this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                if (fromMillis != 0) {
                    d.getDatePicker().setMinDate(fromMillis);
                }
                break;
            default:
                break;
        }

        return d;
    }

    @Override
    public void onAttach(Context activity)
    {
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        super.onAttach(activity);
        try {
            dateSetListener = (DatePickerDialog.OnDateSetListener) activity;
        } catch( ClassCastException e)
        {
            throw new ClassCastException( activity.toString() + " must implement OnDateSetListener");
        }
    }

    @Override
    public void onDetach()
    {
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        dateSetListener = null;
        super.onDetach();
    }

    @Override
    public void onDateSet( DatePicker view , int year , int month , int day)
    {
        // The same listener receives both ends, so the tag is what tells it which end was picked.
        view.setTag(type);
        dateSetListener.onDateSet( view , year , month , day );
    }
}
