/*
 * Attached popup with one copy action: tapping it posts an AiAskContentCopy event carrying the
 * text, copies the same text to the clipboard, then dismisses the popup.
 */
package com.galmero.weihai.chat

import android.content.Context
import com.hjq.shape.layout.ShapeLinearLayout
import com.lxj.xpopup.core.AttachPopupView
import com.galmero.weihai.R
import com.galmero.weihai.api.AiAskContentCopy
import com.galmero.weihai.utils.ClipboardUtils
import org.greenrobot.eventbus.EventBus

class AiCopyPop(val ctx: Context, val text: String) : AttachPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.layout_ai_copy
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeLinearLayout>(R.id.sll_copy).setOnClickListener {
            EventBus.getDefault().post(AiAskContentCopy(text))
            ClipboardUtils.copyText(text)
            dismiss()
        }
    }

}
