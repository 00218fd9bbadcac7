/*
 * Requests permissions by registering a local broadcast receiver and then launching
 * PermissionsActivity. The result comes back as a broadcast holding permission names and result
 * codes, and the receiver turns it into a grant or deny callback.
 */
package com.galmero.commonlib.screenshot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object PermissionsUtils : Logger{

    fun request(context: Context, permission: Array<String>, listener: PermissionListener) {

        // Receives the result from PermissionsActivity once and unregisters itself
        val permissionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    val permissions =
                        intent.getStringArrayExtra("extra_permissions") ?: arrayOf()
                    // Counts as granted only if no code differs from PERMISSION_GRANTED, so [0,
                    // -1] is denied, and a missing or empty result array counts as granted.
                    val granted = (intent.getIntArrayExtra("extra_permissions_result")
                        ?: intArrayOf()).firstOrNull {
                        it != PackageManager.PERMISSION_GRANTED
                    } == null

                    if (granted) {
                        listener.onPermissionGrant(permissions)
                    } else {
                        listener.onPermissionDenied(permissions)
                    }
                }catch (exception : Exception){
                    // Exceptions thrown by the listener are caught here too and only logged.
                    error {
                        exception.toString()
                    }
                }finally {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                }
            }
        }

        // The receiver is registered before the activity starts, so a quick reply cannot arrive
        // while nothing is listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            permissionReceiver,
            IntentFilter("action_permissions_response")
        )

        PermissionsActivity.startForResult(context, permission)
    }
}
