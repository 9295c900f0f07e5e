/*
 * Builder fills one picker's fields, and show() hands that picker to a new DialogFragment. The
 * fragment builds an AlertDialog with a date picker above a time picker, both seeded from the
 * initial date or, without one, from the current time. Confirm reports the chosen moment to the
 * listener; the cancel button and cancelling the dialog report a cancel. The picker is passed
 * through a plain field rather than fragment arguments, so the fragment has no picker after the
 * system recreates it, and onCreate closes it.
 */
package com.selnerio.esh.view.timepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.selnerio.esh.R;

import java.util.Calendar;
import java.util.Date;

/** Picks a day and a time of day in one dialog; made through its Builder. */
public class SlideDateTimePicker {

    /**
     * Set only through the Builder. is24HourTime and isEdit default to false, and a null
     * initialDate means the current time.
     */
    private FragmentManager fragmentManager;
    private SlideDateTimeListener listener;
    private Date initialDate;
    private boolean is24HourTime;
    private boolean isEdit;

    public void show() {
        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        // Must be set before show(), because onCreateDialog reads the picker's fields.
        fragment.picker = this;
        fragment.show(fragmentManager, "SlideDateTimePicker");
    }

    public static class Builder {

        /**
         * Every setter writes into this one instance and build() returns it, so later setter calls
         * on the same Builder still change the built picker.
         */
        private SlideDateTimePicker picker = new SlideDateTimePicker();

        public Builder(FragmentManager fragmentManager) {
            picker.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            picker.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            picker.initialDate = initialDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            picker.is24HourTime = is24HourTime;
            return this;
        }

        /** Whether a time set before is being changed; the title says so. */
        public Builder setIsEdit(boolean isEdit) {
            picker.isEdit = isEdit;
            return this;
        }

        public SlideDateTimePicker build() {
            return picker;
        }
    }

    public static class DateTimeDialogFragment extends DialogFragment {

        private SlideDateTimePicker picker;

        /** Recreated by the system (a rotation), it has no picker, whose listener can't be saved: it closes unshown. */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (picker == null) {
                // Turning off the dialog stops onCreateDialog from running, since it would read
                // the null picker before dismiss takes effect.
                setShowsDialog(false);
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            // Without an initial date the Calendar stays at the current moment.
            if (picker.initialDate != null) calendar.setTime(picker.initialDate);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            final DatePicker datePicker = new DatePicker(getActivity());
            datePicker.setCalendarViewShown(false);
            // Calendar months are zero-based, as DatePicker expects, so the month is passed
            // unchanged.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            final TimePicker timePicker = new TimePicker(getActivity());
            timePicker.setIs24HourView(picker.is24HourTime);
            // HOUR_OF_DAY is 0–23, the range setCurrentHour takes whether or not the 24-hour view
            // is on.
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            layout.addView(datePicker);
            layout.addView(timePicker);
            return new AlertDialog.Builder(getActivity())
                    .setTitle(picker.isEdit ? R.string.foundation_time_edit : R.string.foundation_time_pick)
                    .setView(layout)
                    .setPositiveButton(R.string.foundation_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar picked = Calendar.getInstance();
                            // clear() zeroes seconds and milliseconds, so picking 14:30 yields
                            // 14:30:00.000 in the default time zone.
                            picked.clear();
                            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                            // The listener is optional; without one, confirm only closes the
                            // dialog.
                            if (picker.listener != null) picker.listener.onDateTimeSet(picked.getTime());
                        }
                    })
                    .setNegativeButton(R.string.foundation_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An AlertDialog button dismisses rather than cancels, so onCancel
                            // below does not report a second time.
                            if (picker.listener != null) picker.listener.onDateTimeCancel();
                        }
                    })
                    .create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            // Covers the back key and touches outside the dialog, which cancel it without a
            // button.
            if (picker.listener != null) picker.listener.onDateTimeCancel();
        }
    }
}
