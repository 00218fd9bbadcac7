// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves: asks Android for the
// permissions through the activity's result registry and hands the outcome to the interceptor and callback.
package com.hjq.permissions;

import android.app.Activity;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class PermissionRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequest() {
    }

    /** Shows the system request for those of the permissions that are not granted yet, then delivers. */
    static void launch(Activity activity, List<String> allPermissions, OnPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(allPermissions);
        List<String> ask = new ArrayList<>();
        for (String permission : all) {
            String name = XXPermissions.platformName(permission);
            if (name != null && !ask.contains(name) && !XXPermissions.isGranted(activity, permission)) {
                ask.add(name);
            }
        }
        if (ask.isEmpty()) {
            deliver(activity, all, interceptor, callback);
            return;
        }
        // Unlike the library, which can ask from any Activity, this stub asks only from a
        // ComponentActivity and otherwise delivers the permissions as denied without showing a
        // dialog.
        if (!(activity instanceof ComponentActivity)) {
            // Only an AndroidX activity can ask here; the others leave the permissions denied.
            Log.w("XXPermissions", activity + " is not a ComponentActivity, cannot request " + ask);
            deliver(activity, all, interceptor, callback);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    deliver(activity, all, interceptor, callback);
                });
        launcher[0].launch(ask.toArray(new String[0]));
    }

    private static void deliver(Activity activity, List<String> all, OnPermissionInterceptor interceptor,
                                OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : all) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                String name = XXPermissions.platformName(permission);
                if (name != null && !activity.shouldShowRequestPermissionRationale(name)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }
}
