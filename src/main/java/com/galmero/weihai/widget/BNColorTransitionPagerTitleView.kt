/*
 * Pager tab title for MagicIndicator that enlarges and bolds the selected tab and cross-fades the
 * text colour while swiping.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class BNColorTransitionPagerTitleView (context: Context?) : SimplePagerTitleView(context) {
    /**
     * Selected tabs use 18 sp bold and deselected tabs 16 sp regular; TextView's textSize setter
     * takes sp.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        textSize = 18f
        paint.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textSize = 16f
        paint.typeface = Typeface.DEFAULT
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // As leavePercent goes from 0 to 1 the colour moves from selected to normal; onEnter
        // blends the opposite way.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

}
