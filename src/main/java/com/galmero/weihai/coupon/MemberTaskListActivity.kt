/*
 * Shows the member growth tasks as one list grouped by task type, loaded from the view model's
 * task list result. Pull-to-refresh, load-more, each resume and the network-page retry all issue
 * the same full-list request. A success result flattens the groups into header rows followed by
 * task rows and replaces the adapter data, while every non-loading result stops both refresh
 * indicators. Tapping a row's action area either claims growth points for a finished task or
 * starts the to-do flow for an unfinished one.
 */
package com.galmero.weihai.coupon

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.TaskInfoBean
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.adapter.MemberCateAdapter
import com.galmero.weihai.coupon.adapter.TASK_ITEM
import com.galmero.weihai.databinding.ActivityMemberTaskListBinding
import com.galmero.weihai.event.TaskGrowthChangeEvent
import com.galmero.weihai.ext.getFirstPartOfCommaSeparatedString
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.vm.MemberCenterViewModel
import org.greenrobot.eventbus.EventBus

class MemberTaskListActivity : BaseVMActivity<ActivityMemberTaskListBinding, MemberCenterViewModel>() {


    /**
     * Holds header rows and task rows together, so positions from click callbacks index into the
     * flattened list built by initTaskList.
     */
    internal val mAdapter: MemberCateAdapter by lazy {
        MemberCateAdapter()
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context?
        ) {
            val intent = Intent(context, MemberTaskListActivity::class.java)
            context?.startActivity(intent)
        }
    }


    /**
     * Binding views must exist before these steps, and the page-view event is uploaded once per
     * view setup.
     */
    override fun initView() {
        initTrackEvent()
        initImmersionBar()
        initRefreshLayout()
        initRv()
        initClick()
        initTranslate()
    }

    private fun initRefreshLayout() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(this))
    }

    private fun initTrackEvent() {
        TrackEventManager.uploadEventInfo(
            eventName = "成长任务",
            eventType = "page_view",
            eventId = "125995_1_SYS_mu_wode_125995"
        )
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("成长任务")
            rightTv.text = translate("获得记录")
        }
    }

    private fun initRv() {
        mBindingView.rv.layoutManager = LinearLayoutManager(this)
        mBindingView.rv.adapter = mAdapter
        // Without a context no empty view is set, so an empty list shows a blank area.
        mContext?.let {
            mAdapter.setEmptyView(EmptyView(it, translate("暂无数据")))
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.rightTv.setOnClickListener {
            TaskRecordListActivity.startActivity(mContext)
        }

        // The task request takes no page argument, so load-more fetches the same complete list as
        // a pull refresh.
        mBindingView.refreshLayout.setOnRefreshListener {
            mPage = 1
            onRefresh()
        }
        mBindingView.refreshLayout.setOnLoadMoreListener {
            onRefresh()
        }

        mAdapter.addChildClickViewIds(R.id.actionRl)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.actionRl) {
                val taskItemBean = mAdapter.getItem(position)
                // Status 2 with acquireStatus 0 claims points, status 1 opens the to-do flow, and
                // any other combination ignores the tap.
                if (taskItemBean.taskStatus == 2) {
                    if (taskItemBean.acquireStatus == 0) {
                        MemberTaskManager.acquireTaskPoints(taskItemBean.id) {
                            // Updating the item locally lets the row redraw as claimed without
                            // waiting for a reload, and blocks a second claim from the same row.
                            taskItemBean.acquireStatus = 1
                            mAdapter.notifyItemChanged(position)
                            showToast("成长值领取成功")
                            EventBus.getDefault().post(TaskGrowthChangeEvent())
                        }
                    }
                } else if (taskItemBean.taskStatus == 1) {
                    initTaskTodo(taskItemBean)
                }
            }
        }
    }

    private fun initTaskTodo(taskItemBean: TaskItemBean) {
        // Nothing happens when the task has no auth code list or the activity has no context.
        taskItemBean.authCodeList?.let { authCodeList ->
            mContext?.let { context ->
                val code = authCodeList.getFirstPartOfCommaSeparatedString()
                Log.e("member center ", "code-> " + code)
                MemberTaskManager.todo(this@MemberTaskListActivity, context, code)
            }
        }

    }

    override fun initObserver() {
        mViewModel.onTaskListAllResult().observe(this@MemberTaskListActivity) { response ->
            when (response) {
                is ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    initTaskList(response.data)
                    loadComplete()
                }

                else -> {
                    loadComplete()
                }

            }
        }
    }

    /**
     * Two groups holding 2 and 1 tasks give five rows: header, task, task, header, task.
     */
    private fun initTaskList(data: List<TaskInfoBean>?) {
        var list = mutableListOf<TaskItemBean>()
        data?.forEachIndexed { index, taskInfoBean ->
            val taskTypeName = data[index].taskModelName ?: ""
            // Group header row, filled from the group's first task
            val taskItemBean = TaskItemBean(taskModelName = taskTypeName)
            list.add(taskItemBean)
            // A group with a null or empty task list still adds a header, but without taskModel or
            // remark.
            taskInfoBean.taskVoList?.forEachIndexed { index, bean ->
                if (index == 0) {
                    taskItemBean.taskModel = bean.taskModel
                    taskItemBean.remark = bean.remark
                }
                bean.itemType = TASK_ITEM
            }
            list.addAll(taskInfoBean.taskVoList ?: arrayListOf())
        }

        // A null response leaves the current rows, while an empty list clears them and shows the
        // empty view.
        if (data != null) {
            mAdapter.setList(list)
        }
    }

    private fun loadComplete() {
        mBindingView.refreshLayout.finishRefresh()
        mBindingView.refreshLayout.finishLoadMore()
    }

    override fun initData() {
        // The first callback shows or hides the refresh layout by the flag it receives, and the
        // second reloads the list and shows the layout again.
        NetworkUiManager.handleNetworkError(mBindingView.netErrorPage.root, {
            visibleIf(mBindingView.refreshLayout, it)
        }, {
            onRefresh()
            visible(mBindingView.refreshLayout)
        })
    }

    private fun onRefresh() {
        mViewModel.getTaskList()
    }

    private var mPage = 1

    /**
     * Reloading on every resume picks up status changes made on pages opened from here, such as a
     * task's to-do flow.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

}
