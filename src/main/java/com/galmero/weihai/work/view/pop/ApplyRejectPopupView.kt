/*
 * Shows a centred dialog that asks for a rejection reason, built through XPopup by the companion's
 * show. Cancel only dismisses. Confirm reads the EditText and hands the text to the listener,
 * unless the text is empty.
 */
package com.galmero.weihai.work.view.pop

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.service.callback.RejectWithRemarkListener

class ApplyRejectPopupView(context: Context, var listener: RejectWithRemarkListener) :
    CenterPopupView(context) {
    companion object {
        fun show(context: Context?, listener: RejectWithRemarkListener) {
            if (context != null)
                XPopup.Builder(context)
                    .asCustom(ApplyRejectPopupView(context, listener))
                    .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_apply_reject_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val remark = findViewById<EditText>(R.id.et).text.toString()
            // Only a zero-length string is blocked, because the text is not trimmed, so
            // whitespace-only input passes. The popup stays open so a reason can be typed.
            if (remark.isEmpty()) {
                ToastUtils.showShort("请输入驳回原因")
                return@setOnClickListener
            }
            // The listener runs before dismiss, while the popup is still showing.
            listener.onReject(remark)
            this.dismiss()
        }
    }
}
