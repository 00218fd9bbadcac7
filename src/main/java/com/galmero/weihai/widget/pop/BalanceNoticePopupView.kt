/*
 * Shows a centered notice whose layout and confirm action depend on type. For "charge", confirm
 * calls block with an empty string and then dismisses. For any other type, the other layout is
 * used, confirm is tinted with the theme colour and only dismisses. Cancel always just dismisses.
 * show does nothing for a null context, and the popup is destroyed on dismiss.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager

class BalanceNoticePopupView(context: Context, val type: String, val block: (Any) -> Unit) :
    CenterPopupView(context) {

    companion object {
        fun show(context: Context?, type: String, block: (Any) -> Unit) {
            context?.apply {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(BalanceNoticePopupView(this, type, block))
                    .show()
            }
        }
    }

    /**
     * The colour is read once, when the popup is constructed, so a theme change while it is open
     * is not picked up.
     */
    private var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun getImplLayoutId() =
        if (type == "charge") {
            R.layout.pop_charge_layout
        } else {
            R.layout.pop_balance_no_more_layout
        }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (type == "charge") {
                block.invoke("")
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        if (type != "charge") {
            // In this branch tv_confirm is looked up as a ShapeTextView, so the non-charge layout
            // must use that view type for the id or the cast fails.
            findViewById<ShapeTextView>(R.id.tv_confirm).run {
                shapeDrawableBuilder.setSolidColor(mThemeColor)
                shapeDrawableBuilder.intoBackground()
            }
        }
    }
}
