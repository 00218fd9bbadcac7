/*
 * Restyles one tab title as the indicator's selection moves. The selected tab becomes 18sp bold
 * and fully opaque, and a deselected tab returns to 16sp regular at 80% opacity.
 */
package com.galmero.weihai.work

import android.graphics.Typeface
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabIndicatorTitleListener(
    private val tabNameTv: TextView
) : CommonPagerTitleView.OnPagerTitleChangeListener {


    override fun onSelected(index: Int, totalCount: Int) {
        tabNameTv.textSize = 18f
        tabNameTv.typeface = Typeface.DEFAULT_BOLD
        tabNameTv.alpha = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        tabNameTv.textSize = 16f
        tabNameTv.typeface = Typeface.DEFAULT
        tabNameTv.alpha = 0.8f
    }

    /**
     * Scroll progress is not used, so the style switches at once instead of fading between states.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

}
