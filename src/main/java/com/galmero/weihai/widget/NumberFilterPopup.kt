package com.galmero.weihai.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.galmero.weihai.R

/**
 * The first argument is a fixed code from 0 to 5 for the chosen comparison. The second is the
 * label text as laid out.
 */
class NumberFilterPopup(context: Context, private val onSelect: (Int, String) -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_number_filter
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //数字过滤
        findViewById<TextView>(R.id.tv_equal).setOnClickListener {
            // The callback runs before the popup closes. Each id must exist in pop_number_filter,
            // or setting the listener fails.
            onSelect(0, (it as TextView).text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.tv_unequal).setOnClickListener {
            onSelect(1, (it as TextView).text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.tv_dy).setOnClickListener {
            onSelect(2, (it as TextView).text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.tv_dydy).setOnClickListener {
            onSelect(3, (it as TextView).text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.tv_xy).setOnClickListener {
            onSelect(4, (it as TextView).text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.tv_xydy).setOnClickListener {
            onSelect(5, (it as TextView).text.toString())
            dismiss()
        }
    }
}
