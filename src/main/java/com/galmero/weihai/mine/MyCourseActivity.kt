/*
 * Shows two ServiceListFragment pages in a ViewPager, with tabs whose titles come from inflated
 * custom views. initView builds the pager and tabs first, then registers the tab and page
 * listeners, sends a page_view event and sets the title text. updateTab restyles one tab and swaps
 * the tab strip background; it runs both during setup and from the tab listener.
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
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.view.ShapeView
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityMyCourseBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.track.TrackEventManager

class MyCourseActivity  : BaseActivity<ActivityMyCourseBinding>(){
    /**
     * 标题
     */
    private var mTitles: List<String> = listOf(translate("线上课"), translate("线下课"))
    /**
     * Index of the shown page, starting at 0 and kept current by both the tab and page listeners.
     */
    private var mCurPos = 0
    /**
     * 列表
     */
    val mFragments: MutableList<ServiceListFragment> = mutableListOf()
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)

        // This runs before the listeners below are added, so selections made during setup never
        // reach them and are styled inside initTablayout directly.
        initTablayout(mTitles)
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                mCurPos = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // setupWithViewPager already syncs tabs with swipes; this listener only keeps mCurPos in
        // step.
        mBindingView.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurPos = position
            }
        })

        TrackEventManager.uploadEventInfo(
            null, "page_view",
            null, "125027_1_SYS_mu_wode_125027",
            "MyCourseActivity"
        )

        initTranslate()

    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("我的课程")
    }

    private fun initTablayout(titles: List<String>) {
        val fragment1 = ServiceListFragment("1", 2)
        val fragment2 = ServiceListFragment("2", 2)

        mFragments.add(fragment1)
        mFragments.add(fragment2)
        mBindingView.viewPager.setAdapter(TabPagerAdapter(supportFragmentManager, mFragments))
        // A limit equal to the page count (2) keeps the other page alive, so neither list is torn
        // down on switching.
        mBindingView.viewPager.setOffscreenPageLimit(mFragments.size)
        // Creates one tab per adapter page and selects the current item; the adapter gives no page
        // titles, so the text comes from the custom views set below.
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)


        val cnt: Int = titles.size
        for (i in 0 until cnt) {
            val tab: TabLayout.Tab? = mBindingView.tablayout.getTabAt(i)
            if (tab != null) {
                val tabView: View =
                    LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_view, null)
                tab.customView = tabView
                val title = tabView.findViewById<TextView>(R.id.tab_text)
                title.text = titles[i]
                updateTab(tab, false)
            }
        }
        val tab = mBindingView.tablayout.getTabAt(0)
        if (tab != null) {
            // Tab 0 is already selected, and no listener exists yet, so the explicit
            // updateTab(true) is what applies its selected style.
            tab.select()
            updateTab(tab, true)
            mBindingView.viewPager.setCurrentItem(0)
        }
    }

    private fun updateTab(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView: View? = tab.getCustomView()
        // The background follows the tab's position, not isSelect, so the last call wins: setup
        // styles tab 0, tab 1, then tab 0 again, ending on bg_course_up; on a switch TabLayout
        // reports the unselected tab before the selected one.
        if (tab.position == 0) {
            mBindingView.tablayout.setBackgroundResource(R.mipmap.bg_course_up)
        } else {
            mBindingView.tablayout.setBackgroundResource(R.mipmap.bg_course_down)
        }
        customView?.let {
            val title = it.findViewById<TextView>(R.id.tab_text)
            val view = it.findViewById<ShapeView>(R.id.view)
            if (isSelect) {
                title.setTextColor(Color.parseColor("#212121"))
                // The size is 16sp in both states; selection shows through color, bold and the
                // indicator view.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                view.visible()
                val shapeDrawableBuilder: ShapeDrawableBuilder = view.getShapeDrawableBuilder()
                shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef())
                shapeDrawableBuilder.intoBackground()
                title.paint.isFakeBoldText = true
            } else {
                title.setTextColor(Color.parseColor("#8B8F99"))
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                view.gone()
                title.paint.isFakeBoldText = false
            }
        }
    }

    /**
     * getItem hands back the prebuilt fragments from the shared list, and getCount follows its
     * size.
     */
    inner class TabPagerAdapter(fm: FragmentManager, val fragments: MutableList<ServiceListFragment>) :
        FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun initData() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {

    }

}
