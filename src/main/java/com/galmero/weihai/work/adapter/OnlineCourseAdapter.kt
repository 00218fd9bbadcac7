/*
 * Binds OnlineCourseItem rows into a card with cover, title, price and view count; the constructor
 * can swap in another layout. The price set in the first chain is provisional. The chargeType and
 * discountPrice checks below decide the final price text and whether the struck original price
 * shows. The nested BatchProcessor slices an OnlineCourseItem list into consecutive batches, one
 * per getNextBatch call.
 */
package com.galmero.weihai.work.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.ext.strike
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

/**
 * 线上课程适配器
 */
class OnlineCourseAdapter(@LayoutRes layoutId: Int = R.layout.item_course_online3_layout) :
    BaseQuickAdapter<OnlineCourseItem, BaseViewHolder>(layoutId) {

    /**
     * 分批数据处理器
     */
    class BatchProcessor(private val dataList: List<OnlineCourseItem>, private val batchSize: Int) {
        private var currentIndex = 0

        /**
         * Returns the next slice of up to batchSize items, or null when the list is used up; 5
         * items with batchSize 2 give 0-1, 2-3 and 4, then null.
         */
        fun getNextBatch(): List<OnlineCourseItem>? {
            if (currentIndex >= dataList.size) {
                return null
            }
            val batch = dataList.subList(currentIndex, (currentIndex + batchSize).coerceAtMost(dataList.size))
            currentIndex += batchSize
            return batch
        }
    }
    override fun convert(holder: BaseViewHolder, item: OnlineCourseItem) {
        try {

            val ivCover=holder.getView<ImageView>(R.id.iv)
            // 课程封面
            GlideUtils.showImage(context, item.cover, ivCover, place = R.mipmap.work_picture_placeholder)
            holder.setText(R.id.titleTv, item.courseName)
                .setText(R.id.priceTv, "￥${item.discountPrice}")
                .setText(R.id.countTv, "${item.viewCount}${translate("次观看")}")
            //价格
            if (2 == item.chargeType) {
                //限时免费
                holder.setText(R.id.priceTv, translate("限时免费"))
                //隐藏原价
                holder.setGone(R.id.originTv, true)
            } else {
                // This uses isNullOrEmpty, where the offline adapters use isNullOrBlank, so a
                // whitespace-only discountPrice still takes the discount branch here.
                if (!item.discountPrice.isNullOrEmpty()) {
                    //优惠报名
                    holder.setText(R.id.priceTv, "￥${item.discountPrice}")
                    //显示原价
                    holder.setGone(R.id.originTv, false)
                    holder.getView<TextView>(R.id.originTv).strike("", "¥${item.costPrice}", "")
                } else {
                    //直接显示原价
                    holder.setText(R.id.priceTv, "￥${item.costPrice}")
                    // With no discount, the struck view is hidden and the cost price alone is
                    // shown.
                    holder.setGone(R.id.originTv, true)
                }
            }
        } catch (e: Exception) {
            Log.e("convert ", "msg -> ${e.message}")
        }
    }

}
