/*
 * Binds one row per milestone year and inflates an inner view for each entry, showing its flag,
 * description and a strip of thumbnails. In collapsed mode the total number of entries shown
 * across all rows is capped at four. The cap uses the entries in earlier rows, taken in data
 * order, plus those already added in the current row. Rows that fall wholly past the cap are
 * hidden. setExpand switches the cap on or off and rebinds all rows.
 */
package com.galmero.weihai.mine

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.MileStone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.GlideUtils

class AboutHistoryAdapter :
    BaseQuickAdapter<MileStone, BaseViewHolder>(R.layout.item_company_step) {

    /**
     * When false, only the first 4 entries across all rows are bound. count is the tally of
     * entries in the rows before the one being bound, plus those bound so far in it.
     */
    private var expand = false
    private var count = 0

    fun setExpand(expanded: Boolean) {
        expand = expanded
        count = 0
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MileStone) {
        // Identity comparison stops at this row; e.g. with rows of 3 and 2 entries, binding the
        // second row gives 3. Recomputing this on each bind makes the result independent of the
        // order in which RecyclerView binds rows.
        count = data.takeWhile { it !== item }.sumOf { it.perYearMileStoneList.size }
        // Hiding the row before the check means an early return leaves it gone, so a recycled
        // holder cannot show stale content.
        holder.setGone(R.id.rel_root,true)
        if (expand.not()) {
            if (count >= 4) {
                return
            }
        }
        holder.setGone(R.id.rel_root,false)
        val linYear = holder.getView<LinearLayout>(R.id.lin_year).apply {
            // Holders are recycled, so entries from a previously bound year must be cleared first.
            removeAllViews()
        }
        holder.setText(R.id.tv_step_year, "${item.milestoneYear}" + "年".translate())
        item.perYearMileStoneList.forEach {
            if (expand.not()) {
                if (count >= 4) {
                    // Skips only this entry, and the row keeps what was already added; e.g. a
                    // second row starting at count 3 shows one entry, after which count 4 blocks
                    // the rest.
                    return@forEach
                }
            }
            val view = LayoutInflater.from(context).inflate(R.layout.item_company_step_inner, null)
            val llPic = view.findViewById<LinearLayout>(R.id.ll_pic).apply {
                removeAllViews()
            }
            view.findViewById<TextView>(R.id.tv_step).apply {
                val str: String = it.milestoneFlag.trim()
                text = str
                // A flag that is empty or only whitespace hides the flag view.
                val isVisibly = str.isNotEmpty()
                visibleIf(isVisibly)
            }
            view.findViewById<TextView>(R.id.tv_step_info).run {
                text = it.milestoneDesc
            }
            it.attachmentUrlList?.forEach { pic ->
                val iv = ImageView(context)
                // Each thumbnail is 95×54 dp with 10 dp spacing on its right.
                iv.layoutParams = LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(95),
                    ScreenUtil.dpToPx(54)
                ).apply {
                    rightMargin = ScreenUtil.dpToPx(10)
                }
                GlideUtils.showImage(context, pic, iv, false, 10)
                iv.setOnClickListener {
                    CommonUtils
                        .showImagePop(context, iv, pic, R.drawable.ic_place_holder)
                }
                llPic.addView(iv)
            }
            // Counted only after an entry passes the cap, so the check for the next entry in the
            // row sees it.
            count++
            linYear.addView(view)
        }

    }


}
