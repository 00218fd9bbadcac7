/*
 * Supplies a shared Application base that, only in the app's main process, pre-initialises Umeng,
 * initialises AppUtils and records itself, a main-thread Handler and the main thread id in static
 * fields. It then calls the subclass hooks initSdk and initAutoSize, in that order. Static getters
 * expose these values to the rest of the program. In any other process onCreate returns early, so
 * every static getter there keeps its default: null or zero.
 */
package com.galmero.commonlib.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;
import com.galmero.commonlib.Config;
import com.galmero.commonlib.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CommonApp extends Application {

    public static AtomicBoolean mLogin = new AtomicBoolean(false);
    public static boolean mShowUpdate = true;
    private static CommonApp mApplication;
    /**
     * Static map handed out by reference through getStartUpMap, so callers read and write it
     * directly; a plain HashMap has no locking of its own.
     */
    private static Map<String, Boolean> startUpMap = new HashMap<>(2);
    protected static Handler handler;
    protected static int mainThreadId;

    public CommonApp() {
    }

    public static Map<String, Boolean> getStartUpMap() {
        return startUpMap;
    }

    /**
     * Returns null until onCreate has run in the main process, and stays null in other processes.
     */
    public static CommonApp getInstance() {
        return mApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate so classes in secondary dex files can already be
        // loaded when onCreate and the subclass hooks run.
        MultiDex.install(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stops secondary processes before any SDK setup, static state or subclass hook runs.
        if (!AppUtils.isMainProcess(getApplicationContext())) {
            return;
        }
        //友盟预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "ANDROID_" + Build.BRAND);
        UMConfigure.setLogEnabled(true);
        //共通工具库
        AppUtils.init(this);
        mApplication = this;
        // onCreate runs on the main thread, so this no-argument Handler is bound to the main
        // looper and its posted work runs there.
        handler = new Handler();
        mainThreadId = android.os.Process.myTid();
        //初始化实现第三方sdk
        initSdk();
        //初始化屏幕自适应
        initAutoSize();
    }

    /**
     * Does the full Umeng init only when Config reports a non-dev build; it relies on preInit from
     * onCreate having run first, so subclasses call it after super.onCreate.
     */
    public void initUmeng() {
        if (!Config.INSTANCE.getIS_DEV()) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "ANDROID_" + Build.BRAND,
                    UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    /**
     * 不同屏幕尺寸自适应
     */
    public abstract void initAutoSize();

    /**
     * 初始化第三方SDK
     */
    public abstract void initSdk();

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getHandler() {
        return handler;
    }
}
