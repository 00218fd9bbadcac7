/*
 * Binds a user's question into a chat bubble and opens an edit popup on long press. The popup
 * receives the TextView itself rather than a copy of its text. It opens above the bubble when the
 * row has room at the top, and below it otherwise.
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.TextView

import com.hjq.shape.layout.ShapeFrameLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.AiEditPop
import com.galmero.weihai.chat.message.model.AiAskTextMessage
import com.galmero.weihai.chat.message.model.AiMessage

class AiAskMessageItem2(itemView: View) : BaseMessageItem(itemView) {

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

    private fun showMorePopup(){
        // itemView.top is the row's top edge within its parent, in pixels. On a 3x-density screen
        // the 130dp limit is 390px, so a row at 200px gets the popup below it.
        if (itemView.top > ConvertUtils.dp2px(130f)){
            XPopup.Builder(itemView.context)
                .hasStatusBarShadow(false)
                .popupPosition(PopupPosition.Top)
                .hasShadowBg(false)
                .atView(clRight)
                .offsetY(ConvertUtils.dp2px(10f))
                .asCustom(AiEditPop(itemView.context,tvContent))
                .show()
        } else {
            // Uses the same settings as the branch above, except that the popup opens below the
            // bubble.
            XPopup.Builder(itemView.context)
                .hasStatusBarShadow(false)
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false)
                .atView(clRight)
                .offsetY(ConvertUtils.dp2px(10f))
                .asCustom(AiEditPop(itemView.context,tvContent))
                .show()
        }

    }
}
