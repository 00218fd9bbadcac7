/*
 * Shows the user's booked services split into three status tabs, each backed by a
 * ServiceListFragment created with a status key. initView sends a page-view tracking event and
 * applies the background from DecorationManager to the root view. It then builds the tabs and
 * pager, attaches the listeners and finally sets the translated title. TabLayout and ViewPager are
 * linked with setupWithViewPager, so tapping a tab or swiping a page both run the tab listener
 * that restyles the tabs.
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
import com.galmero.weihai.databinding.ActivityMyServiceBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.track.TrackEventManager

class MyServiceActivity : BaseActivity<ActivityMyServiceBinding>() {

    private var mCurPos = 0

    /**
     * Titles in tab order, translated when the activity is constructed. They pair by index with
     * the fragments built in initTablayout.
     */
    private var mTitles: List<String> = listOf(translate("已预约"), translate("已关闭"), translate("已完成"))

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
        TrackEventManager.uploadEventInfo(
            null,
            "page_view",
            null,
            "125031_1_SYS_mu_wode_125031",
            "MyServiceActivity"
        )
        DecorationManager.initBackground(mContext, mBindingView.root)
        initTablayout(mTitles)
        // Attached after initTablayout, so the initial selection of tab 0 made there is styled by
        // hand instead.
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
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("我预约的服务")
    }

    private fun initTablayout(titles: List<String>) {
        //初始化三个Fragment
        val fragment1 = ServiceListFragment("1")
        // Keys are not consecutive: tab 0 gets "1", tab 1 gets "3" and tab 2 gets "4". Reordering
        // the titles needs the same change here.
        val fragment2 = ServiceListFragment("3")
        val fragment3 = ServiceListFragment("4")

        mFragments.add(fragment1)
        mFragments.add(fragment2)
        mFragments.add(fragment3)


        mBindingView.viewPager.adapter = TabPagerAdapter(supportFragmentManager, mFragments)
        // A limit of 3 with three pages keeps every list attached, so switching tabs does not
        // recreate them.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)

        // Walks the titles, and the null check skips any title that has no tab.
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
     * Selected and unselected text share 16sp. Only the colour, the boldness and the tab_icon
     * background differ, and the background is removed when a tab is unselected.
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
     * Returns the same fragment instances held in mFragments, so getItem never builds new ones.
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
