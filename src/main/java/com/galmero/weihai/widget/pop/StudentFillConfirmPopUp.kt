/*
 * Asks the user to complete missing student information, naming a deadline in hours that the
 * caller passes as text. Confirming calls block with an empty string and then closes. Cancelling
 * only closes.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate

class StudentFillConfirmPopUp(
    context: Context,
    val time: String,
    val block: (t: Any) -> Unit
) : CenterPopupView(context) {

    companion object {
        /**
         * Nothing is shown when context is null.
         */
        fun show(context: Context?, time: String, block: (t: Any) -> Unit) {
            context?.let {
                XPopup.Builder(it)
                    .isDestroyOnDismiss(true)
                    .asCustom(StudentFillConfirmPopUp(it, time, block))
                    .show()
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The literal %ld in the translated text is replaced with time, matched case-sensitively.
        // For example, time "24" puts 24 where %ld stood. If the translated text lacks %ld, time
        // does not appear.
        findViewById<TextView>(R.id.tv_content).text =
            translate("您还未补充学员信息，请及时完成补充，开课前%ld小时不能修改").replace("%ld", time, false)
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = translate("补充信息")
            setOnClickListener {
                block.invoke("")
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_title).text = translate("补充学员信息")
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = translate("稍后操作")
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.pop_student_fill_confirm_layout
}
