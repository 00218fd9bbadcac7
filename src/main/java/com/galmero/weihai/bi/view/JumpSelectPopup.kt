/*
 * A bottom popup offers three choices: drill down, jump to the indicator board, or jump to a
 * report. Each choice calls the callback with 0, 1 or 2 and then dismisses the popup. The close
 * button dismisses without calling the callback.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R

//跳转选择
class JumpSelectPopup (context: Context, val callback: ((Int) -> Unit)? = null) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.bi_jump_select_pop
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_drill).setOnClickListener {
            // The callback runs before dismiss, so the caller receives the choice while the popup
            // is still attached.
            callback?.invoke(0)
            dismiss()
        }
        //跳转到指标看板
        findViewById<LinearLayout>(R.id.ll_jump).setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
        //跳转到报表
        findViewById<LinearLayout>(R.id.ll_link).setOnClickListener {
            callback?.invoke(2)
            dismiss()
        }
    }

    companion object {
        /**
         * 显示选择对话框
         * callback方法用于接收选择结果 1-跳转到指标看板 2-跳转到报表 0-钻取
         */
        fun show(context: Context, callback: ((Int) -> Unit)? = null) {
            // The height is capped at 27% of the screen, for example 540 px on a 2000 px screen.
            // The popup is also kept from moving up when the keyboard opens.
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .maxHeight((ScreenUtil.getScreenHeight()*0.27).toInt())
                .asCustom(JumpSelectPopup(context, callback))
                .show()
        }
    }
}
