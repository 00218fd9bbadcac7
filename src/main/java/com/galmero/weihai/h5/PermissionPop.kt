/*
 * Shows a centered popup that explains a permission, requests it through XXPermissions when the
 * user confirms, and reports the outcome to the caller as (type, granted, permissions). The type
 * string picks the layout and the behaviour. "location_launch" and "location_setting" use location
 * layouts with tv_cancel and tv_confirm. Any other value uses the generic layout with btn_cancel
 * and btn_confirm. initPopupContent applies theme colors, then fixed texts, then per-type texts
 * and click handlers, so later steps can overwrite texts set by earlier ones.
 */
package com.galmero.weihai.h5

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.DisplayUtil

/**
 * The callback can run more than once per popup only if the permission library calls back more
 * than once; each button path below invokes it at most once, and the generic cancel never does.
 */
class PermissionPop(
    val ctx: Context,
    val type: String,
    val callback: (type: String, isSure: Boolean, permissions: MutableList<String>) -> Unit
) : CenterPopupView(ctx) {
    /**
     * Read once when the popup is constructed, so a theme change while the popup is open is not
     * picked up.
     */
    private val mThemeColor: Int = DecorationManager.getCurrentWithDef()


    companion object {
        fun show(
            context: Context,
            type: String,
            callback: (type: String, isSure: Boolean, permissions: MutableList<String>) -> Unit
        ) {
            // Outside taps and the back key are both disabled, so the popup closes only through
            // its own buttons or the permission callbacks.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PermissionPop(context, type, callback))
                .show()
        }
    }

    /**
     * Unrecognized type strings fall through to the generic layout, the same one used by location,
     * camera and storage.
     */
    override fun getImplLayoutId(): Int =
        if (type == "location_launch") R.layout.layout_location_permission
        else if (type == "location_setting") R.layout.pop_permission_location
        else R.layout.pop_permission

    override fun initPopupContent() {
        // The layout must be inflated by super first, otherwise every findViewById below and in
        // the init helpers would find nothing.
        super.initPopupContent()
        initColorState()
        initTranslate()
        if (type == "location_launch" || type == "location_setting") {
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                // Declining stores false under OPEN_LOCATION_PERMISSION and marks the shared
                // location helper as refused, then reports false with an empty list, since nothing
                // was requested.
                SpUtils.putValue("OPEN_LOCATION_PERMISSION", false)
                BaiduLocationUtils.getInstance(ctx).isRefuseLocationPermission = true
                dismiss()
                callback.invoke(type, false, mutableListOf())
            }

            findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                // The popup closes before the request starts, so only the system dialog and the
                // interceptor's explanation are visible while the user decides.
                dismiss()
                XXPermissions.with(ctx)
                    .permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .interceptor(
                        PermissionInterceptor(
                            "定位/位置权限使用说明".translate()
                                ,
                            (if (AppUtils.isZh) "您的位置信息将用于应用在为你提供\n相应服务时显示结果和打卡等内容" else "您的位置信息将用于应用在为你提供\\n相应服务时显示结果和打卡等内容")
                                .translate()
                                .replace(
                                    "\n",
                                    ""
                                )
                        )
                    )
                    .request(object : OnPermissionCallback {
                        // With two location permissions, granting only coarse gives allGranted
                        // false, so the callback reports false but still receives the partially
                        // granted list.
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                callback.invoke(type, true, permissions)
                            } else {
                                callback.invoke(type, false, permissions)
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            // The toast appears on every denial, whether or not doNotAskAgain is
                            // set.
                            ToastUtils.showShort("您已禁止权限请求，请在设置中手动打开位置权限")
                            callback.invoke(type, false, permissions)
                        }
                    })
            }
        } else {
            var title = ""
            var content = ""
            var desc = ""
            var pic = 0
            // For a type matching none of these branches, the texts stay empty and pic stays 0,
            // and the confirm button below does nothing.
            when (type) {
                "location" -> {
                    title = "获取位置权限".translate()
                    content = "打卡服务需要提供定位权限和信息，建议您允许获取相关权限，拒绝将无法使用打卡服务。".translate()
                    desc = "用于打卡时获取当前位置".translate()
                    pic = R.mipmap.permission_location
                }
                "camera" -> {
                    title = "访问相机权限".translate()
                    content = "当前服务需提供以下权限和信息，系统将弹窗提示或前往手机设置，建议您允许获取相关权限，拒绝将无法使用该服务。".translate()
                    desc = "用于设置头像、提交请假、提交加班等各类单据的附件上传场景".translate()
                    pic = R.mipmap.permission_camera
                }
                "storage" -> {
                    title = "访问存储空间权限".translate()
                    content = "当前服务需提供以下权限和信息，系统将弹窗提示或前往手机设置，建议您允许获取相关权限，拒绝将无法使用该服务。".translate()
                    desc = "用于各类单据的附件上传".translate()
                    pic = R.mipmap.permission_storage
                }
            }
            // These writes replace texts set earlier by initTranslate. For camera and storage, the
            // location defaults written there are overwritten here.
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_content).text = content
            findViewById<TextView>(R.id.tv_desc).text = desc
            findViewById<ImageView>(R.id.iv_pic).setImageResource(pic)

            findViewById<View>(R.id.btn_confirm).setOnClickListener {
                when (type) {
                    "location" -> {
                        // Unlike the launch and setting path, this popup stays open during the
                        // request and is closed inside each callback.
                        XXPermissions.with(ctx)
                            .permission(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    this@PermissionPop.dismiss()
                                    if (allGranted) {
                                        Log.d("Permission pop", "allGranted")
                                        callback.invoke(type, true, permissions)
                                    } else {
                                        callback.invoke(type, false, permissions)
                                        Log.d("Permission pop", "allGranted not")
                                    }
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    this@PermissionPop.dismiss()
                                    callback.invoke(type, false, permissions)
                                    Log.d("Permission pop", "onDenied")
                                }
                            })
                    }
                    "camera" -> {
                        XXPermissions.with(ctx)
                            .permission("android.permission.CAMERA")
                            .request(mediaPermissionCallback())
                    }
                    "storage" -> {
                        // All three media permissions are requested in one call and share the
                        // media callback, so a partial grant opens the app's permission settings.
                        XXPermissions.with(ctx)
                            .permission(
                                *arrayOf(
                                    arrayOf(
                                        "android.permission.READ_MEDIA_IMAGES",
                                        "android.permission.READ_MEDIA_VIDEO",
                                        "android.permission.READ_MEDIA_AUDIO",
                                    )
                                )
                            )
                            .request(mediaPermissionCallback())
                    }
                }
            }
            // Cancelling here only closes the popup. The callback is not invoked, so the caller
            // receives no result for this choice.
            findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        }
    }

    /**
     * Camera and storage: if not all permissions are granted, the app's permission settings open
     * instead of a false callback. A denial reports false. The popup closes either way.
     */
    private fun mediaPermissionCallback() = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (allGranted) {
                callback.invoke(type, true, permissions)
            } else {
                XXPermissions.startPermissionActivity(ctx)
            }
            dismiss()
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            dismiss()
            callback.invoke(type, false, permissions)
        }
    }

    /**
     * Sets the fixed texts for each layout before the per-type texts are applied. Chinese users
     * see the source strings directly, and other users see them passed through translate.
     */
    private fun initTranslate() {
        if (type == "location_launch") {
            this@PermissionPop.findViewById<TextView>(R.id.titleTv).text =
                "地理位置授权开启".translate()
            // In the Chinese branch, the content keeps a real line break. In the other branch, the
            // text given to translate contains a backslash followed by n.
            this@PermissionPop.findViewById<TextView>(R.id.contentTv).text =
                if (AppUtils.isZh)
                    "您的位置信息将用于应用在为你提供\n相应服务时显示结果和打卡等内容"
                else
                    "您的位置信息将用于应用在为你提供\\n相应服务时显示结果和打卡等内容".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_cancel).text =
                "以后再说".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_confirm).text =
                "开启位置".translate()
        } else if (type == "location_setting") {
            this@PermissionPop.findViewById<TextView>(R.id.titleTv).text =
                if (AppUtils.isZh) "允许“微海APP”在您使用时获取你的地理位置授权" else "允许“微海APP”在您使用时获取你的地理位置授权".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_content).text =
                if (AppUtils.isZh)
                    "您的位置信息将用于应用在为你提供\n相应服务时显示结果和打卡等内容"
                else
                    "您的位置信息将用于应用在为你提供\\n相应服务时显示结果和打卡等内容".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_cancel).text =
                "不允许".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_confirm).text =
                "允许".translate()
        } else {
            // The generic layout has both titleTv, a header, and tv_title, the permission name.
            // tv_title, tv_content and tv_desc receive location texts here, which initPopupContent
            // replaces for camera and storage.
            this@PermissionPop.findViewById<TextView>(R.id.titleTv).text =
                "温馨提示".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_content).text =
                "打卡服务需要提供定位权限和信息，建议您允许获取相关权限，拒绝将无法使用打卡服务。".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_title).text =
                "获取位置权限".translate()
            this@PermissionPop.findViewById<TextView>(R.id.tv_desc).text =
                "用于打卡时获取当前位置".translate()
            this@PermissionPop.findViewById<TextView>(R.id.btn_confirm).text =
                "允许".translate()
            this@PermissionPop.findViewById<TextView>(R.id.btn_cancel).text =
                "暂不开启".translate()
        }
    }

    /**
     * Any exception from a missing view or a view of another class is caught and logged, so the
     * popup still shows with its layout's default styling.
     */
    private fun initColorState() {
        try {
            if (type == "location_launch") {
                // Cancel is drawn as an outlined button: theme-colored text, white fill and a 1 dp
                // stroke in the theme color. Confirm gets a solid theme-colored fill.
                val tvCancel: ShapeTextView = findViewById(R.id.tv_cancel)
                tvCancel.setTextColor(mThemeColor)
                tvCancel.shapeDrawableBuilder.setSolidColor(Color.WHITE)
                    .setStrokeColor(mThemeColor)
                    .setStrokeSize(DisplayUtil.dpToPx(1))
                    .intoBackground()

                val tvConfirm: ShapeTextView = findViewById(R.id.tv_confirm)
                tvConfirm.shapeDrawableBuilder.setSolidColor(mThemeColor)
                    .intoBackground()
            } else if (type == "location_setting") {
                // The setting layout only tints the confirm text; both buttons keep their
                // background from the layout.
                this@PermissionPop.findViewById<TextView>(R.id.tv_confirm)!!.setTextColor(mThemeColor)
            } else {
                // The generic confirm button must be a ShapeTextView here, unlike in
                // initTranslate, where it is only read as a TextView.
                this@PermissionPop.findViewById<ShapeTextView>(R.id.btn_confirm).shapeDrawableBuilder.setSolidColor(mThemeColor)
                    .intoBackground()
            }
        } catch (e: Exception) {
            Log.e("permission pop", "-> ${e.message}")
        }

    }
}
