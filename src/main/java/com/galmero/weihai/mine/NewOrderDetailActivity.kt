/*
 * Shows the details of one order and drives its payment, cancellation, invoicing, sharing and
 * student-info entry. initData loads the detail for the order number passed in the "Id" extra. The
 * onOrderDetail observer then redraws the screen through initUI, starts the payment countdown for
 * unpaid orders, requests one recommended course and may open the student-info popups for offline
 * courses. Each click handler reads the latest held detail and branches on its orderStatus string,
 * so the same two buttons mean different things per status. Cancelling or timing out writes "5"
 * into the held detail and posts CancelOrder, and a successful payment posts PaySuccess and
 * reloads the detail.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.api.CancelOrder
import com.galmero.weihai.api.InvoiceApplySuccess
import com.galmero.weihai.api.PaySuccess
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.CourseRecommend
import com.galmero.weihai.bean.OfflineCourseRecommend
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.databinding.ActivityNewOrderDetailBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.strike
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.manager.OrderManager
import com.galmero.weihai.mine.model.NewOrderDetailViewModel
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.ChannelUtil
import com.galmero.weihai.utils.ClipboardUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.inTimeData
import com.galmero.weihai.widget.BrandSelectPopup
import com.galmero.weihai.widget.pop.BalanceNoticePopupView
import com.galmero.weihai.widget.pop.StudentFillConfirmPopUp
import com.galmero.weihai.widget.pop.StudentInfoPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@Description: 新的订单详情
 */
class NewOrderDetailActivity : BaseVMActivity<ActivityNewOrderDetailBinding, NewOrderDetailViewModel>() {

    /**
     * The single payment-window timer. startOrderTimeDown replaces it, and it is cancelled on
     * close, timeout, payment success and destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the "Id" extra in initView. initData, onPaymentSuccess, the wallet branch and the
     * invoice event all read it with !!, so they rely on that extra being present.
     */
    private var mOrderNo: String? = null
    /**
     * Set by the WalletManager callback in onResume. showChargeTipPop uses it to choose between
     * the "charge" popup, which leads to AccountManageActivity, and the plain popup.
     */
    private var hasChargePermission: Boolean = false

    private var mCancelPop: ConfirmPopupView? = null
    /**
     * Kept between shows so the popup can be refreshed and shown again. The edit link resets it to
     * null, so the next fill builds a new instance.
     */
    private var mStudentInfoPop: StudentInfoPopup? = null
    /**
     * The XPopup wrapper for mStudentInfoPop. It is built with isDestroyOnDismiss(false), so
     * initStudentFillPopUp can show it again instead of rebuilding it.
     */
    private var mStudentBasePop: BasePopupView? = null
    /**
     * Built once by initBrandPop. Later brand results only reshow it and replace its adapter list.
     */
    private var mBrandPop: BrandSelectPopup? = null
    private var mBrandBasePop: BasePopupView? = null

    var mKeywords = ""
    /**
     * Starts with id "-1" and empty strings. initMemberPop replaces its name and id with the first
     * enrollee's brand, and the brand popup replaces the whole object. The student popup's confirm
     * copies its brandName onto every submitted row.
     */
    private var mSelectBrand: BrandMatchBean = BrandMatchBean("-1", "", "", -1, "")
    /**
     * Working rows for the student popup: the existing enrollees, padded with blank
     * OrderTraineeBean rows up to the order's person count.
     */
    private var mStudentList: MutableList<OrderTraineeBean> = mutableListOf()
    /**
     * Read once when the activity is created. Used by initColorState and by the per-status button
     * styling in initUI.
     */
    private var mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Set by the student-info edit link and not cleared afterwards. While it is true, the detail
     * observer opens the popup even when every name is filled, and initMemberPop skips both the
     * modify-window early return and the confirm step. The offline recommendation is also not
     * requested again.
     */
    private var isEdit = false

    companion object {
        /**
         * Puts the order number under the "Id" key that initView reads back. A null context starts
         * nothing.
         */
        fun startActivity(context: Context?, id: String) {
            context?.startActivity(Intent(context, NewOrderDetailActivity::class.java).also {
                it.putExtra("Id", id)
            })
        }
    }

    /**
     * Every handler wired here reads onOrderDetail().value with !!, so a tap relies on the detail
     * having been loaded at least once.
     */
    override fun initView() {

        initColorState()
        initImmersionBar()

        initClick()

        mBindingView.ivBack.setOnClickListener {
            onBackPressed()
        }

        mOrderNo = intent.getStringExtra("Id")

        mBindingView.tvCopy.setOnClickListener {
            // Copies the server's orderId from the loaded detail, not the number that came in the
            // intent.
            ClipboardUtils.copyText(mViewModel.onOrderDetail().value!!.orderId)
            ToastUtils.showShort("复制成功".translate())
        }

        mBindingView.llCourseDesc.setOnClickListener {
            // courseType 1 opens the online course page and 2 opens the offline one. Any other
            // type does nothing.
            when (mViewModel.onOrderDetail().value!!.courseType) {
                1 -> CourseDetActivity.startActivity(mContext, mViewModel.onOrderDetail().value!!.courseId)
                2 -> OfflineDetailActivity.startActivity(mContext, mViewModel.onOrderDetail().value!!.courseId.toString())
            }
        }

        mBindingView.stvCancel.setOnClickListener {
            // The left button's meaning follows the labels initUI sets per status.
            // orderPayTimeFinished later replaces this whole listener with a reorder action.
            when (mViewModel.onOrderDetail().value!!.orderStatus) {
                "1","2","7" -> { //待支付
                    onCancelOrderPop()
                }
                "3" -> { //已完成
                    // Only course types 1 and 2 get a share action. Completed orders of any other
                    // type just close, matching the back label initUI gives them.
                    if(mViewModel.onOrderDetail().value!!.courseType != 2 && mViewModel.onOrderDetail().value!!.courseType != 1){
                        finish()
                    }else{
                        // SharePop gets 3 for offline courses and 2 for every other shared type,
                        // with courseId falling back to "". It is shown with drag disabled and
                        // dismiss on outside touch.
                        SharePop(this@NewOrderDetailActivity,if(mViewModel.onOrderDetail().value!!.courseType == 2) 3 else 2,mViewModel.onOrderDetail().value?.courseId?:"").let {
                            XPopup.Builder(this@NewOrderDetailActivity).enableDrag(false)
                                .dismissOnTouchOutside(true).asCustom(it).show()
                        }
                    }
                }
                "6","5" -> { //已取消
                   finish()
                }
            }
        }

        mBindingView.rlResolveProblem.setOnClickListener {
            // onAiId supplies the agent id. A null id makes the tap do nothing, and the row itself
            // only becomes visible from the onAiId observer.
            val topicId = mViewModel.onAiId().value
            topicId?.let{
                val intent = Intent(this@NewOrderDetailActivity, NewAiChatActivity::class.java)
                intent.putExtra("agentId", it)
                intent.putExtra("agentName","")
                intent.putExtra("type", "activity")
                startActivity(intent)
            }
        }

        mBindingView.stvConfirm.setOnClickListener {
            // The right button: invoice action for completed orders, reorder for closed ones, pay
            // for unpaid ones. Other statuses do nothing.
            when (mViewModel.onOrderDetail().value!!.orderStatus) {
                "3" -> { //已完成
                    // 0 opens the invoice form unless invoiceFlag is 0, and 1 or 2 open the
                    // existing invoice. In the second case invoiceId must be non-null and numeric
                    // for the !! and toInt to pass. Other values do nothing.
                    when(mViewModel.onOrderDetail().value!!.invoiceShowStatus){
                        0 -> {
                            if(mViewModel.onOrderDetail().value?.invoiceFlag == 0){
                                ToastUtils.showShort("该订单不支持开票".translate())
                                return@setOnClickListener
                            }
                            // Passes the uninvoiced amount, or 0.0 when the detail has none.
                            MakeInvoiceActivity.startActivity(
                                this@NewOrderDetailActivity,
                                mViewModel.onOrderDetail().value!!.orderId,
                                mViewModel.onOrderDetail().value?.unInvoiceAmount ?: 0.0
                            )
                        }
                        1, 2 -> {
                            InvoiceDetailActivity.startActivity(this@NewOrderDetailActivity,
                                mViewModel.onOrderDetail().value!!.invoiceId!!.toInt())
                        }
                    }
                }
                "5", "6" -> {  //已关闭,重新下单
                    // Reordering opens the course page and then finishes this screen, so back
                    // returns past the order.
                    when (mViewModel.onOrderDetail().value!!.courseType) {
                        1 -> CourseDetActivity.startActivity(mContext, mViewModel.onOrderDetail().value!!.courseId)
                        2 -> OfflineDetailActivity.startActivity(mContext, mViewModel.onOrderDetail().value!!.courseId.toString())
                    }
                    finish()
                }
                "1", "2", "7" -> { //去支付
                    // payType holds the server value until initPayType overwrites it with the
                    // user's choice. Alipay and WeChat only request prepare data here, and the
                    // payment starts in the matching observer. The wallet pays at once, and only a
                    // result of 0 counts as success; anything else shows the balance popup.
                    when (mViewModel.onOrderDetail().value!!.payType) {
                        "4" -> mViewModel.getAliPreparePayInfo(mViewModel.onOrderDetail().value!!.orderId)
                        "5" -> mViewModel.getWxPreparePayInfo(mViewModel.onOrderDetail().value!!.orderId)
                        "6" -> WalletManager.walletPay(mOrderNo!!) { isSuccess ->
                            if (isSuccess == 0) onPaymentSuccess() else showChargeTipPop()
                        }
                    }
                }
            }
        }
        // Label setup runs after the listeners are attached. It does not change any handler.
        initTranslate()
    }

    /**
     * Passes each fixed label through translate(). The student-info link gets a trailing " >>"
     * added after translation.
     */
    private fun initTranslate(){
        mBindingView.apply {
            tvTitle.setText("订单详情".translate())
            zfbPt.setText("支付宝".translate())
            walletPt.setText("钱包支付".translate())
            weChatPt.setText("微信支付".translate())
            originPriceTv.setText("原价金额：".translate())
            discountTv.setText("优惠金额：".translate())
            tvAmountName.setText("应付金额：".translate())
            orderNoTv.setText("订单编号：".translate())
            tvCopy.setText("复制".translate())
            orderDateTv.setText("下单时间：".translate())
            stateTv.setText("订单状态：".translate())
            payDateTv.setText("支付时间：".translate())
            typeTv.setText("支付方式：".translate())
            payTypeTitleTv.setText("支付方式：".translate())
            wxTipsTv.setText("添加助理企业微信，获取更多信息".translate())
            guessTv.setText("猜你感兴趣".translate())
            editTv.setText("学员信息".translate() + " >>")
            problemTitleTv.setText("快速解决问题".translate())
            tvOrderScan.setText("微信扫一扫添加客服".translate())
        }
    }

    /**
     * Applies the theme colour to the text links and both action buttons. The cancel button gets a
     * 1 dp outline and the confirm button a solid fill.
     */
    private fun initColorState() {
        mBindingView.apply {
            editTv.setTextColor(mThemeColor)
            tvCopy.setTextColor(mThemeColor)
            tvOrderScan.setTextColor(mThemeColor)
            stvCancel.setTextColor(mThemeColor)
            stvCancel.shapeDrawableBuilder.setStrokeColor(mThemeColor).setStrokeSize(DisplayUtil.dpToPx(1)).intoBackground()
            stvConfirm.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
            tvResolveProblem.setTextColor(mThemeColor)
        }
    }

    private fun initClick() {
        mBindingView.apply {
            // Alipay starts selected until the loaded detail calls initPayType with the server's
            // payType.
            zfbPt.isSelected = true
            weChatPt.setOnClickListener {
                initPayType("5")
            }
            zfbPt.setOnClickListener {
                initPayType("4")
            }
            walletPt.setOnClickListener {
                initPayType("6")
            }
            editTv.setDebounceOnClickListener {
                // Dropping the popup and setting isEdit before reloading makes the next detail
                // emission rebuild the student popup on the edit path.
                mStudentInfoPop = null
                isEdit = true
                initData()
            }
        }
    }

    private fun initPayType(type:String) {
        // Writes the chosen method into the held detail object. The "1"/"2"/"7" branch of
        // stvConfirm reads payType from there, so the user's choice takes effect there without a
        // new emission. Values: "4" Alipay, "5" WeChat, "6" wallet.
        mViewModel.onOrderDetail().value?.payType = type
        // The three options are mutually exclusive. An unmatched type, such as "" or "3", leaves
        // all of them unselected.
        mBindingView.apply {
            weChatPt.isSelected = type == "5"
            zfbPt.isSelected = type == "4"
            walletPt.isSelected = type == "6"
        }
    }

    /**
     * 开始倒计时
     */
    private fun startOrderTimeDown() {
        // Cancels the previous timer first, so a reloaded detail never has two timers writing the
        // same button text.
        countDownTimer?.cancel()
        val currentTimeMillis = System.currentTimeMillis()
        val payTime = DateUtil.getTimeMill(mViewModel.onOrderDetail().value!!.orderTime)
        // The remaining time is the payment window minus the time since the order. Example:
        // expireMinutes 30 with the order placed 10 minutes ago gives 1,800,000 − 600,000 =
        // 1,200,000 ms, so the button starts at "20:00".
        val countdownTime = mViewModel.onOrderDetail().value!!.expireMinutes * 60 * 1000 - (currentTimeMillis - payTime)
        // When the window has already passed or the remainder is exactly zero, the timeout
        // handling runs at once and no timer is created.
        if (countdownTime > 0){
            countDownTimer = object : CountDownTimer(countdownTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Shown as minutes and seconds with two digits each. Example: 754,000 ms gives
                    // 754 s, which displays as "12:34".
                    val seconds = millisUntilFinished / 1000
                    mBindingView.stvConfirm.text = "立即支付".translate() + " %02d:%02d".format(seconds / 60, seconds % 60)
                }

                override fun onFinish() {
                    orderPayTimeFinished()
                }
            }.start()
        }else{
            orderPayTimeFinished()
        }
    }

    private fun onCancelOrderPop() {
        mContext?.let {
            // The confirm dialog only appears when OrderManager's check calls back with true.
            // Cancel success arrives through onOrderCanceled, which calls closeOrder.
            OrderManager.cancelCheckNotice(
                it, mViewModel.onOrderDetail().value!!.orderId
            ) { isCancel ->
                if (isCancel) {
                    // In XPopup's asConfirm the third and fourth texts label the cancel and
                    // confirm buttons. The lambda is the cancel listener, so the button labelled
                    // with the cancel-order text calls cancelOrder, and the other button has no
                    // listener.
                    XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asConfirm("", "确认取消订单吗？".translate(), "取消订单".translate(), "再考虑下".translate(), null,
                            { mViewModel.cancelOrder(mViewModel.onOrderDetail().value!!.orderId) }, false).show()
                }
            }
        }
    }

    override fun initImmersionBar() {
        // Transparent status bar with dark icons and a white navigation bar. The keyboard handling
        // mode comes from the base class's getKeyboardMode.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true, getKeyboardMode())
            .init()
    }

    override fun initObserver() {

        // A successful student update only dismisses the popup and shows a toast. It does not
        // reload the detail, and failures are ignored here.
        mViewModel.onStudentModifyResult().observe(this){ result ->
            when(result){
                is ResultState.Success -> {
                    mStudentInfoPop?.dismiss()
                    showToast("学员信息已补充".translate())
                }
                else -> {}
            }
        }

        // Receives both the first brand list and search results, because the brand popup's search
        // calls getBrandList. initBrandPop then either builds the popup or refreshes its list.
        mViewModel.onBrandList().observe(this){ result ->
            when (result) {
                is ResultState.Success -> {
                    initBrandPop(result.data)
                }

                else -> {

                }
            }
        }

        // 订单详情
        mViewModel.onOrderDetail().observe(this, Observer { orderDetail ->
            initUI(orderDetail)
            // 线上的课程
            if (orderDetail?.courseType == 1){
                // courseId must be non-null and numeric here. The recommendation comes back
                // through onCourseRecommendInfo.
                mViewModel.getOnlineCourseRecommend(orderDetail.courseId!!.toInt())
            }else if(orderDetail?.courseType == 2){
                // 线下的课程
                // 待支付或已完成时检查学员信息
                if (orderDetail.orderStatus == "1" || orderDetail.orderStatus == "3" || orderDetail.orderStatus == "2"){
                    // The student-info link appears only for statuses "1", "2" and "3".
                    mBindingView.editTv.visible()
                    // Compares the enrollee count with persons, where a missing or non-numeric
                    // persons value counts as 0. Example: persons "3" with 1 enrollee gives 1 < 3,
                    // so the popup opens with the list padded to 3 rows.
                    val enrollNum = orderDetail.enrollList?.size ?: 0
                    // 如果学员没报满直接填写
                    if (enrollNum < (orderDetail.persons?.toIntOrNull() ?: 0)){
                        if ((orderDetail.persons?.toIntOrNull() ?: 0) == 0) return@Observer
                        // 还是走弹框
                        initMemberPop(orderDetail)
                    }else{
                        // 已经报满了：有学员姓名未填写或处于编辑状态时弹框
                        if ((orderDetail.enrollList?.size ?: 0) > 0){
                            orderDetail.enrollList?.let {
                                // Once the order is full, the popup opens only when some enrollee
                                // has a null or empty name, or when in edit mode.
                                if (it.any { it.name.isNullOrEmpty() } || isEdit) {
                                    initMemberPop(orderDetail)
                                }
                            }
                        }
                    }
                }
                // Outside edit mode, requests the offline recommendation with courseId parsed as
                // an Int via !!. In edit mode the reload skips it and the card already shown
                // stays.
                if (!isEdit) {
                    mViewModel.getOfflineCourseRecommend(orderDetail!!.courseId!!.toInt())
                }
            }
        })

        mViewModel.onAiId().observe(this) {
            // The row is only ever made visible here, and only when the id is non-empty and
            // ChannelUtil.isOpenAi() is false.
            if(!it.isNullOrEmpty() && !ChannelUtil.isOpenAi()) {
                mBindingView.sllResolveProblem.visible()
            }
        }

        // 取消订单
        mViewModel.onOrderCanceled().observe(this) {
            // Success updates the screen locally through closeOrder instead of reloading the
            // detail.
            if (it is ResultState.Success) {
                ToastUtils.showShort("已取消".translate())
                closeOrder()
            }
        }
        // 微信支付参数
        mViewModel.onWxPreparePayInfo().observe(this) {
            // The prepare data from the "5" pay branch starts the WeChat SDK flow.
            if (it is ResultState.Success) {
                initWxPayment(it.data)
            }
        }

        // 支付宝支付
        mViewModel.onAliPreparePayInfo().observe(this) {
            // The order string from the "4" pay branch starts the Alipay flow.
            if (it is ResultState.Success) {
                initAliPayment(it.data)
            }
        }

        // 推荐课程
        mViewModel.onCourseRecommendInfo().observe(this) { courseRecommend ->
            courseRecommend?.let { addRecommendCouse(it) }
        }

        // 线下课程推荐
        mViewModel.onOfflineCourseRecommendInfo().observe(this) { offlineCourseRecommend ->
            offlineCourseRecommend?.let { addRecommendOfflineCouse(it) }
        }

    }

    /**
     * A null detail does nothing. Otherwise the first enrollee's brand name and id, with "" for
     * nulls, are copied into mSelectBrand's fields before any popup is shown.
     */
    private fun initMemberPop(item: OrderDetailRespond?) {
        if (item != null ) {

            item.enrollList?.let {
                if (it.isNotEmpty()) {
                    mSelectBrand.brandName = it[0].brandName ?: ""
                    mSelectBrand.brandId = it[0].brandId ?: ""
                }
            }

            if (!isEdit) {
                // Outside edit mode, when DateUtil reports the order is outside its modify window,
                // no popup opens at all. In edit mode the same result is passed on to the popup as
                // isOverTime.
                if (DateUtil.isNotWithinModifyWindow(item.courseBeginDate,item.responseDate,item.modifyBeforeHours?.toIntOrNull())){
                    return
                }
            }

            val enrollList = item.enrollList
            val maxCount = item.persons?.toIntOrNull() ?: 0

            if (!isEdit) {
                // Outside edit mode the confirm popup comes first, showing modifyBeforeHours or
                // "", and the fill popup only opens from its callback. The window check is run
                // again at that moment.
                StudentFillConfirmPopUp.show(
                    mContext,
                    time = item.modifyBeforeHours ?: ""
                ) {
                    initStudentFillPopUp(
                        item.modifyBeforeHours ?: "",
                        DateUtil.isNotWithinModifyWindow(
                            item.courseBeginDate,
                            item.responseDate,
                            item.modifyBeforeHours?.toIntOrNull()),
                        enrollList,
                        maxCount
                    )
                }
            }else{
                // Edit mode goes straight to the fill popup without the confirm step.
                initStudentFillPopUp(
                    item.modifyBeforeHours ?: "",
                    DateUtil.isNotWithinModifyWindow(
                        item.courseBeginDate,
                        item.responseDate,
                        item.modifyBeforeHours?.toIntOrNull()),
                    enrollList,
                    maxCount
                )
            }
        }
    }

    private fun initStudentFillPopUp(
        overTime: String,
        isOverTime: Boolean,
        list: List<OrderTraineeBean>?,
        mMaxBindCount: Int,
        ) { // 都是提交修改
        // Clears the rows first. With a maximum of 0 the list stays empty and no popup is shown.
        mStudentList.clear()
        if (mMaxBindCount == 0) return
        if (!list.isNullOrEmpty()) {
            mStudentList.addAll(list)
            // Pads up to the maximum. Example: a maximum of 3 with 1 enrollee adds 2 blank rows. A
            // list already at or above the maximum is kept as it is.
            if (list.size<mMaxBindCount) mStudentList.addAll(initEnrollList(mMaxBindCount - list.size))
        } else {
            // Replaces the list object instead of filling the cleared one.
            mStudentList = initEnrollList(mMaxBindCount)
        }
        // First use builds the popup with the current brand and row copies. Its confirm callback
        // takes the returned rows as the new mStudentList and sends them with mOrderNo, or "" if
        // unset.
        if (mStudentInfoPop==null) {
            mContext?.let { context ->
                mStudentInfoPop = StudentInfoPopup( context,
                    mSelectBrand,
                    overTime,
                    isOverTime,
                    orderTraineeBeans(),
                    confirmCallback = {
                        mStudentList = it
                        for ( bean in it ) {
                            // Only brandName is written onto each row here. brandId is not set in
                            // this step.
                            bean.brandName = mSelectBrand.brandName
                        }
                        mViewModel.modifyStudentInfo(mOrderNo?:"", it)
                    },
                    cancelCallback = {
                        if (isOverTime) mStudentInfoPop?.dismiss()
                    })
                // Limited to 80% of the screen height and kept alive after dismiss, so the else
                // branch can reshow the same wrapper.
                mStudentBasePop = XPopup.Builder(mContext)
                    .moveUpToKeyboard(true)
                    .isRequestFocus(false)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(false)
                    .isViewMode(true)
                    .enableDrag(false)
                    .isDestroyOnDismiss(false)
                    .maxHeight((ScreenUtil.getScreenHeight()*0.8).toInt())
                    .asCustom(mStudentInfoPop).show()
            }
        } else {
            // Refreshes the existing popup with new copies of the rows and shows it again.
            mStudentInfoPop?.changeDataList(orderTraineeBeans())
            mStudentBasePop?.show()
        }
    }

    /**
     * Gives the popup its own row objects made with copy(), separate from mStudentList.
     * mStudentList only takes the popup's rows when the confirm callback replaces it.
     */
    private fun orderTraineeBeans(): MutableList<OrderTraineeBean> {
        val list = mutableListOf<OrderTraineeBean>()
        for (bean in mStudentList) {
            list.add(bean.copy())
        }
        return list
    }

    /**
     * Creates count blank rows, or an empty list when count is 0.
     */
    private fun initEnrollList(count: Int): ArrayList<OrderTraineeBean> {
        val list: ArrayList<OrderTraineeBean> = arrayListOf()
        repeat(count){
            list.add(OrderTraineeBean())
        }
        return list
    }

    private fun initBrandPop(data: List<BrandMatchBean>) {
        // First call builds the popup with two callbacks: one for picking a brand and one for
        // search. Later calls reshow it and replace its adapter data with the new results.
        if (mBrandPop == null) {
            mContext?.let {
                mBrandPop = BrandSelectPopup(
                    it,
                    data.toMutableList(), {
                        // The picked brand replaces mSelectBrand, updates the student popup's
                        // brand label and shows that popup again.
                        mSelectBrand = it
                        mStudentInfoPop?.mBrandLabel?.setContent(mSelectBrand.brandName)
                        Log.e("mBrandLabel", "那啊")
                        mStudentInfoPop?.show()
                    }, { searchStr,type ->
                        if (type == "search") {
                            mViewModel.getBrandList(searchStr)
                        }
                    }
                )
            }
            // Kept alive after dismiss and capped at 80% of the screen height, so it can be
            // reshown with fresh data.
            mBrandBasePop = XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isDestroyOnDismiss(false)
                .maxHeight((ScreenUtil.getScreenHeight()*0.8).toInt())
                .asCustom(mBrandPop).show()
        } else {
            mBrandBasePop?.show()
            mBrandPop?.mAdapter?.setList(data)
        }
    }
    
    /**
     * Fills the fields shared by every status, then sets labels, button texts and styling per
     * orderStatus. Statuses not listed keep whatever the views showed before.
     */
    private fun initUI(orderDetailRespond: OrderDetailRespond?) {

        initTutor(orderDetailRespond)

        mBindingView.apply {

            tvProductName.text = orderDetailRespond?.courseName
            // Example: persons "3" shows "x3", and a missing value shows "x1".
            tvProductCount.text = "x%s".format(orderDetailRespond?.persons ?: "1")
            tvOriginalPrice.text = "￥" + orderDetailRespond?.amount
            val couponAmount = orderDetailRespond?.couponAmount
            couponAmount?.let {
                // A null or zero coupon shows "-￥0". Example: "5.5" shows "-￥5.5". A value such as
                // "0.00" also parses to zero and shows "-￥0".
                if( it.toDouble() == 0.00 ) tvPreferentialPrice.text = "-￥0"
                else tvPreferentialPrice.text = "-￥$it"
            } ?: let {
                tvPreferentialPrice.text = "-￥0"
            }
            tvAmountPayable.text = "￥" + orderDetailRespond?.actualAmount

            tvOrderNumber.text = orderDetailRespond?.orderId
            tvCreateOrderTime.text = orderDetailRespond?.orderTime

            GlideUtils.showImage(this@NewOrderDetailActivity, orderDetailRespond?.courseCover, ivBrandLogo)
            tvPayWay.text = orderDetailRespond?.prepayType
            // The pay-option panel shows only for statuses "1", "2" and "7". initPayType
            // preselects the server's payType, using "" when absent.
            if (orderDetailRespond?.orderStatus == "1" || orderDetailRespond?.orderStatus == "2" || orderDetailRespond?.orderStatus == "7" ) {
                payLl.visible()
                initPayType(orderDetailRespond.payType ?: "")
            } else {
                payLl.gone()
            }
            when (orderDetailRespond?.orderStatus) {

                "3" -> { // 已完成
                    tvPayTime.text = orderDetailRespond.payTime
                    tvOrderStatus.text = "已完成".translate()
                    tvResolveProblem.text = "开票遇到问题？".translate()
                    tvAmountName.text = "实付金额：".translate()
                    // Matches the left-button handler: course types 1 and 2 get a share label, and
                    // all others get a back label.
                    if(orderDetailRespond.courseType == 2 || orderDetailRespond.courseType == 1){
                        stvCancel.text = "分享".translate()
                    }else{
                        stvCancel.text = "返回".translate()
                    }
                     when(orderDetailRespond.invoiceShowStatus) {
                        0 -> {
                            // invoiceFlag 0 greys out the button and changes its text. The button
                            // stays clickable, and its handler shows the same message as a toast.
                            if(orderDetailRespond.invoiceFlag == 0){
                                stvConfirm.text = "该订单不支持开票".translate()
                                stvConfirm.shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#CDD4E1"))
                                    .setStrokeSize(0)
                                    .setStrokeColor(Color.parseColor("#CDD4E1"))
                                    .intoBackground()
                            }else{
                                stvConfirm.text = "立即开票".translate()
                            }
                        }
                         1,
                        2 -> {
                            // Statuses 1 and 2 restore white text and the theme fill, since an
                            // earlier draw may have left the grey style in place.
                            stvConfirm.setTextColor(Color.WHITE)
                            stvConfirm.shapeDrawableBuilder
                                .setSolidColor(mThemeColor)
                                .intoBackground()
                            stvConfirm.text = "开票详情".translate()
                        }
                    }
                }
                "5","6" -> { // 已关闭
                    stvCancel.text = "返回".translate()
                    stvConfirm.text = "重新下单".translate()
                    tvPayTime.text = "--"
                    tvAmountName.text = "应付金额：".translate()
                    tvOrderStatus.text = "已关闭".translate()
                    tvResolveProblem.text = "支付遇到问题？".translate()

                    // Closed orders get white text on a theme-coloured fill with no visible
                    // outline.
                    stvConfirm.setTextColor(resources.getColor(R.color.white))
                    stvConfirm.shapeDrawableBuilder
                        .setStrokeColor(mThemeColor)
                        .setSolidColor(mThemeColor)
                        .setStrokeSize(ConvertUtils.dp2px(0f))
                        .intoBackground()
                }
                "1", "2", "7" -> { // 待支付
                    // For payType "3" the pay button is hidden, the cancel button is stretched to
                    // full width and no countdown starts. closeOrder later sets its width back to
                    // 110 dp.
                    if (orderDetailRespond.payType == "3") {
                        stvConfirm.gone()
                        val layoutParams = stvCancel.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        stvCancel.layoutParams = layoutParams

                    } else {
                        stvConfirm.visible()
                        // Only a positive expireMinutes starts the countdown. Otherwise the button
                        // shows a plain pay label without a timer.
                        if (orderDetailRespond.expireMinutes > 0) {
                            startOrderTimeDown()
                        } else {
                            stvConfirm.text = "立即支付".translate()
                        }
                    }
                    tvOrderStatus.text = "待支付".translate()
                    stvCancel.text = "取消订单".translate()
                    tvPayTime.text = "--"
                    tvResolveProblem.text = "支付遇到问题？".translate()
                    tvAmountName.text = "应付金额：".translate()
                }
            }
        }
    }

    /**
     * Uses only the first tutor. An empty QR code hides the card, while a null or empty tutor list
     * leaves the card's visibility unchanged.
     */
    private fun initTutor(data: OrderDetailRespond?) {
        Log.e(" new detail ", "data-> $data")
        data?.courseTutorList?.let { tutorList ->
            if (tutorList.isNotEmpty()) {
                val first = tutorList[0]
                if(first.qrCode.isNullOrEmpty()) {
                    mBindingView.llOrderWechatQrcode.gone()
                } else {
                    mBindingView.llOrderWechatQrcode.visible()

                    // Prefers userName when it is non-empty, then name, then "".
                    val userName = if (!first.userName.isNullOrEmpty()) first.userName else first.name ?: ""
                    mBindingView.tvOrderUserName.text = userName

                    // mContext must be non-null here because of the !!. Both images use the same
                    // placeholder while loading.
                    Glide.with(mContext!!).load(first.avatar).placeholder(R.drawable.ic_place_holder).into(mBindingView.ivOrderAvatar)
                    Glide.with(mContext!!).load(first.qrCode).placeholder(R.drawable.ic_place_holder).into(mBindingView.ivOrderQrCode)

                    mBindingView.apply {
                        ivOrderQrCode.setOnClickListener {
                            // The QR image and the scan text both open the same popup with this
                            // tutor's code.
                            WxBotPopup.show(mContext!!, first.qrCode ?: "")
                        }
                        tvOrderScan.setOnClickListener {
                            WxBotPopup.show(mContext!!, first.qrCode ?: "")
                        }
                    }
                }
            }
        }
    }

    // ToDo 猜你感兴趣，在线推荐  此时就是隐藏，服务端推荐的课程为空 处理布局隐藏显示
    private fun addRecommendCouse(courseRecommend: CourseRecommend) {
        mBindingView.apply {
            // Clears the shared container first, so only one recommended card is shown. Offline
            // recommendations use the same container, and the later arrival replaces the earlier
            // one.
            llInterested.removeAllViews()
            guessLl.visible()
            val childView = LayoutInflater.from(this@NewOrderDetailActivity).inflate(R.layout.item_course_online3_layout, llInterested, false)
            val itemIv = childView!!.findViewById<RoundedImageView>(R.id.iv)
            val typeIv = childView.findViewById<ImageView>(R.id.iv_type)
            val titleTv = childView.findViewById<TextView>(R.id.titleTv)
            val locTv  = childView.findViewById<TextView>(R.id.locTv)
            val dateTv  = childView.findViewById<TextView>(R.id.sessionTv)
            val subTv   = childView.findViewById<TextView>(R.id.subTv)
            val priceTv = childView.findViewById<TextView>(R.id.priceTv)
            val originTv = childView.findViewById<TextView>(R.id.originTv)
            val countTv  = childView.findViewById<TextView>(R.id.countTv)
            val labelLl = childView.findViewById<LinearLayout>(R.id.labelLl)
            // Any exception while binding is logged, and the card is still added below with
            // whatever was filled in.
            try {
                GlideUtils.showImage(this@NewOrderDetailActivity, courseRecommend.cover, itemIv,false, 0, R.mipmap.work_picture_placeholder)
                titleTv.text = courseRecommend.courseName
                priceTv.text = "￥" +courseRecommend.discountPrice
                countTv.text = "${courseRecommend.viewCount}" + "次观看".translate()
                // chargeType 2 shows the free label with no original price. Otherwise a non-empty
                // discount is shown with the cost price struck through, and an empty or null one
                // shows the cost price alone.
                if (2 == courseRecommend.chargeType){
                    priceTv.text = "限时免费".translate()
                    originTv.gone()
                }else{
                    if (!courseRecommend.discountPrice.isNullOrEmpty()){
                        priceTv.text = "￥" +courseRecommend.discountPrice
                        originTv.strike("","¥${courseRecommend.costPrice}","")
                    }else{
                        priceTv.text = "￥" +courseRecommend.costPrice
                    }
                }
            }catch (e: Exception){
                Log.e("addRecommendCouse ","msg -> ${e.message}")
            }
            llInterested.addView(childView)
            // The click listener sits on the container, not the card, and each new card overwrites
            // it.
            llInterested.setOnClickListener {
                CourseDetActivity.startActivity(mContext, courseRecommend.id.toString())
            }
        }
    }

    // ToDo 猜你感兴趣，线下推荐  此时就是隐藏，服务端推荐的课程为空 处理布局隐藏显示
    private fun addRecommendOfflineCouse(offlineCourseRecommend: OfflineCourseRecommend) {
        mBindingView.apply {
            llInterested.removeAllViews()
            guessLl.visible()
            val childView = LayoutInflater.from(this@NewOrderDetailActivity).inflate(R.layout.item_course_offline, llInterested, false)
            val itemIv = childView!!.findViewById<RoundedImageView>(R.id.iv_cover)
            val titleTv = childView.findViewById<TextView>(R.id.tv_title)
            val infoTv  = childView.findViewById<TextView>(R.id.tv_info)
            val priceTv = childView.findViewById<TextView>(R.id.tv_price)
            val delPriceTv = childView.findViewById<TextView>(R.id.tv_del_price)
            val group = childView.findViewById<FlexboxLayout>(R.id.group)
            try {
                // Sets the strike-through flag on the text's paint, in addition to any flags
                // already there.
                delPriceTv.paintFlags = delPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                GlideUtils.showImage(this@NewOrderDetailActivity, offlineCourseRecommend.cover, itemIv,false, 0, R.mipmap.work_picture_placeholder)
                titleTv.text = offlineCourseRecommend.courseName
                infoTv.text = offlineCourseRecommend.suitableCrowd?.replace("\n","")
                if (2 == offlineCourseRecommend.chargeType){
                    priceTv.text = "限时免费".translate()
                    delPriceTv.gone()
                }else{
                    // Price priority is the early-bird price when earlyBird is 1 and responseDate
                    // falls within its dates, then a non-null discount within the enrollment
                    // dates, then the cost price. The first two also show the struck-through cost.
                    if (offlineCourseRecommend.earlyBird == 1 && inTimeData(nowDateTime = offlineCourseRecommend.responseDate,
                            startTime = offlineCourseRecommend.earlyBirdBegin, endTime = offlineCourseRecommend.earlyBirdEnd)
                    ){
                        priceTv.text = "￥" +offlineCourseRecommend.earlyBirdPrice +" "
                        delPriceTv.strike("","¥${offlineCourseRecommend.costPrice}","")
                        delPriceTv.visible()
                    }else if(offlineCourseRecommend.discountPrice != null && inTimeData(nowDateTime = offlineCourseRecommend.responseDate,
                            startTime = offlineCourseRecommend.enrollBeginDate, endTime = offlineCourseRecommend.enrollEndDate)){
                        priceTv.text = "￥" +offlineCourseRecommend.discountPrice +" "
                        delPriceTv.strike("","¥${offlineCourseRecommend.costPrice}","")
                        delPriceTv.visible()
                    }else{
                        delPriceTv.gone()
                        priceTv.text = "￥" +offlineCourseRecommend.costPrice +" "
                    }
                }
                // Tags are cleared and hidden first, then rebuilt only when tagList has entries.
                group.gone()
                group.removeAllViews()
                if (!offlineCourseRecommend.tagList.isNullOrEmpty()){
                    group.visible()
                    for (str in offlineCourseRecommend.tagList!!){
                        val labelChildView = LayoutInflater.from(this@NewOrderDetailActivity).inflate(R.layout.item_offline_course_recommend_tag, group, false)
                        val stv = labelChildView.findViewById<ShapeTextView>(R.id.tag)
                        stv.text = str
                        group.addView(labelChildView)
                    }
                }
            }catch (e : Exception){
                Log.e("JZVD", "e=>> ${e.message}")
            }
            llInterested.addView(childView)
            llInterested.setOnClickListener {
                OfflineDetailActivity.startActivity(mContext, offlineCourseRecommend.id.toString())
            }
        }
    }

    /**
     * Only updates the screen locally. Writing "5" into the held detail makes both existing click
     * handlers take their closed branches, without another load.
     */
    private fun closeOrder() {
        countDownTimer?.cancel()
        mViewModel.onOrderDetail().value!!.orderStatus = "5"
        mBindingView.apply {
            val layoutParams = stvCancel.layoutParams
            // Restores the 110 dp width, undoing the full-width cancel button used when payType is
            // "3".
            layoutParams.width = ConvertUtils.dp2px(110f)
            stvCancel.layoutParams = layoutParams
            stvCancel.text = "返回".translate()
            stvConfirm.visible()
            stvConfirm.text = "重新下单".translate()
            tvOrderStatus.text = "已关闭".translate()
        }
        // Tells other EventBus subscribers that this order was closed.
        EventBus.getDefault().post(CancelOrder())
    }

    /**
     * Also called straight from startOrderTimeDown when no time is left. Unlike closeOrder, it
     * replaces both listeners: the left button now reorders and closes the screen, and the right
     * one, greyed out, only shows a toast.
     */
    fun orderPayTimeFinished() {
        countDownTimer?.cancel()
        mViewModel.onOrderDetail().value!!.orderStatus = "5"
        mBindingView.apply {
            stvCancel.text = "重新下单".translate()
            stvConfirm.text = "支付超时订单已关闭".translate()
            stvConfirm.shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#CDD4E1"))
                .setStrokeSize(0)
                .setStrokeColor(Color.parseColor("#CDD4E1"))
                .intoBackground()
            tvOrderStatus.text = "已关闭".translate()
            stvCancel.setOnClickListener {
                when (mViewModel.onOrderDetail().value!!.courseType) {
                    1 -> CourseDetActivity.startActivity(mContext, mViewModel.onOrderDetail().value!!.courseId)
                    2 -> OfflineDetailActivity.startActivity(mContext, mViewModel.onOrderDetail().value!!.courseId.toString())
                }
                finish()
            }
            stvConfirm.setOnClickListener {
                ToastUtils.showShort("支付超时订单已关闭".translate())
            }
        }
        // Posts the same CancelOrder event as a user cancellation.
        EventBus.getDefault().post(CancelOrder())
    }

    /**
     * A null order string does nothing. Code "-101" on failure shows the install prompt, and other
     * failures are silent. Success shows a toast and goes to onPaymentSuccess.
     */
    private fun initAliPayment(orderInfo: String?) {
        orderInfo?.let {
            Payment.aliPay(this, orderInfo, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast("调用支付宝支付失败 请确认是否安装支付宝应用".translate())
                        return
                    }
                    if (result.isSuccess()) {
                        ToastUtils.showLong("支付成功".translate())
                        onPaymentSuccess()
                    }
                }
            })
        }
    }

    private fun initWxPayment(data: WxPrepareBean?) {
        data?.let {
            // Passes the prepare data's partner id, prepay id, nonce, timestamp and signature
            // through as received. The result is handled the same way as Alipay's.
            Payment.wxPay(
                it.partnerId,
                it.prepayId,
                it.nonceStr,
                it.timeStamp,
                it.paySign,
                object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast("调用微信支付失败 请确认是否安装微信应用".translate())
                            return
                        }
                        if (result.isSuccess()) {
                            ToastUtils.showLong("支付成功".translate())
                            onPaymentSuccess()
                        }
                    }
                })
        }
    }

    /**
     * Stops the countdown so it cannot mark the paid order as timed out, then posts PaySuccess.
     * The reload emits a new detail, which initUI redraws in its completed state.
     */
    fun onPaymentSuccess() {
        countDownTimer?.cancel()
        EventBus.getDefault().post(PaySuccess())
        mViewModel.getOrderDetail(mOrderNo!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceApplySuccess(invoiceApplySuccess: InvoiceApplySuccess) {
        mViewModel.getOrderDetail(mOrderNo!!)
    }

    override fun initData() {
        // Also called by the student-info edit link, so edit mode reuses this same load.
        mViewModel.getOrderDetail(mOrderNo!!)
    }

    fun showChargeTipPop() {
        // With charge permission the popup gets the "charge" type and opens the account screen
        // from its callback. Without it, the popup gets "" and an empty callback.
        if (hasChargePermission) {
            BalanceNoticePopupView.show(mContext, "charge"){
                AccountManageActivity.startActivity(mContext)
            }
        } else {
            BalanceNoticePopupView.show(mContext, "") { }
        }
    }


    override fun onDestroy() {
        try {
            // Stops the timer before destruction so onTick and onFinish no longer touch the
            // binding after the screen is gone.
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permission and wallet visibility refresh after returning from
        // other screens. The wallet option is only ever made visible here, when isCharge is true
        // and the wallet details callback fires.
        WalletManager.getChargePaymentAuth{ isAuth, isCharge ->
            hasChargePermission = isAuth
            if (isCharge) {
                WalletManager.getWalletDet {
                    mBindingView.walletPt.visible()
                }
            }
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
