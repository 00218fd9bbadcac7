/*
 * Records each uncaught exception in an appended crash log before letting the process die.
 * uncaughtException writes the report first, then passes the thread and throwable to the handler
 * given at construction, or kills the process itself when that handler is null.
 */
package com.galmero.weihai

import android.content.Context
import android.os.Build
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.TimeUtils
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

class GlobalExceptionHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        writeExceptionToFile(throwable)
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable)
        } else {
            // 终止进程
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
        }
    }

    private fun writeExceptionToFile(throwable: Throwable) {
        val logFile =
            File(context.externalCacheDir, "crash_log.txt") // Get external cache dir
        // Any exception while writing is swallowed, so the crash still reaches the hand-off step
        // in uncaughtException.
        try {
            // The file is opened in append mode so earlier reports stay in it, and use closes the
            // writer even when a write throws.
            FileWriter(logFile, true).use { writer ->
                writer.write("---- Exception Start ----\n")
                writer.write("Time: " + TimeUtils.getCurrentDate() + "\n")
                writer.write("Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n")
                writer.write("Android Version: " + Build.VERSION.RELEASE + "\n")
                writer.write("APP Version: " + AppUtils.getAppVersion(context) + "\n")
                writer.write("SDK Version: " + Build.VERSION.SDK_INT + "\n")
                writer.write("Thread: " + Thread.currentThread().name + "\n")
                // printStackTrace into a StringWriter turns the full trace, causes included, into
                // text for the report.
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                throwable.printStackTrace(pw)
                writer.write("Exception: $sw\n")
                writer.write("---- Exception End ----\n\n")
            }
        } catch (e: Exception) {
        }
    }
}
