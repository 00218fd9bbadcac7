/*
 * Shows one tab of the order list, whose filter is mOrderStatus, and routes each row's buttons to
 * payment, refund, invoice, trainee-info and detail screens. Data arrives through the view model's
 * LiveData streams observed in initObserver, while the refresh layout and adapter callbacks set up
 * in initView trigger the requests. Each page response is split into batches of ten that load-more
 * drains before it asks for the next page. Pay, cancel and invoice events posted through EventBus
 * make matching tabs reload every row loaded so far. The trainee and brand popups are built once
 * per order, kept alive and shown again, sharing mStudentList and mSelectBrand.
 */
package com.galmero.weihai.mine

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.api.CancelOrder
import com.galmero.weihai.api.InvoiceApplySuccess
import com.galmero.weihai.api.PaySuccess
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentNewOrderListBinding
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.mine.adapter.NewOrderListAdapter
import com.galmero.weihai.mine.model.NewOrderListViewModel
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.product.EProductOrderActivity
import com.galmero.weihai.product.ESignDetActivity
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.SceneBeautyDetActivity
import com.galmero.weihai.service.ServiceDetActivity
import com.galmero.weihai.service.course.CourseRefundActivity
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.BrandSelectPopup
import com.galmero.weihai.widget.pop.BalanceNoticePopupView
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import com.galmero.weihai.widget.pop.StudentInfoPopup
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mOrderStatus is a constructor argument, so it is also written to the saved state and read back
 * in onCreate to survive recreation.
 */
class NewOrderListFragment(var mOrderStatus: Int = 0) :
    BaseVMFragment<FragmentNewOrderListBinding, NewOrderListViewModel>() {

    /**
     * This is the 1-based page last requested from the server. It is rolled back on a failed
     * request, and refreshData uses it to size the reload.
     */
    private var mPage = 1
    private var mFirst = true
    /**
     * Counts every Success or Error from the order stream, so onResume can tell whether any
     * response has arrived yet.
     */
    private var mFirstRequest = 0
    /**
     * This is only read in showChargeTipPop, where it decides whether the balance popup offers a
     * way to top up.
     */
    private var hasChargePermission = false
    private var mCancelPop: ConfirmPopupView? = null
    /**
     * Holds the row whose payment was started, so onPaymentSuccess knows which detail screen to
     * open after an async payment result.
     */
    private var payItem: NewOrderListRespond? = null
    private var mBrandBasePop: BasePopupView? = null
    private var mBrandPop: BrandSelectPopup? = null
    private var mStudentInfoPop: StudentInfoPopup? = null
    private var mSelectBrand: BrandMatchBean? = null
    /**
     * This is kept with isDestroyOnDismiss(false), so the same trainee popup can be dismissed and
     * shown again without rebuilding it.
     */
    internal var mStudentBasePop: BasePopupView? = null
    private val mListAdapter: NewOrderListAdapter by lazy {
        NewOrderListAdapter(mOrderStatus)
    }

    //每页10条数据分批加载
    private var mBatchProcessor: NewOrderListAdapter.BatchProcessor? = null

    //待补充的学员信息列表
    private var mStudentList = mutableListOf<OrderTraineeBean>()


    override fun fetchIntents() {
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initObserver() {
        mViewModel.onBrandList().observe(this) {
            if (it is ResultState.Success) {
                initBrandPop(it.data)
            }
        }

        // finishRefresh runs on every emission, so the pull-to-refresh spinner also stops on
        // errors and loading states.
        mViewModel.onOrderData().observe(this) {
            mBindingView.refreshLayout.finishRefresh()
            if (it is ResultState.Success) {
                mFirstRequest += 1
                if (it.data != null) {
                    try {
                        // A new processor with batch size 10 wraps this response, and it replaces
                        // any batches left over from the previous page.
                        mBatchProcessor = NewOrderListAdapter.BatchProcessor(it.data, 10)

                        // Page 1 replaces the whole list, which also covers pull-to-refresh. Later
                        // pages append their first batch, and an empty first batch turns load-more
                        // off until the next refresh.
                        if (mPage == 1) {
                            mListAdapter.setNewInstance(mBatchProcessor?.getNextBatch())
                        } else {
                            val newData = mBatchProcessor?.getNextBatch()
                            if (newData.isNullOrEmpty()) {
                                mBindingView.refreshLayout.setEnableLoadMore(false)
                            } else {
                                mListAdapter.addData(newData)
                            }

                        }
                    } catch (e: Exception) {
                        Log.e("order list error", ">>" + e.message)
                    }
                }
            } else if (it is ResultState.Error) {
                mFirstRequest += 1
                // Undoes the increment from onLoadMore. For example, a failed request for page 3
                // leaves mPage at 2, so the next load-more asks for page 3 again.
                if (mPage > 1) mPage -= 1
            }
        }

        // Carries the results of refreshData, which re-fetches every loaded row in one call and
        // hands them to the adapter's updateData. Loading and Error are ignored.
        mViewModel.onRefreshOrderData().observe(this) {
            if (it is ResultState.Success) {
                if (it.data != null) {
                    mListAdapter.updateData(it.data)
                }
            } else if (it is ResultState.Loading) {
            } else if (it is ResultState.Error) {
            }
        }

        mViewModel.onWxPreparePayInfo().observe(this) {
            if (it is ResultState.Success) {
                initWxPayment(it.data)
            }
        }

        mViewModel.onAliPreparePayInfo().observe(this) {
            if (it is ResultState.Success) {
                initAliPayment(it.data)
            }
        }

        // Posting CancelOrder makes onCancelOrder refresh every listening tab, this one included
        // if its status is -1, 0 or 2.
        mViewModel.onOrderCanceled().observe(this) {
            if (it is ResultState.Success) {
                ToastUtils.showShort(translate("已取消"))
                EventBus.getDefault().post(CancelOrder())
            }
        }
    }

    /**
     * The retry callback resets to page 1 and shows the list again. The visibility callback shows
     * the refresh layout only when the error page reports it should.
     */
    override fun initData() {
        mFirst = false
        mPage = 1
        NetworkUiManager.handleNetworkError(mBindingView.netErrorPage.root,
            { isVisible ->
                mBindingView.refreshLayout.visibleIf(isVisible)
            }, {
                mPage = 1
                initRequestData()
                mBindingView.refreshLayout.visible()
            })
    }

    /**
     * Loads the current mPage on resume until the first response has arrived; later resumes
     * reload everything loaded so far through refreshData.
     */
    override fun onResume() {
        // The first resume loads page mPage. Once any response has been counted, later resumes
        // call refreshData so rows that changed on other screens are updated in place.
        super.onResume()
        if (mFirstRequest == 0) {
            initRequestData()
        } else {
            refreshData()
        }
    }

    fun refreshData() {
        // Requests every row loaded so far in one call, as mPage times ten. For example, mPage 3
        // reloads the first 30 orders.
        mViewModel.refreshOrderList(mOrderStatus, mPage * 10)
    }

    private fun initRefresh() {
        mBindingView.refreshLayout.apply {
            setRefreshHeader(CustomHeader(mContext))
            setRefreshFooter(CustomFooter(mContext))
        }
    }

    override fun initView() {
        initRefresh()
        mBindingView.applyList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mListAdapter
            addItemDecoration(CommonDecoration(0, 10, false))
        }
        mListAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
        // Refreshing resets to page 1 and re-enables load-more, which the order observer turns off
        // when a later page comes back empty.
        mBindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                mViewModel.getOrderList(mPage, mOrderStatus)
                mBindingView.refreshLayout.setEnableLoadMore(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Remaining batches of the current response are shown first. Only once they are
                // used up does mPage advance and the next page get requested.
                val newData = mBatchProcessor?.getNextBatch()

                if (!newData.isNullOrEmpty()) {
                    // The batch is copied into a new ArrayList before it goes to the adapter.
                    mListAdapter.addData(ArrayList(newData))
                } else {
                    mPage += 1
                    mViewModel.getOrderList(mPage, mOrderStatus)
                }
                // This stops the footer at once, even when a network request has just been issued.
                // The appended data arrives later through the order observer.
                mBindingView.refreshLayout.finishLoadMore()
            }
        })

        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val item: NewOrderListRespond = adapter.getItem(position) as NewOrderListRespond
            // Source 3 and source 6 open their own detail screens, and every other source opens
            // the generic order detail.
            when (item.orderSource) {
                3 -> {
                    NewJmOrderDetailActivity.startActivity(requireContext(), item.orderId)
                }

                6 -> {
                    EProductOrderActivity.startActivity(requireContext(), item.orderId)
                }

                else -> {
                    NewOrderDetailActivity.startActivity(requireContext(), item.orderId)
                }
            }
        }

        mListAdapter.addChildClickViewIds(R.id.stv_orderOperation)
        mListAdapter.addChildClickViewIds(R.id.stv_meetingVoucher)
        mListAdapter.addChildClickViewIds(R.id.refundTv)
        mListAdapter.addChildClickViewIds(R.id.invoiceTv)
        // One listener serves all four registered child views and branches on the clicked view's
        // id.
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: NewOrderListRespond = adapter.getItem(position) as NewOrderListRespond
            when (view.id) {
                R.id.refundTv -> {
                    initRefundFunc(item)
                }

                R.id.invoiceTv -> {
                    initInvoiceFunc(item)
                }

                R.id.stv_meetingVoucher -> {
                    MeetingVoucherActivity.startActivity(
                        requireContext(),
                        item.orderDetail.orderId,
                        item.orderDetail.orderTargetId.toString()
                    )
                }

                R.id.stv_orderOperation -> {
                    // On the status-3 tab, the operation button always opens the course refund
                    // screen, whatever the payment status.
                    if (mOrderStatus == 3) {
                        CourseRefundActivity.startActivity(mContext, item.id, item.courseId)
                        return@setOnItemChildClickListener
                    }
                    // paymentStatus 0 starts payment, 1 handles trainee info or invoicing, and 2
                    // opens the product or course the order was for. Other values do nothing.
                    when (item.paymentStatus) {
                        0 -> {
                            payItem = item
                            // Channels 4 and 5 only request prepare info, and the payment itself
                            // starts in the matching observer. Channel 7 pays from the wallet
                            // directly. Any other channel does nothing here.
                            if (item.payChannel == 4) {
                                mViewModel.getWxPreparePayInfo(item.orderId)
                            } else if (item.payChannel == 5) {
                                mViewModel.getAliPreparePayInfo(item.orderId)
                            } else if (item.payChannel == 7) {
                                WalletManager.walletPay(item.orderId) {
                                    // A wallet result of 0 is handled as success and 1 shows the
                                    // balance popup. Other codes are ignored.
                                    when (it) {
                                        0 -> {
                                            ToastUtils.showLong(translate("支付成功"))
                                            onPaymentSuccess()
                                        }

                                        1 -> {
                                            showChargeTipPop()
                                        }
                                    }
                                }
                            }
                        }

                        1 -> {
                            // Source-2 orders edit trainee info. The cached list, popup and chosen
                            // brand are reset so the popup is rebuilt from the fresh order detail.
                            if (item.orderSource == 2) {
                                Log.e(
                                    "new order list fragment",
                                    ">>> click ${mStudentBasePop?.isShow}"
                                )
                                mStudentList.clear()
                                mStudentInfoPop = null
                                mSelectBrand = null
                                // Tapping while the trainee popup is visible just closes it
                                // instead of loading the detail again.
                                if (mStudentBasePop?.isShow == true) {
                                    mStudentBasePop?.dismiss()
                                } else {
                                    mViewModel.getOrderDetail(item.orderId) { orderItem ->
                                        // 报名人列表
                                        val enrollList = orderItem.enrollList
                                        // 报名人数, 与报名人列表 可能会出现不一致的情况
                                        val size: Int = orderItem.persons?.toIntOrNull() ?: 0
                                        // The raw hours string goes to the popup as shown text.
                                        // The parsed number, which is null when not numeric, goes
                                        // to the window check.
                                        val overTime = orderItem.modifyBeforeHours ?: ""
                                        val isOverTime = DateUtil.isNotWithinModifyWindow(
                                            orderItem.courseBeginDate,
                                            orderItem.responseDate,
                                            orderItem.modifyBeforeHours?.toIntOrNull()
                                        )
                                        initStudentFillPopUp(
                                            item.orderId,
                                            overTime,
                                            isOverTime,
                                            enrollList,
                                            size
                                        )
                                    }
                                }
                            } else {
                                // For other sources: 0 opens invoice creation unless invoiceFlag
                                // is 0, while 1 and 2 open the invoice detail for invoiceId.
                                when (item.invoiceShowStatus) {
                                    0 -> {
                                        if (item.invoiceFlag != null && item.invoiceFlag == 0) {
                                            showToast(translate("该订单不支持开票"))
                                        } else {
                                            MakeInvoiceActivity.startActivity(
                                                requireContext(),
                                                item.orderId,
                                                item.unInvoiceAmount
                                            )
                                        }
                                    }

                                    1 -> {
                                        InvoiceDetailActivity.startActivity(
                                            requireContext(),
                                            item.invoiceId!!
                                        )
                                    }

                                    2 -> {
                                        InvoiceDetailActivity.startActivity(
                                            requireContext(),
                                            item.invoiceId!!
                                        )
                                    }
                                }
                            }
                        }

                        2 -> {
                            when (item.orderSource) {
                                1 -> {
                                    CourseDetActivity.startActivity(
                                        mContext,
                                        "${item.orderDetail.orderTargetId}"
                                    )
                                }

                                2 -> {
                                    OfflineDetailActivity.startActivity(
                                        mContext,
                                        item.orderDetail.orderTargetId.toString()
                                    )
                                }

                                3 -> {
                                    // The order detail's productTypeStr is compared with a fixed
                                    // label to choose between the two service detail screens.
                                    if (item.orderDetail.productTypeStr == "境美服务") {
                                        SceneBeautyDetActivity.startActivity(
                                            mContext,
                                            "${item.orderDetail.serviceId}"
                                        )
                                    } else {
                                        ServiceDetActivity.startActivity(
                                            mContext,
                                            "${item.orderDetail.serviceId}"
                                        )
                                    }
                                }

                                6 -> {
                                    ESignDetActivity.startActivity(mContext, item.orderDetail.id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Refund status 0 loads the order detail first, because refunding may need trainee info to be
     * completed. Status 2 only shows a toast, and other statuses do nothing.
     */
    private fun initRefundFunc(item: NewOrderListRespond) {
        when (item.orderRefundStatus) {
            0 -> {
                mViewModel.getOrderDetail(item.orderId) {
                    if (checkNeedFill(it)) {
                        //需要补充信息
                        initFillConfirmPop(it)
                    } else {
                        initGoRefund(item.orderId)
                    }
                }
            }

            2 -> {
                showToast(translate("订单退款中"))
            }
        }
    }

    /**
     * Result code 1 is the confirm button. It opens the same trainee popup as the order-operation
     * path, or closes it if it is already showing.
     */
    private fun initFillConfirmPop(item: OrderDetailRespond) {
        ConfirmDefPopup.show(
            translate("退款前，请补充学员信息"),
            "",
            translate("取消"),
            translate("去补充"),
            mContext
        ) { resultCode ->
            if (resultCode == 1) {
                if (mStudentBasePop?.isShow == true) {
                    mStudentBasePop?.dismiss()
                } else {
                    // Like the order-operation path, this clears mStudentList, mStudentInfoPop
                    // and the brand so the popup is rebuilt for this order.
                    mStudentList.clear()
                    mStudentInfoPop = null
                    mSelectBrand = null
                    mViewModel.getOrderDetail(item.orderId) { orderItem ->
                        // 报名人列表
                        val enrollList = orderItem.enrollList
                        // 报名人数, 与报名人列表 可能会出现不一致的情况
                        val size: Int = orderItem.persons?.toIntOrNull() ?: 0
                        val overTime = orderItem.modifyBeforeHours ?: ""
                        val isOverTime = DateUtil.isNotWithinModifyWindow(
                            orderItem.courseBeginDate,
                            orderItem.responseDate,
                            orderItem.modifyBeforeHours?.toIntOrNull()
                        )
                        initStudentFillPopUp(item.orderId, overTime, isOverTime, enrollList, size)
                    }
                }
            }
        }
    }

    /**
     * Checks whether the order still needs trainee info, where persons is parsed as a number and
     * counts as 0 if missing or not numeric. For example, 2 entries with persons "3" returns true.
     * An empty list with persons "0" returns false. Three entries with persons "3" return true
     * only if some entry has an empty or null name.
     */
    private fun checkNeedFill(orderDetail: OrderDetailRespond): Boolean {
        // 报名人列表长度小于persons，则需要补充
        if ((orderDetail.enrollList?.size ?: 0) < (orderDetail.persons?.toIntOrNull() ?: 0)
        ) {
            // This can only be reached when persons parses above zero, since the list size can't
            // be negative, so the check holds true whenever the list is shorter.
            return (orderDetail.persons?.toIntOrNull() ?: 0) != 0
        } else if (
        // 列表长度&大于0，看每个对象的名字是否为空
            (orderDetail.enrollList?.size ?: 0) > 0
        ) {
            return orderDetail.enrollList?.any {
                // 每个对象的名字是否为空
                it.name.isNullOrEmpty()
            } ?: false
        }
        // 默认不需要补充
        return false
    }

    private fun initInvoiceFunc(item: NewOrderListRespond) {
        // Unlike the operation button, this path doesn't check invoiceFlag before opening invoice
        // creation.
        when (item.invoiceShowStatus) {
            0 -> {
                MakeInvoiceActivity.startActivity(requireContext(), item.orderId, item.unInvoiceAmount)
            }

            1 -> {
                InvoiceDetailActivity.startActivity(requireContext(), item.invoiceId!!)
            }

            2 -> {
                InvoiceDetailActivity.startActivity(requireContext(), item.invoiceId!!)
            }
        }
    }

    private fun initRefundStr(item: NewOrderListRespond): String {
        if (item.refundFlag != null && item.refundFlag == 0) {
            return ""
        } else {
            return when (item.orderRefundStatus) {
                0 -> {
                    "申请退款"
                }

                1 -> {
                    "退款详情"
                }

                2 -> {
                    "退款中"
                }

                else -> {
                    ""
                }
            }
        }
    }

    private fun initInvoiceStr(item: NewOrderListRespond): String {
        if (item.invoiceFlag != null && item.invoiceFlag == 0) {
            return ""
        } else {
            return when (item.invoiceShowStatus) {
                0 -> {
                    "立即开票"
                }

                1 -> {
                    "查看发票"
                }

                2 -> {
                    "开票中···"
                }

                else -> {
                    ""
                }
            }
        }
    }

    private fun initGoRefund(orderId: String) {
        if (UserInfoUtils.isLogin()) {
            // The URL is CRM_BASE_URL followed by "refund?token=…&orderId=…". For orderId "A1", it
            // ends in "orderId=A1", and the token is left empty when no user info is held.
            SaasWebWhiteActivity.start(
                mContext,
                Config.CRM_BASE_URL +
                        String.format("refund?token=%s&orderId=%s", UserInfoUtils.userInfo?.token ?: "", orderId),
                ""
            )
        }
    }

    private fun onCancelOrderPop(item: NewOrderListRespond) {
        if (mCancelPop == null) {
            item.orderSource
            mCancelPop = XPopup.Builder(requireActivity()).asConfirm(
                "确认取消订单吗", "",
                "取消订单", "再考虑下", null, {
                    mViewModel.cancelOrder(item.orderDetail.orderId)
                }, false
            )
        }
        mCancelPop?.show()
    }

    /**
     * Payment is skipped when no order string came back. Code "-101" on failure gets its own
     * toast, and other failures show nothing.
     */
    private fun initAliPayment(orderInfo: String?) {
        orderInfo?.let {
            Payment.aliPay(requireActivity(), it, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast(translate("调用支付宝支付失败 请确认是否安装支付宝应用"))
                        return
                    }
                    if (result.isSuccess()) {
                        ToastUtils.showLong(translate("支付成功"))
                        onPaymentSuccess()
                    }
                }
            })
        }
    }

    /**
     * Passes the five prepare fields to Payment.wxPay in a fixed order. Results are handled the
     * same way as in initAliPayment.
     */
    private fun initWxPayment(data: WxPrepareBean?) {
        data?.let {
            Payment.wxPay(
                it.partnerId,
                it.prepayId,
                it.nonceStr,
                it.timeStamp,
                it.paySign,
                object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast(translate("调用微信支付失败 请确认是否安装微信应用"))
                            return
                        }
                        if (result.isSuccess()) {
                            ToastUtils.showLong(translate("支付成功"))
                            onPaymentSuccess()
                        }
                    }
                })
        }
    }

    /**
     * The PaySuccess post also reaches this fragment's own onPaySuccess while it is registered.
     */
    fun onPaymentSuccess() {
        EventBus.getDefault().post(PaySuccess())
        // 支付成功后跳转订单详情页
        when (payItem?.orderSource) {
            // Sources 1 and 2 open the generic detail and source 3 the other detail screen. Other
            // sources stay on the list. The !! relies on payItem having been set when payment
            // started.
            2 -> {
                NewOrderDetailActivity.startActivity(mContext, payItem!!.orderId)
            }

            1 -> {
                NewOrderDetailActivity.startActivity(mContext, payItem!!.orderId)
            }

            3 -> {
                NewJmOrderDetailActivity.startActivity(requireContext(), payItem!!.orderId)
            }
        }
    }

    /**
     * On the main thread, the -1, 0 and 1 tabs reload their loaded rows after any payment
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(paySuccess: PaySuccess) {
        when (mOrderStatus) {
            -1, 0, 1 -> {
                refreshData()
            }
        }
    }

    /**
     * After a cancel, the -1, 0 and 2 tabs reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrder(cancelOrder: CancelOrder) {
        when (mOrderStatus) {
            -1, 0, 2 -> {
                refreshData()
            }
        }
    }

    /**
     * After an invoice application, only the -1 and 1 tabs reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceApplySuccess(invoiceApplySuccess: InvoiceApplySuccess) {
        when (mOrderStatus) {
            -1, 1 -> {
                refreshData()
            }
        }
    }

    /**
     * Without charge permission, the popup gets an empty type and a no-op action, so it only
     * informs.
     */
    internal fun showChargeTipPop() {
        if (hasChargePermission) {
            BalanceNoticePopupView.show(
                mContext,
                "charge"
            ) { AccountManageActivity.startActivity(mContext) }
        } else {
            BalanceNoticePopupView.show(
                mContext,
                ""
            ) {}
        }
    }

    internal fun initStudentFillPopUp(
        orderId: String,
        overTime: String,
        isOverTime: Boolean,
        list: List<OrderTraineeBean>?,
        size: Int
    ) {
        // A persons count of 0 shows no popup at all.
        if (size == 0) {
            return
        }
        // The popup is built only once per order. When it already exists, the else branch gives it
        // fresh copies of mStudentList and shows the kept instance.
        if (mStudentInfoPop == null) {
            list?.forEach {
                Log.e(" origin list ", " it-> " + it)
            }
            // The list is padded up to size. For example, 2 server entries with size 4 become
            // those 2 plus 2 blank beans. When the list is longer than size, all of it is kept.
            if (list.isNullOrEmpty()) {
                mStudentList = initEnrollList(size)
            } else {
                mStudentList.addAll(list)
                // 需要添加的
                if (list.size < size) {
                    mStudentList.addAll(initEnrollList(size - list.size))
                }
            }
            // The first server entry's brand is the fallback brand for the popup label and for
            // submitted trainees.
            val brandName: String? = list?.firstOrNull()?.brandName
            mContext?.apply {
                val mBrandSelect = BrandMatchBean(brandName = brandName ?: "")
                // The popup gets copies, so edits don't touch mStudentList until submit replaces
                // it.
                val mList = orderTraineeBeans()

                mStudentInfoPop = StudentInfoPopup(
                    this, mBrandSelect, overTime,
                    isOverTime, mList,
                    {
                        // Submitting replaces mStudentList and stamps every trainee with the
                        // selected brand, or the brand of the first server entry when none was
                        // picked. The popup closes only when the modify call reports success.
                        mStudentList = it
                        it.forEach { oStudent ->
                            oStudent.brandName = mSelectBrand?.brandName ?: brandName
                        }
                        mViewModel.modifyStudentInfo(orderId, it) {
                            // 修改学员信息接口回调成功，关闭pop
                            mStudentBasePop?.dismiss()
                        }
                    }, {
                        // The brand list is requested only inside the modify window. Its result
                        // reaches initBrandPop through the onBrandList observer.
                        if (!isOverTime) {
                            mViewModel.getBrandList("")
                        }
                    }
                )
                // The keyboard moves the popup up but doesn't open on its own. Height is capped at
                // 80% of the screen, for example 1920 px on a 2400 px screen.
                mStudentBasePop =
                    XPopup.Builder(mContext).moveUpToKeyboard(true).isRequestFocus(false)
                        .dismissOnTouchOutside(true)
                        .autoOpenSoftInput(false).isViewMode(true).enableDrag(false)
                        .isDestroyOnDismiss(false)
                        .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                        .asCustom(mStudentInfoPop).show()
            }
        } else {
            // changeDataList receives new copies, so edits that were discarded earlier don't come
            // back.
            mStudentInfoPop?.changeDataList(orderTraineeBeans())
            mStudentBasePop?.show()
        }
    }

    /**
     * Returns size empty trainee beans used as blank rows, and an empty list when size is 0 or
     * less.
     */
    private fun initEnrollList(size: Int): ArrayList<OrderTraineeBean> {
        val result = arrayListOf<OrderTraineeBean>()
        repeat(size) {
            result.add(OrderTraineeBean())
        }
        return result
    }

    /**
     * Copies each bean with copy(), so the popup and mStudentList don't share the same instances.
     */
    private fun orderTraineeBeans(): MutableList<OrderTraineeBean> {
        val list = mutableListOf<OrderTraineeBean>()
        mStudentList.forEach { list.add(it.copy()) }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key keeps the current value, so a fresh start keeps the constructor's status.
        savedInstanceState?.let { mOrderStatus = it.getInt("mOrderStatus", mOrderStatus) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mOrderStatus", mOrderStatus)
    }

    /**
     * Loads page mPage for this tab. The retry handler and the first resume call this.
     */
    fun initRequestData() {
        mViewModel.getOrderList(mPage, mOrderStatus)
    }

    /**
     * The first call builds the brand popup and its XPopup host. Later calls, including the
     * results of keyword searches, show the same host and replace its list.
     */
    private fun initBrandPop(data: List<BrandMatchBean>) {
        if (mBrandPop == null) {
            mContext?.let {
                // Choosing a brand stores it for the next trainee submit, updates the trainee
                // popup's brand label and shows the trainee popup again.
                mBrandPop = BrandSelectPopup(it, data.toMutableList(), { brandBean ->
                    mSelectBrand = brandBean
                    mStudentInfoPop?.mBrandLabel?.setContent(mSelectBrand?.brandName ?: "")
                    mStudentInfoPop?.show()
                }, { keyword, operation ->
                    when (operation) {
                        "search" -> {
                            // A search sends the keyword back through getBrandList, and the result
                            // reaches this method through the onBrandList observer, which then
                            // replaces the list.
                            mViewModel.getBrandList(keyword)
                        }

                        "confirm" -> {
                        }
                    }
                })
            }
            mBrandBasePop =
                XPopup.Builder(mContext).moveUpToKeyboard(false).dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .isDestroyOnDismiss(false)
                    .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                    .asCustom(mBrandPop).show()
        } else {
            // The host is shown before the adapter gets the new data.
            mBrandBasePop?.show()
            mBrandPop?.mAdapter?.setList(data)
        }
    }
}
