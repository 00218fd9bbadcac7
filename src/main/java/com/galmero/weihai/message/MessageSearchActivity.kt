/*
 * Searches apply-list entries by keyword and shows them in a refreshable list, opening a tapped
 * entry in a web page. Each page from the view model is split by BatchProcessor into slices of 10,
 * and only the first slice is shown when it arrives. Load-more shows the next slice and requests
 * the next page only once the slices run out. mPage, mParams and mBatchProcessor hold this state,
 * and the intent must carry a "param" map.
 */
package com.galmero.weihai.message

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.ApplyListInfo
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityMessageSearchBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.message.adapter.ApplyListAdapter
import com.galmero.weihai.message.viewmodel.ApplySearchViewModel

class MessageSearchActivity : BaseVMActivity<ActivityMessageSearchBinding, ApplySearchViewModel>() {

    /**
     * Null until the first successful result, then replaced by a new processor for every page
     * received, which drops any slices not yet shown.
     */
    private var mBatchProcessor: BatchProcessor? = null
    private val mListAdapter: ApplyListAdapter by lazy { ApplyListAdapter() }
    /**
     * One-based page number, reset to 1 for a new keyword, a pull-to-refresh or a return from an
     * opened entry.
     */
    private var mPage = 1
    private var mParams = HashMap<String, Any>()

    /**
     * Returns successive slices of a fixed list; with 25 items and size 10 it gives 0–9, 10–19,
     * 20–24, then null.
     */
    class BatchProcessor(private val dataList: List<ApplyListInfo>, private val batchSize: Int) {
        private var currentIndex = 0

        fun getNextBatch(): List<ApplyListInfo>? {
            if (currentIndex >= dataList.size) return null
            return dataList.subList(currentIndex, (currentIndex + batchSize).coerceAtMost(dataList.size)).also {
                // Advances by the full batch size even on the shorter last slice, which only
                // pushes the index past the end so the next call returns null.
                currentIndex += batchSize
            }
        }
    }

    override fun initView() {
        initRefresh()

        initTranslate()


        DecorationManager.initBackground(mContext, mBindingView.root)

        // 获取查询参数
        val params = intent.getSerializableExtra("param") as HashMap<String, Any>
        // Keeps the caller's query values so every request sends them together with the typed
        // keyword.
        mParams.putAll(params)

        mBindingView.ivBack.setOnClickListener {
            this@MessageSearchActivity.finish()
        }
        mBindingView.tvCancel.setOnClickListener {
            this@MessageSearchActivity.finish()
        }
        mBindingView.applyList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mListAdapter
            addItemDecoration(CommonDecoration(0, 10, false))
        }
        mBindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UtilsInputMethod.hideKeyBoard(mBindingView.etSearch)
                val keyword = mBindingView.etSearch.text.toString()
                // A blank keyword sends nothing and keeps any earlier keyword in mParams.
                if (keyword.isNotEmpty()) {
                    mParams["keyword"] = keyword
                    mPage = 1
                    mViewModel.getApplyList(mPage,mParams)
                }
                // Returns false in both branches so the editor still handles the action itself.
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }

        mContext?.let {
            mListAdapter.setEmptyView(EmptyView(it, "暂无数据".translate()))
        }
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ApplyListInfo
            // Request code 1111 is the one onActivityResult checks to reload the list.
            SaasWebActivity.startWithResult(this@MessageSearchActivity, item.url, "", 1111)
        }
        mBindingView.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // A missing processor counts as an empty batch, so a new page is requested.
                val nextBatch = mBatchProcessor?.getNextBatch().orEmpty()
                if (nextBatch.isEmpty()) {
                    mPage += 1
                mViewModel.getApplyList(mPage,mParams)
                } else {
                    mListAdapter.addData(ArrayList(nextBatch))
                }
                // The footer is closed at once, even while a page request is still pending.
                mBindingView.refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                mViewModel.getApplyList(mPage,mParams)
                // Load-more is switched back on because an empty page may have turned it off.
                mBindingView.refreshLayout.setEnableLoadMore(true)
            }
        })
    }

    private fun initTranslate() {
        mBindingView.tvCancel.text="取消".translate()
        mBindingView.etSearch.hint="请输入搜索内容".translate() + "..."
    }

    private fun initRefresh() {
        mBindingView.refreshLayout.apply {
            mContext?.let { setRefreshHeader(CustomHeader(it)) }
            mContext?.let { setRefreshFooter(CustomFooter(it)) }
        }

    }

    override fun initObserver() {
        mViewModel.getListLiveData().observe(this) { state ->
            mBindingView.refreshLayout.finishRefresh()
            when (state) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    state.data?.let {
                        mBatchProcessor = BatchProcessor(it, 10)
                        if (mPage == 1) {
                            // An empty page gives a null first slice, so an empty list is set.
                            mListAdapter.setNewInstance(mBatchProcessor?.getNextBatch()?.let { batch -> ArrayList(batch) })
                            mBindingView.refreshLayout.setEnableLoadMore(true)
                        } else {
                            // Only the first slice of a later page is appended; the rest comes
                            // through load-more.
                            mBatchProcessor?.getNextBatch().orEmpty().let { appendList ->
                                if (appendList.isNotEmpty()) {
                                 mListAdapter.addData(appendList)
                                } else {
                                    // An empty later page is taken as the end of the results.
                                    mBindingView.refreshLayout.setEnableLoadMore(false)
                                }
                            }

                        }
                    }
                }
                is ResultState.Error -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a success result from the entry opened with code 1111 reloads from page 1.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // 刷新列表
            mPage = 1
            mViewModel.getApplyList(mPage,mParams)
        }
    }

    override fun initData() {
        // Sets the header again with this activity as context, since initRefresh skips it when
        // mContext is null.
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        mViewModel.getApplyList(mPage,mParams)
    }

}
