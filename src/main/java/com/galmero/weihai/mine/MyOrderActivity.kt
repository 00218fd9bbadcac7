/*
 * Shows three order lists, one per tab, each a ServiceListFragment created with its own key string
 * and a second argument of 1. initTablayout builds the fragments, hooks the pager to the TabLayout
 * and gives each tab an inflated custom view. initView then adds listeners that restyle tabs as
 * the selection changes. Tabs and pages are matched by index, so titles and fragments must stay in
 * the same order. The back button, set in initData, closes the screen with finish.
 */
package com.galmero.weihai.mine

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityMyOrderBinding

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {

    private var mCurPos = 0

    /**
     * Titles are shown as given, without translate. Index i labels mFragments[i].
     */
    private var mTitles: List<String> = listOf("线上课", "线下课", "境美服务")

    /**
     * ViewPager中的所有Fragment
     */
    val mFragments: MutableList<ServiceListFragment> = mutableListOf();

    override fun initData() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        initTablayout(mTitles)
        // Added after initTablayout, so the first tab's selection made there is styled by hand
        // rather than through this listener.
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                mCurPos = tab.position
            }
        })
        mBindingView.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurPos = position
            }
        })
    }

    private fun initTablayout(titles: List<String>) {
        //初始化三个Fragment
        val fragment1 = ServiceListFragment("1", 1)
        val fragment2 = ServiceListFragment("2", 1)
        val fragment3 = ServiceListFragment("3", 1)

        mFragments.add(fragment1)
        mFragments.add(fragment2)
        mFragments.add(fragment3)

        mBindingView.viewPager.adapter = TabPagerAdapter(supportFragmentManager, mFragments)
        // A limit equal to the page count (3) keeps all three lists attached while swiping.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)

        // A tab with no matching title keeps the default view. A title whose getTabAt returns null
        // is skipped.
        for (i in 0 until titles.size) {
            val tab: TabLayout.Tab? = mBindingView.tablayout.getTabAt(i)
            if (tab != null) {
                val tabView =
                    LayoutInflater.from(mContext).inflate(R.layout.item_tab_search, null)
                tab.customView = tabView
                val tabTextView = tabView.findViewById(R.id.tab_text) as TextView
                tabTextView.text = titles[i]
                updateTab(tab, false)
            }
        }
        val firstTab: TabLayout.Tab? = mBindingView.tablayout.getTabAt(0)
        if (firstTab != null) {
            firstTab.select()
            updateTab(firstTab, true)
            mBindingView.viewPager.currentItem = 0
        }
    }

    /**
     * Both states use 16sp. Selection changes only the text colour, the boldness and the tab_icon
     * background, which is set to a shape drawable when selected and cleared otherwise.
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView: View? = tab.customView
        if (customView != null) {
            val tabTextView = customView.findViewById(R.id.tab_text) as TextView
            val tabDrawable = customView.findViewById(R.id.tab_icon) as View
            if (isSelected) {
                tabTextView.setTextColor(Color.parseColor("#212121"))
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabDrawable.setBackgroundResource(R.drawable.shape_000_r25)
                tabTextView.paint.isFakeBoldText = true
            } else {
                tabTextView.setTextColor(Color.parseColor("#8B8F99"))
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabDrawable.background = null
                tabTextView.paint.isFakeBoldText = false
            }
        }
    }

    /**
     * Serves the prebuilt fragments from the list in index order.
     */
    inner class TabPagerAdapter(fm: FragmentManager, val fragments: List<ServiceListFragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size;
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position];
        }
    }
}
