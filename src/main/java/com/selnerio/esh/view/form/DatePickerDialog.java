/*
 * Shows a date picker whose title, confirm text, second button and start date are set on the
 * object before it is shown; onCreate applies them to the views. Confirm builds the picked day at
 * midnight and a today button builds today at midnight. Either one passes the date through select,
 * which stores it and tells both listeners, and any click then dismisses the dialog.
 */
package com.selnerio.esh.view.form;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selnerio.esh.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day. Confirm hands the picked date (at midnight) to both listeners; the second button
 * cancels or picks today, as the screen set it up.
 */
public class DatePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Sets what the second button does: hidden, close only, or pick today.
     */
    private static final int BUTTON_NONE = 0;
    private static final int BUTTON_CANCEL = 1;
    private static final int BUTTON_TODAY = 2;

    private TextView titleView;
    private DatePicker datePicker;
    private Button otherButton;     //取消、今天或清除
    private Button confirmButton;
    private Date date;
    private String title;
    private String confirmText;
    private String otherText;
    private int otherButtonType = BUTTON_NONE;
    private OnDateSelectedListener onDateSelectedListener;
    private OnDateChangeListener onDateChangeListener;

    public DatePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        titleView = (TextView) findViewById(R.id.tv_date_picker_title);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        otherButton = (Button) findViewById(R.id.btn_date_picker_other);
        confirmButton = (Button) findViewById(R.id.btn_date_picker_confirm);
        otherButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The setters only store values, so they must be called before the dialog is first shown
        // for onCreate to pick them up.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        if (confirmText != null) confirmButton.setText(confirmText);
        otherButton.setVisibility(otherButtonType == BUTTON_NONE ? View.GONE : View.VISIBLE);
        otherButton.setText(otherText);
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time fields, so the date is the picked day at 00:00:00.000 in the
            // default time zone.
            calendar.clear();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            select(calendar.getTime());
        } else if (otherButtonType == BUTTON_TODAY) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            select(calendar.getTime());
        }
        // Both buttons close the dialog, whatever was chosen.
        dismiss();
    }

    private void select(Date selected) {
        // Stored in date, the field onCreate reads for the picker's starting day.
        date = selected;
        if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(selected);
        if (onDateChangeListener != null) onDateChangeListener.onDateChange(selected);
    }

    /** The day the picker opens on; without one it opens on today. */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * A hidden title is kept as null, which onCreate turns into a gone title view.
     */
    public void setTitle(boolean show, String title) {
        this.title = show ? title : null;
    }

    public void setConfirmButton(boolean show, String text) {
        confirmText = text;
    }

    /**
     * Hiding this button also clears a today button set before, because both share the one second
     * button; the last call wins.
     */
    public void setCancelButton(boolean show, String text) {
        setOtherButton(show ? BUTTON_CANCEL : BUTTON_NONE, text);
    }

    public void setTodayButton(boolean show, String text) {
        setOtherButton(show ? BUTTON_TODAY : BUTTON_NONE, text);
    }

    private void setOtherButton(int type, String text) {
        otherButtonType = type;
        otherText = text;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.onDateChangeListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public interface OnDateChangeListener {
        void onDateChange(Date date);
    }
}
