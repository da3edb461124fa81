package com.galnovel.util;

import android.util.Log;

/**
 * @file com.galnovel.util.AnalysisLog Handy tool to log analysis debug message.
 */
public class AnalysisLog {

    /**
     * This switch gates only verbose and logAtLevel. error and errorWithCause always log.
     */
    public static boolean enabled = false;
    private static int logLevel = Log.INFO;

    /**
     * Enable debug mode of the analysis.
     */
    public static void enable(){
        enabled = true;
    }

    /**
     * Set the log level, clamped to the range VERBOSE..ERROR.
     * @param level the logLevel value.
     */
    public static void setLogLevel(int level) {
        // Clamps out-of-range levels, e.g. Log.ASSERT (7) becomes ERROR and 0 becomes VERBOSE.
        if (level > Log.ERROR) {
            logLevel = Log.ERROR;
            return;
        }
        if (level < Log.VERBOSE){
            logLevel = Log.VERBOSE;
        } else{
            logLevel = level;
        }
    }

    /**
     * Log at verbose level when debug mode is enabled.
     * @param event the message value.
     */
    public static void verbose(String event) {
        if (!enabled) return;
        Log.v("AnalysisLog", event);
    }

    /**
     * Log at error.
     * @param tag the log tag.
     * @param msg the log error message.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Log an error message with an exception.
     * @param tag the log tag.
     * @param msg the log error message.
     * @param t   the exception of the error.
     */
    public static void errorWithCause(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /**
     * Log at the current log level when debug mode is enabled.
     * @param tag the log tag.
     * @param msg the log message.
     */
    public static void logAtLevel(String tag, String msg) {
        if (!enabled) return;
        // The level only picks which Log method is used. Nothing is filtered out by level, so
        // every message is written once enabled.
        switch (logLevel) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;

            case Log.DEBUG:
                Log.d(tag, msg);
                break;

            case Log.WARN:
                Log.w(tag, msg);
                break;

            case Log.ERROR:
                Log.e(tag, msg);
                break;

            default:
            case Log.INFO:
                Log.i(tag, msg);
                break;
        }
    }
}
