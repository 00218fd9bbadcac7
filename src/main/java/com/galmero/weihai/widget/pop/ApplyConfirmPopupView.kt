/*
 * Shows a centered prompt about applying for account linking, with its labels passed through
 * translate. The confirm button is tinted with the theme colour taken when the popup is built. A
 * tap on it forwards the click to the caller's listener and then closes the popup, while cancel
 * only closes it.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

class ApplyConfirmPopupView(context: Context, var listener: View.OnClickListener) :
    CenterPopupView(context) {

    var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_apply_confirm_popup
    }

    companion object {
        /**
         * With a null context, nothing is shown and the listener is never called.
         */
        fun show(context: Context?, listener: View.OnClickListener) {
            context?.let {
                XPopup.Builder(context).asCustom(ApplyConfirmPopupView(context, listener)).show()
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = translate("提示")
        findViewById<TextView>(R.id.tv_confirm).text = translate("发送申请")
        // The Chinese branch uses a real line break. The other branch passes translate a key
        // written with a literal backslash followed by n, so the lookup uses exactly that text.
        findViewById<TextView>(R.id.tv_content).text =
            if (AppUtils.isZh) "您认证的企业已经开通微海服务\n请联系企业管理员进行账号关联开通"
            else translate("您认证的企业已经开通微海服务\\n请联系企业管理员进行账号关联开通")
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<ShapeTextView>(R.id.tv_confirm).apply {
            shapeDrawableBuilder.apply {
                setSolidColor(mThemeColor)
                intoBackground()
            }
            setOnClickListener {
                listener.onClick(it)
                dismiss()
            }
        }
    }
}
