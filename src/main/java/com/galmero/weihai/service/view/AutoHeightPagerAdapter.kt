/*
 * Serves a list of prebuilt views as ViewPager pages: setViews replaces the list and notifies the
 * pager, and each view object is itself the page key.
 */
package com.galmero.weihai.service.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of an AutoHeightViewPager: one ready-made view a page, added as the pager asks for it.
 */
class AutoHeightPagerAdapter : PagerAdapter() {

    private val mViews: MutableList<View> = ArrayList()

    fun setViews(views: List<View>) {
        mViews.clear()
        mViews.addAll(views)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mViews.size

    /**
     * Views no longer in the list return POSITION_NONE, so the pager removes them after setViews.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = mViews.indexOf(`object` as View)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViews[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
