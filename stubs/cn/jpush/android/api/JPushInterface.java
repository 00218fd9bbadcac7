// Stand-in for the push service client (cn.jpush.android), which no registry serves: registration works on the device (one registration id per install) and no push message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/** Push client calls of the app. */
public final class JPushInterface {
    private static final String PREFS = "push_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_BADGE = "badge";

    private JPushInterface() {
    }

    /** Starts the client: it registers this install. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * The registration id of this install: made once (19 hex digits) and kept in the app's private
     * preferences, so it stays the same until the app data is cleared.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.isEmpty()) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(19);
            for (int i = 0; i < 19; i++) {
                sb.append(Character.forDigit(random.nextInt(16), 16));
            }
            id = sb.toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    /** Records the launcher badge count; negative counts are taken as 0. */
    public static void setBadgeNumber(Context context, int num) {
        prefs(context).edit().putInt(KEY_BADGE, Math.max(0, num)).apply();
    }

    /** Removes the notifications the push service posted; it posts none here, so none are removed. */
    public static void clearAllNotifications(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
