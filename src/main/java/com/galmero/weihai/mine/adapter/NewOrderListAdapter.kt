/*
 * Binds order rows for an invoice-selection list in two modes chosen by mOrderStatus: refund rows
 * when it is 3, and otherwise rows driven by each order's paymentStatus and orderSource.
 * updateData swaps in a new list wholesale and redraws every row, using OrderListDiffCallback,
 * which compares old and new orders position by position. convert hides the refund and invoice
 * buttons on each bind before deciding whether to show them again, then hides the whole button row
 * when none of its buttons ended up shown. BatchProcessor hands out consecutive slices of a fixed
 * list on repeated calls.
 */
package com.galmero.weihai.mine.adapter

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.isOnShow
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

/**
 * mOrderStatus is read on every bind, so a new value applies to rows bound afterwards; 3 selects
 * the refund layout and any other value selects the payment layout.
 */
class NewOrderListAdapter(var mOrderStatus: Int) :
    BaseQuickAdapter<NewOrderListRespond, BaseViewHolder>(R.layout.item_list_select_order_for_make_invoice) {
    var mThemeColor = DecorationManager.getCurrentWithDef()

    fun updateData(newList: List<NewOrderListRespond>) {
        try {
            // The callback keeps a reference to this.data, so the diff must be calculated before
            // the clear below empties that list, otherwise it would compare against an empty old
            // list.
            val diffCallback = OrderListDiffCallback(this.data, newList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // 更新数据源
            this.data.clear()
            this.data.addAll(newList)
            // notifyDataSetChanged rebinds every visible row rather than animating individual
            // changes.
            this.notifyDataSetChanged()
        } catch (e: Exception) {
            // An exception during the diff or the list swap is only logged, and the list stays in
            // whatever state it had reached.
            Log.e("update date error ", "error-> ${e.message}")
        }
    }

    // 差分更新回调
    class OrderListDiffCallback(
        private val oldList: List<NewOrderListRespond>,
        private val newList: List<NewOrderListRespond>
    ) : DiffUtil.Callback(), Parcelable {

        /**
         * Rebuilds the callback by reading the two lists in the order writeToParcel writes them,
         * old list first and then new; the casts assume both come back as lists of
         * NewOrderListRespond.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readArrayList(NewOrderListRespond::class.java.classLoader) as MutableList<NewOrderListRespond>,
            parcel.readArrayList(NewOrderListRespond::class.java.classLoader) as MutableList<NewOrderListRespond>
        )

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true // 不关心ID，只要顺序一致即可
        }

        /**
         * Two rows count as unchanged only when orderId, paymentStatus, invoiceShowStatus and
         * orderDetail.payType all match; amounts, names and covers are not compared.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // 检查内容是否相同
            return oldItem.orderId == newItem.orderId &&
                    oldItem.paymentStatus == newItem.paymentStatus &&
                    oldItem.invoiceShowStatus == newItem.invoiceShowStatus &&
                    oldItem.orderDetail.payType == newItem.orderDetail.payType
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeList(oldList)
            dest.writeList(newList)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion object is named CREATOR so the Android Parcelable machinery can find it by
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<OrderListDiffCallback> {
            override fun createFromParcel(parcel: Parcel): OrderListDiffCallback {
                return OrderListDiffCallback(parcel)
            }

            override fun newArray(size: Int): Array<OrderListDiffCallback?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 分批次数据处理
    class BatchProcessor(private val dataList: List<NewOrderListRespond>, private val batchSize: Int) {

        private var currentIndex = 0

        /**
         * Returns the next slice of up to batchSize items, or null once the list is used up. For
         * example, 5 items with batchSize 2 give indices 0-1, then 2-3, then 4, then null. Each
         * slice is a subList view of dataList rather than a copy.
         */
        fun getNextBatch(): List<NewOrderListRespond>? {
            if (currentIndex >= dataList.size) return null
            val endIndex = (currentIndex + batchSize).coerceAtMost(dataList.size)
            val batch = dataList.subList(currentIndex, endIndex)
            // Advancing by batchSize instead of to endIndex is harmless on the last slice, because
            // the next call then finds currentIndex at or past the list size.
            currentIndex += batchSize
            return batch
        }
    }

    /**
     * Sets the order number and creation time first. The rest of the binding runs inside a try, so
     * a failure on one item is logged instead of propagating, and the row keeps whatever had been
     * set before the failure.
     */
    override fun convert(holder: BaseViewHolder, item: NewOrderListRespond) {
        holder.setText(R.id.tv_orderNumber, translate("订单号：") + item.orderId)
        holder.setText(R.id.tv_orderCreateTime, translate("下单时间：") + item.orderCreateTime)
        try {
            // Refund mode shows the status and operation views. processStatus 1 and 3 each get
            // their own status color, and every other value gets the third color.
            if (mOrderStatus == 3) {
                holder.setGone(R.id.tv_orderStatus, false).setGone(R.id.stv_orderOperation, false)
                    .setText(R.id.tv_orderStatus, item.processStatusName)
                    .setTextColor(
                        R.id.tv_orderStatus, Color.parseColor(
                            when (item.processStatus) {
                                1 -> "#24C688"
                                3 -> "#656565"
                                else -> "#FF4F0A"
                            }
                        )
                    )
                    .setText(R.id.tv_amountName, "${translate("退款金额")}：")
                    .setText(R.id.tv_amount, "￥${item.refundAmount}")
                    .setText(R.id.tv_productName, item.courseName)
                GlideUtils.showImage(context, item.courseCover, holder.getView(R.id.iv_brandLogo))
                val stv_orderOperation: ShapeTextView = holder.getView(R.id.stv_orderOperation)
                stv_orderOperation.text = translate("退款详情")
            } else {
                holder.setText(R.id.tv_orderNumber, translate("订单号：") + item.orderId)
                holder.setText(R.id.tv_orderCreateTime, translate("下单时间：") + item.orderCreateTime)
                // 判断是否是0元订单
                fun isZeroAmountOrder(order: NewOrderListRespond): Boolean {
                    return when {
                        order.paymentStatus == 1 -> {
                            // 根据订单来源对应的字段为0，则判定为0元订单
                            val amount = when (order.orderSource) {
                                6 -> order.amount ?: 0.0
                                else -> order.orderDetail.amount
                            }
                            amount == 0.0
                        }

                        order.paymentStatus == 0 -> {
                            // 待支付状态且 paytype 是0元支付
                            order.orderDetail.payType == 3
                        }

                        else -> false
                    }
                }
                // Zero-amount orders hide the operation button, but the paid branch below may set
                // its visibility again.
                holder.setGone(R.id.stv_orderOperation, isZeroAmountOrder(item))
                holder.setVisible(R.id.tv_orderStatus, true)
                // Sources 3 and 6 take the name and cover from serviceName and cover; every other
                // source uses orderTitle and orderTargetCover.
                if (item.orderSource == 3) {
                    holder.setText(R.id.tv_productName, item.orderDetail.serviceName)
                    GlideUtils.showImage(
                        context,
                        item.orderDetail.cover,
                        holder.getView(R.id.iv_brandLogo)
                    )
                } else if (item.orderSource == 6) {
                    holder.setText(R.id.tv_productName, item.orderDetail.serviceName)
                    GlideUtils.showImage(
                        context,
                        item.orderDetail.cover,
                        holder.getView(R.id.iv_brandLogo)
                    )
                } else {
                    holder.setText(R.id.tv_productName, item.orderDetail.orderTitle)
                    GlideUtils.showImage(
                        context,
                        item.orderDetail.orderTargetCover,
                        holder.getView(R.id.iv_brandLogo)
                    )
                }
                val stv_orderOperation: ShapeTextView = holder.getView(R.id.stv_orderOperation)
                // Holders are recycled, so refund and invoice start hidden on every bind; only the
                // paid branch below can show them again.
                holder.setGone(R.id.refundTv,true)
                    .setGone(R.id.invoiceTv,true)
                // A paymentStatus other than 0, 1 or 2 sets no amount, status text or button label
                // in this block.
                when (item.paymentStatus) {
                    //待支付
                    0 -> {
                        holder.setText(R.id.tv_amountName, translate("应付金额："))
                        holder.setText(R.id.tv_amount, "￥${item.orderAmount}")
                        holder.setText(R.id.tv_orderStatus, translate("待支付"))
                        holder.setTextColor(R.id.tv_orderStatus, Color.parseColor("#1F5EE4"))
                        holder.setText(R.id.stv_orderOperation, translate("立即支付"))
                    }

                    //已完成
                    1 -> {
                        holder.setText(R.id.tv_amountName, translate("实付金额："))
                        holder.setText(R.id.tv_amount, "￥${item.orderDetail.actualAmount}")
                        // Source 6 formats the top-level actualAmount and other sources format
                        // orderDetail.actualAmount, both to two decimals, so 12.5 shows as ￥12.50.
                        // This replaces the unformatted amount set just above.
                        if (item.orderSource == 6) {
                            holder.setText(R.id.tv_orderStatus, translate("已完成"))
                                .setText(R.id.tv_amount, String.format("￥%.2f",item.actualAmount))
                        } else {
                            holder.setText(R.id.tv_orderStatus, translate("已完成"))
                                .setText(
                                    R.id.tv_amount,
                                    String.format("￥%.2f", item.orderDetail.actualAmount)
                                )

                        }
                        holder.setTextColor(R.id.tv_orderStatus, Color.parseColor("#656565"))
                        // For source 2, the operation button is shown with the student-info label.
                        // Refund appears only when refundFlag is 1, and invoice appears unless
                        // invoiceFlag is 0.
                        if (item.orderSource == 2) {
                            holder.setText(R.id.stv_orderOperation, translate("学员信息"))
                                .setGone(R.id.stv_orderOperation, false)
                                .setGone(R.id.refundTv, item.refundFlag != 1).setText(
                                    R.id.refundTv,
                                    translate("申请退款")
                                ).setGone(R.id.invoiceTv, item.invoiceFlag == 0)

                            // invoiceShowStatus 0 gives the issue-now label, 1 and 2 share the
                            // details label, and any other value hides the invoice button even
                            // when invoiceFlag allowed it.
                            when (item.invoiceShowStatus) {
                                0 -> holder.setText(R.id.invoiceTv, translate("立即开票"))
                                1 -> holder.setText(R.id.invoiceTv, translate("开票详情"))
                                2 -> holder.setText(R.id.invoiceTv, translate("开票详情"))
                                else -> holder.setGone(R.id.invoiceTv, true)
                            }
                        } else {
                            // Other sources always hide the operation button here, overriding the
                            // zero-amount result above, and refund stays hidden.
                            holder.setGone(R.id.stv_orderOperation, true)
                                .setGone(R.id.invoiceTv, item.invoiceFlag == 0)
                            when (item.invoiceShowStatus) {
                                0 -> holder.setText(R.id.invoiceTv, translate("立即开票"))
                                1 -> holder.setText(R.id.invoiceTv, translate("开票详情"))
                                2 -> holder.setText(R.id.invoiceTv, translate("开票详情"))
                                else -> holder.setGone(R.id.invoiceTv, true)
                            }
                        }
                    }

                    //已关闭
                    2 -> {
                        holder.setText(R.id.tv_orderStatus, translate("已关闭"))
                        holder.setTextColor(R.id.tv_orderStatus, Color.parseColor("#656565"))
                        holder.setText(R.id.tv_amountName, translate("应付金额："))
                        // Closed orders show the unformatted actualAmount under the payable label:
                        // the top-level value for source 6, and orderDetail's value otherwise.
                        if (item.orderSource == 6) {
                            holder.setText(R.id.tv_amount, "￥${item.actualAmount}")
                        } else {
                            holder.setText(R.id.tv_amount, "￥${item.orderDetail.actualAmount}")
                        }
                        holder.setText(R.id.stv_orderOperation, translate("重新下单"))
                    }
                }
            }
            // The function row and divider are hidden only when isOnShow reports none of the four
            // button views as shown, so this check has to run after every visibility change above.
            val anyButtonShown = isOnShow(holder.getView(R.id.stv_meetingVoucher)) || isOnShow(holder.getView(R.id.refundTv))
                    || isOnShow(holder.getView(R.id.invoiceTv)) || isOnShow(holder.getView(R.id.stv_orderOperation))
            holder.setGone(R.id.funcLl,!anyButtonShown)
                .setGone(R.id.div,!anyButtonShown)
            Log.e("new order list adapter", "is on show-> ${isOnShow(holder.getView(R.id.invoiceTv))}" +
                    "  flag-> ${item.invoiceFlag}")
        } catch (e: Exception) {
            Log.e("-=convert=-", " error-> ${e.message}")
        }
    }
}
