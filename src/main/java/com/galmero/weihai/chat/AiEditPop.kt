/*
 * Attached popup acting on a given TextView's text: it can send the text on for editing as a
 * ModifyAskContentEvent, copy it with a toast, or make the TextView selectable. Each action
 * dismisses the popup.
 */
package com.galmero.weihai.chat

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.ModifyAskContentEvent
import com.galmero.weihai.utils.ClipboardUtils
import org.greenrobot.eventbus.EventBus

class AiEditPop(val ctx: Context, val textView: TextView) : AttachPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.layout_ai_edit
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.ll_modifyText).setOnClickListener {
            // The text is read when the button is clicked, not when the popup is built, so later
            // changes to the TextView are picked up.
            EventBus.getDefault().post(ModifyAskContentEvent(textView.text.toString()))
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_copyText).setOnClickListener {
            // Reads the TextView again here for the same reason; the popup keeps no copy of the
            // text.
            ClipboardUtils.copyText(textView.text.toString())
            ToastUtils.showShort("复制成功")
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_selectText).setOnClickListener {
            // Makes the TextView's text selectable; the change stays after the popup closes.
            textView.movementMethod = ScrollingMovementMethod()
            textView.setTextIsSelectable(true)
            dismiss()
        }
    }

}
