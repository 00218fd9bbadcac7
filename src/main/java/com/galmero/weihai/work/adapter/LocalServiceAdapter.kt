/*
 * Binds a local-service card: the logo loads through Glide with a placeholder, a fixed translated
 * label is shown, and three text fields are filled. BatchProcessor hands out consecutive slices of
 * a list.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

class LocalServiceAdapter :
    BaseQuickAdapter<LocalServiceItem, BaseViewHolder>(R.layout.item_land_service_layout) {

    override fun convert(holder: BaseViewHolder, item: LocalServiceItem) {
        val logoView = holder.getView<ImageView>(R.id.imgIv)
        holder.setText(R.id.freeTv, "免费预约".translate())
        GlideUtils.showImage(
            context, item.logoUrl, logoView, place = R.mipmap.work_picture_placeholder
        )
        holder.setText(R.id.titleTv, item.serviceName).setText(R.id.midTv, item.guideWords)
            .setText(R.id.botTv, item.serviceDescribe)
    }

    /**
     * Keeps a cursor between calls, so each instance walks its list exactly once.
     */
    class BatchProcessor(private val dataList: List<LocalServiceItem>, private val batchSize: Int) {

        private var currentIndex = 0

        fun getNextBatch(): List<LocalServiceItem>? {
            if (currentIndex >= dataList.size) {
                return null
            }

            // The end is clipped to the list size; with 7 items and batchSize 3, calls return
            // [0,3), [3,6), [6,7) and then null.
            val batch = dataList.subList(currentIndex, (currentIndex + batchSize).coerceAtMost(dataList.size))
            // The cursor always moves by a full batchSize, even past the end; the size check above
            // then returns null.
            currentIndex += batchSize
            return batch
        }
    }
}
