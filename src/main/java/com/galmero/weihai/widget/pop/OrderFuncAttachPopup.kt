/*
 * Attaches a popup above or below a target view, offering up to two text actions, and hides an
 * action whose string is empty. A click dismisses, then passes 0 for the top item or 1 for the
 * bottom one to the callback. The border and the highlighted item's background take the current
 * decoration's rgbValue at 7% alpha, or #1F5EE4 when there is no current decoration. Only one item
 * is highlighted: the top item when topStr is non-empty, otherwise the bottom one.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.goneIf

/**
 *    订单功能设置
 * */
class OrderFuncAttachPopup(
    val mContext: Context,
    private val topStr: String, private val botStr: String,
    val callback: ((Int) -> Unit)
) :
    AttachPopupView(mContext) {

    private var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<ShapeRelativeLayout>(R.id.bgRl).let {
            // The stroke uses the same translucent tint as the highlighted background.
            // intoBackground must follow for the change to show.
            it.shapeDrawableBuilder.setStrokeColor(
                Color.parseColor(
                    addAlphaToHexColor(
                        0.07,
                        DecorationManager.getCurrent()?.rgbValue ?: "#1F5EE4"
                    )
                )
            )
            it.shapeDrawableBuilder.intoBackground()
        }

        findViewById<ShapeTextView>(R.id.tv).let {
            // goneIf hides the item when its text is empty, so its click code 0 can't be sent.
            it.goneIf(topStr.isEmpty())
            it.text = topStr
            Log.e("top str", "topstr-> $topStr")
            it.setTextColor(mThemeColor)
            it.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            it.shapeDrawableBuilder.setSolidColor(
                Color.parseColor(
                    addAlphaToHexColor(
                        0.07,
                        DecorationManager.getCurrent()?.rgbValue ?: "#1F5EE4"
                    )
                )
            )
            it.shapeDrawableBuilder.intoBackground()

        }

        findViewById<ShapeTextView>(R.id.tv2).let {
            it.goneIf(botStr.isEmpty())
            it.text = botStr
            Log.e("top str", "bot str-> $botStr")
            it.setOnClickListener {
                dismiss()
                callback.invoke(1)
            }
            // With the top item hidden, the bottom item takes the theme text color and the tinted
            // background, so the visible item is still highlighted.
            if (topStr.isEmpty()) {
                it.setTextColor(mThemeColor)
                it.shapeDrawableBuilder.setSolidColor(
                    Color.parseColor(
                        addAlphaToHexColor(
                            0.07,
                            DecorationManager.getCurrent()?.rgbValue ?: "#1F5EE4"
                        )
                    )
                )
                it.shapeDrawableBuilder.intoBackground()
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_func_layout
    }

    /**
     * Builds an #AARRGGBB string. An alpha of 0.07 gives 0.07 * 255 = 17.85, truncated to 17,
     * which is "11", so "#1F5EE4" becomes "#111F5EE4". An 8-digit value has its first two digits
     * replaced by the new alpha. Any other length, such as "#FFF", throws
     * IllegalArgumentException.
     */
    private fun addAlphaToHexColor(alphaDouble: Double, hexColor: String): String {
        // 将alpha值转换为0-255的范围
        val alpha = (alphaDouble.coerceIn(0.0, 1.0) * 255).toInt()
        // 将alpha值转换为两位十六进制字符串
        val alphaHex = String.format("%02X", alpha)
        // 去掉 '#' 前缀，如果存在
        val cleanHexColor = if (hexColor.startsWith("#")) hexColor.substring(1) else hexColor
        return when (cleanHexColor.length) {
            6 -> "#$alphaHex$cleanHexColor"  // 如果是#RRGGBB
            // 如果是8位颜色值
            8 -> {
                val rgba = alphaHex + cleanHexColor.substring(2)
                "#$rgba"
            }
            else -> throw IllegalArgumentException("Invalid hex color format")
        }
    }


    companion object {
        /**
         * isTop picks whether the popup sits above or below targetView. Both the status bar shadow
         * and the dimmed background are turned off.
         */
        fun show(mContext: Context, targetView:View, topStr: String, botStr: String, isTop: Boolean = true, callback: ((Int) -> Unit)) {
            XPopup.Builder(mContext)
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .popupPosition(if (isTop) PopupPosition.Top else PopupPosition.Bottom)
                .atView(targetView)
                .asCustom(OrderFuncAttachPopup(mContext, topStr ,botStr, callback))
                .show()
        }
    }

}
