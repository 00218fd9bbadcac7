// Stand-in for the LogX library (com.king.logx), which no registry serves: the log calls zxing-lite's camera-scan
// classes make, written through android.util.Log.
package com.king.logx;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t == null ? null : t.getMessage()), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(Locale.ROOT, message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }
}
