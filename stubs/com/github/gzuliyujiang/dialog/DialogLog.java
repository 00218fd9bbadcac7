// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: debug logging of the pickers.
package com.github.gzuliyujiang.dialog;

import android.util.Log;

public final class DialogLog {

    private static final String TAG = "DialogLog";

    private DialogLog() {
    }

    public static void print(Object log) {
        if (log instanceof Throwable) {
            Log.w(TAG, (Throwable) log);
        } else {
            Log.d(TAG, String.valueOf(log));
        }
    }
}
