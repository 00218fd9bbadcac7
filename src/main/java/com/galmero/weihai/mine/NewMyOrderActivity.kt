/*
 * Shows the user's orders in five tabs: pending payment, completed, closed, refund and all. Each
 * tab is backed by a NewOrderListFragment built with a status code. initView builds the pages,
 * attaches the TabLayout to the ViewPager and styles each tab through a custom view. After the
 * first layout pass it decides whether the tabs scroll or stay fixed. Selecting a tab restyles it,
 * stores its index in mCurPos and refreshes that page's fragment, while payment-success and cancel
 * events jump to the completed or closed page.
 */
package com.galmero.weihai.mine

import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.api.CancelOrder
import com.galmero.weihai.api.PaySuccess
import com.galmero.weihai.databinding.ActivityNewMyOrderBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.NewMyOrderViewModel
import com.galmero.weihai.track.TrackEventManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的订单
 */
class NewMyOrderActivity :
    BaseVMActivity<ActivityNewMyOrderBinding, NewMyOrderViewModel>() {

    /**
     * Tab labels in page order; index i labels the fragment at mFragments[i], so this list and
     * initTablayout must stay in the same order.
     */
    private val mTitles = listOf(
        translate("待支付"),
        translate("已完成"),
        translate("已关闭"),
        translate("退款"),
        translate("全部")
    )
    /**
     * Page fragments in tab order; the adapter overwrites entries with restored instances so that
     * refreshData reaches the page actually shown.
     */
    private val mFragments = ArrayList<NewOrderListFragment>()
    /**
     * Index of the current page, written by both the tab listener and the page listener.
     */
    private var mCurPos = 0

    /**
     * Returns true so that the Subscribe handlers further down can receive their events.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        TrackEventManager.uploadEventInfo(
            null,
            "page_view",
            null,
            "125035_1_SYS_mu_wode_125035", "NewMyOrderActivity"
        )

        initImmersionBar()

        initTablayout(mTitles)

        mBindingView.ivBack.setOnClickListener { onBackPressed() }

        // Added after initTablayout has selected the first tab, so that initial selection does not
        // trigger refreshData; swiping the pager also selects tabs and lands here.
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                mCurPos = tab.position
                mFragments[mCurPos].refreshData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Keeps mCurPos in step with swipes and programmatic setCurrentItem calls.
        mBindingView.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurPos = position
            }
        })

        initTranslate()

        // Deferred until the tabs have been measured, because the mode decision needs real tab
        // widths.
        adjustTabLayoutWithGlobalLayout(mBindingView.tablayout)
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("我的订单")
    }

    inner class TabPagerAdapter(fm: FragmentManager, val fragments: List<NewOrderListFragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        // Restored pages replace the entries in mFragments, so refreshData reaches the shown ones.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            if (item is NewOrderListFragment) mFragments[position] = item
            return item
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    private fun initTablayout(titles: List<String>) {
        // The number given to each fragment is its status code; the "all" page uses -1 instead of
        // the next index.
        val pendingPayFragment = NewOrderListFragment(0)
        val finishFragment = NewOrderListFragment(1)
        val closeOrderFragment = NewOrderListFragment(2)
        val refundFragment = NewOrderListFragment(3)
        val allFragment = NewOrderListFragment(-1)

        mFragments.add(pendingPayFragment)
        mFragments.add(finishFragment)
        mFragments.add(closeOrderFragment)
        mFragments.add(refundFragment)
        mFragments.add(allFragment)
        mBindingView.viewPager.adapter = TabPagerAdapter(supportFragmentManager, mFragments)
        // A limit equal to the page count keeps all five fragments alive, so refreshData never
        // hits a destroyed page.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        // setupWithViewPager rebuilds the tabs from the adapter, whose page titles are null; the
        // labels come from the custom views set below.
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)


        // getTabAt returns null when there are fewer tabs than titles, and those titles are
        // skipped.
        titles.forEachIndexed { index, _ ->
            val tab = mBindingView.tablayout.getTabAt(index)
            tab?.let {
                val customView =
                    LayoutInflater.from(mContext).inflate(R.layout.item_tab_invoice, null)
                it.customView = customView
                val tvTabText = customView.findViewById<TextView>(R.id.tab_text)
                tvTabText.text = titles[index]
                // Every tab starts in the unselected style, and the first one is switched over
                // below.
                updateTab(tab, false)
            }
        }
        // The tab listener is not attached yet, so the selected style has to be applied by hand
        // here.
        val tab = mBindingView.tablayout.getTabAt(0)
        if (null != tab) {
            tab.select()
            updateTab(tab, true)
            mBindingView.viewPager.setCurrentItem(0)
        }
    }


    /**
     * Tabs without a custom view are left untouched.
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tab_text)

        if (isSelected) {
            textView.setTextColor(Color.BLACK) // 选中颜色
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            textView.paint.isFakeBoldText = true;
        } else {
            textView.setTextColor(Color.parseColor("#8E8E8E")) // 未选中颜色
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.paint.isFakeBoldText = false;
        }
    }

    /**
     * Runs after the pending layout and sums the measured tab widths. For example, five 200 px
     * tabs give 1000: on a 1080 px screen the tabs stay fixed, and on a 720 px screen they become
     * scrollable. The TabLayout's own width is only logged, not compared.
     */
    fun adjustTabLayout(tabLayout: TabLayout) {
        mBindingView.tablayout.post {
            var totalWidth = 0
            // 计算所有 Tab 总宽度
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                totalWidth += tab?.view?.width ?: 0
            }
            Log.e("new my order ", "total width -> $totalWidth || tabWidth-> ${tabLayout.width}")
            if (totalWidth >= ScreenUtil.getScreenWidth()) {
                Log.e("new my order ", "111111111111")
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                Log.e("new my order ", "222222222222")
                tabLayout.tabMode = TabLayout.MODE_FIXED
            }
        }
    }

    /**
     * Jumps without animation to page 1, the completed list; the page change selects its tab,
     * which refreshes that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(paySuccess: PaySuccess) {
        //已完成
        mBindingView.viewPager.setCurrentItem(1, false)
    }

    /**
     * Jumps to page 2, the closed list, which is refreshed through the same tab selection path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrder(cancelOrder: CancelOrder) {
        //已关闭
        mBindingView.viewPager.setCurrentItem(2, false)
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
     * The listener removes itself on its first call, so the tab mode is computed once and not on
     * every later layout.
     */
    fun adjustTabLayoutWithGlobalLayout(tabLayout: TabLayout) {
        tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustTabLayout(tabLayout)
            }
        })
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
