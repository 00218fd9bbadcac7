// Stand-in for the one-key sign-in SDK (com.chuanglan.shanyan_sdk), which no registry serves: it answers that one-key sign-in is not available on this device, so the app goes on to its own login screens.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-key sign-in. The device's carrier number cannot be had here, so fetching it and opening the
 * authorization page both fail with {@link #CODE_UNAVAILABLE} (the success codes are 1022 and 1000),
 * answered on the main thread; no authorization page is ever shown.
 */
public final class OneKeyLoginManager {
    private static final int CODE_UNAVAILABLE = 1023;
    private static final String REASON = "One-key sign-in is not available on this device";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnClickPrivacyListener privacyListener;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the device's number in advance; here it answers that it is unavailable. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            main.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, failure()));
        }
    }

    /**
     * Opens the authorization page; here it reports to {@code openListener} that the page could not
     * open, and {@code loginListener} is not called because no sign-in took place.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            main.post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, failure()));
        }
    }

    /** Keeps the look of the authorization page for portrait and landscape. */
    public synchronized void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** Keeps the listener told about taps on the page's privacy links; no page shows here. */
    public synchronized void setPrivacyOnClickListener(OnClickPrivacyListener listener) {
        privacyListener = listener;
    }

    /** Shows or hides the loading view of the authorization page; none is shown here. */
    public void setLoadingVisibility(boolean visible) {
    }

    /** Closes the authorization page; none is open here. */
    public void finishAuthActivity() {
    }

    /** Drops the number fetched in advance; none was fetched here. */
    public void clearScripCache(Context context) {
    }

    private static String failure() {
        try {
            return new JSONObject()
                    .put("innerCode", CODE_UNAVAILABLE)
                    .put("innerDesc", REASON)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
