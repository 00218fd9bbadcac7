package com.galmero.commonlib.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.screenshot.AppMonitor

/**
 * 共通工具：应用上下文、进程、版本、设备标识和界面语言等全局状态
 */
object AppUtils {

    private var appContext: Context? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Theme colour of the current decoration; -1 means none has been applied yet.
     */
    @JvmField
    var mThemeColor: Int = -1

    private var zh: Boolean? = null

    /**
     * Whether the interface language is Chinese. Until it is set, it follows the stored
     * "Language_SYS" value: anything but "2" counts as Chinese.
     */
    var isZh: Boolean
        get() = zh ?: runCatching { SpUtils.getString("Language_SYS") != "2" }
            .onSuccess { zh = it }
            .getOrDefault(true)
        set(value) {
            zh = value
        }

    private var languageInfo: Map<String, String>? = null

    /**
     * True once the user has agreed to the privacy terms ("agree_init").
     */
    val isAgree: Boolean
        get() = runCatching { SpUtils.getBoolean("agree_init") }.getOrDefault(false)

    /**
     * Application context; the same value as getContext() for Kotlin property access.
     */
    val context: Context
        @JvmName("contextValue")
        get() = getContext()

    /**
     * Keeps the application context and starts tracking activities for AppManager and
     * AppMonitor. Call once from Application.onCreate.
     */
    @JvmStatic
    fun init(app: Application) {
        appContext = app.applicationContext
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.getAppManager().addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                AppMonitor.currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.getAppManager().removeActivity(activity)
                if (AppMonitor.currentActivity === activity) AppMonitor.currentActivity = null
            }
        })
    }

    /**
     * The application context. Before init it falls back to the running CommonApp, then to the
     * process's current Application.
     */
    @JvmStatic
    fun getContext(): Context {
        appContext?.let { return it }
        val app: Application? = CommonApp.getInstance() ?: currentApplication()
        app?.let {
            appContext = it.applicationContext
            return it.applicationContext
        }
        throw IllegalStateException("AppUtils.init(application) has not been called")
    }

    private fun currentApplication(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    }.getOrNull()

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    /**
     * Runs r at once when called on the main thread, otherwise posts it there.
     */
    @JvmStatic
    fun runOnUIThread(r: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run() else mainHandler.post(r)
    }

    /**
     * True in the app's main process (the one named after the package), and when the process
     * name cannot be read.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val name = currentProcessName(context) ?: return true
        return context.packageName == name
    }

    private fun currentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * versionName of the installed package, or "" when it cannot be read.
     */
    @JvmStatic
    fun getAppVersion(context: Context?): String {
        val ctx = context ?: return ""
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Settings.Secure.ANDROID_ID, or "" when unavailable.
     */
    @JvmStatic
    fun getAndroidID(context: Context?): String {
        val ctx = context ?: return ""
        return try {
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getAndroidId(context: Context?): String = getAndroidID(context)

    /**
     * Opens the system page for this app's notification settings, or its app details page on
     * systems without one.
     */
    @JvmStatic
    fun openNotitySetting(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val fallback = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(fallback) }
        }
    }

    /**
     * The translation map of the current language (Chinese text -> shown text). Until one is
     * set, the copy stored under "Language_INFO" is used; empty when there is none.
     */
    @JvmStatic
    fun getLanguageInfo(): Map<String, String> {
        languageInfo?.let { return it }
        val stored = runCatching {
            val json = SpUtils.getString("Language_INFO")
            if (json.isNullOrEmpty()) null
            else Gson().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
        }.getOrNull()
        if (stored != null) languageInfo = stored
        return stored ?: emptyMap()
    }

    @JvmStatic
    fun setLanguageInfo(info: Map<String, String>?) {
        languageInfo = info
    }
}
