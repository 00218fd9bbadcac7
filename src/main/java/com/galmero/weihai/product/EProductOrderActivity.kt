/*
 * Shows one product order and drives what the user can do with it: pay by Alipay, WeChat or
 * wallet, cancel, reorder, apply for or view an invoice, and open an AI help chat. The order id
 * comes from the "Id" intent extra; initData asks ProductOrderViewModel for the detail, and
 * initDet renders it and keeps it in mDetBean. Every click handler reads mDetBean, so the selected
 * pay type and the current status always come from that one object. Payment results end in
 * onPaymentSuccess, which fetches the detail again. Pending orders run a countdown, and reaching
 * zero or cancelling rewrites the buttons in place and posts CancelOrder on EventBus.
 */
package com.galmero.weihai.product

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.api.CancelOrder
import com.galmero.weihai.api.InvoiceApplySuccess
import com.galmero.weihai.api.PaySuccess
import com.galmero.weihai.bean.LLMPayeeOrderDetailVO
import com.galmero.weihai.bean.ProductOrderBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.databinding.ActivityEproductOrderBinding
import com.galmero.weihai.databinding.ItemProductLlmInfoLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.InvoiceDetailActivity
import com.galmero.weihai.mine.MakeInvoiceActivity
import com.galmero.weihai.mine.manager.OrderManager
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.utils.ChannelUtil
import com.galmero.weihai.utils.ClipboardUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.vm.ProductOrderViewModel
import com.galmero.weihai.widget.pop.BalanceNoticePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * The two bottom buttons stvCancel and stvConfirm change their meaning with the order status held
 * in mDetBean. Their labels are set in initDet, orderPayTimeFinished and closeOrder, and their
 * actions are chosen in the initClick handlers.
 */
class EProductOrderActivity : BaseVMActivity<ActivityEproductOrderBinding, ProductOrderViewModel>() {

    /**
     * Set only when startOrderTimeDown finds time left. It is cancelled on payment success, on
     * cancel, on expiry and in onDestroy, so no tick can write to the views after those points.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Order id read from the intent in initData. It is reused for every refresh and pay request,
     * and null is sent as an empty string.
     */
    private var mId: String? = null
    /**
     * Agent id returned with the order detail. It is forwarded to NewAiChatActivity and stays null
     * until the first detail arrives.
     */
    private var mAiId: String? = null
    /**
     * The single mutable copy of the order. initPayType writes payType into it, and
     * orderPayTimeFinished and closeOrder set orderStatus to "5". Click handlers therefore act on
     * the latest local state, not on the last server response.
     */
    private var mDetBean: ProductOrderBean? = null
    /**
     * Read once when the activity is constructed. Every themed stroke, fill and text colour below
     * uses this value.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initView() {
        initImmersionBar()
        initClick()
        initColorState()
        initTranslate()
    }

    /**
     * Fills the static labels through translate. Labels that depend on the order status are set
     * later in initDet.
     */
    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("订单详情")
            payTypeTv.text = translate("支付方式")
            zfbPt.setText(translate("支付宝"))
            weChatPt.setText(translate("微信支付"))
            tvCopy.text = translate("复制")
            originPriceTv.text = translate("原价金额：")
            discountTv.text = translate("优惠金额：")
            tvAmountName.text = translate("应付金额：")
            tv1.text = translate("订单编号：")
            tv2.text = translate("下单时间：")
            tv3.text = translate("订单状态：")
            tv4.text = translate("支付方式：")
            tv5.text = translate("支付时间：")
            dealTv.text = translate("快速解决问题")
        }
    }

    /**
     * Refreshes the order after an invoice application so the invoice button moves to its next
     * state. It uses the same refresh sequence as initData and onPaymentSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceApplySuccess(invoiceApplySuccess: InvoiceApplySuccess) {
        // The help row is only ever made visible here, never hidden. It needs a non-empty aiId and
        // ChannelUtil.isOpenAi() returning false.
        mViewModel.getOrderDet(mId ?: "") { det, aiId ->
            initDet(det)
            if (!aiId.isNullOrEmpty() && !ChannelUtil.isOpenAi()) {
                mBindingView.sllResolveProblem.visible()
            }
            this.mAiId = aiId
        }
    }

    /**
     * Applies the theme colour to the copy text, the outlined cancel button, the filled confirm
     * button and the help text. initDet may later restyle stvConfirm for closed or invoiced
     * orders.
     */
    private fun initColorState() {
        mBindingView.apply {
            tvCopy.setTextColor(mThemeColor)
            stvCancel.apply {
                setTextColor(mThemeColor)
                shapeDrawableBuilder.apply {
                    strokeColor = mThemeColor
                    strokeSize = DisplayUtil.dpToPx(1)
                    intoBackground()
                }
            }
            stvConfirm.apply {
                shapeDrawableBuilder.apply {
                    solidColor = mThemeColor
                    intoBackground()
                }
            }
            tvResolveProblem.setTextColor(mThemeColor)
        }
    }

    /**
     * Sets every listener once. The handlers branch on mDetBean at click time, so they need no
     * re-binding when the status changes. orderPayTimeFinished is the exception and replaces both
     * button listeners.
     */
    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.apply {
            // Alipay starts as the selected method before any detail arrives. initPayType takes
            // over once the order is loaded.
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
        }
        mBindingView.tvCopy.setOnClickListener {
            ClipboardUtils.copyText(mDetBean?.orderId ?: "")
            ToastUtils.showShort(translate("复制成功"))
        }
        mBindingView.llCourseDesc.setOnClickListener {
            goDet()
        }
        // For pending statuses "1", "2" and "7" this asks before cancelling. For "3", "5" and "6"
        // it just leaves the screen. Any other status, including a null bean, does nothing.
        mBindingView.stvCancel.setOnClickListener {
            when (mDetBean?.orderStatus) {
                // 待支付 弹出取消确认
                "1",
                "2",
                "7" -> {
                    onCancelOrderPop()
                }
                // 已完成、已关闭  返回即可
                "3", "5", "6" -> {
                    finish()
                }
                else -> {

                }
            }
        }
        // The confirm button means pay for pending orders, an invoice action for completed ones
        // and reorder for closed ones. Other statuses are ignored.
        mBindingView.stvConfirm.setOnClickListener {
            when (mDetBean?.orderStatus) {
                // 待支付
                "1",
                "2",
                "7" -> {
                    val id = mId
                    // payType here is whatever initPayType last stored, so the radio selection
                    // decides the channel. A payType outside 4, 5 and 6 sends no request.
                    val payType = mDetBean?.payType
                    if (payType == 4) {
                        mViewModel.getAliPreparePayInfo(id ?: "")
                    } else if (payType == 5) {
                        mViewModel.getWxPreparePayInfo(id ?: "")
                    } else if (payType == 6) {
                        // The wallet callback treats err 0 as paid and then refreshes through
                        // onPaymentSuccess. err 1 opens the top-up notice, and any other value is
                        // silently ignored.
                        WalletManager.walletPay(id ?: "") { err ->
                            when (err) {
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
                "3" -> {
                    // invoiceShowStatus 0 means no invoice yet, and an invoiceFlag of 0 then
                    // blocks invoicing with a toast. Otherwise the invoice form opens with the
                    // order id and the uninvoiced amount. Statuses 1 and 2 both open
                    // InvoiceDetailActivity with invoiceId converted to Int.
                    when (mDetBean?.invoiceShowStatus) {
                        // 未开票：不支持时提示，否则去开票
                        0 -> {
                            if (mDetBean?.invoiceFlag == 0) {
                                ToastUtils.showShort(translate("该订单不支持开票"))
                            } else {
                                MakeInvoiceActivity.startActivity(
                                    mContext, mDetBean?.orderId, mDetBean?.unInvoiceAmount
                                )
                            }
                        }
                        // 查看开票详情
                        1 -> {
                            InvoiceDetailActivity.startActivity(
                                mContext, mDetBean?.invoiceId?.toInt()!!
                            )

                        }
                        // 查看发票详情
                        2 -> {
                            InvoiceDetailActivity.startActivity(
                                mContext, mDetBean?.invoiceId?.toInt()!!
                            )
                        }
                    }
                }
                // 重新下单
                "5", "6" -> {
                    // Opens the product page so the user can order again, then closes this screen.
                    goDet()
                    finish()
                }
                else -> {

                }
            }
        }
        // mAiId may still be null if the detail has not arrived. It is passed as-is together with
        // an empty agent name.
        mBindingView.rlResolveProblem.setOnClickListener {
            val intent = Intent(this, NewAiChatActivity::class.java)
            intent.putExtra("agentId", mAiId)
            intent.putExtra("agentName", "")
            intent.putExtra("type", "activity")
            startActivity(intent)
        }
    }

    /**
     * Stores the choice in mDetBean.payType and highlights exactly one option. Input that is not a
     * number falls back to Alipay. For example, initDet passes "null" when payType is null, so
     * payType becomes 4 and zfbPt is selected.
     */
    private fun initPayType(payType: String) {
        mDetBean?.payType = payType.toIntOrNull() ?: 4
        mBindingView.apply {
            weChatPt.isSelected = payType == "5"
            zfbPt.isSelected = payType == "4" || payType.toIntOrNull() == null
            walletPt.isSelected = payType == "6"
        }
    }

    /**
     * Opens the product detail page for targetProductId, or for an empty id when the bean or that
     * field is missing.
     */
    private fun goDet() {
        ESignDetActivity.startActivity(mContext, mDetBean?.targetProductId ?: "")
    }

    /**
     * Only Success states are handled, so loading and error states leave the screen unchanged. A
     * cancel success leads to closeOrder, and prepared pay data is handed to the matching SDK
     * launcher.
     */
    override fun initObserver() {
        mViewModel.onOrderDetResult().observe(this) {
            if (it is ResultState.Success) {
                initDet(it.data)
            }
        }
        mViewModel.onOrderCancel().observe(this) {
            if (it is ResultState.Success) {
                ToastUtils.showShort(translate("已取消"))
                closeOrder()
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
    }

    /**
     * A null detail is ignored and keeps the previous state. Otherwise the method stores the bean
     * and then fills the product card, the price block, the order fields, the pay-method panel and
     * the bottom buttons. It is called again on every refresh, so each part it sets must be safe
     * to repeat.
     */
    private fun initDet(det: ProductOrderBean?) {
        if (det != null) {
            mDetBean = det
            // mixOrder 1 selects the per-item layout, with one row per orderDetails entry. Any
            // other value uses the single-product card with unit price and count.
            if (det.mixOrder == 1) {
                mBindingView.llmInfo.apply {
                    root.visible()
                    tv1.text = translate("产品名称：")
                    tv2.text = translate("所属平台：")
                    nameValueTv.text = det.productServiceName
                    platValueTv.text = det.relationSystemName

                    // Cleared first so repeated refreshes, for example after payment or an invoice
                    // application, do not stack duplicate rows.
                    containerLl.removeAllViews()
                    det.orderDetails?.forEach {
                        val binding = ItemProductLlmInfoLayoutBinding.inflate(layoutInflater)
                        binding.tv.text = bindOrderDetailToTextView(it)
                        containerLl.addView(binding.root)
                    }
                    llmNoteTv.text = String.format(translate("下单提示：")+"\n%s", det.payMsg ?: "")
                }
            } else {
                mBindingView.info.apply {
                    root.visible()
                    tv1.text = translate("产品名称：")
                    tv2.text = translate("所属平台：")
                    tv3.text = translate("产品单价：")
                    tv4.text = translate("下单数量：")
                    nameValueTv.text = det.productServiceName
                    platValueTv.text = det.relationSystemName
                    // For example, orderPrice 2 with priceUnit "/月" gives "¥2.00/月". A null unit
                    // gives just "¥2.00".
                    priceValueTv.text = String.format(
                        "¥%.2f%s",
                        det.orderPrice,
                        det.priceUnit ?: ""
                    )
                    countValueTv.text = (det.productServiceCount ?: 0).toString()
                    noteTv.text = String.format(
                        translate("下单提示：")+"\n%s", det.payMsg ?: ""
                    )
                }
            }
            mBindingView.apply {
                tvProductName.text = det.productServiceName
                tvProductCount.text = String.format(
                    "x%d", det?.productServiceCount ?: 0
                )
                tvOriginalPrice.text = String.format(
                    "￥%.2f", det?.amount ?: 0.00
                )
                // For example, a coupon of 5.5 shows "-￥5.50". A null or zero coupon shows the
                // fixed "-￥0" without decimals.
                if (det?.couponAmount != null && det.couponAmount != 0.00) {
                    tvPreferentialPrice.text = String.format(
                        "-￥%.2f", det?.couponAmount ?: 0.00
                    )
                } else {
                    tvPreferentialPrice.text = "-￥0"
                }
                tvAmountPayable.text = String.format(
                    "￥%.2f", det?.orderAmount ?: 0.00
                )
                tvOrderNumber.text = det?.orderId
                tvCreateOrderTime.text = det?.orderCreateTime
                GlideUtils.showImage(
                    mContext, det?.productServiceCover, mBindingView.ivBrandLogo
                )
                tvPayWay.text = when (det?.payType) {
                    4 -> translate("支付宝支付")
                    5 -> translate("微信支付")
                    6 -> translate("钱包支付")
                    else -> ""
                }
            }
            // The pay-method panel is shown only for the pending statuses "1", "2" and "7", and
            // the stored payType is re-applied to its radio state.
            if (det?.orderStatus == "1" || det?.orderStatus == "2" || det?.orderStatus == "7") {
                mBindingView.payLl.visible()
                initPayType(det?.payType.toString())
            } else {
                mBindingView.payLl.gone()
            }
            when (det?.orderStatus) {
                // 待支付
                "1",
                "2",
                "7" -> {

                    // For payType 3 there is no pay button, so the cancel button takes the full
                    // width. closeOrder later resets that width to 110dp.
                    if (mDetBean?.payType == 3) {
                        mBindingView.stvConfirm.gone()
                        mBindingView.stvCancel.apply {
                            val params = layoutParams
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams = params
                        }
                    } else {
                        mBindingView.stvConfirm.visible()
                        // With a positive expireMinutes the button text is driven by the
                        // countdown. Otherwise it shows a plain pay-now label.
                        if ((det?.expireMinutes ?: 0) > 0) {
                            startOrderTimeDown()
                        } else {
                            mBindingView.stvConfirm.text = translate("立即支付")
                        }
                    }
                    mBindingView.apply {
                        tvOrderStatus.text = translate("待支付")
                        stvCancel.text = translate("取消订单")
                        tvPayTime.text = "--"
                        tvResolveProblem.text = translate("支付遇到问题？")
                        tvAmountName.text = translate("应付金额：")
                    }
                }
                // 已关闭
                "5",
                "6" -> {
                    // A closed order gets a filled theme-coloured confirm button with white text,
                    // used for reordering. The cancel button becomes a back action.
                    mBindingView.apply {
                        stvCancel.text = translate("返回")
                        stvConfirm.text = translate("重新下单")
                        tvPayTime.text = "--"
                        tvAmountName.text = translate("应付金额：")
                        tvOrderStatus.text = translate("已关闭")
                        tvResolveProblem.text = translate("支付遇到问题？")
                        stvConfirm.setTextColor(resources.getColor(R.color.white))
                        stvConfirm.shapeDrawableBuilder.apply {
                            strokeColor = mThemeColor
                            solidColor = mThemeColor
                            strokeSize = ConvertUtils.dp2px(0f)
                            intoBackground()
                        }
                    }
                }
                // 已完成
                "3" -> {
                    mBindingView.apply {
                        tvPayTime.text = det.payTime
                        tvOrderStatus.text = translate("已完成")
                        tvResolveProblem.text = translate("开票遇到问题？")
                        tvAmountName.text = translate("实付金额：")
                        stvCancel.text = translate("返回")
                    }
                    // The invoice button follows invoiceShowStatus, mirroring the branches in the
                    // stvConfirm click handler. Unsupported invoicing is shown with the disabled
                    // fill, and statuses 1 and 2 use the theme fill.
                    when (det.invoiceShowStatus) {
                        // 未开票：区分是否支持开票
                        0 -> {
                            if (det.invoiceFlag == 0) {
                                mBindingView.stvConfirm.text = translate("该订单不支持开票")
                                // 置灰
                                mBindingView.stvConfirm.shapeDrawableBuilder.apply {
                                    solidColor = Color.parseColor("#CDD4E1")
                                    strokeSize = 0
                                    strokeColor = Color.parseColor("#CDD4E1")
                                    intoBackground()
                                }
                            } else {
                                mBindingView.stvConfirm.text = translate("立即开票")
                            }
                        }
                        // 开票详情
                        1 -> {
                            mBindingView.stvConfirm.text = translate("开票详情")
                            mBindingView.stvConfirm.setTextColor(Color.WHITE)
                            mBindingView.stvConfirm.shapeDrawableBuilder.apply {
                                solidColor = mThemeColor
                                intoBackground()
                            }
                        }
                        // 发票详情
                        2 -> {
                            mBindingView.stvConfirm.text = translate("发票详情")
                            mBindingView.stvConfirm.setTextColor(Color.WHITE)
                            mBindingView.stvConfirm.shapeDrawableBuilder.apply {
                                solidColor = mThemeColor
                                intoBackground()
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Reads the "Id" extra written by startActivity in the companion and fetches the detail. If
     * the extra is missing, the request is made with an empty id.
     */
    override fun initData() {
        intent?.apply {
            mId = getStringExtra("Id")

            mViewModel.getOrderDet(mId.orEmpty()) { det, aiId ->
                initDet(det)
                if (!aiId.isNullOrEmpty() && !ChannelUtil.isOpenAi()) {
                    mBindingView.sllResolveProblem.visible()
                }
                mAiId = aiId
            }
        }
    }

    /**
     * Remaining time is the payment window minus the time since the order was created. For
     * example, expireMinutes 30 with creation 10 minutes ago gives 1,800,000 - 600,000 = 1,200,000
     * ms. If that value is zero or below, the order is closed at once.
     */
    private fun startOrderTimeDown() {
        if (mDetBean?.orderCreateTime == null) return
        val currentTimeMillis = System.currentTimeMillis()
        val lastTimeMills =
            DateUtil.getTimeMill(mDetBean?.orderCreateTime ?: "")
        val waitTime = (mDetBean?.expireMinutes ?: 0) * 60 * 1000 - (currentTimeMillis - lastTimeMills)
        if (waitTime > 0) {
            countDownTimer = object : CountDownTimer(waitTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole minutes and the leftover seconds. For example, 1,199,000 ms gives 1199
                    // s, shown as 19 minutes and 59 seconds.
                    val minuteLeft = millisUntilFinished / 1000 / 60
                    val secondLeft = millisUntilFinished / 1000 % 60
                    val time =
                        String.format("%d" + translate("分") + "%d" + translate("秒"), minuteLeft, secondLeft)
                    mBindingView.stvConfirm.text =
                        String.format(translate("%s后关闭，立即支付"), time)
                }

                override fun onFinish() {
                    orderPayTimeFinished()
                }
            }.start()
        } else {
            orderPayTimeFinished()
        }
    }

    /**
     * OrderManager.cancelCheckNotice decides whether the confirmation appears. When it reports
     * false, nothing happens here, and nothing at all happens if mContext is null.
     */
    private fun onCancelOrderPop() {
        mContext?.let {
            OrderManager.cancelCheckNotice(
                it,
                mDetBean?.orderId ?: "",
            ) { showDialog ->
                if (showDialog) {
                    //弹确认框
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            "",
                            translate("确认取消订单吗？"),
                            translate("取消订单"),
                            translate("再考虑下"),
                            null,
                            {
                                // The lambda is passed in the cancel-listener slot of asConfirm
                                // with a null confirm listener. So it runs from the button
                                // labelled with the cancel-order text, while the other button only
                                // dismisses. The result arrives through onOrderCancel.
                                mViewModel.orderCancel(mDetBean?.orderId ?: "")
                            },
                            false
                        )
                        .show()
                }
            }
        }

    }

    /**
     * Called when the countdown ends or when no time is left at start. It marks the order as
     * status "5" locally and disables the pay look.
     */
    fun orderPayTimeFinished() {
        countDownTimer?.cancel()
        mDetBean?.orderStatus = "5"
        mBindingView.stvCancel.text = translate("重新下单")
        mBindingView.stvConfirm.text = translate("支付超时订单已关闭")
        mBindingView.stvConfirm.shapeDrawableBuilder.apply {
            solidColor = Color.parseColor("#CDD4E1")
            strokeSize = 0
            strokeColor = Color.parseColor("#CDD4E1")
            intoBackground()
        }
        mBindingView.tvOrderStatus.text = translate("已关闭")

        // These listeners replace the ones from initClick. After expiry the cancel button reorders
        // and the confirm button only repeats the timeout toast.
        mBindingView.stvCancel.setOnClickListener {
            goDet()
            finish()
        }
        mBindingView.stvConfirm.setOnClickListener {
            ToastUtils.showShort(translate("支付超时订单已关闭"))
        }
        // Other screens learn of the closed order through this event. No server cancel request is
        // sent here.
        EventBus.getDefault().post(CancelOrder())
    }

    /**
     * The timer is cancelled first so a stale tick or onFinish cannot overwrite the paid state.
     * The method then posts PaySuccess and fetches the detail again, so initDet redraws with the
     * server's new status.
     */
    fun onPaymentSuccess() {
        countDownTimer?.cancel()
        EventBus.getDefault().post(PaySuccess())

        mViewModel.getOrderDet(mId ?: "") { det, aiId ->
            initDet(det)
            if (!aiId.isNullOrEmpty() && !ChannelUtil.isOpenAi()) {
                mBindingView.sllResolveProblem.visible()
            }
            this.mAiId = aiId
        }
    }

    /**
     * Runs after a successful server cancel. Setting status "5" makes the existing initClick
     * handlers treat the cancel button as back and the confirm button as reorder.
     */
    private fun closeOrder() {
        countDownTimer?.cancel()
        mDetBean?.orderStatus = "5"
        // The width is reset to 110dp to undo the full-width layout used for payType 3, because
        // the confirm button is shown again below.
        mBindingView.stvCancel.apply {
            val params = layoutParams
            params.width = ConvertUtils.dp2px(110f)
            layoutParams = params
            text = translate("返回")
        }
        mBindingView.stvConfirm.visible()
        mBindingView.stvConfirm.text = translate("重新下单")

        mBindingView.tvOrderStatus.text = translate("已关闭")
        EventBus.getDefault().post(CancelOrder())
    }

    /**
     * Updated on every onResume from the charge-permission check and read only by
     * showChargeTipPop.
     */
    private var hasChargePermission = false
    /**
     * Shown when wallet payment reports err 1. With permission, the "charge" notice opens the
     * account page. Without it, a notice with an empty type opens and its action does nothing.
     */
    fun showChargeTipPop() {
        if (hasChargePermission)
            BalanceNoticePopupView.show(mContext, "charge") {
                AccountManageActivity.startActivity(mContext)
            }
        else
            BalanceNoticePopupView.show(mContext, "") {

            }
    }

    /**
     * Runs on every resume, so returning from the account page after a top-up refreshes both the
     * permission and the displayed balance.
     */
    override fun onResume() {
        super.onResume()
        //查询基本信息
        WalletManager.getChargePaymentAuth { hasAuth, hasPayAuth ->
            hasChargePermission = hasAuth
            // The wallet option and its divider are shown only when the wallet exists. When
            // hasPayAuth is false, their visibility is left untouched.
            if (hasPayAuth) {
                WalletManager.getWalletDet { detBean ->
                    val created = detBean?.created == true
                    mBindingView.walletPt.visibleIf(created)
                    mBindingView.walletDiv.visibleIf(created)
                    if (created) {
                        mBindingView.walletPt.setAvailableStr(
                            translate("钱包支付") + "（${translate("可用余额")}：¥${
                                String.format(
                                    "%s",
                                    detBean?.availableBalance ?: ""
                                )
                            }）"
                        )
                    }
                }
            }
        }
    }


    /**
     * Stops the countdown before teardown so onTick and onFinish never run against a destroyed
     * activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * A null prepare result does nothing. Fields are passed to Payment.wxPay in the order it
     * expects, and success leads to onPaymentSuccess.
     */
    private fun initWxPayment(wxPrepareBean: WxPrepareBean?) {
        if (wxPrepareBean != null) {
            Payment.wxPay(
                wxPrepareBean.partnerId,
                wxPrepareBean.prepayId,
                wxPrepareBean.nonceStr,
                wxPrepareBean.timeStamp,
                wxPrepareBean.paySign,
                object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        if (!result.isSuccess()) {
                            // Only code "-101" produces a message, the not-installed hint. Every
                            // other failure code is silent.
                            if (result.code == "-101") {
                                showToast(translate("调用微信支付失败 请确认是否安装微信应用"))
                            }
                        } else {
                            onPaymentSuccess()
                        }
                    }
                })
        }
    }

    /**
     * Hands the server-signed order string to Payment.aliPay. Success and failure are handled the
     * same way as in initWxPayment.
     */
    private fun initAliPayment(orderInfo: String?) {
        if (orderInfo != null) {
            Payment.aliPay(this, orderInfo, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    if (!result.isSuccess()) {
                        if (result.code == "-101") {
                            showToast(translate("调用支付宝支付失败 请确认是否安装支付宝应用"))
                        }
                    } else {
                        onPaymentSuccess()
                    }
                }
            })
        }
    }

    /**
     * The extra key "Id" must match the key read in initData. A null context means no activity is
     * started.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, EProductOrderActivity::class.java)
            intent.putExtra("Id", id)
            context?.startActivity(intent)
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
    /**
     * 将订单明细转换为带样式的文本，名称部分显示为半透明黑色。
     *
     * @param order 订单明细对象
     */
    fun bindOrderDetailToTextView(order: LLMPayeeOrderDetailVO): SpannableString {
        val targetName = order.targetName ?: "未知"
        // Price and quantity go through BigDecimal.toPlainString so they are written without
        // exponent notation. A null value becomes "0".
        val price =
            order.price?.let { BigDecimal(it).toPlainString() } ?: "0"
        val showQuantity =
            order.showQuantity?.let { BigDecimal(it).toPlainString() } ?: "0"
        val unit = String.format("%s/%s", translate("元"), translate("百万Token"))
        val fullText =
            targetName + "：" + "\n" + price + " " + unit + "  " + showQuantity + translate("百万Token")
        val spannableString =
            SpannableString(fullText)
        // 获取透明度为0.5的黑色
        val transparentBlack = adjustAlpha(Color.BLACK, 0.5f)
        // The span covers the name plus the colon that follows it. For example, a targetName of
        // "A" gives the text "A：\n…", and the range [0, 2) tints exactly "A：".
        spannableString.setSpan(
            ForegroundColorSpan(transparentBlack), 0, targetName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Scales only the alpha channel and keeps the red, green and blue values.
     */
    private fun adjustAlpha(color: Int, factor: Float): Int {
        // The result is truncated toward zero. For example, black has alpha 255, and 255 × 0.5 =
        // 127.5 becomes 127.
        val alpha = (Color.alpha(color) * factor).toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }
}
