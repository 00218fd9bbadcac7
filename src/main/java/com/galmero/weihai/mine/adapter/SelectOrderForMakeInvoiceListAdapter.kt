/*
 * Binds each order in a selectable order list: it fills order number, creation time and paid
 * amount, and hides the operation, status and voucher views. Product name, amount and cover image
 * are each picked by orderSource. A checkbox image reflects isSelected. The nested BatchProcessor
 * walks a list in fixed-size slices, keeping its cursor between calls, so each call continues
 * where the last one stopped.
 */
package com.galmero.weihai.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

class SelectOrderForMakeInvoiceListAdapter : BaseQuickAdapter<NewOrderListRespond, BaseViewHolder>(R.layout.item_list_select_order_for_make_invoice) {
    override fun convert(holder: BaseViewHolder, item: NewOrderListRespond) {
        holder.setGone(R.id.funcLl,true)
                .setGone(R.id.div,true)
        holder.setText(R.id.tv_orderNumber, "订单号：".translate() + item.orderId)
        holder.setText(R.id.tv_orderCreateTime, "下单时间：".translate() + item.orderCreateTime)
        holder.setText(R.id.tv_amountName, "实付金额：".translate())
        // For orderSource 6 the amount comes from the item's own amount field; every other source
        // reads orderDetail.amount.
        if (item.orderSource == 6) {
            holder.setText(R.id.tv_amount, "￥" + item.amount)
        }else {
            holder.setText(R.id.tv_amount, "￥" + item.orderDetail.amount)
        }
        holder.setGone(R.id.stv_orderOperation, true)
        holder.setGone(R.id.tv_orderStatus, true)
        holder.setGone(R.id.stv_meetingVoucher, true)
        holder.setGone(R.id.funcLl, true) //默认隐藏有确认收货按钮的布局
        // The checkbox image is made visible on every bind, whatever the order source.
        holder.setVisible(R.id.img_order_offline_temp4, true)

        if (item.orderSource == 3) {
            holder.setText(R.id.tv_productName,item.orderDetail.serviceName)
        }else if (item.orderSource == 6) {
            // A null productServiceName is shown as an empty string.
            holder.setText(R.id.tv_productName,item.productServiceName?:"")
        }else {
            holder.setText(R.id.tv_productName, item.orderDetail.orderTitle)
        }
        // Sources other than 1, 2, 3 and 6 load no image, so iv_brandLogo is left untouched.
        when (item.orderSource) {
            1,
            2 -> {
                GlideUtils.showImage(context, item.orderDetail.orderTargetCover, holder.getView(R.id.iv_brandLogo), 10, R.mipmap.work_picture_placeholder)
            }
            3,
            6 -> {
                // cover wins, then jmServiceCover, and an empty string if both are null.
                val url = item.orderDetail.cover ?: (item.orderDetail.jmServiceCover ?: "")
                GlideUtils.showImage(context,url,holder.getView(R.id.iv_brandLogo),10,R.mipmap.work_picture_placeholder)
            }
        }
        // isSelected is only read here, so a change shows once the item is bound again.
        if (item.isSelected) {
            holder.getView<ImageView>(R.id.img_order_offline_temp4).setImageResource(R.mipmap.ic_common_cb_check)
        }else {
            holder.getView<ImageView>(R.id.img_order_offline_temp4).setImageResource(R.mipmap.ic_common_cb_uncheck)
        }

    }



    class BatchProcessor(private val dataList: List<NewOrderListRespond>, private val batchSize: Int) {
        private var currentIndex = 0

        /**
         * Returns the next slice, or null once the cursor has passed the end. Example with 7 items
         * and batchSize 3: indices 0 to 2, then 3 to 5, then 6 alone, then null.
         */
        fun getNextBatch(): List<NewOrderListRespond>? {
            if (currentIndex >= dataList.size) {
                return null
            }
            // coerceAtMost keeps the end index within the list for the last, shorter slice.
            // subList returns a view backed by dataList, not a copy.
            val subList = dataList.subList(currentIndex, (currentIndex + batchSize).coerceAtMost(dataList.size))
            // The cursor moves a full batchSize even past the end; the size check above then
            // returns null. With batchSize 0 every call returns an empty list and null never
            // comes.
            currentIndex += batchSize
            return subList
        }
    }
}
