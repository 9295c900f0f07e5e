package com.selnerio.esh.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today and now, in the forms the server takes. */
public class DateUtils {

    /** Today as yyyy-MM-dd. */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
