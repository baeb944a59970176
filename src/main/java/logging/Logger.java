/*
 * Formats printf-style messages and writes them to the Android log under one fixed tag: d logs at
 * debug level and log at info level. A format that doesn't fit its arguments makes String.format
 * throw before anything is logged.
 */
package logging;

import android.util.Log;

/**
 * Debug log lines in printf form, e.g. Logger.d("latest %s", profile).
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void log(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }
}
