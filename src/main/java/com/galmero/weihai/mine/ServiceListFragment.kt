/*
 * Shows one of three paged lists, chosen by mType: service appointments (0), orders (1) or courses
 * (2), each filtered by status. Status "3" switches the order list to a separate order request and
 * row type. Every view model result arrives through a LiveData observer. The observer wraps the
 * returned page in a batch processor and gives the adapter ten rows at a time. Load-more takes the
 * cached batches first and asks for the next page only when they run out. mPage is shared by
 * refresh (reset to 1), load-more (increment) and the observers (step back on failure), and order
 * or appointment events force a refresh.
 */
package com.galmero.weihai.mine

import android.graphics.Bitmap
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.CourseListRespond
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.OrderListRespond
import com.galmero.weihai.bean.ServiceListRespond
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentApplyListBinding
import com.galmero.weihai.event.AppointCanceledEvent
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.mine.adapter.BatchProcessor
import com.galmero.weihai.mine.adapter.CourseBatchProcessor
import com.galmero.weihai.mine.adapter.CourseListAdapter
import com.galmero.weihai.mine.adapter.OrderBatchProcessor
import com.galmero.weihai.mine.adapter.OrderListAdapter
import com.galmero.weihai.mine.adapter.ServiceListAdapter
import com.galmero.weihai.mine.model.ServiceListViewModel
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.ServiceAppointActivity
import com.galmero.weihai.service.course.CourseEvaluationActivity
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.bottompop.CertificatePopup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的服务页Fragment
 * 功能包括展示用户预约的服务列表，提供分批加载、分页查询等功能
 * 实现了对网络请求、数据处理、UI展示等逻辑
 */
class ServiceListFragment constructor(var status: String = "", var mType: Int = 0) : BaseVMFragment<FragmentApplyListBinding, ServiceListViewModel>() {
    // 批次处理器，用于分批加载数据
    private var mBatchProcessor: BatchProcessor? = null
    /**
     * Caches the last course page for onLoadMore; every successful course response replaces it.
     */
    private var mCourseBatchProcessor: CourseBatchProcessor? = null
    /**
     * Shared by the onJmOrderList and getOrderData observers, since both order sources feed the
     * same order adapter.
     */
    private var mOrderBatchProcessor: OrderBatchProcessor? = null
    // 请求次数计数器
    private var mFirstRequest = 0
    // 首次加载标志
    private var mFirst = true

    // 个人系统服务列表适配器，用于展示个人系统服务列表
    private val mListAdapter by lazy { ServiceListAdapter() }
    /**
     * Adapter for mType 1; its rows are JmOderDetBean when status is "3" and OrderListRespond
     * otherwise, and the click listener casts them the same way.
     */
    private val mOrderListAdapter by lazy { OrderListAdapter() }
    /**
     * Adapter for mType 2, holding CourseListRespond rows.
     */
    private val mCourseListAdapter by lazy { CourseListAdapter() }

    // 当前页码
    private var mPage = 1

    /**
     * 初始化观察者模式，用于监听数据变化并更新UI
     */
    override fun initObserver() {
        // 获取数字证书
        mViewModel.getMyCertificate().observe(this) { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    // Only the first certificate of a non-empty list is shown; a null or empty
                    // list does nothing.
                    resultState.data?.let {
                        if (it.isNotEmpty()) {
                            // The popup callback ignores its argument and downloads the same URL
                            // again.
                            CertificatePopup.show(mContext, it[0].certificateUrl) { _ ->
                                ImageUtils.downloadImage(it[0].certificateUrl, object : ImageUtils.OnBitmapReadyListener {
                                    override fun onBitmapReady(bitmap: Bitmap?) {
                                        bitmap?.let {
                                            // The current time in milliseconds is used as the file
                                            // name, so each save gets its own name; a null bitmap
                                            // is skipped without a message.
                                            ImageUtils.saveImage(mContext, it, System.currentTimeMillis().toString())
                                        }
                                    }

                                    override fun onError() {
                                        ToastUtils.showShort(translate("保存失败"))
                                    }
                                })
                            }
                        }
                    }
                }
                is ResultState.Loading -> {}
                is ResultState.Error -> {
                    ToastUtils.showShort("获取失败")
                }
            }
        }

        // 请求所有订单/预约记录列表
        mViewModel.onJmOrderList().observe(this) { resultState ->
            mBindingView.refreshLayout.finishRefresh()
            when (resultState) {
                is ResultState.Success -> {
                    // Counts each finished response, whether it succeeded or failed.
                    ++mFirstRequest
                    // The processor is rebuilt from this page's full data with batch size 10; for
                    // example, 25 rows give batches of 10, 10 and 5 that onLoadMore hands out
                    // before the next page is requested.
                    resultState.data?.let { data ->
                        mOrderBatchProcessor = OrderBatchProcessor(data, 10)
                        // Page 1 replaces the adapter contents; later pages append their first
                        // batch. A null or empty first batch means no more rows, so load-more is
                        // switched off until onRefresh turns it back on.
                        if (mPage == 1) {
                            mOrderListAdapter.setNewInstance(mOrderBatchProcessor?.getNextBatch())
                        } else {
                            val batchData = mOrderBatchProcessor?.getNextBatch()
                            if (!batchData.isNullOrEmpty()) {
                                mOrderListAdapter.addData(batchData)
                            } else {
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                is ResultState.Error -> {
                    ++mFirstRequest
                    // Stepping back after a failed load-more makes the next load-more request the
                    // same page again; page 1 is never lowered.
                    if (mPage > 1) mPage--
                }
                else -> {}
            }
        }

        // 请求所有个人系统服务列表
        mViewModel.getListLiveData().observe(this) { resultState ->
            mBindingView.refreshLayout.finishRefresh()
            // Same flow as the order observer, using BatchProcessor and mListAdapter for service
            // appointments.
            when (resultState) {
                is ResultState.Success -> {
                    ++mFirstRequest
                    resultState.data?.let { data ->
                        mBatchProcessor = BatchProcessor(data, 10)
                        if (mPage == 1) {
                            mListAdapter.setNewInstance(mBatchProcessor?.getNextBatch())
                        } else {
                            val batchData = mBatchProcessor?.getNextBatch()
                            if (!batchData.isNullOrEmpty()) {
                                mListAdapter.addData(batchData)
                            } else {
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {
                    ++mFirstRequest
                    if (mPage > 1) mPage--
                }
            }
        }

        // 请求会议订单
        mViewModel.getOrderData().observe(this) { resultState ->
            mBindingView.refreshLayout.finishRefresh()
            // This observer and the onJmOrderList one share the order processor and adapter; which
            // one emits depends on the status check in initRequestData.
            when (resultState) {
                is ResultState.Success -> {
                    ++mFirstRequest
                    resultState.data?.let { data ->
                        mOrderBatchProcessor = OrderBatchProcessor(data, 10)
                        if (mPage == 1) {
                            mOrderListAdapter.setNewInstance(mOrderBatchProcessor?.getNextBatch())
                        } else {
                            val batchData = mOrderBatchProcessor?.getNextBatch()
                            if (!batchData.isNullOrEmpty()) {
                                mOrderListAdapter.addData(batchData)
                            } else {
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {
                    ++mFirstRequest
                    if (mPage > 1) mPage--
                }
            }
        }

        // 请求课程列表
        mViewModel.getCourseData().observe(this) { resultState ->
            mBindingView.refreshLayout.finishRefresh()
            // Same paging flow, using CourseBatchProcessor and mCourseListAdapter for courses.
            when (resultState) {
                is ResultState.Success -> {
                    ++mFirstRequest
                    resultState.data?.let { data ->
                        mCourseBatchProcessor = CourseBatchProcessor(data, 10)
                        if (mPage == 1) {
                            mCourseListAdapter.setNewInstance(mCourseBatchProcessor?.getNextBatch())
                        } else {
                            val batchData = mCourseBatchProcessor?.getNextBatch()
                            if (!batchData.isNullOrEmpty()) {
                                mCourseListAdapter.addData(batchData)
                            } else {
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {
                    ++mFirstRequest
                    if (mPage > 1) mPage--
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 设置刷新控件Header样式
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))

        mFirst = false
        mPage = 1
        // The first callback receives a Boolean: true requests the current page and shows the
        // refresh layout, false only hides it. The trailing lambda always restarts from page 1,
        // requests data and shows the layout.
        NetworkUiManager.handleNetworkError(mBindingView.netErrorPage.root, {
            if (it) {
                initRequestData()
            }
            mBindingView.refreshLayout.visibleIf(it)
        }) {
            mPage = 1
            initRequestData()
            mBindingView.refreshLayout.visible()
        }

    }

    /**
     * 初始化请求数据
     */
    fun initRequestData() {
        // Sends the request that matches mType for the current mPage; any other mType value
        // requests nothing.
        when (mType) {
            0 -> mViewModel.getServiceList(mPage, status)
            1 -> {
                // Status "3" sets adapter type 1 before requesting the separate order list; no
                // other method in this class calls setType.
                if (status == "3") {
                    mOrderListAdapter.setType(1)
                    mViewModel.getJmOrderList(mPage)
                } else {
                    mViewModel.getOrderList(mPage,status)
                }
            }
            2 -> mViewModel.getCourseList(mPage,status)
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        initRefresh()

        mBindingView.applyList.layoutManager = LinearLayoutManager(mContext)
        // The click listeners below go to the same adapter, chosen by the same mType; any other
        // value leaves the list with no adapter.
        when (mType) {
            0 -> {
                mBindingView.applyList.adapter = mListAdapter
            }
            1 -> {
                mBindingView.applyList.adapter = mOrderListAdapter
            }
            2 -> {
                mBindingView.applyList.adapter = mCourseListAdapter
            }
        }
        // RecyclerView列表Item间隔
        mBindingView.applyList.addItemDecoration(CommonDecoration(0, 10, false))
        // The empty view goes only on the adapter that is attached to the list.
        when (mType) {
            0 -> {
                mListAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
            }
            1 -> {
                mOrderListAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
            }
            2 -> {
                mCourseListAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
            }
        }

        // 刷新监听
        mBindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts at page 1 and turns load-more back on, undoing the
                // switch-off an observer makes when a later page comes back empty.
                mPage = 1
                when (mType) {
                    0 -> {
                        mViewModel.getServiceList(mPage, status)
                    }
                    1 -> {
                        if (status == "3") {
                            mViewModel.getJmOrderList(mPage)
                        } else {
                            mViewModel.getOrderList(mPage,status)
                        }
                    }
                    2 -> mViewModel.getCourseList(mPage,status)
                }
                mBindingView.refreshLayout.setEnableLoadMore(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 先从已缓存的批次中取数据，取完后再请求下一页
                when (mType) {
                    0 -> {
                        val batchData =
                            mBatchProcessor?.getNextBatch()
                        // Example: page 1 returned 25 rows and showed 10. The first load-more adds
                        // 10 and the second adds 5. The third finds no batch left, so mPage
                        // becomes 2 and page 2 is requested, and its observer appends that page's
                        // first batch.
                        if (!batchData.isNullOrEmpty()) {
                            mListAdapter.addData(ArrayList(batchData))
                        } else {
                            // The page is raised before the request; the observer's Error branch
                            // lowers it again if the request fails.
                            mPage++
                            mViewModel.getServiceList(mPage, status)
                        }
                    }
                    1 -> {
                        val batchData = mOrderBatchProcessor?.getNextBatch()
                        // Uses the same status "3" test as initRequestData, so load-more continues
                        // with the source that filled the list.
                        if (!batchData.isNullOrEmpty()) {
                            mOrderListAdapter.addData(ArrayList(batchData))
                        } else {
                            mPage++
                            if (status == "3") {
                                mViewModel.getJmOrderList(mPage)
                            } else {
                                mViewModel.getOrderList(mPage,status)
                            }
                        }
                    }
                    2 -> {
                        val batchData =
                            mCourseBatchProcessor?.getNextBatch()
                        if (!batchData.isNullOrEmpty()) {
                            mCourseListAdapter.addData(ArrayList(batchData))
                        } else {
                            mPage++
                            mViewModel.getCourseList(mPage,status)
                        }
                    }
                }

                // finishLoadMore runs at once, even while a page request is still pending; those
                // rows arrive later through the observer.
                mBindingView.refreshLayout.finishLoadMore()
            }
        })
        // 个人系统服务列表item点击
        when (mType) {
            0 -> {
                // Opens the appointment screen with the row's id, service id and service name; the
                // remaining arguments are fixed.
                mListAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as ServiceListRespond
                    ServiceAppointActivity.startActivity(
                        mContext,
                        item.id,
                        item.serviceId,
                        item.serviceName,
                        "",
                        true,
                        1
                    )
                }
            }

            1 -> {
                mOrderListAdapter.setOnItemClickListener { adapter, view, position ->
                    if (status == "3") {
                        val item = adapter.getItem(position) as JmOderDetBean
                        NewJmOrderDetailActivity.startActivity(mContext, item.orderNo)
                    } else {
                        val item = adapter.getItem(position) as OrderListRespond
                        NewOrderDetailActivity.startActivity(mContext, item.orderNo)
                    }
                }
            }

            2 -> {
                mCourseListAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as CourseListRespond
                    // A course of type 1 opens its detail page unless courseStatus is 3, which
                    // shows a removed-course toast instead. Any other courseType opens the offline
                    // detail page whatever its status.
                    if (item.courseType == 1) {
                        if (item.courseStatus != 3) {
                            CourseDetActivity.startActivity(mContext, item.courseId)
                        } else {
                            ToastUtils.showShort(translate("课程已下架"))
                        }

                    } else {
                        OfflineDetailActivity.startActivity(mContext, item.courseId)

                    }

                }

                // Button codes from the adapter: 0 offline detail, 1 meeting voucher with the
                // order id, 2 certificate request, 3 evaluation page, 4 satisfaction survey; any
                // other code does nothing.
                mCourseListAdapter.setOnViewListener(object : CourseListAdapter.OnViewListener {
                    override fun onBtnClick(type: Int, item: CourseListRespond) {
                        when (type) {
                            0 -> {
                                OfflineDetailActivity.startActivity(mContext, item.courseId)
                            }

                            1 -> {
                                MeetingVoucherActivity.startActivity(mContext, item.orderId, item.courseId)
                            }

                            2 -> {
                                mViewModel.getCertificate(item.courseId, item.traineeId)
                            }

                            3 -> {
                                CourseEvaluationActivity.startActivity(
                                    mContext,
                                    item.courseId,
                                    item.reviewStatus,
                                    item.traineeId
                                )
                            }

                            4 -> {
                                // Example: token "t1", courseId 8 and formId 2, with the other ids
                                // null, give CRM_BASE_URL + "survey?token=t1&courseId=8&formId=2".
                                // courseId is always added, and null optional ids are left out.
                                var url = Config.CRM_BASE_URL + "survey?"
                                // 获取用户的令牌
                                val token = UserInfoUtils.getUserInfo()?.token
                                if (token != null) {
                                    url += "token=$token"
                                }
                                url += "&courseId=${item.courseId}"
                                if (item.formId != null) {
                                    url += "&formId=${item.formId}"
                                }
                                if (item.formInstanceId != null) {
                                    url += "&formInstanceId=${item.formInstanceId}"
                                }
                                if (item.traineeId != null) {
                                    url += "&traineeId=${item.traineeId}"
                                }
                                // Opened for a result with REFRESH_LIST as the request code.
                                SaasWebActivity.startWithResult(requireActivity(), url, translate("满意度调研"), REFRESH_LIST)
                            }
                        }
                    }
                })
            }

        }
    }

    /**
     * 初始化下拉刷新上拉加载
     */
    private fun initRefresh() {
        val refreshLayout = mBindingView.refreshLayout
        // 设置刷新Header
        refreshLayout.setRefreshHeader(CustomHeader(mContext))
        // 设置加载更多Footer
        refreshLayout.setRefreshFooter(CustomFooter(mContext))

    }

    /**
     * 获取传递参数
     */
    override fun fetchIntents() {

    }

    /**
     * When Android recreates a fragment it calls the no-argument constructor, so status and mType
     * would fall back to "" and 0. Restoring them here keeps the same list. On first creation
     * savedInstanceState is null and the constructor values stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            status = it.getString("status") ?: status
            mType = it.getInt("mType", mType)
        }
    }

    /**
     * The keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("status", status)
        outState.putInt("mType", mType)
    }

    /**
     * 订单事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onOrderStateChange(event: OrderStateEvent) {
        // autoRefresh triggers onRefresh, which reloads page 1 of the current list type.
        mBindingView.refreshLayout.autoRefresh()
    }
    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * 预约取消事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onAppointCanceled(event: AppointCanceledEvent) {
        // Reloads the list from page 1, the same way an order-state change does.
        mBindingView.refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * Request code passed to SaasWebActivity.startWithResult when the survey page opens.
         */
        const val REFRESH_LIST = 999
    }
}
