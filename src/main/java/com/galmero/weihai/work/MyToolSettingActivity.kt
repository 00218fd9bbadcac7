/*
 * Lets the user reorder and delete entries in their list of common tools. The list comes from
 * myCommonTools through commonLiveData and is shown in a draggable list. Tapping delete removes an
 * item only on screen and queues it in mRemoveList. Save sends up to two requests, remove and
 * sort, and counts each in mRequestCount. Every success raises mSuccessCount, and when the two
 * counts match the screen posts EventRefreshTool and finishes with an OK result. Any error resets
 * both counters and shows a toast.
 */
package com.galmero.weihai.work

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.databinding.ActivityMyToolSettingBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.work.adapter.DragToolsAdapter
import com.galmero.weihai.work.model.MoreToolSettingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工作台-我的常用工具设置
 */
class MyToolSettingActivity : BaseVMActivity<ActivityMyToolSettingBinding, MoreToolSettingViewModel>() {
    private val toolsAdapter: DragToolsAdapter by lazy { DragToolsAdapter() }
    /**
     * Items deleted on screen but not yet sent to the server; cleared whenever a fresh list loads
     * successfully.
     */
    private val mRemoveList = arrayListOf<CommonToolItem>()
    /**
     * Number of requests started by the current save: 0, 1 or 2.
     */
    private var mRequestCount = 0
    private var mSuccessCount = 0
    private var changed = false
    override fun initView() {
        initClick()
        // Registering iv_delete lets the child click listener below receive taps on that view.
        toolsAdapter.addChildClickViewIds(R.id.iv_delete)
        mBindingView.rvTools.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvTools.adapter = toolsAdapter
        toolsAdapter.draggableModule.isDragEnabled = true //开启拖拽
        toolsAdapter.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.iv_delete) {
                // Removal here is local only; the server deletion waits until save sends
                // mRemoveList.
                val removePos = adapter.getItem(pos);
                mRemoveList.add(removePos as CommonToolItem)
                toolsAdapter.remove(removePos);
            }
        }
        toolsAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                changed = true
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

        })

    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            backAndRefresh()
        }
        mBindingView.tvSave.setOnClickListener {
            val data = toolsAdapter.data
            // Example: with one item deleted and two kept, both branches run and mRequestCount
            // becomes 2. If every item was deleted, data is empty and only the remove request is
            // sent, so the count is 1.
            if (mRemoveList.isNotEmpty()) {
                mRequestCount++
                mViewModel.removeTool(mRemoveList.mapNotNull { it.id }.toTypedArray())
            }
            // The sort request sends the ids in the adapter's current, possibly dragged, order;
            // items with a null id are dropped by mapNotNull.
            if (data.isNotEmpty()) {
                mRequestCount++
                mViewModel.sortTool(data.mapNotNull { it.id }.toTypedArray())
            }
        }
    }

    override fun initObserver() {
        mViewModel.commonLiveData.observe(this) {
            // Runs for every state, including Loading, so the pull-to-refresh spinner always
            // stops.
            mBindingView.refreshLayout.finishRefresh();
            when (it) {
                is ResultState.Success -> {
                    // The reloaded list replaces any local deletions, so the pending removals no
                    // longer apply.
                    mRemoveList.clear()
                    if (it.data.isNullOrEmpty()) {
                        mBindingView.linEmpty.visibility = View.VISIBLE
                        mBindingView.llContent.visibility = View.GONE
                        // Passing null empties the adapter, so no stale rows stay behind the empty
                        // view.
                        toolsAdapter.setNewInstance(null)
                    } else {
                        mBindingView.linEmpty.visibility = View.GONE
                        mBindingView.llContent.visibility = View.VISIBLE
                        toolsAdapter.setNewInstance(it.data)
                    }
                }

                is ResultState.Loading -> {

                }

                is ResultState.Error -> {
                    mBindingView.linEmpty.visibility = View.VISIBLE
                    mBindingView.llContent.visibility = View.GONE
                }
            }
        }
        mViewModel.removeLiveData.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    incrementSuccessfulRequestsCount();
                }

                is ResultState.Loading -> {

                }

                is ResultState.Error -> {
                    onSaveFailed()

                }
            }
        }
        mViewModel.sortLiveData.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    incrementSuccessfulRequestsCount();
                }

                is ResultState.Loading -> {

                }

                is ResultState.Error -> {
                    onSaveFailed()

                }
            }
        }
    }

    /**
     * Zeroing both counters means the next save starts counting from scratch.
     */
    @Synchronized
    private fun onSaveFailed() {
        mRequestCount = 0
        mSuccessCount = 0
        ToastUtils.showShort(translate("保存失败"))
    }

    /**
     * Finishes only once every request from this save has succeeded. With two requests, the first
     * success leaves 1 of 2 and the second reaches 2 of 2, which triggers backAndRefresh.
     */
    @Synchronized
    private fun incrementSuccessfulRequestsCount() {
        mSuccessCount++
        // 当排序和删除接口都执行完毕后刷新前面的工作台列表
        if (mSuccessCount == mRequestCount) {
            backAndRefresh()
        }
    }

    /**
     * The back button also calls this, so the workbench is told to refresh even when nothing was
     * saved.
     */
    private fun backAndRefresh() {
        EventBus.getDefault().post(EventRefreshTool("setting_tool"))
        resultOkFinish(Intent())
    }

    /**
     * Reloads the tool list after a login event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        mViewModel.myCommonTools()
    }

    override fun initData() {
        mViewModel.myCommonTools()
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setOnRefreshListener {
            mViewModel.myCommonTools()
        }
    }

    /**
     * Returning true opts this screen into event registration, which the loginSuccess subscriber
     * depends on.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }
}
