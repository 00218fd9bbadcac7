// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves: checks and requests Android
// runtime permissions and calls back with the granted and denied ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final String TAG = "XXPermissions";

    private final Context mContext;
    private final Fragment mFragment;
    private final List<String> mPermissions = new ArrayList<>();
    private OnPermissionInterceptor mInterceptor;

    private XXPermissions(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getContext(), fragment);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] group : groups) {
                permission(group);
            }
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * Calls back at once when every permission is granted already; otherwise shows the system request (through
     * the interceptor) and calls back with its outcome.
     */
    public void request(OnPermissionCallback callback) {
        OnPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new OnPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(mPermissions);
        Activity activity = mFragment != null ? mFragment.getActivity() : findActivity(mContext);
        Context context = activity != null ? activity : mContext;
        if (all.isEmpty() || context == null) {
            Log.w(TAG, "nothing to request: no permission or no context");
            return;
        }
        if (isGranted(context, all)) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
            interceptor.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // No screen to ask on: the permissions stay denied.
            Log.w(TAG, "no running activity to request " + all + " from");
            List<String> denied = new ArrayList<>();
            for (String permission : all) {
                if (!isGranted(context, permission)) {
                    denied.add(permission);
                }
            }
            if (callback != null) {
                callback.onDenied(denied, false);
            }
            return;
        }
        interceptor.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    private static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        String name = platformName(permission);
        return name == null
                || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission to check on this Android version: the media permissions of Android 13 are the storage read
     * permission before it, and the storage write permission is not needed (null) from Android 11 on.
     */
    static String platformName(String permission) {
        if (permission.startsWith("android.permission.READ_MEDIA_")
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Permission.READ_EXTERNAL_STORAGE;
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return null;
        }
        return permission;
    }

    /** Opens this app's page in the system settings, where the user can grant permissions by hand. */
    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, null);
    }

    /**
     * This stub ignores the permission list and always opens the app details page, or the general
     * settings page if that fails; the library uses the list to pick a settings page for special
     * permissions.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            if (findActivity(context) == null) {
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(settings);
            } catch (ActivityNotFoundException ignored) {
                Log.w(TAG, "no settings screen to open", ignored);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
