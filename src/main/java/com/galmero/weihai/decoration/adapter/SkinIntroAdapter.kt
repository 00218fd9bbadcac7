/*
 * Adapter for a row of image resource ids in which the item at mSelected is drawn at full scale
 * and the others at 0.87. All binding happens in the overridden onBindViewHolder, so convert does
 * nothing. Each bind resizes the item to the screen width minus 30dp, divided by 2.48, with a
 * height 2.1653 times that width.
 */
package com.galmero.weihai.decoration.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.ext.scaleView
import com.galmero.weihai.utils.DisplayUtil

class SkinIntroAdapter(val items: List<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_skin_intro_layout, items.toMutableList()) {


    /**
     * Scale is applied only while binding, so a new value shows only on items that are bound
     * again.
     */
    var mSelected = 1

    override fun convert(holder: BaseViewHolder, item: Int) =
        with(holder) {

        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        with(holder) {
            setImageResource(R.id.imageView, data[position])
            val itemLayoutParams = itemView.layoutParams
            if (itemLayoutParams is ViewGroup.MarginLayoutParams) {
                // For example, a 1080px screen with dpToPx(30) = 90 gives 990 / 2.48 ≈ 399.2 wide
                // and ≈ 864.4 high, truncated to 399 × 864.
                val itemWidth = (ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(30)) / 2.48
                val itemHeight = itemWidth * 2.1653f
                itemLayoutParams.apply {
                    width = itemWidth.toInt()
                    height = itemHeight.toInt()
                    Log.e("params-> ", " width->${itemWidth} || height-> ${(2.165f * itemWidth).toInt()}")
                }
                itemView.layoutParams = itemLayoutParams
            }
            val imageView = itemView.findViewById<View>(R.id.imageView)
            imageView.scaleView(
                if (position == mSelected) 1f else 0.87f,
                if (position == mSelected) 1f else 0.87f
            )
        }

    override fun getItemCount() = data.size

}
