/*
 * Shows a paged, pull-to-refresh list of the user's past feedback entries and opens a detail
 * screen when one is tapped. initView wires the refresh header and footer, the list adapter and
 * the click handlers. Each resume, pull-down and load-more calls the view model's getHistoryList
 * with mPage, and initObserver passes successful results to initList. initList then replaces or
 * extends mList and decides whether load-more stays enabled. mPage is the shared state: it is
 * reset to 1 on resume and on pull-down, and advanced only when a page returns more than ten
 * items.
 */
package com.galmero.weihai.mine.feedback

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.FeedbackItemBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityFeedbackHistoryBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.adapter.FeedbackListAdapter
import com.galmero.weihai.mine.model.FeedBackViewModel

/**
 * 用户反馈页面
 */
class FeedbackHistoryActivity : BaseVMActivity<ActivityFeedbackHistoryBinding, FeedBackViewModel>() {

    /**
     * Page number for the next request; it is reset to 1 by onResume and pull-down, and increased
     * only in initList.
     */
    private var mPage = 1
    private val mAdapter by lazy { FeedbackListAdapter() }
    private val mList = mutableListOf<FeedbackItemBean>()
    override fun initView() {
        initImmersionBar()
        initTranslate()
        initColorState()
        initClick()
        initRefresh()
    }

    private fun initRefresh() {
        mContext?.let {
            mBindingView.refresh.setRefreshHeader(CustomHeader(it))
            mBindingView.refresh.setRefreshFooter(CustomFooter(it))
        }
        initRv()
    }

    private fun initRv() {
        mBindingView.rv.apply {
            mContext?.let {
                layoutManager = LinearLayoutManager(it)
            }
            adapter = mAdapter
        }
        mContext?.let {
            mAdapter.setEmptyView(EmptyView(it, "暂无数据".translate()))
        }
        // The adapter is given mList, the same list that initList clears and appends to before
        // calling notifyDataSetChanged.
        mAdapter.setNewInstance(mList)
        // Reads the tapped entry from the adapter's data and passes its id to the detail screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            FeedbackDetActivity.startActivity(mContext, item.id)
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            this.finish()
        }
        mBindingView.refresh.setOnRefreshListener {
            mPage = 1
            initRequest()
        }
        // Load-more sends mPage unchanged; initList has already advanced it if the last page held
        // more than ten items.
        mBindingView.refresh.setOnLoadMoreListener {
            initRequest()
        }
    }

    private fun initColorState() {
        DecorationManager.initBackground(mContext, mBindingView.root)
    }

    private fun initTranslate() {
        mBindingView.titleTv.text = "反馈意见".translate()
    }

    override fun initObserver() {
        mViewModel.onHistoryList().observe(this) {
            // Both animations are stopped on every non-loading state, so a failed request also
            // ends the refresh and the load-more.
            if (it !is ResultState.Loading) {
                mBindingView.refresh.finishRefresh()
                mBindingView.refresh.finishLoadMore()
            }
            when (it) {
                is ResultState.Success -> {
                    initList(it.data)
                }
                else -> {}
            }
        }
    }

    private fun initList(data: List<FeedbackItemBean>?) {
        // A null list turns load-more off and leaves the entries already shown in place.
        if (data == null) {
            mBindingView.refresh.finishLoadMore(0)
            mBindingView.refresh.setEnableLoadMore(false)
        } else {
            mBindingView.refresh.finishLoadMore(0)
            // Load-more stays on only for more than ten items: 11 items keep it enabled, while
            // exactly 10 disable it.
            mBindingView.refresh.setEnableLoadMore(data.size > 10)
            // Page 1 replaces the whole list; any later page is appended.
            if (mPage == 1) {
                mList.clear()
            }
            // Example: a 12-item response on page 1 sets mPage to 2, so the next load-more asks
            // for page 2. A 10-item response leaves mPage at 1.
            if (data.size > 10) {
                mPage += 1
            }
            mList.addAll(data)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, and reloads from page 1.
        mPage = 1
        initRequest()
    }

    private fun initRequest() {
        mViewModel.getHistoryList(mPage)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, FeedbackHistoryActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
