/*
 * Shows a centred confirm/cancel dialog through XPopup. The companion's show builds it around a
 * click listener. initPopupContent then makes cancel only dismiss, and makes confirm call the
 * listener before dismissing.
 */
package com.galmero.weihai.work.view.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R

class ApplyConfirmPopupView(context: Context,var listener: View.OnClickListener) :
    CenterPopupView(context) {
    companion object {
        fun show(context: Context?, listener: View.OnClickListener) {
            // With a null context no popup is built, so the listener can never fire.
            if (context != null)
                XPopup.Builder(context)
                    .asCustom(ApplyConfirmPopupView(context, listener))
                    .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_apply_confirm_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The listener receives the confirm TextView as the clicked view.
            listener.onClick(it)
            this.dismiss()
        }
    }
}
