/*
 * Pickup date options for booking a courier or a pickup: the next three days, each day's time
 * slots (today only those that have not begun), and the dates of the coming days.
 */
package com.selnerio.esh.domain.workorder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Domain {
    /**
     * Start hours of the two-hour slots.
     */
    private static final int[] SLOT_HOURS = {9, 11, 13, 15, 17};

    public static List<String> getDateDataOption1() {
        List<String> days = new ArrayList<>();
        days.add("今天");
        days.add("明天");
        days.add("后天");
        return days;
    }

    /**
     * One slot list per day of getDateDataOption1. Today keeps only the slots that start after the
     * current hour; when none is left it offers one "今日已约满" entry, which the pickers refuse.
     */
    public static List<List<String>> getDateDataOption2() {
        List<List<String>> slots = new ArrayList<>();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (int day = 0; day < 3; day++) {
            List<String> daySlots = new ArrayList<>();
            for (int start : SLOT_HOURS) {
                if (day > 0 || start > hour) {
                    daySlots.add(String.format(Locale.CHINA, "%02d:00-%02d:00", start, start + 2));
                }
            }
            if (daySlots.isEmpty()) {
                daySlots.add("今日已约满");
            }
            slots.add(daySlots);
        }
        return slots;
    }

    /**
     * The dates of today and the following days, count in all, as yyyy-MM-dd.
     */
    public static List<String> getFetureDateAll(int count) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < count; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
