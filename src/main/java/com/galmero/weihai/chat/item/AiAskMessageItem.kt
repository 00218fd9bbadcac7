/*
 * Binds a user's question into a chat bubble and offers a copy popup on long press. onBindView
 * acts only on an AiAskTextMessage; any other message leaves the recycled row's earlier text and
 * listener in place.
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.TextView

import com.hjq.shape.layout.ShapeFrameLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.AiCopyPop
import com.galmero.weihai.chat.message.model.AiAskTextMessage
import com.galmero.weihai.chat.message.model.AiMessage

class AiAskMessageItem(itemView: View) : BaseMessageItem(itemView) {

    private val tvContent: TextView = itemView.findViewById(R.id.tv_send_text)

    private val clRight: ShapeFrameLayout = itemView.findViewById(R.id.cl_right)

    override fun onBindView(message: AiMessage) {
        if (message is AiAskTextMessage) {
            tvContent.text = message.text

            // Returning true consumes the long press, so no normal click follows it.
            clRight.setOnLongClickListener {
                showMorePopup()
                true
            }
        }
    }

    /**
     * Anchors the popup 10dp from the bubble, placed above it, with no animation or shadows, and
     * passes the text shown at the moment of the press.
     */
    private fun showMorePopup(){
        XPopup.Builder(itemView.context)
            .hasStatusBarShadow(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .popupPosition(PopupPosition.Top)
            .hasShadowBg(false)
            .atView(clRight)
            .offsetY(ConvertUtils.dp2px(10f))
            .asCustom(AiCopyPop(itemView.context,tvContent.text.toString()))
            .show()

    }
}
