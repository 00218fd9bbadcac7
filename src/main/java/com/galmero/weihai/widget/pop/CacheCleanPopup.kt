/*
 * Shows a centered confirm dialog with a caller-supplied message and button labels. The result
 * goes to callback: -1 for the left button, 1 for the right, and the dialog dismisses after
 * either. show does nothing for a null context and destroys the popup on dismiss. Tapping outside
 * closes the dialog only when isAutoDismiss is true, and no callback fires in that case.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.setDebounceOnClickListener

class CacheCleanPopup(
    val content: String,
    private val leftStr: String,
    private val rightStr: String,
    context: Context,
    var callback: (Int) -> Unit
) : CenterPopupView(context) {

    companion object {
        /**
         * leftStr has a non-empty default, so the cancel button and divider are hidden only when a
         * caller passes an empty string explicitly.
         */
        fun show(
            content: String,
            leftStr: String = "取消",
            rightStr: String,
            context: Context?,
            isAutoDismiss: Boolean = false,
            callback: (Int) -> Unit
        ) {
            context?.apply {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(isAutoDismiss) //默认点击外部不关闭，true表示关闭点击外部
                    .isDestroyOnDismiss(true)
                    .asCustom(CacheCleanPopup(content, leftStr, rightStr, this, callback))
                    .show()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.pop_cache_clean_layout

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_content).text = content

        findViewById<TextView>(R.id.tv_cancel).run {
            text = leftStr
            setOnClickListener {
                callback.invoke(-1)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).run {
            text = rightStr
            // Only confirm goes through setDebounceOnClickListener with 800; cancel uses a plain
            // listener.
            setDebounceOnClickListener(800) {
                callback.invoke(1)
                dismiss()
            }
        }

        //左侧文案为空时隐藏取消按钮和分割线
        if (leftStr.isEmpty()) {
            findViewById<View>(R.id.div).gone()
            findViewById<View>(R.id.tv_cancel).gone()
        }
    }
}
