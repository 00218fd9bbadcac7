/*
 * Shows a centred sign-in notice with an image and a message, in one of two forms picked by
 * isCheck. isCheck chooses the layout in getImplLayoutId. In initPopupContent it also decides
 * which texts, colours and button handlers are applied. In both forms the confirm button runs
 * listener and then closes the popup. The companion show builds and opens the popup, closes it on
 * an outside touch or a back press, and destroys it on dismiss.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

class SignInNoticePopup(
    val mContext: Context,
                   val isCheck: Boolean = false,
                   val url: String,
                   val msg: String,
                   var listener: View.OnClickListener
) : CenterPopupView(mContext) {

    /**
     * The theme colour is read once, when the popup is constructed. It fills the confirm button in
     * the plain form and colours the confirm text in the check form.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initPopupContent() {
        super.initPopupContent()
        var hint = translate("您不是该课程报名学员，联系班主任获取帮助")
        // The cancel button is wired only in the check form, whose layout is
        // popup_signin_notice2_layout. The plain form never looks up cancelTv.
        if (isCheck){
            findViewById<TextView>(R.id.cancelTv).setOnClickListener {
                dismiss()
            }
            hint = translate("您不是该课程报名学员，联系班主任获取帮助，或点击仍要签入进行核验签到")
        }
        findViewById<TextView>(R.id.titleTv).text = translate("温馨提示")
        findViewById<TextView>(R.id.hintTv).text = hint
        // In both forms the caller's listener runs first, and then the popup closes.
        findViewById<TextView>(R.id.confirmTv).setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        GlideUtils.showImage(context,url,findViewById<ImageView>(R.id.iv))
        if (!isCheck){
            findViewById<ShapeTextView>(R.id.confirmTv).apply {
                shapeDrawableBuilder.apply {
                    setSolidColor(mThemeColor)
                }.intoBackground()
            }
            // This overwrites the hint set above with the caller's msg, so the built-in hint is
            // replaced in the plain form.
            findViewById<TextView>(R.id.hintTv).text = msg
            findViewById<TextView>(R.id.confirmTv).text = translate("知道了")
        }else{
            findViewById<TextView>(R.id.confirmTv).setTextColor(mThemeColor)
            findViewById<TextView>(R.id.confirmTv).text = translate("核验签到")
            findViewById<TextView>(R.id.cancelTv).text = translate("取消")
        }
    }

    override fun getImplLayoutId(): Int = if (!isCheck) R.layout.popup_signin_notice_layout else R.layout.popup_signin_notice2_layout

    companion object{
        fun show(context: Context,
                 isCheck: Boolean,
                 url: String, msg: String,listener: View.OnClickListener) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(
                    SignInNoticePopup(context,isCheck,url, msg,listener)
                )
                .show()
        }
    }
}
