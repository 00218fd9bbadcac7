/*
 * Runs a keyword search screen with category tabs, a per-category search history grid and a
 * results list that switches with the history panel. initData asks the view model for tabs; when
 * they arrive the tabs are built and the first one is selected, which runs searchFunc. searchFunc
 * reads the trimmed field text and the selected tab's code, saves or reloads history for that code
 * and starts the view model search, and the resultData, tabsData and historyData observers then
 * fill the adapters and switch panels. mTabList, mSelectPos, mSelectCode, mShowData, mRealData and
 * mPage are shared by these steps, so no search runs until the tab list has loaded. Results for
 * the "ALL" code arrive in one response and are paged locally, mPageSize at a time, by the
 * load-more listener.
 */
package com.galmero.weihai.work

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ItemTab
import com.galmero.weihai.bean.RealSearchResult
import com.galmero.weihai.bean.SearchResultItem
import com.galmero.weihai.bean.SearchTabItem
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityWorkSearchBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.SceneBeautyDetActivity
import com.galmero.weihai.service.ServiceDetActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.WorkSearchAdapter
import com.galmero.weihai.work.model.WorkSearchViewModel

class WorkSearchActivity : BaseVMActivity<ActivityWorkSearchBinding, WorkSearchViewModel>() {

    private var emptyView: EmptyView? = null

    /**
     * Index of the selected tab, used directly as an index into mTabList.
     */
    private var mSelectPos = 0
    private var mKeyWord = ""
    /**
     * Code of the selected tab, which is "ALL" until searchFunc first reads it from mTabList; it
     * scopes history calls and picks the grouping in initEsData and the title flag on the adapter.
     */
    var mSelectCode = "ALL"
    /**
     * Filled from the tabs response in the same order as the tab titles, so a tab position is also
     * its index here.
     */
    private var mTabList = mutableListOf<SearchTabItem>()
    /**
     * List handed to the results adapter after a search response is processed.
     */
    private var mRealData = mutableListOf<RealSearchResult>()

    /**
     * Full flat result list for the "ALL" code, from which pages are sliced.
     */
    private var mShowData = mutableListOf<RealSearchResult>()

    /**
     * Count of pages currently shown, starting at 1; each page holds mPageSize rows.
     */
    private var mPage = 1
    private var mPageSize = 15

    private val mSearchAdapter: WorkSearchAdapter by lazy { WorkSearchAdapter() }

    /**
     * The historyData observer swaps this for a new list, so the adapter is given the new list
     * each time rather than relying on the old reference.
     */
    var mSearchHistory = mutableListOf<String>()

    private val mHistoryAdapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter() }

    /**
     * Theme color read once when the activity is constructed and reused for tabs, indicator and
     * the search box.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a page view event each time the activity is created.
        TrackEventManager.uploadEventInfo(
            eventType = "page_view",
            eventId = "124963_1_SYS_mu_gongzuotai_124963",
            eventName = "WorkSearchActivity"
        )
    }

    override fun initView() {
        initRefresh()
        mBindingView.historyTitleTv.text = translate("搜索历史")
        mBindingView.tvDeleteAll.text = translate("全部删除")
        mBindingView.tvCancel.text = translate("取消")
        initColorState()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        mBindingView.ivBack.setOnClickListener {
            InputKeyUtils.hideSoftInput(this)
            finish()
        }

        // Opens the keyboard and focuses the field so the user can type at once.
        InputKeyUtils.showSoftInput(this)
        mBindingView.etSearch.requestFocus()
        // Returning false leaves the editor action unconsumed, so the field's default handling
        // still runs after the search.
        mBindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFunc()
            }
            false
        }
        //搜索历史
        mBindingView.rvHistory.layoutManager = GridLayoutManager(this, 2)
        // Two-column chip grid of past keywords.
        mBindingView.rvHistory.addItemDecoration(CommonDecoration(10, 10, false))
        mBindingView.rvHistory.adapter = mHistoryAdapter
        // The adapter is given the mSearchHistory list itself.
        mHistoryAdapter.setNewInstance(mSearchHistory)
        mHistoryAdapter.setAnimationEnable(false)
        mHistoryAdapter.addChildClickViewIds(R.id.tv_tag, R.id.iv_del)
        mHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as String
            when (view.id) {
                R.id.tv_tag -> {
                    mBindingView.etSearch.setText(item)
                    searchFunc()
                }
                R.id.iv_del -> {
                    // Removes the keyword on the server, then reloads history for the same code;
                    // the row is removed locally right away and the results list is emptied.
                    mViewModel.delHistory(item, mSelectCode){
                        mViewModel.getSearchHistory(mSelectCode)
                    }
                    mHistoryAdapter.removeAt(position)
                    mSearchAdapter.setNewInstance(mutableListOf())
                }
            }
        }
        // Enters delete mode; the showDel setter redraws every chip with its delete icon.
        mBindingView.ivDelete.setOnClickListener {
            mBindingView.ivDelete.gone()
            mBindingView.llDelete.visible()
            mHistoryAdapter.showDel = true
        }
        // Clears the field and returns to the history panel with the keyboard open; setText("")
        // also triggers the empty-text branch of the text watcher.
        mBindingView.ivDel.setOnClickListener {
            mBindingView.etSearch.setText("")
            it.gone()
            mBindingView.llHistory.visible()
            mBindingView.refreshLayout.gone()
            InputKeyUtils.showSoftInput(this)
            mBindingView.etSearch.requestFocus()
        }
        mBindingView.tvDeleteAll.setOnClickListener {
            // Asks for confirmation, then calls delHistory with null instead of a keyword; when it
            // finishes, the local list is cleared, history is reloaded and tvCancel is clicked to
            // leave delete mode.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(translate("提示"), translate("是否确定删除所有历史搜索记录？"), translate("取消"), translate("确定"), {
                    mViewModel.delHistory(null, mSelectCode){
                        mSearchHistory.clear()
                        mViewModel.getSearchHistory(mSelectCode)
                        mBindingView.tvCancel.performClick()
                    }
                    // Results are emptied as soon as the user confirms, without waiting for the
                    // delete to finish.
                    mRealData = mutableListOf()
                    mSearchAdapter.setNewInstance(mRealData)
                }, null, false).show()
        }
        // Leaves delete mode and hides the per-chip delete icons.
        mBindingView.tvCancel.setOnClickListener {
            mBindingView.llDelete.gone()
            mBindingView.ivDelete.visible()
            mHistoryAdapter.showDel = false
        }
        //搜索结果
        mBindingView.rvSearch.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvSearch.addItemDecoration(CommonDecoration(0, 10, true))
        // The empty view starts with the input prompt text; the observers later switch it to a
        // no-data message.
        emptyView = EmptyView(this, translate("请输入关键词搜索"))
        emptyView?.setIcon(R.mipmap.icon_empty)
        emptyView?.setMarginBottom(50)
        mSearchAdapter.setEmptyView(emptyView!!)

        mBindingView.rvSearch.adapter = mSearchAdapter
        // Keeps up to 50 offscreen result rows bound instead of the default small cache.
        mBindingView.rvSearch.setItemViewCacheSize(50)

        // The button both searches and records a search event; the event is sent only for
        // non-empty text.
        mBindingView.tvSearch.setOnClickListener {
            searchFunc()
            initTrackEvent()
        }
        // Routes a tapped result by its _bizOp label: four fixed labels open native detail screens
        // by course_id or service_id, and any other label asks the view model for jump info and
        // opens the returned web page or mini program.
        mSearchAdapter.clickCallBack = {
            when(it._bizOp){
                "线上课"->CourseDetActivity.startActivity(mContext,it._source.course_id)
                "线下课"->OfflineDetailActivity.startActivity(mContext,it._source.course_id)
                "微海境美"->SceneBeautyDetActivity.startActivity(mContext,it._source.service_id)
                "落地服务"->ServiceDetActivity.startActivity(mContext, it._source.service_id)
                else->{
                    mViewModel.getJumpInfo(it._source){
                        JumpUtils.jumpToWebOrWechat(this, "2", it?.targetUrl, it?.miniProgramAppId, it?.targetUrl,it?.miniProgramType)
                    }
                }
            }
        }
        //tablayout事件
        mBindingView.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Each selection resets paging and turns load-more off; only the first tab turns it
            // back on, clears any no-more-data state and installs the local paging listener. The
            // tab is then restyled and searched with the list cleared.
            override fun onTabSelected(tab: TabLayout.Tab) {
                mSelectPos = tab.position
                mPage = 1
                mBindingView.refreshLayout.setEnableLoadMore(false)
                if (mSelectPos == 0) {
                    mBindingView.refreshLayout.closeHeaderOrFooter()
                    mBindingView.refreshLayout.resetNoMoreData()
                    mBindingView.refreshLayout.setEnableLoadMore(true)
                    clickTabSetMore()
                }
                updateTab(tab, true)
                searchFunc()
            }

            // Restores the unselected style on the tab that lost selection.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        //输入框输入事件
        mBindingView.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An emptied field brings back the history panel and hides the clear icon; any text
            // shows the clear icon.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    mBindingView.refreshLayout.gone()
                    mBindingView.llHistory.visible()
                    mBindingView.ivDel.gone()
                } else {
                    mBindingView.ivDel.visible()
                }
            }
        })

        // Regaining focus puts the input prompt back into the empty view.
        mBindingView.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                emptyView?.setText(translate("请输入关键词搜索"))
            }
        }
        initTranslate()
    }

    /**
     * Header and footer are set only when mContext is non-null; initData sets the header again
     * later.
     */
    private fun initRefresh() {
        mBindingView.refreshLayout.run {
            mContext?.let { setRefreshHeader(CustomHeader(it)) }
            mContext?.let { setRefreshFooter(CustomFooter(it)) }
        }
    }

    private fun initTranslate() {
        mBindingView.etSearch.hint = translate("搜你想搜，想你所想")
        mBindingView.tvSearch.text = translate("搜索")
        mBindingView.historyTitleTv.text = translate("搜索历史")
    }

    /**
     * White search box with a 1dp stroke and button text in the theme color.
     */
    private fun initColorState() {
        mBindingView.tvSearch.setTextColor(mThemeColor)
        mBindingView.searchCl.run {
            shapeDrawableBuilder.apply {
                this.setSolidColor(Color.WHITE)
                this.setStrokeColor(mThemeColor)
                this.setStrokeSize(DisplayUtil.dpToPx(1))
                this.intoBackground()
            }
        }
    }

    private fun initTrackEvent() {
        if (mBindingView.etSearch.text?.isNotEmpty() ?: false) {
            TrackEventManager.uploadEventInfo(
                eventType = "search",
                eventId = "124963_1_SYS_mu_gongzuotai_124963",
                eventName = "全局搜索",
                buttonName = "搜索"
            )
        }
    }

    /**
     *调接口方法
     */
    private fun searchFunc(clear: Boolean = true) {
        // Text is trimmed, so input made only of spaces counts as empty and runs no search.
        var key = mBindingView.etSearch.text.toString().trim()
        // Pull-to-refresh passes false, which keeps the current rows visible while the new request
        // runs.
        if (clear) {
            mSearchAdapter.setNewInstance(mutableListOf())
        }
        if (key.isNotEmpty()) {
            // Without tabs there is no code to search under, so a toast is shown, the refresh is
            // ended and nothing else runs.
            if (mTabList.isEmpty()) {
                ToastUtils.showShort(translate("获取分类数据失败,请返回重试"))
                mBindingView.refreshLayout.finishRefresh()
                return
            }
            mSelectCode = mTabList[mSelectPos].code
            // Saves the keyword under the current code, then reloads that code's history.
            mViewModel.saveHistory(key, mSelectCode) { isSuccess ->
                mViewModel.getSearchHistory(mSelectCode)
            }
        } else {
            // Empty text only reloads history for the selected tab and starts no search.
            mBindingView.refreshLayout.finishRefresh()
            if (mTabList.isEmpty()) {
                ToastUtils.showShort(translate("获取分类数据失败,请返回重试"))
                return
            }
            mSelectCode = mTabList[mSelectPos].code
            mViewModel.getSearchHistory(mSelectCode)
        }
        // The adapter is switched into its separate mode only for the "XLC" code.
        mSearchAdapter.setIsLecai(mSelectCode == "XLC")
        mHistoryAdapter.notifyDataSetChanged()
        // For a real keyword the screen switches to results, closes the keyboard, restarts at page
        // 1, clears the no-more-data flag and searches with the whole tab object.
        if (key.isNotEmpty()) {
            mBindingView.ivDel.visible()
            mBindingView.llHistory.gone()
            mBindingView.refreshLayout.visible()
            UtilsInputMethod.hideKeyBoard(mBindingView.etSearch)
            mBindingView.etSearch.clearFocus()
            mPage = 1
            mBindingView.refreshLayout.resetNoMoreData()
            mViewModel.search(key, mTabList[mSelectPos])
        }
    }

    /**
     *TabLayout的样式设置相关
     */
    private fun initTablayout(data: List<String>) {
        // Builds one custom-view tab per title, each with a theme-colored indicator. Padding: the
        // first tab gets 20dp on the left, the last 30dp left and 20dp right, and the rest 30dp
        // left. With a single tab the first-tab branch wins, so it gets no right padding.
        if (data.isEmpty()) return
        val size = data.size
        for (i in 0 until size) {
            val tab = mBindingView.tablayout.newTab()
            val rootView = LayoutInflater.from(this).inflate(
                R.layout.item_tab_search, mBindingView.tablayout, false
            )
            var view = rootView.findViewById<View>(R.id.tab_icon)
            view.setBackgroundColor(mThemeColor)
            tab.customView = rootView
            if (i == 0) {
                tab.view.setPadding(ScreenUtil.dpToPx(20), 0, 0, 0)
            } else if (i == data.size - 1) {
                tab.view.setPadding(ScreenUtil.dpToPx(30), 0, ScreenUtil.dpToPx(20), 0)
            } else {
                tab.view.setPadding(ScreenUtil.dpToPx(30), 0, 0, 0)
            }
            val textView = rootView.findViewById<TextView>(R.id.tab_text)

            textView.text = data[i]

            //将创建的Tab通过addTab添加进TabLayout
            mBindingView.tablayout.addTab(tab)

            // Every new tab starts in the unselected style.
            updateTab(tab, false)
        }
        // Adding the first tab to an empty TabLayout already selects it, which fires onTabSelected
        // and its search; the loop then unstyles it, so it is restyled here. Calling select() on a
        // tab that is already selected only reaches the empty onTabReselected.
        mBindingView.tablayout.getTabAt(0)?.let {
            it.select()
            updateTab(it, true)
        }
    }

    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs without a custom view are left unstyled.
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tab_text)
        val icon = customView.findViewById<View>(R.id.tab_icon)
        if (isSelected) {
            //设置选中状态
            textView.setTextColor(mThemeColor)
            icon.visibility = View.VISIBLE
            textView.paint.isFakeBoldText = true
        } else {
            //设置未选中状态
            textView.setTextColor(Color.parseColor("#616161"))
            // INVISIBLE instead of GONE keeps the indicator's space, so the text does not shift
            // when selection moves.
            icon.visibility = View.INVISIBLE
            textView.paint.isFakeBoldText = false
        }
    }

    override fun initObserver() {
        // Any response ends the refresh. A null response leaves the empty view text unchanged,
        // while a response with no hits switches it to the no-data message.
        mViewModel.resultData.observe(this) {
            mBindingView.refreshLayout.finishRefresh()
            if (it != null && it.hits.isNotEmpty()) {
                emptyView?.setText(translate("暂无数据"))
                // mRealData starts fresh for each response because initEsData appends to it for
                // codes other than "ALL".
                mRealData = mutableListOf()
                mBindingView.refreshLayout.finishRefresh()
                //重置tablayout的可用状态
                mBindingView.tablayout.isEnabled = false
                mBindingView.tablayout.isEnabled = true
                initEsData(it.hits)
                // Group titles are shown only for these four codes.
                mSearchAdapter.showTitle(mSelectCode == "XLC" || mSelectCode == "QIAOC" || mSelectCode == "CXY" || mSelectCode == "HAITAN")
                if (mRealData.isEmpty()) {
                    mSearchAdapter.setNewInstance(mutableListOf())
                } else {
                    mSearchAdapter.setNewInstance(mRealData)
                }
                hideLoading()
            } else {
                it?.let { emptyView?.setText(translate("暂无数据")) }
                mBindingView.tablayout.isEnabled = true
                mSearchAdapter.setNewInstance(mutableListOf())
                hideLoading()
            }
        }

        mViewModel.tabsData.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Before the tabs are built, a fixed extra label is appended to the sns list
                    // of every item indexed "cxy" under the "ALL" and "CXY" codes, and a new "cxy"
                    // item carrying that label is added under "FUNCTION".
                    it.data?.forEach {tab->
                        if(tab.code=="ALL"){
                            tab?.search?.forEach { item->
                                if(item.index=="cxy"){
                                    item?.sns?.add("沃才常用功能")
                                }
                            }
                        } else if(tab.code=="CXY"){
                            tab?.search?.forEach { item->
                                if(item.index=="cxy"){
                                    item?.sns?.add("沃才常用功能")
                                }
                            }
                        } else if(tab.code=="FUNCTION"){
                            tab?.search?.add(ItemTab("cxy", arrayListOf("沃才常用功能")))
                        }
                    }

                    val titles = mutableListOf<String>()
                    // Tabs are appended to mTabList in response order and their names become
                    // titles in the same order, so tab positions line up with list indexes.
                    mTabList.addAll(it.data)
                    it.data?.forEach {
                        titles.add(it.name)
                    }
                    initTablayout(titles)
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }

        mViewModel.historyData.observe(this) {
            // Each emission builds a new list, which is handed to the adapter at the end.
            mSearchHistory = mutableListOf()
            when (it) {
                is ResultState.Success -> {
                    val key = mBindingView.etSearch.text.toString()
                    // With history and an empty field the history panel is shown; with no history
                    // the panel is hidden and the results area is shown instead, where the empty
                    // view appears.
                    if (it.data?.isNotEmpty() == true) {
                        if (key.isEmpty()) {
                            mBindingView.llHistory.visible()
                            mBindingView.refreshLayout.gone()
                        }
                        mSearchHistory.addAll(it.data)

                    } else {
                        mBindingView.llHistory.gone()
                        mBindingView.refreshLayout.visible()
                    }
                    mHistoryAdapter.setNewInstance(mSearchHistory)
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        // Pull-to-refresh repeats the current search without clearing the rows first.
        mBindingView.refreshLayout.setOnRefreshListener {
            searchFunc(false)
        }
        // Loading the tabs starts the whole chain, since tab selection is what triggers the first
        // search.
        mViewModel.getTabs()
    }

    /**
     *数据处理
     */
    private fun initEsData(hits: List<SearchResultItem>) {
        // Each hit's label is its _bizName when that equals one fixed name, otherwise its _bizOp.
        // For "ALL", every hit becomes its own single-item entry and only the first page is shown.
        // For example, 40 hits give 40 entries in mShowData and a copy of the first 15 in
        // mRealData, while 10 hits leave mRealData as the same list object as mShowData.
        if (mSelectCode == "ALL") {
            mShowData = mutableListOf()
            hits.forEach { hit ->
                mShowData.add(RealSearchResult(if(hit._bizName=="微海服务"){hit._bizName}else{hit._bizOp}, mutableListOf(hit)))
            }

            if (mShowData.size > mPageSize) {
                // 取副本，避免加载更多时改动 mShowData
                mRealData = mShowData.subList(0, mPageSize).toMutableList()
            } else {
                mRealData = mShowData
            }
        } else if (mSelectCode == "BI_ZHI_SHU") {
            // This code gives one entry per hit and has no local paging.
            hits.forEach { hit ->
                mRealData.add(RealSearchResult(if(hit._bizName=="微海服务"){hit._bizName}else{hit._bizOp}, mutableListOf(hit)))
            }
        } else {
            // Other codes group hits by label. groupBy keeps the order in which labels first
            // appear, so labels A, B, A give [A: hits 1 and 3, B: hit 2].
            val groupData = hits.groupBy { if(it._bizName=="微海服务"){it._bizName}else{it._bizOp} }
            groupData?.let { map ->
                mRealData.addAll(map.map { entry -> RealSearchResult(entry.key, entry.value) })
            }
        }
    }

    /**
     * 点击tab加载更多
     */
    private fun clickTabSetMore() {
        // Pages are sliced locally from mShowData. With 40 entries and page 1, the first load
        // shows rows 15 to 30 and sets mPage to 2. The next load clamps 45 to 40 and shows rows 30
        // to 40. After that, 45 is at least 40, so no-more-data is shown.
        mBindingView.refreshLayout.setOnLoadMoreListener {
            var needMoreSize = 0
            if (mPageSize * mPage >= mShowData.size) {
                mBindingView.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                needMoreSize = mPageSize * (++mPage)
                if (mShowData.size < mPageSize * mPage) {
                    needMoreSize = mShowData.size
                }
                val moreList =
                    mShowData.subList(mPageSize * (mPage - 1), needMoreSize).toList()
                mBindingView.refreshLayout.finishLoadMore()
                mSearchAdapter.addData(moreList)
            }
        }
    }

    /**
     * 搜索历史集成adapter
     */
    private inner class SearchHistoryAdapter() :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

        /**
         * Setting this redraws every row so each delete icon follows the new mode.
         */
        var showDel = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: String) {
            // Each row shows the keyword, and its delete icon is visible only in delete mode.
            holder.setText(R.id.tv_tag, item)
            holder.setVisible(R.id.iv_del, showDel)
        }
    }
}
