// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves: the answer to a permission
// request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted (when at least one is); allGranted tells whether every
     * requested permission is.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that are denied (when at least one is); doNotAskAgain is true when one of them
     * can no longer be asked for (the user chose "don't ask again"), so only the settings page can grant it.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
