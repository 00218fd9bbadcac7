/*
 * Shows a full-screen guide popup with an animated image and a single confirm button. The
 * companion show method builds it through XPopup with no animation and the back key disabled. That
 * leaves the button as the only way to close it. The button runs the callback and then dismisses
 * the popup.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R

class GuideAiPopupView(context: Context, var callback: () -> Unit) : FullScreenPopupView(context) {

    override fun getImplLayoutId() = R.layout.guide_ai_layout

    override fun initPopupContent() {
        super.initPopupContent()
        // asGif makes Glide play the animation, and the 7dp corner radius is converted to pixels
        // before rounding.
        Glide.with(context).asGif().load(R.drawable.image_ai_guide).apply(
            RequestOptions().transform(
                RoundedCorners(ConvertUtils.dp2px(7f))
            )
        ).into(findViewById<ImageView>(R.id.iv_aiGuide))

        findViewById<TextView>(R.id.tv_knowed).setOnClickListener {
            // The callback runs before dismiss, so it fires while the popup is still attached.
            callback.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(context: Context?, callback: () -> Unit) {
            // With a null context nothing is shown and the callback never runs.
            context?.let {
                XPopup.Builder(context).dismissOnBackPressed(false).popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(GuideAiPopupView(context, callback)).show()
            }
        }
    }
}
