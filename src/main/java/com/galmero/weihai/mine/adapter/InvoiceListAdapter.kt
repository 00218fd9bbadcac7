/*
 * Binds InvoiceDetail items into item_list_invoice rows for one of two list modes chosen by mType,
 * and tints the row button with a theme colour read once at construction. convert fills type and
 * title on every row, then picks the time and amount fields by mode. Any other mType leaves those
 * views as the layout or a recycled row left them. updateData swaps the backing list wholesale and
 * redraws. Two nested helpers follow: a parcelable DiffUtil callback comparing invoices, and a
 * cursor that hands out slices of a list.
 */
package com.galmero.weihai.mine.adapter

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.InvoiceDetail
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil

/**
 * mType is read on each bind, so changing it affects only rows bound afterwards.
 */
class InvoiceListAdapter(var mType: Int) :
    BaseQuickAdapter<InvoiceDetail, BaseViewHolder>(R.layout.item_list_invoice) {
    /**
     * Has no initializer and is assigned in init; rows keep this colour even if the current
     * decoration changes later.
     */
    private var mThemeColor: Int
    fun updateData(newList: List<InvoiceDetail>) {
        val diffCallback = InvoiceListDiffCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // If newList is the same object as data, clear empties it before addAll, leaving the
        // adapter empty.
        data.clear()
        data.addAll(newList)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: InvoiceDetail) {
        holder.setText(R.id.tv_invoiceType, item.invoiceType)
        holder.setText(R.id.tv_companyName, item.invoiceTitle)
        val shapeView =
            holder.getView<ShapeTextView>(R.id.tv_downloadInvoice)
        shapeView.setTextColor(mThemeColor)
        val shapeDrawableBuilder =
            shapeView.shapeDrawableBuilder
        shapeDrawableBuilder.setStrokeColor(mThemeColor)
        // One dp is converted to pixels so the outline keeps the same visual width across screen
        // densities.
        shapeDrawableBuilder.setStrokeSize(DisplayUtil.dpToPx(1))
        // Commits the colour and stroke settings above to the view's background.
        shapeDrawableBuilder.intoBackground()
        // 1: issued invoices, 2: invoice applications
        when (mType) {
            1 -> {
                holder.setText(R.id.tv_downloadInvoice, translate("下载发票"))
                holder.setText(
                    R.id.tv_invoiceIssuedTime,
                    translate("开票时间：") + item.invoiceTime
                )
                holder.setText(R.id.tv_amount, "￥${item.invoiceAmount}")
            }

            2 -> {
                holder.setText(R.id.tv_downloadInvoice, translate("查看详情"))
                holder.setText(
                    R.id.tv_invoiceIssuedTime,
                    translate("申请开票时间：") + item.applyInvoiceTime
                )
                holder.setText(R.id.tv_amount, "￥${item.applyInvoiceAmount}")
            }
        }
    }

    class InvoiceListDiffCallback(
        private val oldList: List<InvoiceDetail>,
        private val newList: List<InvoiceDetail>
    ) : DiffUtil.Callback(), Parcelable {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 简单实现：所有项都视为同一项
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 对比具体的数据项，判断是否有变化
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Items count as unchanged when id and invoiceStatus match, so a change to another
            // field, such as an amount, is not reported.
            return oldItem.id == newItem.id && oldItem.invoiceStatus == newItem.invoiceStatus
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the old list and then the new one; the Parcel constructor must read them in this
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeList(oldList)
            dest.writeList(newList)
        }

        companion object CREATOR : Parcelable.Creator<InvoiceListDiffCallback> {
            override fun createFromParcel(parcel: Parcel): InvoiceListDiffCallback {
                return InvoiceListDiffCallback(parcel)
            }

            override fun newArray(size: Int): Array<InvoiceListDiffCallback?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readArrayList(NewOrderListRespond::class.java.classLoader) as MutableList<InvoiceDetail>,
            parcel.readArrayList(NewOrderListRespond::class.java.classLoader) as MutableList<InvoiceDetail>,
        )

    }


    /**
     * Walks dataList forward, handing out consecutive slices of at most batchSize items; each
     * slice is a subList view backed by dataList.
     */
    class BatchProcessor(private val dataList: List<InvoiceDetail>, private val batchSize: Int) {
        private var currentIndex = 0

        /**
         * Example: with 5 items and batchSize 2, calls return [0,2), [2,4), [4,5), then null. With
         * batchSize 0, each call returns an empty list and never null.
         */
        fun getNextBatch(): List<InvoiceDetail>? {
            if (currentIndex >= dataList.size) {
                return null
            }
            val endIndex = (currentIndex + batchSize).coerceAtMost(dataList.size)
            val batch = dataList.subList(currentIndex, endIndex)
            // Adding batchSize can overshoot the size on the last slice, which makes the next call
            // return null.
            currentIndex += batchSize
            return batch
        }
    }

    init {
        mThemeColor = DecorationManager.getCurrentWithDef()
    }
}
