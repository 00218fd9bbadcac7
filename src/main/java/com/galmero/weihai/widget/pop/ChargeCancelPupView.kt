/*
 * Shows a centered charge-cancel dialog whose layout depends on hasPermission. Confirm calls block
 * with an empty string and then dismisses; cancel only dismisses. With permission, the charge
 * layout is reused and its texts are replaced; without it, the other layout's own texts stay. show
 * does nothing for a null context and destroys the popup on dismiss.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R

class ChargeCancelPupView(context: Context, private val hasPermission: Boolean, val block: (Any) -> Unit) :
    CenterPopupView(context) {

    companion object {
        fun show(context: Context?, hasPermission:Boolean, block: (Any) -> Unit) {
            context?.apply {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(ChargeCancelPupView(this, hasPermission, block))
                    .show()
            }
        }
    }

    override fun getImplLayoutId() = if (hasPermission) R.layout.pop_charge_layout else R.layout.pop_no_charge_permission_layout

    override fun initPopupContent() {
        super.initPopupContent()
        // Both layouts must define tv_cancel and tv_confirm, since these lookups run for either
        // value of hasPermission.
        val cancelTv = findViewById<TextView>(R.id.tv_cancel)
        val sureTv = findViewById<TextView>(R.id.tv_confirm)
        sureTv.setOnClickListener {
            block.invoke("")
            dismiss()
        }

        cancelTv.setOnClickListener {
            dismiss()
        }

        // tv_content is looked up only here, so only the permission layout needs that id.
        if (hasPermission) {
            findViewById<TextView>(R.id.tv_content).text = "您好，是否确认取消充值？"
            cancelTv.text = "再考虑下"
            sureTv.text = "确认"
        }
    }
}
