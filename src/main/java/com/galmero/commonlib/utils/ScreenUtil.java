/*
 * Reports screen size and density and converts between dp, sp and px. getWidth, getDensity and
 * spToPx read system display metrics captured once at class load. getScreenWidth, getScreenHeight
 * and dpToPx read the application context's metrics on every call through AppUtils.getContext().
 */
package com.galmero.commonlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸相关工具
 */
public class ScreenUtil {
    /**
     * Taken from Resources.getSystem(), so it reflects the system display rather than the app's
     * own resources.
     */
    private static DisplayMetrics sDM;

    static {
        sDM = Resources.getSystem().getDisplayMetrics();
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static int getWidth() {
        return sDM.widthPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = AppUtils.getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = AppUtils.getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取屏幕像素密度
     */
    public static float getDensity() {
        return sDM.density;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) ((float) dp * AppUtils.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * AppUtils.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int getScreenWidth(boolean isdp) {
        //得到手机屏幕的参数
        WindowManager manager = (WindowManager) AppUtils.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int sw;
        // Takes the shorter side, so the result is the portrait width in either orientation.
        if (point.x > point.y) {
            sw = point.y;
        } else {
            sw = point.x;
        }

        //得到手机屏幕的密度
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        //根据屏幕密度对于宽度进行处理
        if (!isdp) {
            return sw;
        }
        float density = metrics.density;
        // The division is truncated: 1080 px at density 2.75 gives 392.7, which is returned as
        // 392.
        return (int) (sw / density);
    }

    public static int spToPx(float spValue) {
        // Scales by the system metrics' scaled density and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, sDM);
    }

    public static int pxToDp(int pxValue) {
        // Rounds to the nearest dp: 100 px at density 2.75 is 36.36, so the result is 36.
        return Math.round(pxValue / getDensity());
    }


}
