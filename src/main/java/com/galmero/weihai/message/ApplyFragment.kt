/*
 * Hosts three approval-list pages (pending, passed, not passed) in a ViewPager, with a TabLayout
 * whose tabs use custom views. The pages are built once from a service list stored as JSON in
 * shared preferences, and a pager adapter hands out those same instances. The selected index lives
 * in mCurPos, which both the tab listener and the page listener update. Tabs are restyled on
 * select and unselect using the current decoration color. Main-thread EventBus handlers restyle
 * the tabs, rebuild the titles, merge filter values or jump back to the first page, and activity
 * results are passed to the current page.
 */
package com.galmero.weihai.message

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmero.commonlib.base.BaseFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.databinding.FragmentApplyBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.event.MessageFilterConfirmEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.language.LanguageManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 待申批
 */
class ApplyFragment : BaseFragment<FragmentApplyBinding>() {

    // 标题
    private var mTitles = mutableListOf(
        translate("待审批"), translate("已通过"), translate("未通过")
    )

    // 当前选中的tag
    private var mCurTab: Tab? = null

    // 当前选中的tag
    private var mCurPos: Int = 0

    //子页面
    val mFragments = mutableListOf<ApplyListFragment>()

    //筛选条件
    var mFilterParams = HashMap<String, Any>()


    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Fills the default filter values first, then builds the pages and tabs.
     */
    override fun initView() {
        initParams()
        initViewPager()
    }

    override fun initData() {
    }

    override fun initObserver() {

    }

    override fun fetchIntents() {
    }

    private fun initViewPager() {
        initTablayout(mTitles)
        // The tab listener only changes styling and the cached tab and position. Page switching
        // comes from the setupWithViewPager link.
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                mCurTab = tab
                updateTab(tab, true)
                mCurPos = tab.position
            }

            override fun onTabUnselected(tab: Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: Tab) {
            }
        })
        // Keeps mCurPos correct when the user swipes, because a swipe may not go through the tab
        // callbacks in the order the styling expects.
        mBindingView.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurPos = position
            }
        })
    }

    /**
     * Throws IndexOutOfBounds if called before initTablayout has filled mFragments.
     */
    fun getCurrFragment(): ApplyListFragment {
        return mFragments[mCurPos]
    }

    private fun initTablayout(titles: MutableList<String>) {
        mFragments.clear()
        val languageId = LanguageManager.languageInfo
        // A non-empty language setting switches the titles to resource-based translations.
        // Otherwise the titles keep the literal-key translations set on the field.
        if (languageId.isNotEmpty()) {
            mTitles = mutableListOf(
                translate(R.string.msg_approval_pending),
                translate(R.string.msg_approved),
                translate(R.string.msg_approved_not)
            )
        }
        val serviceString = SpUtils.getString("all_service")
        val listType = object : TypeToken<List<FilterAppInfo>>() {}.type
        // Gson returns null for a missing or empty string, so the fallback gives every page a
        // list, possibly empty.
        var userList = Gson().fromJson<List<FilterAppInfo>>(serviceString, listType)
        if (userList == null) {
            userList = mutableListOf<FilterAppInfo>()
        }
        // The status codes do not follow tab order: tab 1 gets "3" and tab 2 gets "2".
        mFragments.add(ApplyListFragment.newInstance("1", userList)) //待审批
        mFragments.add(ApplyListFragment.newInstance("3", userList)) //已通过
        mFragments.add(ApplyListFragment.newInstance("2", userList)) //未通过
        mBindingView.viewPager.adapter = TabPagerAdapter(childFragmentManager, mFragments)
        // With three pages and a limit of three, every page stays created, so the instances in
        // mFragments stay live while the user swipes.
        mBindingView.viewPager.offscreenPageLimit = mFragments.size
        // This call recreates the tabs from the adapter, so the custom views have to be attached
        // afterwards, which changeView does.
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager);
        changeView(mTitles)
    }

    /**
     * Inflates a fresh custom view for every tab on each call, styles all of them as unselected,
     * and then reselects mCurPos. For example, after a language change while on index 2, all three
     * tabs are rebuilt and tab 2 is styled as selected again.
     */
    private fun changeView(titles: MutableList<String>) {
        val tabCount = titles.size
        for (i in 0 until tabCount) {
            val tab = mBindingView.tablayout.getTabAt(i)
            if (tab != null) {
                val tabCustomView: View =
                    LayoutInflater.from(mContext).inflate(R.layout.item_tab_apply_layout, null)
                tab.customView = tabCustomView
                val textView = tabCustomView.findViewById<TextView>(R.id.tab_text)
                textView.text = titles[i]
                updateTab(tab, false)
            }
        }
        val curTab = mBindingView.tablayout.getTabAt(mCurPos)
        if (curTab != null) {
            mCurTab = curTab
            // If the tab is already selected, select() only triggers onTabReselected, which does
            // nothing. The explicit updateTab call below is therefore needed to undo the
            // unselected styling applied in the loop.
            curTab.select()
            updateTab(curTab, true)
            mBindingView.viewPager.currentItem = mCurPos
        }
    }

    /**
     * 初始化筛选条件
     */
    private fun initParams() {
        // range.first is stored as startDate and range.second as endDate.
        val range = TimeUtils.getDaysBeforeRange(90)
        mFilterParams["startDate"] = range.first
        mFilterParams["endDate"] = range.second
        mFilterParams["option"] = "2"// 时间方式，1点击时间，2是默认时间
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        // Only the selected tab uses the decoration color, so only that tab needs restyling.
        mCurTab?.let {
            updateTab(it, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        initTranslate()
    }

    /**
     * 一页面筛选条件发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageFilterRefresh(event: MessageFilterConfirmEvent) {
        // Incoming keys overwrite existing ones. Keys the event leaves out keep their earlier or
        // default values.
        mFilterParams.putAll(event.param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        mCurPos = 0
        // Changing the page fires onPageSelected, and the linked TabLayout moves its selection and
        // styling to tab 0.
        mBindingView.viewPager.currentItem = mCurPos
    }

    private fun initTranslate() {
        val binding = mBindingView
        // Always uses the literal-key translations, even when initTablayout chose the
        // resource-based titles.
        mTitles = mutableListOf(
            translate("待审批"), translate("已通过"), translate("未通过")
        )
        changeView(mTitles)
    }

    /**
     * Returns the fragments created earlier instead of making new ones, so getCurrFragment and
     * onActivityResult reach the same objects the pager shows.
     */
    inner class TabPagerAdapter(fm: FragmentManager, val fragments: List<ApplyListFragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }


    /**
     * Does nothing until changeView has attached a custom view. Selected tabs get the decoration
     * color, 16sp bold text and a tinted icon. Unselected tabs get gray 14sp regular text and a
     * white icon.
     */
    private fun updateTab(tab: Tab, isSelected: Boolean) {
        val tabCustomView = tab.customView
        if (tabCustomView != null) {
            val textView = tabCustomView.findViewById<TextView>(R.id.tab_text)
            val icon = tabCustomView.findViewById<ImageView>(R.id.tab_icon)
            if (isSelected) {
                //选中状态
                DecorationManager.getCurrentWithDef()
                textView.setTextColor(DecorationManager.getCurrentWithDef())
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                icon.setColorFilter(DecorationManager.getCurrentWithDef(), PorterDuff.Mode.SRC_IN)
                textView.paint.isFakeBoldText = true
            } else {
                //未选中状态
                textView.setTextColor(Color.parseColor("#616161"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                textView.paint.isFakeBoldText = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Forwards the result only to the visible page. Any exception, such as an index error
            // when mFragments is empty, is logged and the result is dropped.
            mFragments[mCurPos].onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Log.e("apply fragment", "e-> ${e.message}")
        }
    }

}
