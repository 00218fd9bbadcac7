/*
 * Shows a coupon list screen with two pager tabs whose labels carry counts passed in by the
 * caller. startActivity packs a role flag and two count strings into the intent, and initData
 * unpacks them to build the tab titles and the screen title. initTabs creates one
 * CouponListFragment per tab, wires them to the ViewPager, gives each tab a custom view and styles
 * it through updateTab. The tab and page listeners both write mCurPos, so taps and swipes leave it
 * holding the visible page index.
 */
package com.galmero.weihai.coupon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.hjq.shape.view.ShapeView
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityCouponBinding
import com.galmero.weihai.event.TabRefreshEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DecorationUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 优惠券页面
 */
class CouponActivity : BaseActivity<ActivityCouponBinding>() {

    /**
     * Position of the current tab, updated by both the tab listener and the page listener.
     */
    private var mCurPos: Int = 0
    private var isEmployee = false
    /**
     * Holds exactly two fragments once initTabs runs, index 0 for the left tab and index 1 for the
     * right.
     */
    val mFragments: MutableList<CouponListFragment> = mutableListOf()

    companion object {
        // The extras "is", "tab_left" and "tab_right" are the keys that initData reads back, so
        // renaming one here means renaming it there too. A null context starts nothing.
        @JvmStatic
        fun startActivity(context: Context?, isEmployee: Boolean, left: String, right: String) {
            val intent = Intent(context, CouponActivity::class.java)
            intent.putExtra("is", isEmployee)
            intent.putExtra("tab_left", left)
            intent.putExtra("tab_right", right)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        initImmersionBar()
        initClick()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = "我的优惠券".translate()
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
    }

    override fun initObserver() {

    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Nothing happens when the activity has no intent, so no tabs are built.
     */
    override fun initData() {
        intent?.apply {
            isEmployee = getBooleanExtra("is", false)
            val left = getStringExtra("tab_left")
            val right = getStringExtra("tab_right")
            Log.e("left right", "$left || $right")
            // A missing count extra is null, and %s prints it as "null". For example, an employee
            // with left "3" gets the translated "待使用" followed by "(3)".
            val titles = listOf(
                String.format("${if (isEmployee) "待使用".translate() else "待分享".translate()}(%s)", left),
                String.format("${if (isEmployee) "已使用".translate() else "已被领取".translate()}(%s)", right)
            )
            // For employees this sets the same text that initTranslate sets, and for others it
            // switches the title to the shareable-coupons text.
            initTitle()
            initTabs(titles)
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        mBindingView.tvTitle.text = if (isEmployee) {
            "我的优惠券".translate()
        } else {
            "可分享优惠券".translate()
        }
    }

    /**
     * 初始化tabs
     */
    private fun initTabs(titles: List<String>) {
        // The fragment order must match the titles list: index 0 is the left tab, index 1 the
        // right. Employees get types COUPON_AWAIT/COUPON_USED, others COUPON_NOT_SHARED/COUPON_PICKED.
        mFragments.add(
            CouponListFragment.newInstance(
                if (isEmployee) COUPON_AWAIT else COUPON_NOT_SHARED
            )
        )
        mFragments.add(
            CouponListFragment.newInstance(
                if (isEmployee) COUPON_USED else COUPON_PICKED
            )
        )
        // getPageTitle is not overridden, so the tab labels come only from the custom views set
        // below.
        mBindingView.viewPager.adapter =
            TabPagerAdapter(supportFragmentManager, fragments = mFragments)
        // A limit of 2 keeps both coupon pages alive instead of recreating them on each swipe.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        //初始化tabs
        mBindingView.tabLayout.setupWithViewPager(mBindingView.viewPager)
        // setupWithViewPager has just created one tab per adapter page, so getTabAt matches each
        // index in titles to its fragment.
        titles.indices.forEach { index ->
            val tab = mBindingView.tabLayout.getTabAt(index)
            if (tab != null) {
                // The layout must contain R.id.tab_text and R.id.view, because updateTab casts
                // both to TextView and ShapeView.
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_tab_layout_view, null)
                tab.customView = view
                val title: TextView = view.findViewById<View>(R.id.tab_text) as TextView
                title.text = titles[index]
                // Each tab starts in the unselected style, and the first tab is restyled as
                // selected below.
                updateTab(tab, false)

            }
        }
        //默认选中第一个
        val tab = mBindingView.tabLayout.getTabAt(0)
        if (tab != null) {
            tab.select()
            updateTab(tab, true)
            mBindingView.viewPager.currentItem = 0
        }
        //监听tabLayout改变
        mBindingView.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                mCurPos = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }
        })
        //监听ViewPager改变
        mBindingView.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Swipes change the page without passing through onTabSelected's assignment, so the
            // position is stored here as well.
            override fun onPageSelected(position: Int) {
                mCurPos = position
            }
        })

    }

    /**
     * 更新tab
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs without a custom view are left unstyled.
        val customView = tab.customView
        if (customView != null) {
            val title: TextView = customView.findViewById<View>(R.id.tab_text) as TextView
            val view: ShapeView = customView.findViewById<View>(R.id.view) as ShapeView
            if (isSelected) {
                title.setTextColor(Color.BLACK)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val coloDrawableBuilder = view.shapeDrawableBuilder
                // The selected indicator takes its colour from the decoration setting, falling
                // back to "#1F5EE4" when there is no decoration or its value is null.
                val coloUser =
                    DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4"
                // Color.parseColor throws IllegalArgumentException if the decoration string is not
                // a valid colour.
                coloDrawableBuilder.setSolidColor(Color.parseColor(coloUser))
                coloDrawableBuilder.intoBackground()
                title.paint.isFakeBoldText = true
            } else {

                // Both states use 16sp text, so only colour, bold weight and indicator fill mark
                // which tab is selected.
                title.setTextColor(Color.parseColor("#616161"))
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val nomalColorDrawableBuilder = view.shapeDrawableBuilder
                nomalColorDrawableBuilder.setSolidColor(Color.WHITE)
                nomalColorDrawableBuilder.intoBackground()
                title.paint.isFakeBoldText = false
            }
        }
    }

    inner class TabPagerAdapter(fm: FragmentManager, val fragments: List<CouponListFragment>) :
        FragmentStatePagerAdapter(fm) {

        /**
         * Returns the prebuilt fragment instances from the list rather than creating new ones.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabRefresh(event: TabRefreshEvent) {
    }

}
