/*
 * Shows one order's detail screen and lets the user pay for it or cancel it. It reads the order
 * number from the launching intent, asks the view model for the order, and redraws the header,
 * title and status panels from orderStatus: "1"/"2" is pending, "3" is paid and "5" is closed. For
 * a pending order it runs a countdown and routes the pay button to an Alipay or WeChat prepare
 * call. The observers pass the prepared data to Payment, and a successful payment switches the
 * screen to paid locally. mOrderNo, orderDetail and isCountingDown are shared across these steps,
 * and onDestroy unregisters payment and stops a running countdown.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.bumptech.glide.Glide
import com.huawei.secure.android.common.anonymization.Anonymizer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.NetworkUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.databinding.ActivityOrderDetailBinding
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.PriacyWebActivity
import com.galmero.weihai.mine.manager.OrderManager
import com.galmero.weihai.mine.model.OrderDetailModel
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.widget.CountDownView
import org.greenrobot.eventbus.EventBus

/**
 * @description 订单详情页
 */
class OrderDetailActivity : BaseVMActivity<ActivityOrderDetailBinding, OrderDetailModel>() {

    companion object {
        /**
         * Puts the id under the key "Id", which initView reads back; a null context launches
         * nothing.
         */
        fun startActivity(context: Context?,id : String){
            context?.startActivity(Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("Id",id)
            })
        }
    }

    /**
     * Read once in initView and reused for fetching, paying, cancelling and the QR code request
     * after payment.
     */
    private var mOrderNo: String? = null //订单编号
    /**
     * Holds the latest successful detail. It is set before the pay button is wired, so
     * onPaymentSuccess can dereference it.
     */
    private var orderDetail: OrderDetailRespond? = null
    private var mCancelPop: ConfirmPopupView? = null

    override fun initView() {

        mBindingView.ivBack.setOnClickListener { onBackPressed() }

        // If the extra is missing, mOrderNo stays null, no detail request is made, and the page
        // keeps its default layout.
        mOrderNo = intent.getStringExtra("Id")

        // Stays hidden until the QR observer gets a non-empty qrCode with isUseTutor == 1.
        mBindingView.llOrderWechatQrcode.gone()

        mOrderNo?.let { mViewModel.getOrderDetail(it) }

    }

    override fun initData() {

    }

    override fun initObserver() {

        //监听网络连接
        mContext?.let {
            // finish() does not return, so the observers below are still registered while the
            // activity closes.
            if(!NetworkUtils.isNetworkConnected(it)) {
                showToast("网络开小差了，稍后再试吧~")
                finish()
            } }

        // Only Success is handled; Loading and Error leave the screen unchanged, so a failed
        // prepare gives no feedback here.
        mViewModel.onWxPreparePayInfo().observe(this) {
            when(it){
                is ResultState.Loading ->{ }
                is ResultState.Success ->{
                    initWxPayment(it.data)
                }
                is ResultState.Error   ->{
                }
            }
        }

        mViewModel.onAliPreparePayInfo().observe(this) {
            when(it){
                is ResultState.Loading ->{ }
                is ResultState.Success ->{
                    initAliPayment(it.data)
                }
                is ResultState.Error   ->{
                }
            }
        }

        // The refetched detail, not this result, decides which panel shows after cancelling.
        mViewModel.onOrderCanceled().observe(this) {
            when(it){
                is ResultState.Loading ->{ }
                is ResultState.Success ->{
                    //取消成功后重新获取订单详情
                    mOrderNo?.let { no -> mViewModel.getOrderDetail(no) }
                }
                is ResultState.Error   ->{
                }
            }
        }

        // A Success with null data is ignored and keeps the previous render.
        mViewModel.orderDetailData().observe(this) {
            when(it){
                is ResultState.Loading ->{ }
                is ResultState.Success ->{
                    val data = it.data
                    if (data != null){
                        orderDetail = data
                        initOrderView(orderDetail!!) }
                }
                is ResultState.Error   ->{
                    // Only error code "1003" closes the screen; any other error keeps the last
                    // rendered state.
                    if (it.e.code == "1003") finish()
                }
            }
        }

        // Both conditions must hold to show the block; a missing code, isUseTutor other than 1, or
        // an Error hides it.
        mViewModel.wechatQrCodeData().observe(this) {
            when(it){
                is ResultState.Loading ->{ }
                is ResultState.Success ->{ if (!it.data?.qrCode.isNullOrEmpty() && it.data?.isUseTutor == 1 ) it.data!!.run {
                            mBindingView.llOrderWechatQrcode.visible()
                            mBindingView.tvOrderUserName.text = userName
                            Glide.with(mContext!!).load(avatar).placeholder(R.drawable.ic_place_holder).into(mBindingView.ivOrderAvatar)
                            Glide.with(mContext!!).load(qrCode).placeholder(R.drawable.ic_place_holder).into(mBindingView.ivOrderQrCode)
                            // The image and the scan text open the same popup with the same
                            // qrCode.
                            mBindingView.ivOrderQrCode.setOnClickListener { WxBotPopup.show(mContext!!, qrCode) }
                            mBindingView.tvOrderScan.setOnClickListener { WxBotPopup.show(mContext!!, qrCode) }
                }
                else mBindingView.llOrderWechatQrcode.gone()
                }
                is ResultState.Error   ->{ mBindingView.llOrderWechatQrcode.gone() }
            }
        }

    }

    //告诉列表页刷新
    private fun onOrderStateChange(){
        // Sent on the default EventBus, and only from onBackPressed.
        EventBus.getDefault().post(OrderStateEvent())
    }

    /**
     * True only while a countdown started by initOrderView is running. onPaymentSuccess and
     * onDestroy check it before stopping the view.
     */
    private var isCountingDown = false

    /**
     * Runs on every detail Success, including the copy with status "5" that the countdown expiry
     * writes.
     */
    private fun initOrderView(orderDetail: OrderDetailRespond) {

        // A status outside 1, 2, 3 and 5, such as "4", only updates the step header and title; no
        // panel branch below matches it.
        showTopStep(orderDetail.orderStatus, orderDetail.courseType)
        initTitle(orderDetail.orderStatus)
        when(orderDetail.orderStatus){
            "1", "2" -> {
                mBindingView.llOrderInfo.visible()
                mBindingView.imgOrderTemp2.setImageResource(R.mipmap.ic_common_cb_wait)
                showOrderInfo(orderDetail)

                isCountingDown = false
                // Uses the server's responseDate when present, so elapsed time follows the server
                // clock; otherwise it falls back to the device clock.
                val respondTime = if (!orderDetail.responseDate.isNullOrEmpty()) DateUtil.getTimeMill(orderDetail.responseDate) else System.currentTimeMillis()
                //剩余支付时间（毫秒），等待时长15分钟
                var mSub = 900000 - (respondTime - DateUtil.getTimeMill(orderDetail.orderTime))

                // Example: orderTime 10:00:00 and responseDate 10:05:30 give an elapsed 330000 ms,
                // so mSub = 570000 ms. Once 900000 ms or more has passed, mSub is 0 or less and
                // the cancelled panel shows instead.
                if (mSub > 0L){
                    mBindingView.llOrderStatusOk.gone()
                    mBindingView.llOrderStatusWait.visible()
                    mBindingView.llOrderStatusCancel.gone()
                    isCountingDown = true
                    mBindingView.countdownview.setAddCountDownListener(object : CountDownView.OnCountDownFinishListener{
                        override fun countDownFinished() {
                            if (mOrderNo != null){
                                // On expiry the current LiveData value is replaced with a copy
                                // whose orderStatus is "5", so the observer re-renders the closed
                                // state without a network call. Only a Success value is replaced;
                                // a Loading or Error value is left to the pending refetch.
                                (mViewModel.orderDetailData().value as? ResultState.Success)?.data?.copy(orderStatus = "5")?.let { mViewModel.orderDetailData().value = ResultState.Success(it) }
                            }
                        }
                    })
                    // The total comes from expireMinutes in seconds, separately from the 900000 ms
                    // window above; for example, 15 gives 900.
                    mBindingView.countdownview.setAllCountdownTime(orderDetail.expireMinutes.toLong() * 60 )
                    // Integer division truncates, so 570999 ms becomes 570 s.
                    mBindingView.countdownview.setCountdownTime(mSub / 1000)
                    mBindingView.countdownview.startCountDown()
                    // payType "4" requests Alipay data and "5" requests WeChat data; any other
                    // value does nothing. Results come back through the prepare observers.
                    mBindingView.btnOrderPay.setOnClickListener {
                        mOrderNo?.let {
                            when (orderDetail.payType) {
                                "4" -> { mViewModel.getAliPreparePayInfo(it) }
                                "5" -> { mViewModel.getWxPreparePayInfo(it) }
                            } }
                    }
                    mBindingView.btnOrderCancel.setOnClickListener { onCancelOrderPop() }

                }else{
                    // A pending order whose window has passed shows the cancelled panel with the
                    // order info already made visible above. Unlike status "5", buying again here
                    // keeps this screen open.
                    mBindingView.llOrderStatusOk.gone()
                    mBindingView.llOrderStatusWait.gone()
                    mBindingView.llOrderStatusCancel.visible()
                    mBindingView.btnOrderBuyagain.setOnClickListener {
                        when(orderDetail.courseType){
                            // courseType 1 opens CourseDetActivity and 2 opens
                            // OfflineDetailActivity, passing "" for a null courseId; other types
                            // do nothing.
                            1-> CourseDetActivity.startActivity(mContext,orderDetail.courseId)
                            2-> OfflineDetailActivity.startActivity(mContext,orderDetail.courseId ?: "")
                        }
                    }
                }

            }

            "3" -> {
                // Order info is hidden for a paid order, and the tutor QR code is requested by
                // orderDetail.orderId.
                mBindingView.imgOrderTemp2.setImageResource(R.mipmap.ic_common_cb_check)
                mBindingView.llOrderStatusOk.visible()
                mBindingView.llOrderStatusWait.gone()
                mBindingView.llOrderStatusCancel.gone()
                mBindingView.llOrderInfo.gone()

                //获取班主任二维码
                mViewModel.getOrderWechatQrCode(orderDetail.orderId)
            }

            "5" -> {
                //已关闭 不显示倒计时
                mBindingView.imgOrderTemp2.setImageResource(R.mipmap.bg_feedback_delete_img)
                mBindingView.llOrderStatusOk.gone()
                mBindingView.llOrderStatusWait.gone()
                mBindingView.llOrderStatusCancel.visible()
                mBindingView.llOrderInfo.visible()
                showOrderInfo(orderDetail)
                mBindingView.btnOrderBuyagain.setOnClickListener {
                    when(orderDetail.courseType){
                        1-> CourseDetActivity.startActivity(mContext,orderDetail.courseId)
                        2-> OfflineDetailActivity.startActivity(mContext,orderDetail.courseId ?: "")
                    }
                    // In the closed state, buying again also closes this detail screen.
                    finish()
                }

            }

        }

        // Rebuilt on every render. Both click spans open PriacyWebActivity, with the extra "order"
        // set to 1 or 2 to choose which document it shows.
        SpanUtils.with(mBindingView.tvAgreement)
            .append("*支付即表示同意").append("《用户协议》")
            .setClickSpan(Color.parseColor("#4581FF"),  false) {
                NaviEngine.doJumpForward(this, Intent(this, PriacyWebActivity::class.java).apply { putExtra("order",1) }) }
            .append("《隐私协议》")
            .setClickSpan(Color.parseColor("#4581FF"),  false) {
                NaviEngine.doJumpForward(this, Intent(this, PriacyWebActivity::class.java).apply { putExtra("order",2) }) }
            .create()

    }

    /**
     * Also maps "4", although initOrderView has no panel branch for that status.
     */
    private fun initTitle(orderStatus: String){

        mBindingView.titleTv.text = when(orderStatus){
            "1","2"-> "支付中"
            "3"-> "支付成功"
            "4"-> "支付失败"
            "5"-> "已关闭"
            else-> "订单详情"
        }

    }

    /**
     * courseType 2 uses the offline header. Its later-step connectors and icon are first reset to
     * grey and unchecked, so a re-render from paid to another status does not keep the purple
     * state; every other type only updates imgOrderTemp2.
     */
    private fun showTopStep(orderStatus: String,courseType: Int){
        if (courseType == 2){
            mBindingView.llDetailTop.gone()
            mBindingView.llDetailOfflineTop.visible()

            mBindingView.viewOrderOfflineTemp3Right.setBackgroundResource(R.color.color_efefef)
            mBindingView.viewOrderOfflineTemp4Left.setBackgroundResource(R.color.color_efefef)
            mBindingView.imgOrderOfflineTemp4.setImageResource(R.mipmap.ic_common_cb_uncheck)

            when(orderStatus){
                "1","2"
                -> mBindingView.imgOrderOfflineTemp3.setImageResource(R.mipmap.ic_common_cb_wait)
                "3"
                ->{
                    mBindingView.imgOrderOfflineTemp3.setImageResource(R.mipmap.ic_common_cb_check)
                    mBindingView.viewOrderOfflineTemp3Right.setBackgroundResource(R.color.purple_200)
                    mBindingView.viewOrderOfflineTemp4Left.setBackgroundResource(R.color.purple_200)
                    mBindingView.imgOrderOfflineTemp4.setImageResource(R.mipmap.ic_common_cb_check)
                }
                "5"
                ->{

                    mBindingView.imgOrderOfflineTemp3.setImageResource(R.mipmap.bg_feedback_delete_img)

                }
            }
        }else{
            mBindingView.llDetailTop.visible()
            mBindingView.llDetailOfflineTop.gone()

            when(orderStatus){
                "1","2"
                -> mBindingView.imgOrderTemp2.setImageResource(R.mipmap.ic_common_cb_wait)
                "3"
                ->{
                    mBindingView.imgOrderTemp2.setImageResource(R.mipmap.ic_common_cb_check)
                }
                "5"
                -> mBindingView.imgOrderTemp2.setImageResource(R.mipmap.bg_feedback_delete_img)
            }
        }

    }

    /**
     * The phone number is masked with Anonymizer.maskPhone before it is shown.
     */
    private fun showOrderInfo(orderDetail: OrderDetailRespond){

        mBindingView.tvOrderNo.text = orderDetail.orderId
        mBindingView.tvOrderName.text = orderDetail.courseName
        mBindingView.tvOrderPeople.text = orderDetail.persons ?: "1" //课程人数 默认1
        mBindingView.tvOrderDate.text = orderDetail.orderTime
        mBindingView.tvOrderPay.text = orderDetail.prepayType
        mBindingView.tvOrderPhone.text = Anonymizer.maskPhone(orderDetail.contactMobile)
        mBindingView.tvOrderPrice.text = orderDetail.amount

    }

    /**
     * A null orderInfo does nothing. Code "-101" on failure shows the app-missing toast, success
     * shows a toast and calls onPaymentSuccess, and other failures are silent.
     */
    private fun initAliPayment(orderInfo: String?){
        orderInfo?.let {
            Payment.aliPay(this, it, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    if (result.code == "-101" && !result.isSuccess()) showToast("调用支付宝支付失败 请确认是否安装支付宝应用")
                    if (result.isSuccess()) {
                        ToastUtils.showLong("支付成功".translate())
                        onPaymentSuccess()
                    }
                }
            })
        }
    }

    private fun initWxPayment(data: WxPrepareBean?){
       data?.let {
           // Passes the five signed fields from the prepare bean; the result is handled the same
           // way as for Alipay.
           Payment.wxPay(it.partnerId,it.prepayId,it.nonceStr,it.timeStamp,it.paySign, object : OnPaymentResult {
               override fun onResult(result: PaymentResultBean) {
                   if (result.code == "-101" && !result.isSuccess()) showToast("调用微信支付失败 请确认是否安装微信应用")
                   if (result.isSuccess()) {
                       ToastUtils.showLong("支付成功".translate())
                       onPaymentSuccess()
                   }
               }
           })
       }
    }

    /**
     * Switches the screen to the paid state locally, without refetching the detail. Stopping the
     * countdown first keeps the expiry listener from overwriting the state with "5". The QR
     * request here uses mOrderNo instead of orderDetail.orderId.
     */
    fun onPaymentSuccess(){
        if (isCountingDown){ try {
            mBindingView.countdownview.stopCountDown()
        }catch (e :Exception){ e.printStackTrace() }
            isCountingDown = false }
        initTitle("3")
        showTopStep("3",orderDetail!!.courseType)
        mBindingView.llOrderStatusOk.visible()
        mBindingView.llOrderStatusWait.gone()
        mBindingView.llOrderStatusCancel.gone()
        mBindingView.llOrderInfo.gone()

        mOrderNo?.let { orderId -> mViewModel.getOrderWechatQrCode(orderId) }

    }

    /**
     * The confirm popup appears only when OrderManager.cancelCheckNotice reports true. Its
     * listener slot that triggers cancelOrder is the one bound to the "取消订单" label, and the null
     * slot belongs to "再考虑下".
     */
    private fun onCancelOrderPop(){
        mContext?.let {
            // An empty order number is passed when mOrderNo is null.
            OrderManager.cancelCheckNotice(it, mOrderNo ?: ""){state->
                if (state){
                    //"取消订单"为取消按钮，点击后取消订单
                    XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asConfirm("确认取消订单吗", "您选择的课程，截止当前剩余的席位不多哦～",
                            "取消订单","再考虑下", null, { mOrderNo?.let { id -> mViewModel.cancelOrder(id) } },false).show()
                }
            }
        }
    }

    /**
     * The state event is posted only on back; closing through finish(), such as on error "1003" or
     * buying again, posts nothing.
     */
    override fun onBackPressed() {
        //通知上一页订单状态改变
        onOrderStateChange()
        super.onBackPressed()
    }

    /**
     * Unregisters the payment callbacks so a late result cannot reach this destroyed screen. A
     * running countdown is stopped, and any exception from stopping it is printed, not rethrown.
     */
    override fun onDestroy() {
        //取消支付监听
        Payment.unregister()
        //关闭倒计时
        if (isCountingDown){ try {
            mBindingView.countdownview.stopCountDown()
        }catch (e :Exception){ e.printStackTrace() } }

        super.onDestroy()

    }

}
