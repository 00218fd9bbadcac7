/*
 * Shows a centered dialog that asks for a rejection reason. Cancel only closes it. Confirm with an
 * empty field shows a toast and keeps the dialog open; otherwise the entered text goes to
 * listener.onReject and the dialog closes.
 */
package com.galmero.weihai.widget.pop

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

    override fun getImplLayoutId(): Int {
        return R.layout.layout_apply_reject_popup
    }

    companion object {
        fun show(context: Context?, listener: RejectWithRemarkListener) {
            context?.let {
                XPopup.Builder(context).asCustom(ApplyRejectPopupView(context, listener)).show()
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val text = findViewById<EditText>(R.id.et).text.toString()
            // Only an exactly empty field is refused: the text is not trimmed, so a reason of just
            // spaces is passed on.
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入驳回原因")
                return@setOnClickListener
            }
            listener.onReject(text)
            dismiss()
        }
    }
}
