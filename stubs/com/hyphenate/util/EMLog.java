// Stand-in for the IM SDK's logger (com.hyphenate.util), which no registry serves in a version that runs here.
package com.hyphenate.util;

import android.util.Log;

/** Writes IM log lines to the Android log. */
public final class EMLog {
    private EMLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
