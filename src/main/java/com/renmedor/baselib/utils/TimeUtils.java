/*
 * Formats milliseconds and dates with shared patterns. It also builds chat time labels by
 * comparing a time with local midnight today and midnight yesterday.
 */
package com.renmedor.baselib.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * e.g. 2019.03.08 (coupon validity "start-end")
     */
    public static final DateFormat YMD_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    /**
     * e.g. 2019-03-08
     */
    public static final DateFormat Y_M_D_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Pattern used when millis2String gets no format.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm:ss".
     */
    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Chat time label: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year and
     * "yyyy-MM-dd HH:mm" before that.
     */
    public static String formatDateTimeInChat(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond turns the current time into local midnight
        // today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = (Calendar) today.clone();
        // Subtracting one day crosses month and year boundaries, so midnight on 1 March becomes
        // midnight on the last day of February.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time.getTime());
        // "Not before midnight today" also takes future times, which are shown as HH:mm.
        if (!time.before(today)) {
            return hm;
        } else if (!time.before(yesterday)) {
            return "昨天 " + hm;
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(time.getTime());
    }
}
