/*
 * Bottom popup that lets the user turn push notifications on or off for one named channel. A
 * status of 1 is treated as currently off, so only the receive button is shown; any other value is
 * treated as on, so only the stop button is shown. The explanatory line is formatted with name to
 * match that state. Button taps report the choice through callback and leave dismissal to the
 * caller; the close icon dismisses the popup itself.
 */
package com.galmero.weihai.message

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil

class NotifySettingtPop(context: Context, val status: Int, val name: String, val callback: (Boolean) -> Unit) :
    BottomPopupView(context) {

    private val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_notify_setting
    }

    override fun onCreate() {
        super.onCreate()

        // Outlined style: white fill with a theme-colour stroke of half a dp. The result of
        // dpToPx(0.5F) is truncated to whole pixels, so a value of 1.5 px becomes a 1 px stroke.
        findViewById<ShapeTextView>(R.id.tv_notify_no).apply {
            text = translate("不再推送")
            setTextColor(mThemeColor)
            shapeDrawableBuilder.apply {
                setSolidColor(Color.WHITE)
                setStrokeSize(DisplayUtil.dpToPx(0.5F).toInt())
                setStrokeColor(mThemeColor)
            }.intoBackground()
            setOnClickListener {
                // Passes false, meaning stop pushing; the popup stays open until the caller
                // dismisses it.
                callback(false)
            }
        }

        findViewById<ShapeTextView>(R.id.tv_notify_yes).apply {

            text = translate("接收推送")
            shapeDrawableBuilder.apply {
                setSolidColor(mThemeColor)
            }.intoBackground()
            setOnClickListener {
                // Passes true, meaning receive pushes; this tap does not dismiss the popup either.
                callback(true)
            }
        }
        // Both buttons are built and wired above, and one of them is hidden here. String.format
        // puts name into the %s of the translated template.
        var title2Str: String
        when (status) {
            1 -> {
                findViewById<View>(R.id.tv_notify_no).gone()
                title2Str = String.format(translate("当前已关闭【%s】消息通知，可点击下方【接收推送】开启消息"), name)
            }
            else -> {
                findViewById<View>(R.id.tv_notify_yes).gone()
                title2Str = String.format(translate("当前已开启【%s】消息通知，可点击下方【不再推送】关闭消息"), name)
            }
        }
        findViewById<TextView>(R.id.title2).apply {
            text = title2Str
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.title1).apply {
            text = translate("消息设置")
        }
    }

}
