/*
 * Hosts four product list pages behind a tab bar with pill-shaped custom tabs. initView logs a
 * page-view event and sets the background and title. It then calls initTablayout, which builds the
 * fragments, the pager and the tab views, and only afterwards attaches the selection and page
 * listeners. updateTab swaps text colour, weight and background drawable between the selected and
 * unselected states. Both listeners record the current index in mCurPos.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityMyWeihiProductBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.track.TrackEventManager

class WeihiProductActivity : BaseActivity<ActivityMyWeihiProductBinding>() {
    /**
     * Written by both the tab listener and the page listener, so it follows taps and swipes alike.
     */
    private var mCurPos: Int = 0

    /**
     * Titles are translated once, when the activity instance is created; their order fixes the
     * labels of tabs 0 to 3.
     */
    private var mTitles = listOf(
        "增值产品".translate(),
        "落地服务".translate(),
        "线下课程".translate(),
        "线上课程".translate()
    )

    /**
     * Filled only by initTablayout. The adapter holds this same list, so adding to it later would
     * change the page count.
     */
    val mFragments = mutableListOf<Fragment>()


    override fun initView() {
        initTrackEvent()
        initImmersionBar()
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.tvTitle.text = "增值产品".translate()
        // Runs before the listener below is added, so the initial selection of tab 0 is styled by
        // initTablayout itself rather than through the listener.
        initTablayout(mTitles)
        mBindingView.tablayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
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


    private fun initTrackEvent(){
        TrackEventManager.uploadEventInfo(
            null, "page_view", null, "126015_1_SYS_mu_wode_126015", "增值产品"
        )
    }

    private fun initTablayout(titles: List<String>) {
        val f1 = ProductListFragment(0)
        val f2 = ProductListFragment(1)
        val f3 = ProductListFragment(2)
        val f4 = ProductListFragment(3)
        // Pages are added in the order f4, f1, f2, f3. Page 0 therefore holds
        // ProductListFragment(3), and page i for i from 1 to 3 holds ProductListFragment(i - 1);
        // tab i's title is paired with page i.
        mFragments.add(f4)
        mFragments.add(f1)
        mFragments.add(f2)
        mFragments.add(f3)
        mBindingView.viewPager.adapter =  TabPagerAdapter(
            supportFragmentManager,
            mFragments
        )
        // A limit equal to the page count keeps all four fragments attached, so their state
        // survives tab switches.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        // Tabs are created here from the adapter's count, so the custom views must be attached
        // after this call.
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)
        var i = 0
        while (i < titles.size) {
            val tab = mBindingView.tablayout.getTabAt(i)
            if (tab != null) {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_product, null)
                tab.customView = view
                val textView: TextView = view.findViewById(R.id.tv)
                textView.text = titles[i]
                updateTab(tab, false)
            }
            i++
        }
        // The selection listener is not registered yet, so the selected styling is applied
        // directly here.
        val tab = mBindingView.tablayout.getTabAt(0)
        if (tab != null) {
            tab.select()
            updateTab(tab, true)
            mBindingView.viewPager.currentItem = 0

        }
    }

    /**
     * Only the tv text and the ll background change. Text size stays 14sp in both states, so the
     * selected tab differs by colour, bold weight and the shape_white_r40 background.
     */
    private fun updateTab(
        tab: TabLayout.Tab,
        isSelected: Boolean
    ) {
        val customView = tab.customView
        if (customView != null) {
            val textView: TextView = customView.findViewById(R.id.tv)
            val ll: View = customView.findViewById(R.id.ll)
            if (isSelected) {
                textView.setTextColor(Color.parseColor("#212121"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                ll.setBackgroundResource(R.drawable.shape_white_r40)
                textView.paint.isFakeBoldText = true
            } else {
                textView.setTextColor(ContextCompat.getColor(this,R.color.white_80))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                ll.setBackgroundResource(R.drawable.shape_90white_r40)
                textView.paint.isFakeBoldText = false
            }
        }
    }

    inner class TabPagerAdapter(
        fm: FragmentManager,
        val fragments: MutableList<Fragment>
    ) :
            FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the prebuilt instances rather than creating new ones, so each position maps to
         * the fragment object held at that index in mFragments.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun initData() {
        // The back button simply finishes the activity.
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
    }

    companion object {
        /**
         * JvmStatic lets Java callers use WeihiProductActivity.startActivity directly. The Intent
         * carries no extras, so the screen opens on tab 0.
         */
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, WeihiProductActivity::class.java)
            context?.startActivity(intent)
        }
    }



}
