package com.galmero.commonlib

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.galmero.commonlib.databinding.PermissionDescriptionPopupBinding
import com.galmero.commonlib.utils.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions

/**
 * A request callback that runs granted once every permission is given, and refused on a partial
 * grant or a refusal (a refusal reaches only onDenied, which the lambda form of request leaves
 * empty).
 */
fun allGrantedOr(refused: () -> Unit, granted: () -> Unit): OnPermissionCallback = object : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) = if (allGranted) granted() else refused()

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) = refused()
}

/**
 * Answers a page's location prompt: allowed once every location permission is given, refused
 * otherwise; a partial grant also asks the user to turn location on in the settings.
 */
fun locationPromptAnswer(origin: String?, callback: GeolocationPermissions.Callback?): OnPermissionCallback = object : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) ToastUtils.showShort("请在设置中开启定位权限")
        callback?.invoke(origin, allGranted, allGranted)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        callback?.invoke(origin, false, false)
    }
}

/**
 * 权限申请拦截：while the system permission dialog is up, a description popup at the top of the
 * screen says why the permissions are needed (title above content; with only one text given it
 * is shown as the content). When a permission is denied for good, a dialog offers the app's
 * settings page, unless silentOnDenied is true (the caller copes with a denial on its own).
 */
class PermissionInterceptor @JvmOverloads constructor(
    private val title: String? = null,
    private val content: String? = null,
    private val silentOnDenied: Boolean = false
) : OnPermissionInterceptor {

    private var popup: PopupWindow? = null

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        showDescription(activity)
        super.launchPermissionRequest(activity, allPermissions, callback)
    }

    override fun deniedPermissionRequest(
        activity: Activity?,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback)
        if (doNotAskAgain && !silentOnDenied && activity != null) {
            showSettingsDialog(activity, deniedPermissions)
        }
    }

    override fun finishPermissionRequest(
        activity: Activity?,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        dismissDescription()
    }

    private fun message(): String? = if (content.isNullOrEmpty()) title else content

    private fun heading(): String? = if (content.isNullOrEmpty()) null else title

    private fun showDescription(activity: Activity) {
        val text = message()
        if (text.isNullOrEmpty() || activity.isFinishing) return
        dismissDescription()
        val binding = PermissionDescriptionPopupBinding.inflate(LayoutInflater.from(activity))
        val heading = heading()
        binding.titleTv.text = heading
        binding.titleTv.visibility = if (heading.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPermissionDescriptionMessage.text = text
        val window = PopupWindow(
            binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.isFocusable = false
        window.isTouchable = true
        window.isOutsideTouchable = false
        popup = window
        val decor = activity.window.decorView
        decor.post {
            if (popup === window && !activity.isFinishing && decor.windowToken != null) {
                runCatching { window.showAtLocation(decor, Gravity.TOP, 0, 0) }
            }
        }
    }

    private fun dismissDescription() {
        popup?.let { runCatching { if (it.isShowing) it.dismiss() } }
        popup = null
    }

    private fun showSettingsDialog(activity: Activity, denied: List<String>) {
        if (activity.isFinishing) return
        runCatching {
            AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(message() ?: activity.getString(R.string.common_permission_manual_fail_hint))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.common_permission_goto_setting_page) { dialog, _ ->
                    dialog.dismiss()
                    XXPermissions.startPermissionActivity(activity, denied)
                }
                .show()
        }
    }
}
