package com.galmero.weihai.mine.model

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMLazyFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.UpdateInfo
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentUpdateListBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.mine.UpdateAdapter

/**
 * Use the [UpdateListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UpdateListFragment : BaseVMLazyFragment<FragmentUpdateListBinding, UpdateViewModel>() {

    private var systemFlag: String = ""
    private val listAdapter: UpdateAdapter by lazy {
        UpdateAdapter()
    }

    private var mFirst: Boolean = true
    override fun initObserver() {
        mViewModel.getUpdateListLiveData().observe(this, Observer { resultState ->
            mBindingView.refreshLayout.finishRefresh()
            when (resultState) {
                is ResultState.Success -> {
                    // The whole list is replaced each time; null data becomes an empty list, which
                    // shows the empty view.
                    listAdapter.setNewInstance(resultState.data ?: arrayListOf())
                }
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {

                }
                else -> {

                }
            }
        })
    }


    /**
     * Reloads when the page becomes visible, but only while mFirst is false; initData makes the
     * first request.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!mFirst){
                mViewModel.getUpdateList(systemFlag)
            }
        }
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        mFirst = false
        mViewModel.getUpdateList(systemFlag)
    }

    /**
     * A missing argument leaves systemFlag as an empty string, which is still sent to
     * getUpdateList.
     */
    override fun fetchIntents() {
        arguments?.let {
            systemFlag = it.getString("param1") ?: ""
        }
    }

    override fun initView() {
        mBindingView.applyList.layoutManager = LinearLayoutManager(mContext)
        mBindingView.applyList.adapter = listAdapter
        mBindingView.applyList.addItemDecoration(CommonDecoration(0, 10, needLastLine = false))
        listAdapter.setEmptyView(R.layout.layout_empty)

        // The cast assumes the adapter only holds UpdateInfo items.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as UpdateInfo
            SaasWebActivity.start(mContext, Config.UPDATE_URL + "m/releaseDetails?id=${model.id}", "版本功能内容".translate())
        }
        // Load-more is off, so onRefresh is the only callback that fires and there is no paging.
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getUpdateList(systemFlag)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param systemFlag System whose update log the list shows.
         * @param param2 Parameter 2.
         * @return A new instance of fragment UpdateListFragment.
         */
        @JvmStatic
        fun newInstance(systemFlag: String, param2: String) =
            UpdateListFragment().apply {
                // Only systemFlag goes into the arguments, under "param1"; fetchIntents reads it
                // back under the same key.
                arguments = Bundle().apply {
                    putString("param1", systemFlag)
                }
            }
    }
}
