package com.selnerio.esh.view.timepicker;

import java.util.Date;

/** What the screen does with the date and time picked in a SlideDateTimePicker. */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    /** The picker was closed without a choice. */
    public void onDateTimeCancel() {
    }
}
