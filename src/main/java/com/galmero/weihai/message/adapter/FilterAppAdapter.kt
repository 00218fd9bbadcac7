/*
 * Draws each filter app as a logo with its name. Checked items get theme-colored text and a 1 dp
 * theme-colored outline on white. Unchecked items get black text and no outline.
 */
package com.galmero.weihai.message.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.weihai.R
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils

class FilterAppAdapter : BaseQuickAdapter<FilterAppInfo, BaseViewHolder>(R.layout.item_filter_app_layout) {
    /**
     * Read on every bind, so a new value affects only rows bound after it is set.
     */
    var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun convert(holder: BaseViewHolder, item: FilterAppInfo) {
        GlideUtils.showImage(context, item.logo, holder.getView(R.id.tv_tip), radius = 4)
        holder.setText(R.id.tv_name, item.sysName)
            .setTextColor(R.id.tv_name, if (item.check) mThemeColor else Color.BLACK)
        val builder = holder.getView<ShapeLinearLayout>(R.id.ll_bg).shapeDrawableBuilder

        if (item.check) {
            builder.solidColor = Color.WHITE
            builder.strokeColor = mThemeColor
            builder.strokeSize = DisplayUtil.dpToPx(1)
        } else {
            builder.solidColor = Color.WHITE
            // A stroke size of 0 clears any outline that a recycled view still carries from a
            // checked item.
            builder.strokeSize = 0
        }
        builder.intoBackground()
    }
}
