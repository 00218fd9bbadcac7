/*
 * Binds option rows for ValueAddOptionsPopup, showing each item's configName. The one row at
 * mSelectedPosition gets an accent text colour and a tinted fill, and every other row is black on
 * white.
 */
package com.galmero.weihai.widget.pop

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ValueAddOptionSelectItemBean

class ValueAddOptionSelectAdapter : BaseQuickAdapter<ValueAddOptionSelectItemBean,BaseViewHolder>
    (R.layout.item_value_add_option_select_layout) {

    /**
     * Starts at 0, so the first row is highlighted until it changes. Rows read this only when
     * rebound, so a change needs a notify call before it shows.
     */
    var mSelectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ValueAddOptionSelectItemBean) {
        val isSelected = holder.layoutPosition == mSelectedPosition
        val tv = holder.getView<ShapeTextView>(R.id.tv)
        tv.text = item.configName
        val color = if (isSelected) Color.parseColor("#1F5EE4") else Color.BLACK
        tv.setTextColor(color)
        val solidColor = if (isSelected) Color.parseColor("#F2F7FF") else Color.WHITE
        tv.shapeDrawableBuilder.apply {
            setSolidColor(solidColor)
        }.intoBackground()
    }

}
