/*
 * Shows brand matches with the first occurrence of the search keyword tinted blue, and draws one
 * selected row with a rounded background. setKeyWord only stores the keyword, so it takes effect
 * on the next bind. setSelectedPosition stores the row and rebinds every row.
 */
package com.galmero.weihai.chat.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.BrandMatchBean

class AiBrandAdapter : BaseQuickAdapter<BrandMatchBean, BaseViewHolder>(R.layout.item_brand) {
    private var selectedPosition = -1
    private var mKeyWord: String = ""
    override fun convert(holder: BaseViewHolder, brand: BrandMatchBean) {
        val brandName = brand.brandName
        val brandNameTmp = SpannableStringBuilder(brandName)
        if (mKeyWord.isNotEmpty()) {
            // The match is case-insensitive. For example, keyword ni in Nike gives index 0 and a
            // span from 0 to 2.
            brandName.indexOf(mKeyWord, ignoreCase = true).apply {
                if (this >= 0) {
                    brandNameTmp.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1f5ee4")),
                        this,
                        this + mKeyWord.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        holder.setText(R.id.tv_brandName, brandNameTmp)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Both branches set a background because recycled rows keep the previous one. A missing
        // drawable also falls back to white.
        val backgroundDrawable = if (position == selectedPosition) {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_f8f8f8_r12)
        } else {
            null
        }
        if (backgroundDrawable != null) {
            holder.itemView.background = backgroundDrawable
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }

    }

    fun setKeyWord(keyWord: String) {
        mKeyWord = keyWord
    }

    /**
     * Pass -1 to clear the selection, since no position then matches.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
