/*
 * Starts and finishes activities and pairs each move with a transition animation chosen from the
 * NAVI_ANIMATION constants. Most forward helpers first pass the intent through changeIntent, which
 * points the intent at a host activity when its target component is a Fragment subclass. The
 * WithoutChangeIntent variants and jumpToCallPhone skip that step. Each helper then calls
 * startActivity, startActivityForResult or finish, and right after that calls jumpAnimation,
 * because overridePendingTransition only affects the transition just started or finished. The
 * helpers differ only in whether they ask for a result, whether they finish the caller and which
 * animation constant they use.
 */
package com.galmero.commonlib.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.galmero.commonlib.R;
import com.galmero.commonlib.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

public class NaviEngine {
    /**
     * Animation codes understood by jumpAnimation; any other value leaves the platform's default
     * transition in place.
     */
    public static final int NAVI_ANIMATION_FADE = 0;
    public static final int NAVI_ANIMATION_FLIP_FROM_LEFT = 1;
    public static final int NAVI_ANIMATION_FLIP_FROM_RIGHT = 2;
    public static final int NAVI_ANIMATION_FLIP_FROM_BOTTOM = 3;
    public static final int NAVI_ANIMATION_TOP_TO_BOTTOM = 4;

    public static void jumpToCallPhone(Activity activity, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; for
        // example "123" becomes the URI tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        // The intent names no component, so changeIntent would have nothing to rewrite and is
        // skipped.
        doJumpForwardWithoutChangeIntent(activity, intent);
    }

    public static void doJumpForwardWithResult(Activity activity, Intent intent, int requestCode, int naviAnimation) {
        changeIntent(activity, intent);
        activity.startActivityForResult(intent, requestCode);
        jumpAnimation(activity, naviAnimation);
    }

    public static void doJumpForwardWithResult(Activity activity, Intent intent, int requestCode) {
        changeIntent(activity, intent);
        activity.startActivityForResult(intent, requestCode);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    public static void doJumpWithResultAnim3(Activity activity, Intent intent, int requestCode) {
        changeIntent(activity, intent);
        activity.startActivityForResult(intent, requestCode);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_BOTTOM);
    }

    /**
     * The bundle is passed as the activity options argument, not as extras, and no override
     * animation is applied here.
     */
    public static void doJumpForwardWithResult(Activity activity, Intent intent, int requestCode, Bundle bundle) {
        changeIntent(activity, intent);
        activity.startActivityForResult(intent, requestCode, bundle);
    }

    /**
     * Starts the intent exactly as given, so a Fragment class in its component is not redirected
     * to a host activity.
     */
    public static void doJumpForwardWithoutChangeIntentWithResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * A NullPointerException from any of the three steps, such as one from a null activity or
     * intent, is swallowed and nothing happens.
     */
    public static void doJumpForward(Activity activity, Intent intent, int naviAnimation) {
        try {
            changeIntent(activity, intent);
            activity.startActivity(intent);
            jumpAnimation(activity, naviAnimation);
        } catch (NullPointerException exception) {
        }
    }

    public static void doJumpForward(Activity activity, Intent intent) {
        changeIntent(activity, intent);
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    public static void doJumpForwardWithAni4(Activity activity, Intent intent) {
        changeIntent(activity, intent);
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_TOP_TO_BOTTOM);
    }

    public static void doJumpForwardWithoutChangeIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }


    /**
     * The new activity is started before finish, so the caller is gone right after the launch; the
     * override called after finish applies the right-slide pair to both moves.
     */
    public static void doJumpForwardFinishNow(Activity activity, Intent intent) {
        changeIntent(activity, intent);
        activity.startActivity(intent);
        activity.finish();
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }

    /**
     * 如果 Intent 的目标是 Fragment 的子类, 则把启动对象改为承载它的 Activity.<br>
     * 默认为 BaseActivity, 可由 Fragment 的静态方法 getActivityClass 或 Intent 的 "getActivityClass" 参数指定.
     *
     * @param context 一般传入 applicationContext
     * @param intent  传入 需要启动的 Intent.
     * @return 修改 class 后的 Intent. 如果不需要修改则返回原 Intent.
     */
    public static Intent changeIntent(Context context, Intent intent) {
        // Loads the component's class by name and returns the intent untouched when that class is
        // not a Fragment. For a Fragment, the host is chosen in this order: BaseActivity, then the
        // class returned by a public static getActivityClass() on the Fragment, then a class named
        // by the "getActivityClass" string extra, so the extra wins. For example, component
        // MyFragment with extra "com.x.HostActivity" ends up targeting HostActivity. The intent is
        // modified in place with its extras kept. Any failure is printed and leaves the intent as
        // it was.
        ComponentName component = intent.getComponent();
        if (component != null) {
            try {
                Class<?> topClass = Fragment.class;
                Class<?> activityClass = Class.forName(component.getClassName());

                if (topClass.isAssignableFrom(activityClass)) {
                    Class<?> baseActivityClass = BaseActivity.class;
                    // If getActivityClass is missing, inaccessible or throws, the current default
                    // is kept.
                    try {
                        // 从 class 内调用 静态方法 getActivityClass, 取得承载它的 Activity class
                        baseActivityClass = (Class<?>) activityClass.getMethod("getActivityClass").invoke(null);
                    } catch (NoSuchMethodException e) {
                    } catch (InvocationTargetException e) {
                    } catch (IllegalAccessException e) {
                    }
                    if (intent.hasExtra("getActivityClass")) {
                        String baseClassName = intent.getStringExtra("getActivityClass");
                        try {
                            // An empty extra is ignored and an unknown class name is printed; in
                            // both cases the previous choice is kept.
                            if (!TextUtils.isEmpty(baseClassName)) {
                                baseActivityClass = Class.forName(baseClassName);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // The new ComponentName uses the given context's package together with the
                    // host class.
                    intent.setComponent(new ComponentName(context, baseActivityClass));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

    /**
     * Runs the same three steps as doJumpForward(Activity, Intent) with the right-slide animation.
     */
    public static void doJumpForwardDelayFinish(Activity activity, Intent intent) {
        changeIntent(activity, intent);
        activity.startActivity(intent);
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_RIGHT);
    }


    public static void doJumpBack(Activity activity) {
        activity.finish();
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_LEFT);
    }

    public static void doJumpBackWithAnim3(Activity activity) {
        activity.finish();
        jumpAnimation(activity, NAVI_ANIMATION_FLIP_FROM_BOTTOM);
    }

    public static void doJumpBack(Activity activity, int naviAnimation) {
        activity.finish();
        jumpAnimation(activity, naviAnimation);
    }

    /**
     * Maps a NAVI_ANIMATION code to an enter/exit animation pair and passes it to
     * overridePendingTransition; a code with no matching case does nothing.
     */
    private static void jumpAnimation(Activity activity,
                                      int naviAnimation) {
        switch (naviAnimation) {
            case NAVI_ANIMATION_FADE:
                activity.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
            case NAVI_ANIMATION_FLIP_FROM_LEFT:
                activity.overridePendingTransition(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case NAVI_ANIMATION_FLIP_FROM_RIGHT:
                activity.overridePendingTransition(R.anim.component_slide_in_right,
                        R.anim.component_slide_out_left);
                break;
            // Uses the same right-slide resources as NAVI_ANIMATION_FLIP_FROM_RIGHT, so choosing
            // either code gives the same transition.
            case NAVI_ANIMATION_FLIP_FROM_BOTTOM:
                activity.overridePendingTransition(R.anim.component_slide_in_right,
                        R.anim.component_slide_out_left);
                break;
            case NAVI_ANIMATION_TOP_TO_BOTTOM:
                activity.overridePendingTransition(R.anim.activity_fade_in,
                        R.anim.activity_fade_out);
                break;

            default:
                break;
        }
    }

    protected void doJumpFinishNowZctCash(Activity activity, Intent intent) {
    }

    /**
     * Finishes an activity when run, but holds it only weakly so a queued runnable does not keep
     * the activity in memory. If the activity has already been collected, run does nothing.
     */
    static class FinishRunnable implements Runnable {
        private WeakReference<Activity> mRef;

        public FinishRunnable(Activity activity) {
            mRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            Activity activity = mRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
