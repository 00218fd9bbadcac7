/*
 * Shows a full-screen guide popup that displays the user's company name with a next button. It is
 * built through XPopup with no animation and the back key disabled. Tapping next runs the callback
 * and then dismisses the popup.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galmero.weihai.R
import com.galmero.weihai.utils.UserInfoUtils

class GuideMinePopupView(context: Context, var callback: () -> Unit) : FullScreenPopupView(context) {

    override fun getImplLayoutId() = R.layout.guide_mine_layout

    override fun initPopupContent() {
        super.initPopupContent()

        val companyTv = findViewById<TextView>(R.id.companyTv)
        UserInfoUtils.getUserInfo()?.let {
            // Tenant "10689" gets a fixed prompt instead of the company name. Without user info,
            // the layout's own text stays.
            companyTv.text = if (it.tenantId == "10689") "立即认证企业" else it.companyName
        }
        // Asks the view to measure again after its text may have changed length.
        companyTv.requestLayout()

        findViewById<TextView>(R.id.nextTv).setOnClickListener {
            callback.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(context: Context?, callback: () -> Unit) {
            // A null context shows nothing and never runs the callback.
            context?.let {
                XPopup.Builder(context).dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(GuideMinePopupView(context, callback)).show()
            }
        }
    }
}
