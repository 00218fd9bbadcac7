/*
 * Shows the user's invoices as two swipeable lists, one per tab, each an InvoiceListFragment built
 * with its own type number. initView runs tracking, status bar and tab setup before it attaches
 * the listeners, then sets the translated title. setupWithViewPager links tabs and pages, so a
 * tap, a swipe or a programmatic setCurrentItem all end in onTabSelected. That listener restyles
 * the tab and refreshes the matching list.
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
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.R
import com.galmero.weihai.api.InvoiceApplySuccess
import com.galmero.weihai.databinding.ActivityMyInvoiceBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.MyInvoiceViewModel
import com.galmero.weihai.track.TrackEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyInvoiceActivity : BaseVMActivity<ActivityMyInvoiceBinding, MyInvoiceViewModel>() {

    private var mTitles: List<String> = listOf(translate("已开票"), translate("开票中"))

    /**
     * Index of the page last shown. Both listeners write it, and onTabSelected uses it to pick the
     * fragment to refresh.
     */
    private var mCurPos = 0
    private val mFragments: MutableList<InvoiceListFragment> = mutableListOf()

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initView() {
        initTrackEvent()
        initImmersionBar()
        initTablayout(mTitles)
        mBindingView.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Attached after initTablayout, so the initial selection of tab 0 made there neither
        // reaches this listener nor calls refreshData.
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                mCurPos = tab.position
                // Runs on every selection, including the one caused by onInvoiceApplySuccess.
                // Reselecting the current tab does nothing.
                mFragments[mCurPos].refreshData()
            }
        })
        mBindingView.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurPos = position
            }
        })
        initTranslate()
    }

    private fun initTrackEvent() {
        TrackEventManager.uploadEventInfo(
            null,
            "page_view",
            null,
            "126019_1_SYS_mu_wode_126019",
            "我的发票"
        )
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("我的发票")
    }

    private fun initTablayout(titles: List<String>) {
        //初始化两个Fragment
        val fragment1 = InvoiceListFragment(1)
        val fragment2 = InvoiceListFragment(2)
        mFragments.add(fragment1)
        mFragments.add(fragment2)

        mBindingView.viewPager.adapter = TabPagerAdapter(supportFragmentManager, mFragments)
        // With two pages and a limit of 2, both fragments stay attached, so swiping does not
        // rebuild either list.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)

        // Titles and tabs pair by index. A title without a tab gets null from getTabAt and is
        // skipped.
        for (i in 0 until titles.size) {
            val tab: TabLayout.Tab? = mBindingView.tablayout.getTabAt(i)
            if (tab != null) {
                val tabView =
                    LayoutInflater.from(mContext).inflate(R.layout.item_tab_invoice, null)
                tab.customView = tabView
                val tabTextView = tabView.findViewById(R.id.tab_text) as TextView
                tabTextView.text = titles[i]
                updateTab(tab, false)
            }
        }
        // Styled by hand because the selection listener does not exist yet at this point.
        val firstTab: TabLayout.Tab? = mBindingView.tablayout.getTabAt(0)
        if (firstTab != null) {
            firstTab.select()
            updateTab(firstTab, true)
            mBindingView.viewPager.currentItem = 0
        }
    }

    /**
     * Does nothing for a tab without a custom view. Selected text is black, 16sp and fake-bold;
     * unselected text is grey at 14sp.
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView: View? = tab.customView
        if (customView != null) {
            val tabTextView = customView.findViewById(R.id.tab_text) as TextView
            if (isSelected) {
                tabTextView.setTextColor(Color.BLACK)
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabTextView.paint.isFakeBoldText = true
            } else {
                tabTextView.setTextColor(Color.parseColor("#8E8E8E"))
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tabTextView.paint.isFakeBoldText = false
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true, getKeyboardMode())
            .init()
    }

    /**
     * Hands out the prebuilt fragments instead of creating new ones, and the page count is the
     * list size.
     */
    inner class TabPagerAdapter(fm: FragmentManager, val fragments: List<InvoiceListFragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size;
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position];
        }
    }

    /**
     * Opts in to event registration so onInvoiceApplySuccess can receive InvoiceApplySuccess
     * events.
     */
    override fun isRegisterEvent(): Boolean {
        return true;
    }

    /**
     * Runs on the main thread because it touches the pager. setCurrentItem(1, false) jumps without
     * animation, and through the tab link this selects tab 1 and refreshes the second list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceApplySuccess(invoiceApplySuccess: InvoiceApplySuccess) {
        mBindingView.viewPager.setCurrentItem(1, false)
    }


}
