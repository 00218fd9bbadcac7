/*
 * Centered confirmation dialog. Confirm calls the listener with the clicked view and then
 * dismisses, while cancel only dismisses and never calls the listener. show does nothing for a
 * null context, and the popup is destroyed on dismiss.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R

/**
 *  order change popup
 * */
class OrderChangeNoticePopupView(
    context: Context,
    var listener: View.OnClickListener
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_change_notice_layout
    }


    companion object {
        fun show(context: Context?, listener: View.OnClickListener) {
            context?.let {
                XPopup.Builder(it)
                    .isDestroyOnDismiss(true)
                    .asCustom(OrderChangeNoticePopupView(it, listener))
                    .show()
            }
        }
    }

}
