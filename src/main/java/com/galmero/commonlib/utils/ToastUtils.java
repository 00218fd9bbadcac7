/*
 * Shows centered toasts with a custom layout from any thread. showShort and showLong drop empty
 * text; showToastToMain then shows the toast at once on the main thread or posts it to a handler
 * on the main looper. Before a toast is shown, hookToast may use reflection to swap the toast's
 * internal handler for HandlerProxy, which forwards messages and discards any exceptions they
 * raise. The findField helpers do the reflective lookups. The error and success variants only
 * choose the text and duration before joining the same path.
 */
package com.galmero.commonlib.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galmero.commonlib.R;

import java.lang.reflect.Field;

/**
 * Toast通知栏消息的显示工具类.
 */
public final class ToastUtils {

    private static final String TAG = "ToastUtils";
    /**
     * Bound to the main looper at class load, so posts from worker threads run on the UI thread.
     */
    private static final Handler mToastMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示短时长的通知栏消息<br>
     *
     * @param msg 通知栏消息内容
     */
    public static void showShort(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used, so neither the toast nor a posted runnable holds an
        // activity.
        showToastToMain(AppUtils.getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时长的通知栏信息
     *
     * @param msg 通知栏消息内容
     */
    public static void showLong(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToastToMain(AppUtils.getContext().getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * 错误提示（短时长）
     */
    public static void showError(final String msg) {
        showShort(msg);
    }

    /**
     * 错误提示，带错误码：shows msg (title when msg is empty) followed by the code, e.g.
     * "服务器内部错误 (500)"; without a code only the text.
     */
    public static void showError(final String code, final String title, final String msg) {
        // The text is msg, else title, else code, and the code is appended unless the text already
        // is the code. Code "500" with an empty msg and title "Server error" gives "Server error
        // (500)"; code "404" alone gives "404"; all three empty shows nothing.
        String text = TextUtils.isEmpty(msg) ? title : msg;
        if (TextUtils.isEmpty(text)) text = code;
        if (TextUtils.isEmpty(text)) return;
        if (!TextUtils.isEmpty(code) && !text.equals(code)) text = text + " (" + code + ")";
        showLong(text);
    }

    /**
     * 成功提示（短时长）
     */
    public static void showSuccess(final String msg) {
        showShort(msg);
    }

    private static void showToastToMain(final Context context, final String message, final int duration) {

        // On the main thread the toast is built directly; on any other thread the same arguments
        // are captured by a runnable and posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, message, duration);
        } else {
            mToastMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, message, duration);
                }
            });
        }
    }

    private static void showToast(Context context, final String message, final int duration) {
        final Toast toast;
        toast = Toast.makeText(context, message, duration);
        // The layout must contain a TextView with id tv; the message goes there, and the inflated
        // view replaces the default toast view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
        TextView tv=view.findViewById(R.id.tv);
        tv.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        hookToast(toast);
        toast.show();
    }


    /**
     * 在 Android O 以下(以及华为/荣耀的 Android O)上, 用代理替换 Toast 内部 mTN 的 mHandler,
     * 吞掉其处理消息时抛出的异常.
     *
     * @param toast 要处理的 Toast
     */
    private static void hookToast(Toast toast) {
        // Returns early on Android O and later, except on Huawei or Honor devices running exactly
        // O; those devices and all versions before O get the hook.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT
                && (!isHuaWei() || Build.VERSION_CODES.O != Build.VERSION.SDK_INT)) {
            return;
        }
        try {
            Object mTN = null;
            // mTN is searched up the Toast class hierarchy, while mHandler must be declared on the
            // TN object's own class; if either is missing, the toast is left unchanged.
            mTN = findFieldRecur(toast, "mTN");
            if (mTN == null) {
                return;
            }
            Field mHandlerField = null;
            mHandlerField = findFieldObj(mTN.getClass(), "mHandler");
            if (mHandlerField == null) {
                return;
            }
            mHandlerField.setAccessible(true);
            Handler mHandler = (Handler) mHandlerField.get(mTN);
            // Any reflection failure lands in the empty catch, and the toast is shown without the
            // hook.
            mHandlerField.set(mTN, new HandlerProxy(mHandler));
        } catch (Exception e) {

        }

    }

    /**
     * Tries the names in order and returns the first field declared directly on targetCls, made
     * accessible. Superclasses are not searched, and null comes back when no name matches or names
     * is empty.
     */
    static Field findFieldObj(Class<?> targetCls, String... names) {
        Field field = null;
        try {
            if (names == null || names.length == 0) {
                return null;
            }
            for (int i = 0; i < names.length; i++) {
                try {
                    field = targetCls.getDeclaredField(names[i]);
                } catch (NoSuchFieldException e) {
                    field = null;
                }
                if (field != null) {
                    break;
                }
            }
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
        } catch (Exception e) {
            return null;
        }
        return field;
    }

    static Field findFieldObjRecur(Class<?> targetCls, String name) {
        Field field = null;
        // Walks from targetCls up through its superclasses, stopping before Object, and returns
        // the first declared match made accessible.
        while (targetCls != Object.class) {
            try {
                field = targetCls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
            }
            targetCls = targetCls.getSuperclass();
        }
        return null;
    }

    public static <T> T findFieldRecur(Object target, String name) {
        // The cast to T is unchecked, so a wrong type fails only where the caller assigns the
        // result; null means the field was not found or could not be read.
        Field field = findFieldObjRecur(target.getClass(), name);
        if (field != null) {
            try {
                return (T) field.get(target);
            } catch (IllegalAccessException e) {
            }
        }
        return null;
    }

    /**
     * Created on the main thread inside showToast, so the no-argument Handler constructor binds it
     * to the main looper. Messages sent through it reach handleMessage here, which calls the
     * original handler and swallows anything that handler throws.
     */
    private static class HandlerProxy extends Handler {
        private Handler mHandler;

        public HandlerProxy(Handler handler) {
            this.mHandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                mHandler.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    }

    private static boolean isHuaWei() {
        String manufacturer = getManufacturer();
        if (manufacturer == null) {
            return false;
        }
        // getManufacturer returns upper-cased text, so the comparison ignores case.
        return manufacturer.equalsIgnoreCase("honor")
                || manufacturer.equalsIgnoreCase("huawei");
    }

    /**
     * Returns the trimmed, upper-cased manufacturer, or "UNKNOWN" when the value is null or
     * reading it throws.
     */
    public static String getManufacturer() {
        try {
            String str = Build.MANUFACTURER;
            if (str != null) {
                return str.trim().toUpperCase();
            }
        } catch (Exception e) {

        }

        return "UNKNOWN";
    }
}
