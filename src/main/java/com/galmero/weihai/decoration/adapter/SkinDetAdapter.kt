/*
 * Grid adapter for decoration part details. Each cell is sized to half of the screen width minus
 * 45dp, and it shows the item title. Its foreground resource and background url are loaded through
 * Glide, keeping the top 95% of the target height.
 */
package com.galmero.weihai.decoration.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationPartDetBean
import com.galmero.weihai.decoration.CropTransformation
import com.galmero.weihai.utils.DisplayUtil

class SkinDetAdapter :
    BaseQuickAdapter<DecorationPartDetBean, BaseViewHolder>(R.layout.item_skin_det_layout) {

    var mType: Int = 0

    /**
     * Both sizes are computed once, when the adapter is created. For example, a 1080px screen with
     * dpToPx(45) = 135 gives width 945 / 2 = 472 and height 472 × 1.4848485 = 700.8, truncated to
     * 700.
     */
    val width = (ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(45)) / 2
    val height = (width * 1.4848485f).toInt()

    override fun convert(holder: BaseViewHolder, item: DecorationPartDetBean) {
        val itemLayoutParams = holder.itemView.layoutParams
        itemLayoutParams.width = width
        itemLayoutParams.height = height
        holder.itemView.layoutParams = itemLayoutParams
        holder.setText(R.id.tv, item.title)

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
