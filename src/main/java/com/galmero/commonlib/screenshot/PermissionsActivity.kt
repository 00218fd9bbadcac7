/*
 * Asks the system for runtime permissions on a caller's behalf and reports the outcome as exactly
 * one local broadcast. startForResult launches it with the permission array. onCreate either
 * answers at once or issues a single requestPermissions. onRequestPermissionsResult broadcasts the
 * system's answer. If the activity is destroyed before any answer, onDestroy broadcasts every
 * permission as denied. The answered flag links these paths so a real answer is not followed by a
 * denied one.
 */
package com.galmero.commonlib.screenshot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Transparent activity that asks for permissions and broadcasts the answer locally as
 * "action_permissions_response" (extras "extra_permissions" and "extra_permissions_result"), which
 * PermissionsUtils.request waits for. It finishes as soon as the answer is sent.
 */
class PermissionsActivity : Activity() {

    /**
     * Set by every sendResult and read in onDestroy to decide whether the denied fallback is still
     * needed.
     */
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: arrayOf()
        // Before API 23 permissions are granted at install, so each one is reported granted. An
        // empty array gives an empty answer.
        if (permissions.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Nothing to ask, or granted at install time.
            sendResult(permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
            return
        }
        // When the activity is recreated, the request issued by the earlier instance is still
        // pending, so it is not asked again.
        if (savedInstanceState == null) requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. An interrupted request can deliver empty arrays, and
        // these are broadcast as they are.
        if (requestCode == REQUEST_CODE) sendResult(permissions, grantResults)
    }

    override fun onDestroy() {
        // Closed without an answer: report every permission as denied so the caller is released.
        if (!answered && !isChangingConfigurations) {
            val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: arrayOf()
            // finish is false because the activity is already being destroyed.
            // isChangingConfigurations above skips recreation, where the new instance still
            // answers.
            sendResult(permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED }, false)
        }
        super.onDestroy()
    }

    private fun sendResult(permissions: Array<String>, results: IntArray, finish: Boolean = true) {
        answered = true
        val intent = Intent(ACTION_RESPONSE)
            .putExtra(EXTRA_PERMISSIONS, permissions)
            .putExtra(EXTRA_RESULT, results)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        if (finish) {
            finish()
            // Called right after finish so the transparent screen closes with no exit animation.
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        const val ACTION_RESPONSE = "action_permissions_response"
        const val EXTRA_PERMISSIONS = "extra_permissions"
        const val EXTRA_RESULT = "extra_permissions_result"
        private const val REQUEST_CODE = 0x5C

        @JvmStatic
        fun startForResult(context: Context, permissions: Array<String>) {
            val intent = Intent(context, PermissionsActivity::class.java)
                .putExtra(EXTRA_PERMISSIONS, permissions)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
