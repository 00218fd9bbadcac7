/*
 * A bottom popup showing one contact (avatar from triple.third, name from triple.first, phone
 * number from triple.second) with two action buttons tinted in the theme color. initPopupContent
 * colors and labels the buttons, and onCreate fills the contact fields and wires the clicks. The
 * phone button reports true and the other button reports false through callback, then the popup
 * dismisses. Closing with iv_close dismisses without calling callback, so a caller may get no
 * result at all.
 */
package com.galmero.weihai.work

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

class AddWechatPop(
    context: Context,
    val appName: String,
    val triple: Triple<String?, String?, String?>,
    val callback: (Boolean) -> Unit
) :
    BottomPopupView(context) {
    /**
     * Read once when the popup is built, so a theme change made while it is open is not reflected.
     */
    val mThemeColor: Int = DecorationManager.getCurrentWithDef()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_appinfo_connect
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The builder only holds settings; intoBackground builds the drawable and sets it, so the
        // color change shows only after that call.
        findViewById<ShapeTextView>(R.id.tv_phone).shapeDrawableBuilder.apply {
            solidColor = mThemeColor
        }.intoBackground()
        findViewById<ShapeTextView>(R.id.tv_wechat).shapeDrawableBuilder.apply {
            solidColor = mThemeColor
        }.intoBackground()
        findViewById<TextView>(R.id.tv_company_phone).setTextColor(mThemeColor)
        initTranslate()
    }

    private fun initTranslate() {
        findViewById<TextView>(R.id.title1).text =
            translate("为你提供专属服务")
        findViewById<TextView>(R.id.tv_phone).text = translate("拨打电话")
        findViewById<TextView>(R.id.tv_wechat).text = translate("添加企微")
    }

    override fun onCreate() {
        super.onCreate()

        val ivBossHeader = findViewById<ImageView>(R.id.iv_boss_header)
        // The "%@" placeholder is swapped for appName after translate runs; if a translation drops
        // "%@", the app name does not appear.
        findViewById<TextView>(R.id.title2).text =
            translate("添加%@专属顾问，可通过微海应用在线进行相关问题咨询").replace(
                "%@",
                appName
            )
        GlideUtils.showImage(
            context,
            triple.third,
            ivBossHeader,
            place = R.mipmap.icon_placeholder
        )
        // Null name or phone from the triple leaves the TextView empty.
        findViewById<TextView>(R.id.tv_boss_name).text = triple.first
        findViewById<TextView>(R.id.tv_company_phone).text = triple.second

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // The callback fires before dismiss, so the caller gets the choice while the popup is
        // still attached.
        findViewById<ShapeTextView>(R.id.tv_phone).setOnClickListener {
            callback(true)
            dismiss()
        }

        findViewById<ShapeTextView>(R.id.tv_wechat).setOnClickListener {
            callback(false)
            dismiss()
        }
    }
}
