/*
 * getTimeRange parses the text with a new SimpleDateFormat on each call, then picks a wording by
 * the whole seconds elapsed until now.
 */
package com.renmedor.find.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tells how long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚, N分钟前, N小时前, N天前, or the date.
 */
public class FormatCurrentData {

    public static String getTimeRange(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            // Unparseable text comes back unchanged.
            return time;
        }
        // For example, 7,500 seconds ago is past one hour, and 7500 / 3600 gives "2小时前". A future
        // time gives a negative count and shows 刚刚.
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 60 * 60) {
            return seconds / (60 * 60) + "小时前";
        } else if (seconds < 30L * 24 * 60 * 60) {
            return seconds / (24 * 60 * 60) + "天前";
        }
        // From 30 days on, only the first ten characters, the yyyy-MM-dd part, are shown.
        return time.substring(0, 10);
    }
}
