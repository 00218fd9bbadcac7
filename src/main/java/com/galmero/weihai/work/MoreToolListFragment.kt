/*
 * Shows one portal system's extra tools in a lazily loaded page and lets the user add a tool to
 * their own set. The system id travels in the fragment's arguments. initData, and every later
 * visible-hint change, asks the view model for that system's tabs, and the observer puts the first
 * tab's function list into the adapter. Tapping add on an item not yet in use calls the view
 * model. Its success callback flips the item's flag and posts an add_tool refresh event.
 */
package com.galmero.weihai.work

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMLazyFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.databinding.FragmentMoreToolListBinding
import com.galmero.weihai.work.adapter.AddToolsAdapter
import com.galmero.weihai.work.model.MoreToolListViewModel
import org.greenrobot.eventbus.EventBus

class MoreToolListFragment() :
    BaseVMLazyFragment<FragmentMoreToolListBinding, MoreToolListViewModel>() {

    // sysId is kept in arguments, so the fragment the system re-creates has it too.
    constructor(sysId: String) : this() { arguments = Bundle().apply { putString("sysId", sysId) } }
    /**
     * Throws if the fragment has no arguments or no sysId in them, so only the one-argument
     * constructor leaves it usable.
     */
    val sysId: String get() = requireArguments().getString("sysId")!!

    private val mAdapter: AddToolsAdapter by lazy { AddToolsAdapter() }
    /**
     * Stays true until initData has run, so visibility changes before the first load do not start
     * an extra request.
     */
    private var mFirst: Boolean = true


    override fun fetchIntents() {

    }

    override fun initView() {

        mBindingView.applyList.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addItemDecoration(CommonDecoration(0, 10, false))
        }

        mAdapter.setEmptyView(R.layout.layout_empty)

        mAdapter.addChildClickViewIds(R.id.tv_add)
        // Items already marked "1" ignore the click; a null id or sort order is sent as an empty
        // string.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CommonToolItem
            if (item.isMyUsed != "1") { //调用新添加服务接口
                mViewModel.newAddTool(item.id ?: "", item.functionSort ?: "") {
                    item.isMyUsed = "1"
                    mAdapter.notifyItemChanged(position)

                    //刷新我的服务
                    val event = EventRefreshTool("add_tool")
                    EventBus.getDefault().post(event)
                }
            }
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !mFirst) {
            mViewModel.getTabTools(sysId)//获取更多应用
        }
    }

    override fun initData() {
        mFirst = false

        mViewModel.getTabTools(sysId)
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshListener {
            mViewModel.getTabTools(sysId)//获取更多应用
        }

    }

    override fun initObserver() {
        mViewModel.tabToolsData.observe(this, Observer {
            // Stops the pull-to-refresh indicator for every state, Loading included.
            mBindingView.refreshLayout.finishRefresh()
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { data ->
                        if (data.size > 0) {
                            mAdapter.setNewInstance(data[0].functionList)
                        }
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        })
    }
}
