/*
 * Binds OnlineCourseItem rows into the item_course_offline layout: cover, title, suitable-crowd
 * text and a price block. The price block picks one case in this order: limited-time free when
 * chargeType is 2, then early bird, then discount, then plain cost price. The struck original
 * price is shown only in the early-bird and discount cases. Whole-number prices lose their
 * decimals before display. The nested BatchProcessor takes no part in binding; it hands out
 * consecutive slices of an OfflineListRespond list, one per call.
 */
package com.galmero.weihai.work.adapter

import android.graphics.Paint
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.ext.strike
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.inTimeData

/**
 * 线下课程适配器
 */
class OfflineAdapter : BaseQuickAdapter<OnlineCourseItem, BaseViewHolder>(R.layout.item_course_offline) {


    /**
     * 分批数据处理器
     */
    class BatchProcessor(private val dataList: List<OfflineListRespond>, private val batchSize: Int) {
        /**
         * Start of the next slice; it advances by batchSize after each call and is never reset, so
         * one processor walks the list once.
         */
        private var currentIndex = 0

        /**
         * Returns the next slice of up to batchSize items, or null once the list is used up. With
         * 10 items and batchSize 4 the calls yield indices 0-3, 4-7 and 8-9, then null. A
         * batchSize of 0 returns an empty list on every call and never reaches null.
         */
        fun getNextBatch(): List<OfflineListRespond>? {
            if (currentIndex >= dataList.size) {
                return null
            }
            // The end is clamped to the list size so the last slice can be shorter; subList gives
            // a view backed by dataList, not a copy.
            val batch = dataList.subList(currentIndex, (currentIndex + batchSize).coerceAtMost(dataList.size))
            currentIndex += batchSize
            return batch
        }
    }

    override fun convert(holder: BaseViewHolder, item: OnlineCourseItem) {
        try {
            val ivCover=holder.getView<ImageView>(R.id.iv_cover)
            val tvOrgPrice=holder.getView<TextView>(R.id.tv_del_price)!!
            // The strike-through flag is OR-ed in on every bind, so the other paint flags already
            // on the recycled view are kept.
            tvOrgPrice.paintFlags=tvOrgPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // 课程封面
            GlideUtils.showImage(context, item.cover, ivCover, place = R.mipmap.work_picture_placeholder)
            // 课程标题
            holder.setText(R.id.tv_title, item.courseName)
            // Newlines are stripped so the crowd text reads as a single run.
            holder.setText(R.id.tv_info, item.suitableCrowd.replace("\n",""))
            //价格

            if (2 == item.chargeType) {
                //限时免费
                holder.setText(R.id.tv_price, translate("限时免费"))
                //隐藏原价
                holder.setGone(R.id.tv_del_price, true)
            } else {
                // Early bird wins over discount: when earlyBird is 1 and inTimeData accepts
                // responseDate against the early-bird begin and end, the discount branch is not
                // checked even if discountPrice is set.
                if (item.earlyBird == 1 && inTimeData(
                        item.responseDate,
                        item.earlyBirdBegin,
                        item.earlyBirdEnd
                    )
                ) {
                    //早鸟报名
                    var earlyBirdPrice = item.earlyBirdPrice
                    // 整数价格不显示小数
                    earlyBirdPrice =
                        if (earlyBirdPrice?.toDoubleOrNull()?.rem(1)
                                ?.equals(0.0) == true
                        ) "￥${earlyBirdPrice.toDouble().toInt()}" else "￥${earlyBirdPrice}"
                    // For example, "99.00" parses to 99.0 and rem 1 is 0.0, so the text becomes
                    // ￥99; "99.5" stays as ￥99.5; null or non-numeric values take the else branch
                    // and are inserted unchanged.
                    holder.setText(R.id.tv_price, "$earlyBirdPrice ")
                    // The cost price goes through the same whole-number trimming before it goes
                    // struck through into tv_del_price.
                    var costPrice = item.costPrice
                    // 整数价格不显示小数
                    costPrice =
                        if (costPrice?.toDoubleOrNull()?.rem(1)
                                ?.equals(0.0) == true
                        ) "￥${costPrice.toDouble().toInt()}" else "￥${costPrice}"
                    holder.getView<TextView>(R.id.tv_del_price).strike("", costPrice, "")
                    //显示原价
                    holder.setVisible(R.id.tv_del_price, true)

                } else if (!item.discountPrice.isNullOrBlank() && inTimeData(
                        item.responseDate,
                        item.enrollBeginDate,
                        item.enrollEndDate
                    )
                ) {
                    //优惠报名
                    var discountPrice = item.discountPrice
                    // 整数价格不显示小数
                    discountPrice =
                        if (discountPrice?.toDoubleOrNull()?.rem(1)
                                ?.equals(0.0) == true
                        ) "￥${discountPrice.toDouble().toInt()}" else "￥${discountPrice}"
                    // discountPrice is trimmed the same way as the early-bird price.
                    holder.setText(R.id.tv_price, "$discountPrice ")
                    var costPrice = item.costPrice
                    // 整数价格不显示小数
                    costPrice =
                        if (costPrice?.toDoubleOrNull()?.rem(1)
                                ?.equals(0.0) == true
                        ) "￥${costPrice.toDouble().toInt()}" else "￥${costPrice}"
                    holder.getView<TextView>(R.id.tv_del_price).strike("", costPrice, "")
                    //显示原价
                    holder.setVisible(R.id.tv_del_price, true)
                } else {
                    //隐藏原价
                    holder.setGone(R.id.tv_del_price, true)
                    // Reached when the early-bird branch does not apply and discountPrice is blank
                    // or outside its enrollment window; only the cost price is shown.
                    var price = item.costPrice
                    // 整数价格不显示小数
                    price =
                        if (price?.toDoubleOrNull()?.rem(1)
                                ?.equals(0.0) == true
                        ) "￥${price.toDouble().toInt()}" else "￥${price}"
                    holder.setText(R.id.tv_price, "$price ")
                }
            }
        } catch (e: Exception) {
            // Any exception stops binding midway. Views set before it keep their new values, and
            // later ones keep what the recycled holder showed before; the error is only logged.
            Log.e("JZVD", "e=>> ${e.message}")
        }
    }

}
