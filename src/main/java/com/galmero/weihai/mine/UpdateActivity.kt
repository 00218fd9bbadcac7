/*
 * Shows update logs grouped by system in tabs. initData either asks UpdateViewModel for the
 * tenant's systems or, when there is no logged-in user, goes straight to the empty state. The
 * LiveData observer keeps only systems with three sysFlag values and passes them to initTablayout.
 * initTablayout builds one UpdateListFragment page per system, gives each tab a custom view and
 * styles it through updateTab. The tab listener added in initView then keeps that styling in step
 * with the selection.
 */
package com.galmero.weihai.mine

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.databinding.ActivityUpdateBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.model.UpdateListFragment
import com.galmero.weihai.mine.model.UpdateViewModel
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.UserInfoUtils

class UpdateActivity : BaseVMActivity<ActivityUpdateBinding, UpdateViewModel>() {

    override fun initView() {
        DecorationManager.initBackground(mContext,mBindingView.root)
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // Restyles the old and new tab on each change; reselecting is ignored because that tab
        // already has the selected style.
        mBindingView.tablayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
            }

        })
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = "更新日志".translate()
    }


    /**
     * Expects titles that are already filtered. An empty list hides the content area ll and shows
     * the empty layout instead of building tabs.
     */
    private fun initTablayout(titles: MutableList<FilterAppInfo>) {
        if(titles.isNotEmpty()){
            mBindingView.viewPager.adapter = supportFragmentManager.let {
                TabPagerAdapter(
                    it,
                    titles
                )
            }
            // setupWithViewPager rebuilds the tabs from the adapter's count, so it must come after
            // the adapter is set and before the custom views are attached, or they would be
            // discarded.
            mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)
            // A limit equal to the page count keeps every system's page alive once created, so
            // switching tabs does not rebuild the lists.
            mBindingView.viewPager.offscreenPageLimit = titles.size
            var i = 0
            while (i < titles.size) {
                val tab = mBindingView.tablayout.getTabAt(i)
                if (tab != null) {
                    val view = LayoutInflater.from(this).inflate(R.layout.item_tab_apply_layout, null)
                    tab.customView = view
                    val tab_text: TextView = view.findViewById(R.id.tab_text)
                    tab_text.text = titles[i].sysName
                    // At this point every tab, including the selected one, is drawn in the
                    // unselected style; tab 0 is corrected below.
                    updateTab(tab, false)
                }
                i++
            }
            // setupWithViewPager normally leaves tab 0 selected already, so select() reaches
            // onTabReselected, which does nothing; the explicit updateTab call applies the
            // selected style.
            val tab = mBindingView.tablayout.getTabAt(0)
            if (tab != null) {
                tab.select()
                updateTab(tab, true)
            }
        }else{
            mBindingView.ll.visibility = View.GONE
            mBindingView.llEmpty.rootEmpty.visibility = View.VISIBLE
        }

    }

    override fun initObserver() {
        mBindingView.llEmpty.tvEmpty.text = "暂无数据"
        // A Success with null data changes nothing, leaving the view as it was; Loading is ignored
        // as well.
        mViewModel.getAllSystemLiveData().observe(this) { appState ->
            when (appState) {
                //请求成功
                is ResultState.Success -> {
                    appState.data?.let {
                        // For example, systems with flags LECAI, OTHER and WOCAI yield two tabs;
                        // if none match, the empty list leads to the empty state.
                        val supportedPerms: MutableList<FilterAppInfo> = it.filter { info ->
                            info.sysFlag == "LECAI" || info.sysFlag == "BI_ZHI_SHU" || info.sysFlag=="WOCAI"
                        }.toMutableList()
                        initTablayout(supportedPerms)

                    }
                }
                //请求失败
                is ResultState.Error -> {
                    mBindingView.ll.visibility = View.GONE
                    mBindingView.llEmpty.rootEmpty.visibility = View.VISIBLE
                }
                is ResultState.Loading -> {
                }
            }
        }
    }

    /**
     * Without user info no request is made, and the empty state is shown directly through
     * initTablayout.
     */
    override fun initData() {
        if(UserInfoUtils.getUserInfo() != null){
            mViewModel.getTenantSystem()
        }else{
            initTablayout(ArrayList())
        }
    }

    /**
     * FragmentPagerAdapter only calls getItem for positions whose fragment it has not created yet,
     * so each page gets one UpdateListFragment built from its system's sysFlag.
     */
    inner class TabPagerAdapter(
        fm: FragmentManager,
        val title: MutableList<FilterAppInfo>
    ) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return title.size
        }

        override fun getItem(position: Int): Fragment {
            return UpdateListFragment.newInstance(title[position].sysFlag,"")
        }

    }


    /**
     * Only tabs with a custom view from item_tab_apply_layout are styled; others are left alone. A
     * selected tab gets 16sp bold text in the decoration colour and a tinted icon, falling back to
     * #3365FD when no decoration is set. An unselected tab returns to 14sp dark text and a white
     * icon.
     */
    private fun updateTab(
        tab: TabLayout.Tab,
        isSelected: Boolean
    ) {
        val customView = tab.customView
        if (customView != null) {
            val textView: TextView = customView.findViewById(R.id.tab_text)
            val tab_icon: ImageView = customView.findViewById(R.id.tab_icon)
            if (isSelected) {
                // Text and icon colours come from two different sources, DecorationManager and
                // DecorationUtils, so they can differ; Color.parseColor throws on a malformed
                // rgbValue.
                val textColor = DecorationManager.getCurrent()?.rgbValue?:"#3365FD"
                textView.setTextColor(Color.parseColor(textColor))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                val iconColor = DecorationUtils.getDecoration()?.rgbValue?:"#3365FD"
                // SRC_IN keeps the icon's shape and alpha while replacing its colour.
                tab_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN)
                textView.paint.isFakeBoldText = true
            } else {
                textView.setTextColor(Color.parseColor("#101010"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tab_icon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
                textView.paint.isFakeBoldText = false
            }
        }

    }

}
