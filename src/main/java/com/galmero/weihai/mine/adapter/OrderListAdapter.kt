/*
 * Binds order rows whose concrete item class is chosen by setType: type 0 reads each item as
 * OrderListRespond and any other type reads it as JmOderDetBean. Both paths map their string
 * orderStatus to a label through getStatusStr. The usage-count line timesTv is shown only for
 * JmOderDetBean orders with status "3", and initLeftTimes derives the remaining count.
 */
package com.galmero.weihai.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.OrderBaseBean
import com.galmero.weihai.bean.OrderListRespond
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * @desc：订单列表
 */
class OrderListAdapter :
    BaseQuickAdapter<OrderBaseBean, BaseViewHolder>(R.layout.item_list_order) {
    /**
     * Read once when the adapter is created and applied to checkTv on every bind, so a later theme
     * change shows only if this field is reassigned.
     */
    var mThemeColor = DecorationManager.getCurrentWithDef()
    private var mType = 0
    /**
     * type =0 使用 OrderListRespond
     * 其它 使用 JmOderDetBean
     */
    fun setType(type: Int) {

        mType = type

    }

    override fun convert(holder: BaseViewHolder, item: OrderBaseBean) {
        holder.setTextColor(R.id.checkTv, mThemeColor)
        if (mType == 0) {
            // The cast throws if the item is not an OrderListRespond. timesTv is hidden because
            // this order type carries no usage counts.
            item as OrderListRespond?
            holder.setText(R.id.tv_title, item!!.courseName)
            holder.setText(R.id.tv_order_no, item.orderNo)
            holder.setText(R.id.tv_order_time, item.orderDate)
            holder.setText(R.id.tv_order_status, getStatusStr(item.orderStatus))
            holder.setText(R.id.tv_order_amout, "￥ " + item.amount)
            holder.setGone(R.id.timesTv,true)
        } else {
            //JM 订单
            item as JmOderDetBean?
            holder.setText(R.id.tv_title, item!!.serviceName)
                .setText(R.id.tv_order_no, item.orderNo)
                .setText(R.id.tv_order_time, item.orderTime)
                .setText(R.id.tv_order_status, getStatusStr(item.orderStatus))
                .setText(R.id.tv_order_amout, "¥ " + item.amount)
            val showTimes = item.orderStatus == "3"//是否显示 次数
            if (showTimes) {
                // timesTv is made visible here and hidden in every other case, so a recycled row
                // never keeps a stale count.
                holder.setVisible(R.id.timesTv,true)
                    .setText(R.id.timesTv,"已使用${item.alreadyServiceNumber}次，剩余次数${initLeftTimes(item)}次")
            }else{
                holder.setGone(R.id.timesTv,true)
            }
        }
    }

    /**
     * Remaining uses are needServiceNumber minus alreadyServiceNumber; for example, 10 and 3 give
     * "7".
     */
    private fun initLeftTimes(item: JmOderDetBean): String {
        return (item.needServiceNumber-item.alreadyServiceNumber).toString()
    }

    /**
     * 0 已关闭 1 待支付 2 支付中 3 支付成功 4 支付失败
     */
    private fun getStatusStr(orderStatus: String?): String {
        // Null, "0" and any unlisted code all fall through to the closed label.
        return when (orderStatus) {
            "1" -> {
                translate("待支付")
            }
            "2" -> {
                translate("支付中")
            }
            "3" -> {
                translate("支付成功")
            }
            "4" -> {
                translate("支付失败")
            }
            else -> {
                translate("已关闭")
            }
        }
    }
}
