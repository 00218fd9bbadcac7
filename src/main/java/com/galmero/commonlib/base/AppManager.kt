package com.galmero.commonlib.base

import android.app.Activity
import android.os.Process
import java.util.Stack

/**
 * Activity 栈管理。AppUtils.init 注册的生命周期回调负责入栈和出栈，栈顶是最近创建的 Activity。
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    @Synchronized
    fun addActivity(activity: Activity) {
        activityStack.remove(activity)
        activityStack.add(activity)
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    @Synchronized
    fun currentActivity(): Activity? =
        activityStack.lastOrNull { !it.isFinishing } ?: activityStack.lastOrNull()

    @Synchronized
    fun isActivityInStack(cls: Class<*>): Boolean =
        activityStack.any { it.javaClass == cls && !it.isFinishing }

    /**
     * Finishes every activity except the home screen (an activity whose class is named
     * HOME_ACTIVITY_NAME). With no home screen in the stack every activity is finished.
     */
    @Synchronized
    fun finishAllActivityToHome() {
        activityStack.filter { it.javaClass.simpleName != HOME_ACTIVITY_NAME }
            .forEach { finish(it) }
    }

    @Synchronized
    fun finishAllActivity() {
        activityStack.toList().forEach { finish(it) }
        activityStack.clear()
    }

    private fun finish(activity: Activity) {
        if (!activity.isFinishing) activity.finish()
        activityStack.remove(activity)
    }

    /**
     * 退出应用：关闭全部 Activity 并结束进程
     */
    fun AppExit() {
        try {
            finishAllActivity()
        } finally {
            Process.killProcess(Process.myPid())
        }
    }

    companion object {
        /** Simple class name of the app's home screen, which finishAllActivityToHome keeps. */
        const val HOME_ACTIVITY_NAME = "HomeActivity"

        private val instance by lazy { AppManager() }

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }
}
