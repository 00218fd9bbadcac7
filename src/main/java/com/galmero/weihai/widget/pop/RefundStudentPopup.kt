/*
 * Bottom sheet that lists refund students by name and mobile number, inflating one row per entry
 * into containerLl. The themed return button and the close icon both only dismiss. show caps the
 * height at two thirds of the screen, disables dragging, destroys the popup on dismiss and does
 * nothing for a null context.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.RefundStudentInfo
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 *  退款学员信息展示
 * */
class RefundStudentPopup(
    context: Context, var list: List<RefundStudentInfo>?
) : BottomPopupView(context) {


    private var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initPopupContent() {
        super.initPopupContent()
        initView()
    }

    private fun initView() {
        val layout1 = findViewById<LinearLayout>(R.id.containerLl)
        findViewById<ShapeTextView>(R.id.confirmTv).apply {
            text = "返回".translate()
            shapeDrawableBuilder.apply {
                setSolidColor(mThemeColor)
                intoBackground()
            }
            setOnClickListener {
                dismiss()
            }
        }

        findViewById<TextView>(R.id.titleTv).text = "退款学员".translate()
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }



        // Clearing first means the container holds exactly one row per list entry. A null list
        // leaves it empty.
        layout1.removeAllViews()
        list?.forEach {
            // With a null parent, the row root's XML layout params are not applied, so addView
            // gives it default LinearLayout params.
            val layout = LayoutInflater.from(context).inflate(R.layout.item_refund_student_list_layout, null, false)
            layout.findViewById<TextView>(R.id.nameTv).text = (it.name)
            layout.findViewById<TextView>(R.id.mobileTv).text = (it.mobile)
            layout1.addView(layout)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_refund_student_list_layout
    }

    companion object {
        fun show(context: Context?, list: List<RefundStudentInfo>?) {
            if (context != null) {
                // Integer division happens before the multiply: a screen height of 2340 gives 2340
                // / 3 = 780, then 780 * 2 = 1560.
                XPopup.Builder(context).maxHeight(
                    ScreenUtil.getScreenHeight() / 3 * 2
                ) .isDestroyOnDismiss(true).enableDrag(false)
                    .asCustom(RefundStudentPopup(context, list)).show()
            }
        }
    }

}
