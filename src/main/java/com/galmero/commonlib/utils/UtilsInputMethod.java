/*
 * Controls the soft keyboard and works around layout and leak problems tied to it. The hide
 * helpers ask the input method manager to hide the keyboard for a window token taken from an
 * activity's focused view, a dialog's decor view, an edit field or a raw binder. showInputMethod
 * asks to show it after a delay. Two leak helpers use reflection to clear view references held in
 * the manager's hidden fields. assistActivity attaches a SoftKeyInputHidWidget that watches global
 * layout, shrinks a content view to the visible area while the keyboard covers part of the window,
 * and afterwards restores the view's first measured height.
 */
package com.galmero.commonlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class UtilsInputMethod {


    /**
     * 隐藏输入框
     *
     * @param host
     */
    public static void hideInputMethod(Activity host) {
        InputMethodManager imm = (InputMethodManager) AppUtils
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Needs a focused view that is attached to a window, otherwise nothing is hidden;
        // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
        if (!(null == host.getCurrentFocus() || null == host.getCurrentFocus().getWindowToken()) && imm != null) {
            imm.hideSoftInputFromWindow(host
                            .getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏输入框
     *
     * @param dialog
     */
    public static void hideInputMethod(Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) AppUtils
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened; the dialog must already have a
            // window.
            imm.hideSoftInputFromWindow(
                    dialog.getWindow().getDecorView()
                            .getWindowToken(), 0);
        }

    }

    /**
     * 隐藏键盘
     *
     * @param et
     */
    public static void hideKeyBoard(EditText et) {
        InputMethodManager imm = (InputMethodManager) AppUtils
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's own window token, so the field does not need to have focus.
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }

    }
    
    /**
     * 隐藏键盘
     *
     * @param iBinder
     */
    public static void hideKeyBoard(IBinder iBinder) {
        InputMethodManager imm = (InputMethodManager) AppUtils
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(iBinder, 0);
        }
    }

    /**
     * The request runs 500 ms later on a Timer background thread; cancelling the timer inside the
     * task lets that thread end after this single run.
     */
    public static void showInputMethod(final Context mContext, final View v) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputMgr = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr != null) {
                    inputMgr.showSoftInput(v, 0);
                }

            }

        }, 500);
    }

    /**
     * 解决InputMethodManager导致的内存泄露
     */
    @Deprecated
    public static void fixInputMethodManagerLeak(Context destContext) {
        // Clears mCurRootView, mServedView and mNextServedView in that order. All three share one
        // try, so the first missing or unreadable field stops the rest from being cleared.
        if (destContext == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            Field mCurRootView = imm.getClass().getDeclaredField("mCurRootView");
            if (!mCurRootView.isAccessible()) {
                mCurRootView.setAccessible(true);
            }
            Object obj_get = mCurRootView.get(imm);
            if (obj_get != null) {
                mCurRootView.set(imm, null);
            }

            Field mServedView = imm.getClass().getDeclaredField("mServedView");
            if (!mServedView.isAccessible()) {
                mServedView.setAccessible(true);
            }
            Object obj_get2 = mServedView.get(imm);
            if (obj_get2 != null) {
                mServedView.set(imm, null);
            }

            Field mNextServedView = imm.getClass().getDeclaredField("mNextServedView");
            if (!mNextServedView.isAccessible()) {
                mNextServedView.setAccessible(true);
            }
            Object obj_get3 = mNextServedView.get(imm);
            if (obj_get3 != null) {
                mNextServedView.set(imm, null);
            }
        } catch (Throwable t) {
        }
    }



    /**
     * 清除 InputMethodManager 中持有的 View 引用, 避免内存泄露
     */
    public static void fixInputMethodLeak(Context mCurrentActivity) {
        // Only views belonging to this context are released from the non-mLastSrvView fields.
        if (mCurrentActivity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mCurrentActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field name gets its own try, so a field that is absent on this platform version
        // only skips that name.
        String[] arr = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
        for (String param : arr) {
            try {
                Field f = imm.getClass().getDeclaredField(param);
                if (f == null) {
                    continue;
                }
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object obj_editor = f.get(imm);
                if (obj_editor == null) {
                    continue;
                }
                // Values that are not Views are left alone.
                if (obj_editor instanceof View) {
                    // mLastSrvView is cleared whenever it holds a View; the other fields are
                    // cleared only when the view's context is the one passed in.
                    if (!("mLastSrvView".equals(param))) { // 其余字段仅在 View 属于当前 context 时释放
                        View v = (View) obj_editor;
                        Context context = v.getContext();
                        if (context != mCurrentActivity) {
                            // A view from another context ends the whole loop, so the names after
                            // it are not examined.
                            break;
                        }
                        f.set(imm, null);
                        continue;
                    }
                    f.set(imm, null);
                }
            } catch (Throwable t) {
            }
        }

    }

    /**
     * 注意所有activity中使用LinearLayout这个父布局，否则键盘弹出顶起布局会出现异常
     *
     * @param activity
     */
    public static void assistActivity(Activity activity) {
        // No reference is kept here; the layout listener registered in the constructor holds the
        // helper, so it lives as long as the view tree observer keeps that listener.
        new SoftKeyInputHidWidget(activity);
    }


    // 有些activity中的父布局不能使用LinearLayout，所以可以使用此方法替换上面的方法
    public static void assistActivity(Activity activity, View view) {
        // The view passed in is the one resized, and it must sit in a RelativeLayout because its
        // layout params are cast to RelativeLayout.LayoutParams.
        new SoftKeyInputHidWidget(activity, view);
    }

    /**
     * 注意所有activity中使用LinearLayout这个父布局，否则键盘弹出顶起布局会出现异常
     */
    static class SoftKeyInputHidWidget {
        /**
         * The view whose height is changed.
         */
        private View mChildOfContent;
        /**
         * Visible height at the last handled layout; it starts at 0, so the first layout pass
         * always runs the height logic.
         */
        private int usableHeightPrevious;
        /**
         * The view's current layout params; their height field is what gets rewritten.
         */
        private ViewGroup.LayoutParams frameLayoutParams;
        // 记录布局正常时的高度
        private int contentHeight;
        // 记录标志位
        private boolean isfirst = true;

        /**
         * Pixel height of the system status bar, read once; it is added to the visible height when
         * the view is shrunk.
         */
        private int statusBarHeight;

        /**
         * @param activity 调用该类的Activity
         */
        private SoftKeyInputHidWidget(Activity activity) {
            // The first child of android.R.id.content is the view adjusted, and its layout params
            // must be FrameLayout.LayoutParams or the cast throws on the first layout pass.
            statusBarHeight = getStatusBarHeight(activity);
            FrameLayout content = activity.findViewById(android.R.id.content);
            mChildOfContent = content.getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            if (isfirst) {
                                // The height at the first layout pass becomes the restore height;
                                // later changes to the normal height are not picked up.
                                contentHeight = mChildOfContent.getHeight();
                                isfirst = false;
                            }
                            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
                            int usableHeightNow = computeUsableHeight();// 获取当前屏幕的可见高度
                            if (usableHeightNow != usableHeightPrevious) {
                                // rootView是该Activity的顶层View
                                int rootViewHeight = mChildOfContent.getRootView().getHeight(); // 顶层视图的高度
                                // Example: a root of 2340 px and a visible height of 1400 px give
                                // a difference of 940, which is above 2340 / 4 = 585. The keyboard
                                // is taken to be up, and the height becomes 1400 plus the status
                                // bar height. A difference of 585 or less restores contentHeight.
                                int heightDifference = rootViewHeight - usableHeightNow; // 计算顶层视图和视图高度的差值
                                // 说明可能有软件盘弹出了
                                if (heightDifference > (rootViewHeight / 4)) { // 如果差值大于顶层视图的1/4
                                    // 此处动态修改主界面的高度
                                    frameLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight;
                                } else {
                                    frameLayoutParams.height = contentHeight;// 恢复为正常高度
                                }
                                mChildOfContent.requestLayout();// 请求重新布局
                                // requestLayout triggers another global layout, but the visible
                                // height is then unchanged, so the listener does not loop.
                                usableHeightPrevious = usableHeightNow;
                            }
                        }
                    });
        }

        // 第二个参数填的是需要调整高度的view
        private SoftKeyInputHidWidget(Activity activity, View childOfContent) {
            statusBarHeight = getStatusBarHeight(activity);
            // Only this view is resized, and its parent must give it RelativeLayout params.
            mChildOfContent = childOfContent;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            if (isfirst) {
                                contentHeight = mChildOfContent.getHeight();
                                isfirst = false;
                            }
                            // Same logic as the first constructor, but for a view inside a
                            // RelativeLayout.
                            frameLayoutParams = (RelativeLayout.LayoutParams) mChildOfContent.getLayoutParams();
                            int usableHeightNow = computeUsableHeight();// 获取当前屏幕的可见高度
                            if (usableHeightNow != usableHeightPrevious) {
                                // rootView是该Activity的顶层View
                                int rootViewHeight = mChildOfContent.getRootView().getHeight(); // 顶层视图的高度
                                int heightDifference = rootViewHeight - usableHeightNow; // 计算顶层视图和视图高度的差值
                                // 说明可能有软件盘弹出了
                                if (heightDifference > (rootViewHeight / 4)) { // 如果差值大于顶层视图的1/4
                                    // 此处动态修改主界面的高度
                                    frameLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight;
                                } else {
                                    frameLayoutParams.height = contentHeight;// 恢复为正常高度
                                }
                                mChildOfContent.requestLayout();// 请求重新布局
                                usableHeightPrevious = usableHeightNow;
                            }
                        }
                    });
        }

        // 获取视图区域
        private int computeUsableHeight() {
            // Uses the window's visible display frame, which leaves out the area covered by the
            // keyboard.
            Rect r = new Rect();
            mChildOfContent.getWindowVisibleDisplayFrame(r);
            return (r.bottom - r.top);
        }

        public int getStatusBarHeight(Activity activity) {
            // Looks up the platform dimension "status_bar_height"; if it is missing, the
            // identifier is 0 and getDimensionPixelSize throws Resources.NotFoundException.
            int resourceId = activity.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
    }
}
