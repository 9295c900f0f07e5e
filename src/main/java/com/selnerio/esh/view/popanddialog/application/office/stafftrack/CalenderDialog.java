/*
 * Dialog that wraps a MaterialCalendarView starting on today. It forwards the first date event to
 * an optional listener and then closes. Dates after today are blocked by the calendar's maximum
 * date, so any date reported is today or earlier.
 */
package com.selnerio.esh.view.popanddialog.application.office.stafftrack;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.selnerio.esh.R;

/**
 * 选择轨迹日期的日历对话框：选中一天后交给监听者并关闭，不能选今天以后的日子。
 */
public class CalenderDialog extends Dialog {

    public interface OnDateChangeListener {
        void onDateChange(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
    }

    private OnDateChangeListener onDateChangeListener;

    public CalenderDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_calender);
        MaterialCalendarView calendarView = (MaterialCalendarView) findViewById(R.id.calendar_view);
        // Pre-selects today so the calendar opens with the current day marked.
        calendarView.setSelectedDate(CalendarDay.today());
        // The state edit only takes effect on commit; without the commit the maximum date would
        // not apply.
        calendarView.state().edit().setMaximumDate(CalendarDay.today()).commit();
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (onDateChangeListener != null) {
                    onDateChangeListener.onDateChange(widget, date, selected);
                }
                // Dismisses after every selection event, whether selected is true or false and
                // whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }
}
