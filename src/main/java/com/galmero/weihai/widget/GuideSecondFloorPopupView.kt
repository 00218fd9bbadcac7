/*
 * Shows a full-screen guide popup with a hint text and an acknowledge button. The companion show()
 * builds it through XPopup with back-press dismissal off and no animation, so the button is the
 * only way to close it. Its click runs the caller's callback and then dismisses the popup.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.language.LanguageManager

/**
 * Description： 引导二楼
 */
class GuideSecondFloorPopupView(context: Context, var callback: () -> Unit) :
    FullScreenPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        val tvDesc = findViewById<TextView>(R.id.tv_descTitle)
        val tvKnowed = findViewById<TextView>(R.id.tv_knowed)

        tvDesc.text = "下拉唤起新页面".translate()
        tvKnowed.text = "我知道了".translate()

        // Outside the Chinese locale the container width is forced to 360dp to make room for the
        // hint text; the cast requires its parent to be a RelativeLayout.
        if (!LanguageManager.isChinese()) {
            val rl = findViewById<ShapeRelativeLayout>(R.id.srl_container)
            val lp = rl.layoutParams as RelativeLayout.LayoutParams
            lp.width = ConvertUtils.dp2px(360F)
            rl.layoutParams = lp
        }

        tvKnowed.setOnClickListener {
            // The callback runs before dismiss(), so it runs while the popup is still showing.
            callback()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_second_floor_layout
    }

    companion object {
        fun show(context: Context?, callback: () -> Unit) {
            // A null context shows nothing, and the callback is never run.
            context?.let {
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(GuideSecondFloorPopupView(context, callback))
                    .show()
            }
        }
    }
}
