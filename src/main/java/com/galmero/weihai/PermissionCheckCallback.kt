/*
 * Starts the location client only on success, then asks the activity to show its notification
 * prompt either way.
 */
package com.galmero.weihai

import com.galmero.weihai.utils.BaiduLocationUtils

internal class PermissionCheckCallback(
    private val activity: HomeActivity
) : (String, Boolean, List<String>) -> Unit {
    override fun invoke(type: String, success: Boolean, permissions: List<String>) {
        if (success) {
            BaiduLocationUtils.getInstance(activity).initLocationClient()
        }
        activity.showOpenNotifyDialog()
    }
}
