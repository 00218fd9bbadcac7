/*
 * Runs a tabbed search: getTabs in initData loads the tab list, and the tabsData observer stores
 * it and calls initTablayout, which builds one SearchListFragment per tab, puts them in a
 * ViewPager and adds a custom-styled tab for each. The selected tab and the pager follow each
 * other, and mSelectPos records which fragment is current. A search is started by the keyboard
 * search action, the search button or selecting a tab, and is run only on the current fragment
 * through searchFunc. Clearing the query, by the delete button or by editing, hides that
 * fragment's layout.
 */
package com.galmero.weihai.work

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.SearchTabItem
import com.galmero.weihai.databinding.ActivitySmartSearchBinding
import com.galmero.weihai.work.model.WorkSearchViewModel

class SmartSearchActivity : BaseVMActivity<ActivitySmartSearchBinding, WorkSearchViewModel>() {
    private var mSelectPos = 0
    private var mKeyWord = ""
    private var mTabList: MutableList<SearchTabItem> = mutableListOf()
    private var mFragments: MutableList<SearchListFragment> = mutableListOf()

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.etSearch.requestFocus()
        mBindingView.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestSearch()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            false
        }
        mBindingView.tvSearch.setOnClickListener { requestSearch() }
        // Clearing the text also hides the delete button and the current results, then reopens the
        // keyboard for a new query.
        mBindingView.ivDel.setOnClickListener {
            mBindingView.etSearch.setText("")
            it.visibility = View.GONE
            mFragments.getOrNull(mSelectPos)?.hideLayout()

            InputKeyUtils.showSoftInput(this)
            mBindingView.etSearch.requestFocus()
        }

        //Tablayout和ViewPager的联动
        mBindingView.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBindingView.tablayout))
        // Swiping the pager selects the matching tab through the page change listener added above,
        // so both swipes and taps end in onTabSelected and start a search for the newly shown
        // page.
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Unselected tabs return to the grey, non-bold style with the indicator hidden but
                // still taking its space.
                updateTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                mSelectPos = tab.position
                mBindingView.viewPager.currentItem = tab.position
                updateTab(tab, true)
                requestSearch()
            }
        })
        mBindingView.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    mFragments.getOrNull(mSelectPos)?.hideLayout()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun requestSearch() {
        // Fragments exist only after getTabs succeeds and act only once the pager has added them
        // (the first tab is selected while the tabs are being added); until then a search does nothing.
        if (mFragments.isEmpty() || !mFragments[mSelectPos].isAdded) return
        mFragments[mSelectPos].searchFunc()
    }


    private fun initTablayout(titles: MutableList<String>) {

        if (titles.isEmpty()) return

        // Fragments come from mTabList while the titles come from its names, so both lists have
        // the same length and order.
        mFragments = mTabList.map { SearchListFragment(it.code, it) }.toMutableList()
        mBindingView.viewPager.adapter =
            SearchPagerAdapter(supportFragmentManager, fragments = mFragments)
        // Keeping every page alive means switching tabs does not destroy a fragment and its loaded
        // results.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        titles.indices.forEach {
            // 创建新的 Tab 并初始化
            val tab: TabLayout.Tab = mBindingView.tablayout.newTab()
            val tabView =
                LayoutInflater.from(this).inflate(
                    R.layout.item_tab_search, mBindingView.tablayout, false
                )
            // Padding: first tab 20dp on the left, last tab 30dp left and 20dp right, others 30dp
            // left; a single tab takes only the first branch.
            if (it == 0) {
                tab.view.setPadding(ScreenUtil.dpToPx(20), 0, 0, 0)
            } else if (it == titles.size - 1) {
                tab.view.setPadding(
                    ScreenUtil.dpToPx(30),
                    0,
                    ScreenUtil.dpToPx(20),
                    0
                )
            } else {
                tab.view.setPadding(ScreenUtil.dpToPx(30), 0, 0, 0)
            }
            tab.customView = tabView
            tabView.findViewById<TextView>(R.id.tab_text).text = titles[it]

            mBindingView.tablayout.addTab(tab)
            // This also resets the first tab, which TabLayout selects when it is added to an empty
            // layout, so its selected style has to be restored after the loop.
            updateTab(tab, false)
        }
        // When mSelectPos is already the selected tab, select only reselects it and
        // onTabReselected does nothing, so the selected style is applied directly on the next
        // line.
        mBindingView.tablayout.getTabAt(mSelectPos)?.select()
        mBindingView.tablayout.getTabAt(mSelectPos)?.let { updateTab(it, true) }
    }

    private fun updateTab(
        tab: TabLayout.Tab,
        isSelected: Boolean,
    ) {
        // Tabs without a custom view are left unchanged.
        val customTabView = tab.customView
        customTabView?.let {
            val tabTitle = customTabView.findViewById<TextView>(R.id.tab_text)
            val tabIcon = customTabView.findViewById<View>(R.id.tab_icon)
            if (isSelected) {
                tabTitle.setTextColor(Color.parseColor("#1F5EE4"))
                tabIcon.visibility = View.VISIBLE
                tabTitle.paint.isFakeBoldText = true

            } else {
                tabTitle.setTextColor(Color.parseColor("#616161"))
                tabIcon.visibility = View.INVISIBLE
                tabTitle.paint.isFakeBoldText = false

            }
        }
    }

    override fun initObserver() {
        mViewModel.tabsData.observe(this) {
            when (it) {
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    val result = it.data
                    // Tabs are appended to mTabList, which initTablayout reads to build the
                    // fragments.
                    mTabList.addAll(result)
                    initTablayout(mTabList.map { item -> item.name }.toMutableList())
                }
                is ResultState.Error -> {
                }
            }
        }

    }

    override fun initData() {
        mViewModel.getTabs()


    }

    /**
     * Serves the fragment list owned by the activity; it is the same list object as mFragments, so
     * replacements made here are what requestSearch and the clear handlers act on.
     */
    private inner class SearchPagerAdapter(fm: FragmentManager, val fragments: MutableList<SearchListFragment>) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        // A page the system restored is used instead of the new one, so it takes that one's place.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragments[position] = it as SearchListFragment }

    }


}
