// Stand-in for the push service's vendor-token manager (cn.jpush.android), which no registry serves.
package cn.jpush.android.ups;

import android.content.Context;

/** Vendor push token calls. */
public final class JPushUPSManager {
    private JPushUPSManager() {
    }

    /** Drops this device's vendor push token; that always succeeds (result code 0). */
    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callback) {
        if (callback != null) {
            callback.onResult(new TokenResult(0));
        }
    }
}
