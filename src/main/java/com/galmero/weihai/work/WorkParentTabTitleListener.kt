/*
 * Tab title listener for the work parent page that both restyles its title and moves the
 * fragment's pager to match.
 */
package com.galmero.weihai.work

import android.graphics.Typeface
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class WorkParentTabTitleListener(
    private val tabNameTv: TextView,
    private val fragment: WorkParentFragment
) : CommonPagerTitleView.OnPagerTitleChangeListener {


    /**
     * Unlike TabIndicatorTitleListener, alpha is left alone; only size and weight switch between
     * 18sp bold and 16sp regular.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        tabNameTv.textSize = 18f
        tabNameTv.typeface = Typeface.DEFAULT_BOLD
        // The tab index is used directly as the ViewPager page, so tabs and pages must be in the
        // same order.
        fragment.mBindingView.viewPager.currentItem = index
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        tabNameTv.textSize = 16f
        tabNameTv.typeface = Typeface.DEFAULT
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

}
