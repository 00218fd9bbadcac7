package com.galmero.weihai;

import com.galmero.commonlib.base.CommonApp;
import com.tencent.mmkv.MMKV;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: CommonApp runs initSdk() and initAutoSize() in the main process.
 * app/baseApp are the instance for Kotlin callers, getApp()/getBaseApp() for Java-style callers.
 */
public class BaseApp extends CommonApp {

    public static BaseApp app;
    public static BaseApp baseApp;

    /** True from process start until the first SplashActivity copies it into coldLaunch. */
    public boolean tempCl = true;
    /** Whether the current SplashActivity was reached by a cold launch. */
    public boolean coldLaunch;

    public static BaseApp getApp() {
        return app;
    }

    public static BaseApp getBaseApp() {
        return baseApp;
    }

    @Override
    public void onCreate() {
        app = this;
        baseApp = this;
        super.onCreate();
    }

    @Override
    public void initSdk() {
        // SpUtils reads and writes through MMKV, so it is set up before anything else.
        MMKV.initialize(this);
    }

    @Override
    public void initAutoSize() {
        // Screens adapt their density through AutoSize's defaults; nothing to configure here.
    }

    /** Starts the push client once the user has agreed to the privacy prompt. */
    public void initJPush(boolean agreed) {
        if (agreed) {
            JPushInterface.init(this);
        }
    }
}
