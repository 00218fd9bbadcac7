/*
 * Adapter for decoration module previews. An item with type -1 only gets a transparent root
 * background. Any other item gets a tab label chosen by its position and two images loaded with
 * the top 95% of the target height kept.
 */
package com.galmero.weihai.decoration.adapter

import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationPartDetBean
import com.galmero.weihai.decoration.CropTransformation
import com.galmero.weihai.ext.translate

class SkinModuleAdapter : BaseQuickAdapter<DecorationPartDetBean, BaseViewHolder>(
    R.layout.item_skin_module_layout
) {

    override fun convert(holder: BaseViewHolder, item: DecorationPartDetBean) {
        // A type -1 item sets no label and no images in this method.
        if (item.type == -1) {
            holder.getView<ShapeRelativeLayout>(R.id.root).shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT)
            holder.getView<ShapeRelativeLayout>(R.id.root).shapeDrawableBuilder.intoBackground()
        } else {
            holder.setText(
                R.id.tv, when (holder.layoutPosition) {
                    0 -> "工作台".translate()
                    1 -> "我的".translate()
                    2 -> "灵心".translate()
                    3-> "消息中心".translate()
                    else -> ""
                }
            )
            val ivView = holder.getView<ImageView>(R.id.iv)
            Glide.with(context).load(item.resource)
                .transform(CropTransformation(0.95f))
                .into(ivView)

            val bgIv = holder.getView<ImageView>(R.id.bgIv)
            Glide.with(context).load(item.url)
                .transform(CropTransformation(0.95f))
                .into(bgIv)
        }

    }
}
