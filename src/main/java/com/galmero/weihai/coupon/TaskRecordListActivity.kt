/*
 * Shows a paged list of growth-value records under a header that displays the user's current
 * total. initData starts the requests, and the page list comes back through the observer into
 * initResultList. There, classifyAndInsertMonthIndicators inserts date title rows before the page
 * is merged into mOriginList, which the adapter displays. mPage is shared by the refresh,
 * load-more and result handlers to track the next page. The total comes from a separate level-info
 * callback that fills the header, so initHeaderView must run before that callback for the score to
 * appear.
 */
package com.galmero.weihai.coupon

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.bean.TaskRecordItemBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.adapter.TASK_ITEM
import com.galmero.weihai.coupon.adapter.TASK_TITLE
import com.galmero.weihai.coupon.adapter.TaskRecordAdapter
import com.galmero.weihai.databinding.ActivityTaskRecordListBinding
import com.galmero.weihai.databinding.ItemTaskRecordHeaderLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.MemberCenterViewModel
import java.text.SimpleDateFormat
import java.util.Date

class TaskRecordListActivity : BaseVMActivity<ActivityTaskRecordListBinding, MemberCenterViewModel>() {

    /**
     * Stays null until initHeaderView inflates it; the score callback skips header updates while
     * it is null.
     */
    private var mHeaderViewBinding:ItemTaskRecordHeaderLayoutBinding?=null

    val mThemeColor = DecorationManager.getCurrentWithDef()

    /**
     * Next page to request. It is reset to 1 on refresh and in initRequest, and is incremented
     * only after a full page arrives.
     */
    private var mPage = 1

    private var mScore: String? = ""

    /**
     * This same instance is handed to the adapter in initRv, so it is edited in place and shown
     * through notifyDataSetChanged; assigning a new list here would leave the adapter on the old
     * one.
     */
    private var mOriginList: MutableList<TaskRecordItemBean> = ArrayList()

    /**
     * Last processed page with title rows, kept so that a null result merges it again.
     */
    private var mFreshList: List<TaskRecordItemBean> = ArrayList()

    private val mAdapter: TaskRecordAdapter by lazy { TaskRecordAdapter() }

    override fun initView() {
        initImmersionBar()
        initClick()
        initTranslate()
        initRv()
        initColoState()
        initHeaderView()
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.refreshLayout
            .setOnRefreshListener { _ ->
                mPage = 1
                mViewModel.getTaskRecordList(mPage)
            }
            .setOnLoadMoreListener { _ ->
                mViewModel.getTaskRecordList(mPage)
            }
    }

    private fun initColoState() {
        mBindingView
    }

    /**
     * Builds eleven placeholder entries, with title rows at indices 0 and 5 and plain items
     * everywhere else.
     */
    private fun initDataList(): List<TaskItemBean> {
        val list = mutableListOf<TaskItemBean>()
        for (i in 0..10) {
            list.add(
                TaskItemBean(
                    itemType = if (i == 0 || i == 5) TASK_TITLE else TASK_ITEM
                )
            )
        }
        return list
    }

    private fun initRv() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(this))

        mBindingView.rv.layoutManager = LinearLayoutManager(this)
        mBindingView.rv.adapter = mAdapter
        mContext?.let {
            mAdapter.setEmptyView(EmptyView(it, "暂无数据".translate()))
        }
        // setNewInstance keeps the list reference itself rather than copying it.
        mAdapter.setNewInstance(mOriginList)
    }

    private fun initHeaderView() {
        mHeaderViewBinding = ItemTaskRecordHeaderLayoutBinding.inflate(layoutInflater)
        mHeaderViewBinding?.let { headerLayout ->
            headerLayout.prefixTv.text = "成长值总计".translate()
            mAdapter.setHeaderView(headerLayout.root)
        }
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = "成长值获得记录".translate()
    }

    override fun initObserver() {
        mViewModel.onTaskRecordList().observe(this) { response ->
            if (response !is ResultState.Loading) {
                mBindingView.refreshLayout.let {
                    it.finishRefresh()
                    it.finishLoadMore()
                }
            }
            if (response is ResultState.Success) {
                initResultList(response.data)
            }
        }
    }

    /**
     * A result for page 1 replaces the existing rows, so a pull-to-refresh does not duplicate them;
     * rows of later pages whose id and acquireDate match an existing entry are overwritten in place.
     * If newList is null, the previous mFreshList is merged again.
     */
    private fun initResultList(newList: List<TaskRecordItemBean>?) {

        newList?.let {
            if (mPage == 1) mOriginList.clear()
            // A page holds at most 20 rows. For example, 20 rows on page 1 move mPage to 2 and
            // keep load-more on, while 7 rows leave mPage unchanged and turn load-more off.
            if (it.size < 20) {
                mBindingView.refreshLayout.setEnableLoadMore(false)
            } else {
                mBindingView.refreshLayout.setEnableLoadMore(true)
                mPage++
            }
            //重新排序 插入所需字段
            mFreshList = classifyAndInsertMonthIndicators(it)
        }
        // Matching ignores itemType, so a matched row is overwritten at its old position and every
        // other row is appended at the end.
        mFreshList.forEach { item->
            // 查找 ID 与日期都相同的条目，不管 itemType
            val index = mOriginList.indexOfFirst {
                it.id == item.id &&
                        it.acquireDate == item.acquireDate
            }
            if (index != -1) {
                // 已存在相同条目
                mOriginList[index] = item // 替换（覆盖）
            } else {
                // 完全不存在，直接添加
                mOriginList.add(item)
            }
        }

        mAdapter.notifyDataSetChanged()
    }


    override fun initData() {
        // When show is true this fetches data and reveals the list; the second lambda is a retry
        // that restarts from page 1.
        NetworkUiManager.handleNetworkError(
            mBindingView.netErrorPage.root,
            { show ->
                if (show) initRequest()
                mBindingView.refreshLayout.visibleIf(show)
            },
            {
                mPage = 1
                initRequest()
                mBindingView.refreshLayout.visible()
            }
        )
    }

    private fun initRequest() {
        mPage = 1
        mViewModel.getTaskRecordList(1)
        //获取用户等级权益信息
        mViewModel.getLevelInfo { res, data ->
            if (res && data != null) {
                mScore = data.currentPoints.toString()
                // The count-up animation plays once per day for each userId and tenantId pair; for
                // the rest of that day the total appears as plain text.
                if (hasDisplayedToday()){
                    mHeaderViewBinding?.let { binding ->
                        binding.scoreTv.visibleIf(false)
                        binding.scTv.visible()
                        binding.scTv.text = mScore?:"0"
                        binding.scTv.setTextColor(mThemeColor)
                    }
                }else{
                    mHeaderViewBinding?.let { binding ->
                        binding.scoreTv.visible()
                        // Counts from 0 to the score; a score that is not numeric counts to 0.
                        binding.scoreTv.setNumber(0,mScore?.toIntOrNull()?:0)
                        binding.scoreTv.setTextColors(mThemeColor)
                        val todayStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
                        // Storing today's date under the same key that hasDisplayedToday reads
                        // suppresses the animation until the date string changes.
                        SpUtils.putValue("SCORE_NUMBER${UserInfoUtils.getUserInfo()?.userId?:""}${UserInfoUtils.getUserInfo()?.tenantId?:""}",todayStr)
                    }
                }
            }
        }
    }

    /*
     * 按获得日期分组，每组日期变化处插入一条日期标题条目，同组其余条目 itemType 设为 1
     * */
    fun classifyAndInsertMonthIndicators(records: List<TaskRecordItemBean>): List<TaskRecordItemBean> {
        if (records.isEmpty()) return ArrayList()
        val result = mutableListOf<TaskRecordItemBean>()
        var prevDate = ""
        for (record in records) {
            val currentDate = record.acquireDate
            Log.e("task record", "cur-> $currentDate || record-> $prevDate")
            // Only adjacent records are compared, so the input must be grouped by date. Dates A,
            // A, B become: title A, record 1, record 2 (set to TASK_ITEM), title B, record 3. A
            // record that opens a group keeps its own itemType.
            val items = if (currentDate != prevDate) {
                listOf(TaskRecordItemBean(
                    date = currentDate,
                    acquireDate = record.acquireDate,
                    itemType = TASK_TITLE
                ), record)
            } else {
                // This changes the caller's bean in place rather than a copy.
                record.itemType = TASK_ITEM
                listOf(record)
            }
            result.addAll(items)
            prevDate = currentDate
        }
        return result.toMutableList()
    }

    //判断今天是否已经展示过成长值
    fun hasDisplayedToday(): Boolean {
        // 保存成长值的日期
        val storedDateStr = SpUtils.getString("SCORE_NUMBER${UserInfoUtils.getUserInfo()?.userId?:""}${UserInfoUtils.getUserInfo()?.tenantId?:""}")
        // 当前日期
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val todayStr = sdf.format(Date())
        // Plain string equality on yyyy-MM-dd in the device's default time zone, so the result
        // flips at local midnight.
        return storedDateStr == todayStr
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, TaskRecordListActivity::class.java)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }


}
