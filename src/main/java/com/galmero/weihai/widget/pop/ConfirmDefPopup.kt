/*
 * Shows a centered confirm dialog with a title, content and two buttons, and reports the choice
 * through callback as -1 for the left button or 1 for the right. Both buttons dismiss after
 * invoking callback. The companion show builds it through XPopup, only for a non-null context,
 * destroys it on dismiss, and lets isAutoDismiss decide whether an outside tap closes it. An empty
 * leftStr hides the left button and its divider, leaving a single-button dialog.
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
import com.galmero.weihai.ext.translate

/**
 * callback is a var, so it can be swapped before a tap. The button listeners read it at click
 * time.
 */
class ConfirmDefPopup(
    val title: String, val content: String,
    private val leftStr: String, private val rightStr: String,
    context: Context, var callback: (Int) -> Unit
) :
    CenterPopupView(context) {
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = leftStr
            setOnClickListener {
                // callback runs before dismiss, so the popup is still showing when the caller
                // reacts.
                callback.invoke(-1)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = rightStr
            // Only the confirm button goes through setDebounceOnClickListener with 800. Cancel
            // uses a plain listener.
            setDebounceOnClickListener(800) {
                callback.invoke(1)
                dismiss()
            }
        }

        // The check uses leftStr itself, so passing "" to show is how a caller gets a one-button
        // dialog.
        if (leftStr.isEmpty()) {
            findViewById<View>(R.id.div).gone()
            findViewById<View>(R.id.tv_cancel).gone()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_confirm_default_layout
    }

    companion object {
        /**
         * @param title title of popup
         * @param content content to tips
         * @param leftStr left button title
         * @param rightStr right button title
         */
        fun show(
            title: String, content: String,
            leftStr: String = "取消".translate(),
            rightStr: String,
            context: Context?,
            isAutoDismiss: Boolean = false,
            callback: (Int) -> Unit
        ) {
            // A null context shows nothing and callback is never called. When isAutoDismiss is
            // true, an outside tap closes the dialog without calling callback, since only the
            // button listeners invoke it.
            if (context != null) {
                XPopup.Builder(context)
                    .dismissOnTouchOutside(isAutoDismiss)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        ConfirmDefPopup(
                            title,
                            content,
                            leftStr,
                            rightStr,
                            context,
                            callback
                        )
                    )
                    .show()
            }
        }
    }
}
