/*
 * Shows one search tab inside SmartSearchActivity, switching between a saved-history panel and a
 * results list for the category in mSelectCode. searchFunc reads the keyword from the activity's
 * search field, saves it to history through the view model and then starts the search. Results
 * come back through resultData and history through historyData, both observed in initObserver.
 * Hits are regrouped into RealSearchResult entries before WorkSearchAdapter shows them. Every cast
 * of activity to SmartSearchActivity throws if the fragment has any other host.
 */
package com.galmero.weihai.work

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.RealSearchResult
import com.galmero.weihai.bean.SearchResultItem
import com.galmero.weihai.bean.SearchTabItem
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentSearchListBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.WorkSearchAdapter
import com.galmero.weihai.work.model.WorkSearchViewModel

class SearchListFragment() : BaseVMFragment<FragmentSearchListBinding, WorkSearchViewModel>() {
   // The values are kept in arguments, so the fragment the system re-creates has them too.
   constructor(mSelectCode: String, mSearchSns: SearchTabItem) : this() {
       arguments = Bundle().apply { putString("mSelectCode", mSelectCode); putSerializable("mSearchSns", mSearchSns) }
   }
   /**
    * requireArguments throws if the no-argument constructor was used without arguments, and the !!
    * throws if the key is absent.
    */
   val mSelectCode: String get() = requireArguments().getString("mSelectCode")!!
   val mSearchSns: SearchTabItem get() = requireArguments().getSerializable("mSearchSns") as SearchTabItem
   private val mHistoryAdapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter() }
   /**
    * Each historyData emission replaces this list, and the same instance is handed to the history
    * adapter, so both always refer to one list.
    */
   private var mSearchHistory = mutableListOf<String>()
   private val mSearchAdapter: WorkSearchAdapter by lazy { WorkSearchAdapter()  }
   private var mRealData = mutableListOf<RealSearchResult>()

    override fun fetchIntents() {

    }

    override fun initObserver() {
        mViewModel.resultData.observe(this) {
            // Both branches end the refresh and hide loading; a null or empty hit list clears the
            // adapter so its empty view appears.
            if (it != null && it.hits.size > 0) {
                // A new list is needed because update clears its receiver, and the old instance
                // may still be the adapter's data.
                mRealData = mutableListOf()
                mBindingView.refreshLayout.finishRefresh()
                mRealData.update(it.hits)
                hideLoading()
            } else {
                mBindingView.refreshLayout.finishRefresh()
                mSearchAdapter.setNewInstance(ArrayList())
                hideLoading()
            }
        }

        mViewModel.historyData.observe(this) {
            mSearchHistory = mutableListOf()
            when (it) {
                is ResultState.Success -> {
                    // The history panel is brought forward only when the field is empty, so
                    // results for a typed keyword stay on screen.
                    val keyword = (activity as SmartSearchActivity).mBindingView.etSearch.text.toString()
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        if (keyword.isEmpty()) {
                            mBindingView.llHistory.visibility = View.VISIBLE
                            mBindingView.refreshLayout.visibility = View.GONE
                        }
                        mSearchHistory.addAll(data)
                    } else {
                        // With no history there is nothing to show in the panel, so the results
                        // area takes its place.
                        mBindingView.llHistory.visibility = View.GONE
                        mBindingView.refreshLayout.visibility = View.VISIBLE
                    }
                    mHistoryAdapter.setNewInstance(mSearchHistory)
                }
                else -> {

                }
            }
        }
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        // Load-more is off, so results change only through pull-to-refresh or a new search.
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshListener {
            // Refresh reruns the search for whatever text is currently in the activity's field.
            searchFunc(false)
        }
    }

    override fun initView() {
        mBindingView.rvHistory.layoutManager = GridLayoutManager(mContext, 2)
        mBindingView.rvHistory.addItemDecoration(CommonDecoration(10, 10, false))
        mBindingView.rvHistory.adapter = mHistoryAdapter
        mHistoryAdapter.setNewInstance(mSearchHistory)
        mHistoryAdapter.animationEnable = false
        mHistoryAdapter.addChildClickViewIds(R.id.tv_tag, R.id.iv_del)
        mHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val keyword = adapter.getItem(position) as String
            when (view.id) {
                R.id.tv_tag -> {
                    (activity as SmartSearchActivity).mBindingView.etSearch.setText(keyword)
                    searchFunc()
                }
                R.id.iv_del -> {
                    mViewModel.delHistory(keyword, mSelectCode) {
                        mViewModel.getSearchHistory(mSelectCode)
                    }
                    // The row is removed at once; the history is fetched again only once the view
                    // model reports the delete as done.
                    mHistoryAdapter.removeAt(position)
                    mSearchAdapter.setNewInstance(ArrayList())
                }
            }
        }
        mBindingView.ivDelete.setOnClickListener {
            mBindingView.ivDelete.visibility = View.GONE
            // Entering delete mode shows the delete-all bar and, through showDel, each row's
            // delete icon.
            mBindingView.llDelete.visibility = View.VISIBLE
            mHistoryAdapter.showDel = true
        }
        mBindingView.tvDeleteAll.setOnClickListener {
            XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asConfirm("提示".translate(), "是否确定删除所有历史搜索记录？".translate(),
                    "取消".translate(), "确定".translate(),
                    {
                        // A null keyword asks the view model to delete every entry for this
                        // category. Once that finishes, the local list is cleared and history is
                        // reloaded. Clicking tvCancel then leaves delete mode.
                        mViewModel.delHistory(null, mSelectCode) {
                            mSearchHistory.clear()
                            mViewModel.getSearchHistory(mSelectCode)
                            mBindingView.tvCancel.performClick()
                        }
                        // Results are cleared right away and do not wait for the delete to finish.
                        mRealData = mutableListOf()
                        mSearchAdapter.setNewInstance(mRealData)
                    }, null, false)
                .show()
        }
        mBindingView.tvCancel.setOnClickListener {
            mBindingView.llDelete.visibility = View.GONE
            mBindingView.ivDelete.visibility = View.VISIBLE
            mHistoryAdapter.showDel = false
        }

        mBindingView.rvSearch.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvSearch.addItemDecoration(CommonDecoration(0, 10, true))
        EmptyView(mContext, "暂无数据".translate()).run {
            setIcon(R.mipmap.ic_search_empty)
            // The empty view shows whenever the adapter holds no items, for example after
            // setNewInstance(ArrayList()).
            mSearchAdapter.setEmptyView(this)
        }
        mBindingView.rvSearch.adapter = mSearchAdapter
        mBindingView.rvSearch.setItemViewCacheSize(50)
        mSearchAdapter.clickCallBack = {
            mViewModel.getJumpInfo(it._source) { result ->
                JumpUtils.jumpToWebOrWechat(mContext, "2", result?.targetUrl, result?.miniProgramAppId, result?.targetUrl, result?.miniProgramType)
            }
        }
    }

    private inner class SearchHistoryAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

        var showDel: Boolean = false
            set(value) {
                // Every row is redrawn so each convert call picks up the new icon visibility.
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_tag, item)
            holder.setVisible(R.id.iv_del, showDel)
        }
    }

    fun hideLayout() {
        // Brings the history panel in front of the results list.
        mBindingView.llHistory.visibility = View.VISIBLE
        mBindingView.refreshLayout.visibility = View.GONE
    }

    fun searchFunc(clear: Boolean = true) {
        InputKeyUtils.hideSoftInput(activity?.window)
        // The text is trimmed, so "  cat " is searched as "cat" and a blank field counts as empty.
        val searchKey = (activity as SmartSearchActivity).mBindingView.etSearch.text.toString().trim()
        if (searchKey.isNotEmpty()) {
            mViewModel.saveHistory(searchKey, mSelectCode) {
                mViewModel.getSearchHistory(mSelectCode)
            }
        } else {
            mBindingView.refreshLayout.finishRefresh()
            // With an empty keyword no search runs; the refresh ends and only the history is
            // reloaded.
            mViewModel.getSearchHistory(mSelectCode)
        }
        // Rows are redrawn before the history reload arrives, so they show the current list until
        // then.
        mHistoryAdapter.notifyDataSetChanged()
        if (searchKey.isNotEmpty()) {
            (activity as SmartSearchActivity).mBindingView.ivDel.visibility = View.VISIBLE
            mBindingView.llHistory.visibility = View.GONE
            mBindingView.refreshLayout.visibility = View.VISIBLE
            UtilsInputMethod.hideInputMethod(activity)
            (activity as SmartSearchActivity).mBindingView.etSearch.clearFocus()
            // The search runs only after the results area is visible and the keyboard and field
            // focus are cleared.
            mViewModel.search(searchKey, mSearchSns)
        }
    }

    // "ALL" and "BI_ZHI_SHU" show one entry per hit, other tabs group hits by type
    private fun MutableList<RealSearchResult>.update(hits: List<SearchResultItem>?) {
        clear()
        // For hits A and B with _bizOp X and hit C with the special _bizName, "ALL" yields three
        // entries [X:A], [X:B] and [C's name:C]. Any other code yields two entries, [X:A,B] and
        // [C's name:C], in the order each key first appears.
        val results: List<RealSearchResult> = when (mSelectCode) {
            "ALL", "BI_ZHI_SHU" -> {
                val tempList = mutableListOf<RealSearchResult>()
                hits?.forEach {
                    val modType = if (it._bizName == "微海服务") it._bizName else it._bizOp
                    val temp = RealSearchResult(
                        modType,
                        mutableListOf(it)
                    )
                    tempList.add(temp)
                }
                tempList
            }
            else -> hits?.groupBy { if (it._bizName == "微海服务") it._bizName else it._bizOp } // 分组字段
                .orEmpty()
                .map { (key, value) ->
                    RealSearchResult(
                        key, value
                    )
                }
        }
        addAll(results)
        // Group titles are shown only for the XLC and QIAOC categories.
        mSearchAdapter.showTitle(mSelectCode == "XLC" || mSelectCode == "QIAOC")
        if (isEmpty()) {
            mSearchAdapter.setNewInstance(ArrayList())
        } else {
            // The adapter receives this list itself rather than a copy, which is why callers hand
            // update a fresh list.
            mSearchAdapter.setNewInstance(this)
        }
    }

}
