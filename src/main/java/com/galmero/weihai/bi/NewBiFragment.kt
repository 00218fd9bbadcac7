/*
 * Hosts a BI screen that asks BiViewModel for an authority item and, depending on whether that
 * item carries a non-blank target URL, shows either a three-page tabbed pager or one of two error
 * panels. The result flows from initObserver to initAuth, which caches the URL under bi_url in
 * SpUtils, then to initContentView and showErrorLayout, which switch view visibility. EventBus
 * handlers on the main thread do four things: restyle tabs after a decoration sync, rebuild views
 * on login, show the error state on token expiry, and retranslate texts on a language change. All
 * tab styling goes through updateTab, which tab selection, tab rebuilding and decoration changes
 * call.
 */
package com.galmero.weihai.bi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.hjq.shape.view.ShapeView
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.certify.CompanyCertActivity
import com.galmero.weihai.databinding.FragmentNewBiBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.UserInfoUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewBiFragment : BaseVMFragment<FragmentNewBiBinding, BiViewModel>() {
    private var tabPagerAdapter: TabPagerAdapter? = null
    /**
     * Last selected tab. Both the tab listener and initTablayout set it, so that
     * onDecorationChanged can recolour it.
     */
    private var mCurTab: TabLayout.Tab? = null
    /**
     * Both listeners are kept so initView can remove the old one before adding a new one. initView
     * runs again on each login and would otherwise stack duplicate listeners.
     */
    private var mTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Read from the BI_SUBSCRIBE argument in fetchIntents. A non-null value shows the back button,
     * which finishes the host activity.
     */
    var type: String? = null
    /**
     * Tab titles. initTablayout only ever receives the list that initTranslate builds, so this
     * initial list is not what the tabs show.
     */
    private var mTitles: List<String> = listOf("我的收藏", "我的报表", "他人分享")
    /**
     * Pager pages, indexed by tab position: 0 is a BoardFragment, and 1 and 2 are
     * ReportListFragment instances. The page listener and the layout toggle both index this list
     * by pager position.
     */
    val mFragments: MutableList<Fragment> = arrayListOf()

    override fun initObserver() {
        // A Success with null data is treated as no authority. Loading and Error leave the current
        // layout as it is.
        mViewModel.getBiLiveData().observe(this, Observer { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    val data = resultState.data
                    if (data != null) {
                        initAuth(data)
                    } else {
                        showErrorLayout(false)
                    }
                }
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {
                }
            }
        })
    }

    /**
     * Always hides certifyTv and the layout toggle first, then shows one state. With authority,
     * only the normal content is shown. Without it, a logged-in user whose tenant id equals
     * "10689" gets svError plus the certify button. Any other logged-in user gets the 403 panel,
     * and a logged-out user gets svError alone.
     */
    private fun showErrorLayout(isHaveAuth: Boolean) {
        mBindingView.certifyTv.gone()
        mBindingView.ivChangeLayout.gone()
        if (isHaveAuth) {
            mBindingView.layoutError.rootError.gone()
            mBindingView.svError.gone()
            mBindingView.llNormal.visible()
        } else {
            if (isLogin(UserInfoUtils)) {
                if (UserInfoUtils.getUserInfo()?.tenantId == "10689") {
                    mBindingView.svError.visible()
                    mBindingView.certifyTv.visible()
                    mBindingView.layoutError.rootError.gone()
                    mBindingView.llNormal.gone()
                } else {
                    mBindingView.llNormal.gone()
                    mBindingView.svError.gone()
                    mBindingView.layoutError.imgError.setImageResource(R.mipmap.icon_403)
                    // The non-Chinese path translates the text with an escaped backslash-n, then
                    // turns that two-character sequence back into a real newline so the line break
                    // survives translation.
                    mBindingView.layoutError.tvError.text = if (AppUtils.isZh) {
                        "无【BI智数】权限\n请联系企业管理员开通"
                    } else {
                        translate("无【BI智数】权限\\n请联系企业管理员开通").replace("\\n", "\n")
                    }
                    mBindingView.layoutError.rootError.visible()
                }
            } else {
                mBindingView.llNormal.gone()
                mBindingView.layoutError.rootError.gone()
                mBindingView.svError.visible()
            }
        }
    }

    /**
     * Only a non-blank targetUrl is written to bi_url. A blank one passes null to initContentView,
     * which shows the no-authority state, and any previously cached value stays stored.
     */
    private fun initAuth(data: WorkServiceItem?) {
        data?.let { it ->
            val url = if (it.targetUrl.isNullOrBlank()) {
                null
            } else {
                SpUtils.putValue("bi_url", it.targetUrl.toString())
                it.targetUrl
            }
            initContentView(url)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        initColorState()
        mCurTab?.let {
            updateTab(it,true)
        }
    }

    private fun initColorState() {
        mBindingView.tvTitle.setTextColor(DecorationManager.getFontDefColor())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        showErrorLayout(true)
        initData()
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: TokenExpiredEvent) {
        showErrorLayout(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        initTranslate()
    }

    /**
     * Tabs are rebuilt only when user info exists, so a logged-out user gets no pager pages from a
     * language change.
     */
    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("BI智数")
            etSearch.hint = translate("请搜索卡片名称")
            mTitles = listOf(translate("我的订阅"), translate("我的报表"), translate("他人分享"))
            if (UserInfoUtils.getUserInfo() != null) {
                initTablayout(mTitles)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String? = null): NewBiFragment {
            val bi = NewBiFragment()
            val bundle = Bundle()
            bundle.putString("BI_SUBSCRIBE", type)
            bi.arguments = bundle
            return bi
        }
    }

    override fun initData() {
        // Without user info no request is made, and the logged-out error panel appears directly.
        if (UserInfoUtils.getUserInfo() != null) {
            mViewModel.getBiAuthority()
        } else {
            showErrorLayout(false)
        }
    }

    override fun fetchIntents() {
        arguments?.let {
            type = it.getString("BI_SUBSCRIBE")
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        // Applies the cached URL before any server answer, so a stored bi_url shows content at
        // once. A missing value becomes an empty string and leads to the error state.
        initContentView(SpUtils.getString("bi_url") ?: "")
        mTabSelectedListener?.let { mBindingView.tablayout.removeOnTabSelectedListener(it) }
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mCurTab = tab
                updateTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { mTabSelectedListener = it })
        // Local flag captured by both listeners below, so the list or grid choice lives as long as
        // these listeners. Each new initView call starts it again at true.
        var isNormal = true
        mBindingView.ivChangeLayout.gone()
        mPageChangeListener?.let { mBindingView.viewPager.removeOnPageChangeListener(it) }
        mBindingView.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Page 0 is the board and gets no layout toggle; other pages show it. Every page
            // switch pushes the current search text into the newly selected fragment, and for
            // report pages also the current mode.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mBindingView.ivChangeLayout.gone()
                } else {
                    mBindingView.ivChangeLayout.visible()
                }
                val text = mBindingView.etSearch.text.toString()
                when {
                    mFragments[position] is ReportListFragment -> (mFragments[position] as ReportListFragment).changeLayout(isNormal, text)
                    mFragments[position] is BoardFragment -> (mFragments[position] as BoardFragment).changeLayout(text)
                }

            }
        }.also { mPageChangeListener = it })
        // The icon choice and the changeLayout call both read the old value of isNormal. For
        // example, when it is true, the grid icon is set, the report page receives false, and only
        // then does the flag flip.
        mBindingView.ivChangeLayout.setOnClickListener {
            if (isNormal) {
                mBindingView.ivChangeLayout.setImageResource(R.mipmap.ic_change_grid)
            } else {
                mBindingView.ivChangeLayout.setImageResource(R.mipmap.ic_change_list)
            }
            val current = mBindingView.viewPager.currentItem
            if (mFragments[current] is ReportListFragment) {
                (mFragments[current] as ReportListFragment).changeLayout(!isNormal,"")
            }
            isNormal = !isNormal
        }
        initClick()
        initColorState()
        initTranslate()
        if (type == null) {
            mBindingView.ivBack.gone()
        } else {
            mBindingView.ivBack.visible()
            mBindingView.ivBack.setOnClickListener {
                activity?.finish()
            }
        }
    }

    private fun initClick() {
        mBindingView.certifyTv.setOnClickListener { showCompanyCertifyPopup() }
    }

    private fun initContentView(type: String?) {
        if (type.isNullOrBlank()) {
            showErrorLayout(false)
        } else {
            showErrorLayout(true)
        }
    }


    /**
     * Clears the list and notifies the old adapter before adding fragments, so the old adapter
     * sees zero pages. A fresh adapter is then built over the same list, and offscreenPageLimit
     * equal to the page count (3) keeps every created page alive.
     */
    private fun initTablayout(titles: List<String>) {
        mFragments.clear()

        tabPagerAdapter?.notifyDataSetChanged()
        mFragments.add(BoardFragment.newInstance(null, null, "BI_SUBSCRIBE"))
        mFragments.add(ReportListFragment.newInstance("1"))
        mFragments.add(ReportListFragment.newInstance("2"))
        tabPagerAdapter = TabPagerAdapter(childFragmentManager, mFragments)
        with(mBindingView.viewPager) {
            adapter = tabPagerAdapter
            offscreenPageLimit = mFragments.size
        }
        mBindingView.tablayout.setupWithViewPager(mBindingView.viewPager)
        val size = titles.size
        // Each tab gets an inflated custom view holding its title and starts in the unselected
        // style; titles and tabs pair up by index.
        for (i in 0 until size) {

            val tabAt = mBindingView.tablayout.getTabAt(i)

            tabAt?.let { tab ->

                val view = LayoutInflater.from(mContext).inflate(R.layout.item_bi_tab_layout, null)
                tab.customView = view
                val tabTextView = view.findViewById<TextView>(R.id.tab_text)
                tabTextView.text = titles[i]

                updateTab(tab, false)
            }
        }

        // Forces tab 0 and page 0 after every rebuild and records that tab in mCurTab, so a later
        // decoration change can restyle it.
        mBindingView.tablayout.getTabAt(0)?.let {
            it.select()
            mCurTab = it
            updateTab(it, true)
            mBindingView.viewPager.currentItem = 0
        }

    }

    /**
     * Only tabs with a custom view are styled. A selected tab gets the decoration rgbValue, or
     * #1F5EE4 when no decoration exists, on both its text and the ShapeView with id view, plus
     * fake bold text. An unselected tab gets color_616161 text on a white shape.
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.let { view ->
            val textView = view.findViewById<TextView>(R.id.tab_text)
            val shapeView = view.findViewById<ShapeView>(R.id.view)

            if (isSelected) {
                textView.setTextColor(Color.parseColor(DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4"))
                shapeView.shapeDrawableBuilder.setSolidColor(Color.parseColor(DecorationUtils.getDecoration()?.rgbValue ?: "#1F5EE4")).intoBackground()
                textView.paint.isFakeBoldText = true
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_616161))
                shapeView.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
                textView.paint.isFakeBoldText = false
            }
        }
    }

    /**
     * 公司认证
     *
     */
    private fun showCompanyCertifyPopup() {

        // The confirm dialog is destroyed on dismiss. Only the confirm button has a handler, which
        // opens CompanyCertActivity; the cancel listener is null.
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .asConfirm(translate("提示"), translate("该服务为企业级服务，开通服务需要先做企业认证，确定要继续吗？"), translate("取消"), translate("现在去认证"),
                {
                    CompanyCertActivity.startActivity(mContext)
                }, null, false)
            .show()
    }

    /**
     * Serves pages straight from the shared mFragments list, so getCount follows the list's
     * current size, including the moment it is cleared in initTablayout.
     */
    inner class TabPagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount() = fragments.size
    }
}
