/*
 * Shows one service order and drives it through payment, cancellation and expiry according to the
 * status string the view model returns. The order id comes in as the intent extra "id" and is read
 * in getBundleEx; initData then asks for the order details. Each detail result passes to initDet,
 * which picks the paid, waiting or closed panel. A waiting order starts a countdown and connects
 * the pay and cancel buttons; payment results come back through the view model observers and
 * Payment callbacks and end in onPaymentSuccess. mOrderNo, mDetBean and isCountingDown carry state
 * between these callbacks and onDestroy.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.SceneBeautyDetBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.databinding.ActivitySceneBeautyOrderBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.vm.SceneOrderDetViewModel
import com.galmero.weihai.widget.CountDownView

class SceneBeautyOrderActivity :
    BaseVMActivity<ActivitySceneBeautyOrderBinding, SceneOrderDetViewModel>() {
    /**
     * Order id from the "id" extra; when it is absent, initData requests nothing and the screen
     * stays unfilled.
     */
    private var mId: String? = null
    private var isCountingDown: Boolean = false
    /**
     * Latest order detail received; it stays null until the first successful result, and the
     * bill-info link and onPaymentSuccess read it.
     */
    private var mDetBean: JmOderDetBean? = null
    /**
     * Order number from the latest detail, used to cancel the order and to fetch the details again
     * after a cancel.
     */
    private var mOrderNo: String? = null
    /**
     * Built on the first cancel tap, then reused for later taps.
     */
    private var mCancelPop: ConfirmPopupView? = null

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, SceneBeautyOrderActivity::class.java)
            // The key "id" must match the one read in getBundleEx.
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    override fun getBundleEx() {
        super.getBundleEx()
        mId = intent.getStringExtra("id")
    }

    override fun initView() {
        initImmersionBar();
        initClick();
        initTranslate()
    }

    /**
     * 国际化
     */
    private fun initTranslate() {
        // Each static label goes through translate, so texts set elsewhere later replace these.
        mBindingView.run {
            tvTitle.text = "服务购买".translate()
            successTv.text = "支付成功".translate()
            tipsTv.text = "订单已支付成功，客服会尽快联系您".translate()
            nowTv.text = "请尽快支付".translate()
            nowTipsTv.text = "若超时未付款，订单将自动取消".translate()
            btnOrderPay.text = "立即支付".translate()
            btnOrderCancel.text = "取消订单".translate()
            closeTv.text = "订单已关闭".translate()
            closeTipsTv.text = "为知识付费，让我成为更好的自己".translate()
            btnOrderBuyagain.text = "重新购买".translate()
            info.run {
                infoTv.text = "订单信息".translate()
                titleTv.text = "服务产品清单".translate()
                // The colon is appended after translation, so it is not part of the text passed to
                // translate.
                totalTv.text = "订单小计".translate() + "："
            }
            wxTipsTv.text = "添加助理企业微信，获取更多信息".translate()
            tvOrderScan.text = "微信扫一扫添加客服".translate()
            check.run {
                checkTitleTv.text = "购买信息查看".translate()
                checkTv.text = "前往查看购买信息".translate()
            }
        }
    }

    private fun initClick() {
        mBindingView.run {
            ivBack.setOnClickListener { finish() }
            check.checkTv.setOnClickListener {
                // Passes whatever detail is loaded, which is null if the user taps before the
                // first result arrives.
                ServiceBillInfoActivity.startActivity(mContext, mDetBean)
            }
        }
    }


    /**
     * Each observer acts only on Success; loading and error states leave the screen unchanged.
     */
    override fun initObserver() {
        mViewModel.run {
            onServiceDet().observe(this@SceneBeautyOrderActivity, Observer { result ->
                when (result) {
                    is ResultState.Success -> {
                        // Service details are requested only for paid orders and feed the
                        // customer-service QR panel.
                        initQRCode(result.data)
                    }
                    else -> {

                    }
                }

            })
            onWxPreparePayInfo().observe(this@SceneBeautyOrderActivity, Observer { result ->
                when (result) {
                    is ResultState.Success -> {
                        initWxPayment(result.data)
                    }
                    else -> {

                    }
                }

            })
            onAliPreparePayInfo().observe(this@SceneBeautyOrderActivity, Observer { result ->
                when (result) {
                    is ResultState.Success -> {
                        initAliPayment(result.data)
                    }
                    else -> {

                    }
                }

            })
            onOrderCancel().observe(this@SceneBeautyOrderActivity, Observer { result ->
                when (result) {
                    is ResultState.Success -> {
                        // Fetching the order again lets initDet redraw the screen with the status
                        // the server now reports.
                        mOrderNo?.let { getOrderDetInfo(it) }
                    }
                    else -> {

                    }
                }
            })
            onOrderDet().observe(this@SceneBeautyOrderActivity, Observer { result ->
                when (result) {
                    is ResultState.Success -> {
                        // Both server results and the closed status written by the countdown come
                        // through here.
                        initDet(result.data)
                    }
                    else -> {

                    }
                }

            })
        }

    }

    /**
     * 初始化订单详情
     */
    private fun initDet(item: JmOderDetBean?) {
        // A null detail leaves the screen and the stored fields unchanged.
        if (item != null) {
            mDetBean = item
            mOrderNo = item.orderNo
            initTitle(item.orderStatus)
            if (item.orderStatus == "3") {//支付成功
                mBindingView.llOrderStatusOk.visible()
                mBindingView.llOrderStatusWait.gone()
                mBindingView.llOrderStatusCancel.gone()
                mViewModel.getServiceDet(item.serviceId)
            } else if (item.orderStatus == "1" || item.orderStatus == "2") {//待支付

                var mMillisUntilFinished = 0L
                // Fixed payment window of 15 minutes, which is 900,000 ms.
                val timeLimit = 15 * 60 * 1000L

                // isCountingDown is true only while a countdown has been started, and onDestroy
                // stops the timer only in that case.
                isCountingDown = false
                // Elapsed time is measured against responseDate when present, otherwise against
                // the device clock.
                val pastMill = if (!item.responseDate.isNullOrEmpty()) {
                    DateUtil.getTimeMill(item.responseDate)
                } else {
                    System.currentTimeMillis()
                }
                // Example: orderTime 10:00:00 and responseDate 10:05:00 give 300,000 ms elapsed,
                // so 600,000 ms remain and the countdown starts at 600 s; 15 minutes or more
                // elapsed makes this zero or less.
                mMillisUntilFinished = timeLimit - (pastMill - DateUtil.getTimeMill(item.orderTime))
                if (mMillisUntilFinished > 0) {
                    mBindingView.llOrderStatusOk.gone()
                    mBindingView.llOrderStatusWait.visible()
                    mBindingView.llOrderStatusCancel.gone()
                    isCountingDown = true
                    mBindingView.countdownview.run {
                        // The full span is expireMinutes in seconds (15 gives 900), while the
                        // remaining time comes from the fixed 15-minute limit above.
                        setAllCountdownTime(item.expireMinutes.toLong() * 60)
                        setCountdownTime(mMillisUntilFinished / 1000)
                        startCountDown()
                        setAddCountDownListener(object : CountDownView.OnCountDownFinishListener {
                            override fun countDownFinished() {
                                // The cast requires the current LiveData value to be a Success; a
                                // copy with status "5" is written back, so the observer runs
                                // initDet again and shows the closed panel.
                                var mOderDetBean = (mViewModel.onOrderDet()
                                    .value as ResultState.Success<JmOderDetBean?>).data
                                mOderDetBean = mOderDetBean?.copy(orderStatus = "5")
                                mOderDetBean?.let { mViewModel.onOrderDet().value = ResultState.Success(it) }
                            }
                        })
                    }
                    // payType "4" requests Alipay data and "5" WeChat data; any other value makes
                    // the button do nothing.
                    mBindingView.btnOrderPay.setOnClickListener {
                        if (item.payType == "4") {
                            mViewModel.getAliPreparePayInfo(item.orderNo)
                        } else if (item.payType == "5") {
                            mViewModel.getWxPreparePayInfo(item.orderNo)
                        }
                    }
                    mBindingView.btnOrderCancel.setOnClickListener {
                        onCancelOrderPop()
                    }
                } else {

                    // The local clock says the window has passed while the server still reports a
                    // waiting status; unlike the closed branch, buying again leaves this screen
                    // open.
                    mBindingView.llOrderStatusOk.gone()
                    mBindingView.llOrderStatusWait.gone()
                    mBindingView.llOrderStatusCancel.visible()
                    mBindingView.btnOrderBuyagain.setOnClickListener {
                        SceneBeautyDetActivity.startActivity(mContext, item.serviceId)
                    }
                }

            } else if (item.orderStatus == "5") {//已关闭
                // initTitle hid stateView for status 5, so it is shown again here.
                mBindingView.run {
                    stateView.visible()
                    stateView.setState(2, false)
                    llOrderStatusOk.gone()
                    llOrderStatusWait.gone()
                    llOrderStatusCancel.visible()
                    btnOrderBuyagain.setOnClickListener {
                        SceneBeautyDetActivity.startActivity(mContext, item.serviceId)
                        finish()
                    }
                    info.infoLl.visible()
                    check.checkLl.gone()
                }
                // Order info rows are filled only in this closed branch.
                initInfoView(item)
            }

        }

    }

    private fun initInfoView(item: JmOderDetBean) {
        // pricingType 3 switches the rows to area and price per square metre; any other value
        // shows quantity and usage counts.
        val isAreaPricing =  item.pricingType == 3

        mBindingView.info.noTv.visible()
        mBindingView.info.noTv.text = String.format("订单编号：%s", item.orderNo)
        mBindingView.info.nameTv.text = String.format("服务名称：%s", item.serviceName)

        mBindingView.info.countTv.text =
            if (isAreaPricing) "服务面积：${item.area}m²" else "购买数量：${item.quantity}"
        if (isAreaPricing)
            mBindingView.info.timesTv.text =
                Html.fromHtml("单&#12288;&#12288;价：${item.price}元/m²", Html.FROM_HTML_MODE_COMPACT)
        else
            mBindingView.info.timesTv.text =
                Html.fromHtml("已使用${item.alreadyServiceNumber}次，剩余次数${initLeftTimes(item)}次", Html.FROM_HTML_MODE_COMPACT)


        // For area pricing, usage counts appear only on paid orders, in a separate row.
        if (isAreaPricing && item.orderStatus == "3") {
            mBindingView.info.moreTv.visible()
            mBindingView.info.moreTv.text =
                "已使用${item.alreadyServiceNumber}次，剩余次数${initLeftTimes(item)}次"
        }

        // Under quantity pricing the usage row is hidden unless the order is paid.
        if (!isAreaPricing && item.orderStatus != "3")
            mBindingView.info.timesTv.gone()



        mBindingView.info.contentTv.text = String.format("服务内容：%s", item.serviceContent)
        mBindingView.info.payTypeTv.text =
            String.format("支付方式：%s", if (item.payType == "4") "支付宝支付" else "微信支付")
        mBindingView.info.totalValueTv.text = item.amount.toString()
    }

    private fun initLeftTimes(item: JmOderDetBean): String {
        // Example: needServiceNumber 10 and alreadyServiceNumber 3 give "7".
        return "${item.needServiceNumber - item.alreadyServiceNumber}"
    }

    /**
     * Null prepare data starts no payment.
     */
    private fun initWxPayment(data: WxPrepareBean?) {
        if (data != null) {
            Payment.wxPay(
                data.partnerId,
                data.prepayId,
                data.nonceStr,
                data.timeStamp,
                data.paySign,
                object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {

                        // Code "-101" shows the install hint and stops; any other failure passes
                        // silently.
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast("调用微信支付失败 请确认是否安装微信应用")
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
     * The order string from the view model goes to Payment.aliPay unchanged, with this activity.
     */
    private fun initAliPayment(orderInfo: String?) {
        if (orderInfo != null) {
            Payment.aliPay(
                this,
                orderInfo, object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast("调用支付宝支付失败 请确认是否安装支付宝应用")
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
     * 支付成功
     *
     */
    fun onPaymentSuccess() {
        // Marks the screen as paid locally without fetching the order again.
        initTitle("3")
        // Stopping the timer keeps its finish callback from later marking the paid order as
        // closed.
        if (isCountingDown) {
            mBindingView.countdownview.stopCountDown()
            isCountingDown = false
        }
        mBindingView.llOrderStatusOk.visible()
        mBindingView.llOrderStatusWait.gone()
        mBindingView.llOrderStatusCancel.gone()
        if (mOrderNo != null)
            // The check is on mOrderNo, but the request uses serviceId, which falls back to an
            // empty string when no detail is stored.
            mViewModel.getServiceDet(mDetBean?.serviceId ?: "")

    }
    private fun initTitle(orderStatus:String){
        // Statuses below 4 are passed to stateView; 4 and above hide it.
        val status=orderStatus.toInt()
        if (status<4){
            mBindingView.stateView.setState(status)
        }else{
            mBindingView.stateView.gone()
        }
        mBindingView.tvTitle.text = "服务购买".translate()
    }

    private fun initQRCode(data: SceneBeautyDetBean?) {
        if (data != null) {
            // The QR panel appears only when showPageList contains "2" and the first
            // customer-service entry exists.
            if (data.showPageList != null && data.showPageList.contains("2") &&
                (data.customerServiceList != null) &&
                (data.customerServiceList.getOrNull(0) != null)
            ) {
                val item = data.customerServiceList[0]
                mBindingView.llOrderWechatQrcode.visible()
                mBindingView.tvOrderUserName.text = item.userName
                val context = mContext
                // Images and the popup are set up only when mContext is non-null.
                if (context != null) {
                    Glide.with(context).load(item.avatar)
                        .placeholder(R.drawable.ic_place_holder).into(mBindingView.ivOrderAvatar)
                    Glide.with(context).load(item.qrCode)
                        .placeholder(R.drawable.ic_place_holder).into(mBindingView.ivOrderQrCode)

                    mBindingView.tvOrderScan.setOnClickListener {
                        // A missing qrCode is passed as an empty string.
                        WxBotPopup.show(context, item.qrCode ?: "")
                    }
                }
            }
        }
    }

    override fun initData() {
        if (mId != null) {
            // Only starts the request; the result reaches initDet through the onOrderDet observer.
            mViewModel.getOrderDetInfo(mId!!)
        }
    }

    override fun onDestroy() {
        // Payment callbacks are unregistered before the timer is stopped.
        Payment.unregister()
        if (isCountingDown) {
            // Exceptions from stopping the timer are printed so that super.onDestroy still runs.
            try {
                mBindingView.countdownview.stopCountDown()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    private fun onCancelOrderPop() {
        if (mCancelPop == null) {
            // The lambda passed after null requests the cancel; its result comes back through the
            // onOrderCancel observer.
            mCancelPop = XPopup.Builder(this)
                .asConfirm(
                    "确认取消订单吗",
                    "您选择的服务，截止当前剩余的席位不多哦～",
                    "取消订单", "再考虑下", null, {
                        mOrderNo?.let { mViewModel.orderCancel(it) }
                    }, false
                )
        }
        mCancelPop?.show()
    }
}
