/*
 * Binds ProductItemBean rows into item_product_value_add_layout. convert builds a price string
 * that may end with a "起" suffix, fills the title, intro, price and platform texts, and loads the
 * cover through GlideUtils. It then rebuilds a row of tag chips in a FlexboxLayout from the
 * comma-separated tags field. A nested BatchProcessor slices a list into consecutive fixed-size
 * windows and keeps its position between calls.
 */
package com.galmero.weihai.product

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import kotlin.ranges.coerceAtMost

class ESignListAdapter : BaseQuickAdapter<ProductItemBean, BaseViewHolder>(R.layout.item_product_value_add_layout) {

    override fun convert(helper: BaseViewHolder, item: ProductItemBean) {

        var price: String? = null
        // The suffix rule depends on mixSale. When mixSale is null or any nonzero value, the
        // suffix follows multiConfig == 1. Only mixSale == 0 switches to discountConfig "1"
        // together with ruleType "2". Both branches add it only when AppUtils.isZh is true. For
        // example, showPrice 12.5, priceUnit "/月", multiConfig 1 in Chinese gives "¥12.50/月起".
        if (item.mixSale == null || item.mixSale != 0) {
            price =  String.format("¥%.2f", item.showPrice) +
                    "${item.priceUnit}${
                        if (item.multiConfig == 1 && AppUtils.isZh) {
                            "起"
                        } else ""
                    }"
        } else {
            price = String.format("¥%.2f", item.showPrice) +
                    "${item.priceUnit}${
                        if (item.discountConfig == "1" && item.ruleType == "2" && AppUtils.isZh) {
                            "起"
                        } else ""
                    }"
        }

        // 标题
        helper.setText(R.id.titleTv, item.serviceName)
            .setText(R.id.subTv, item.briefIntroduction)
            .setText(R.id.priceTv, price)
            .setText(R.id.belongTv,
                String.format(
                    "${translate("所属应用平台")}：%s",
                    item.relationSystemName
                )
            )

        val iv = helper.getView<ImageView>(R.id.iv)
        GlideUtils.showImage(context, item.cover, iv)


        val tagGroup = helper.getView<FlexboxLayout>(R.id.group)

        try {
            // Row views are recycled, so chips left from a previously bound item must be removed
            // first. Otherwise tags from earlier items would pile up in this row.
            tagGroup.removeAllViews()

            item.tags?.let {
                // Each comma-separated piece becomes one chip. For example, "a,b" yields two
                // chips, and a string with no comma yields one.
                val labels = it.split(",")
                labels.forEachIndexed { index, label ->
                    val tv = TextView(context)
                    tv.text = label
                    tv.setPadding(DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(4), DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(4))
                    tv.background = tv.context.getDrawable(R.drawable.shape_tag_bg)
                    tv.setTextColor(tv.context.getColor(R.color.yellow_C97D12))
                    tv.textSize = 12f
                    val lps = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The first chip sits flush with the start edge, and every later chip gets a
                    // 4dp gap. Every chip gets 4dp of top margin so wrapped lines are spaced
                    // apart.
                    lps.marginStart = DisplayUtil.dpToPx(if (index == 0) 0 else 4)
                    lps.topMargin = DisplayUtil.dpToPx(4)
                    tv.layoutParams = lps

                    tagGroup.addView(tv)
                }
            }

        } catch (e: Exception) {
            Log.e("tags adapter", " e-> ${e.message}")
        }


    }

    /**
     * Hands out dataList in slices of batchSize, in order, and returns null once everything has
     * been handed out. Each instance keeps its own cursor, so a fresh instance is needed to start
     * over.
     */
    class BatchProcessor(private val dataList: List<ProductItemBean>, private val batchSize: Int) {
        private var currentIndex = 0

        fun getNextBatch(): List<ProductItemBean>? {
            if (currentIndex >= dataList.size) {
                return null // 所有数据已经处理完毕
            }

            // The end is clamped to the list size. For example, with 25 items and batchSize 10,
            // calls return [0,10), then [10,20), then [20,25), and after that null.
            val endIndex = (currentIndex + batchSize).coerceAtMost(dataList.size)
            val batch = dataList.subList(currentIndex, endIndex)
            // The cursor advances by batchSize rather than to endIndex. After a partial last batch
            // it passes the size, and the >= check above still catches that.
            currentIndex += batchSize
            return batch
        }
    }
}
