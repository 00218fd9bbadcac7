/*
 * Shows one order's details and drives its payment, cancellation, invoicing and reorder actions.
 * The order number comes in as the "id" extra. initView wires the listeners and reads mOrderNo,
 * and initData fetches the detail. The detail observer stores the result in mJmOrderDetail,
 * renders it through initUI and requests a recommendation that addJmRecommend draws. Both bottom
 * buttons branch on mJmOrderDetail.orderStatus at click time, so closeOrder and
 * orderPayTimeFinished, which overwrite that field, also change what later taps do. Wallet, Alipay
 * and WeChat payments all finish in onPaymentSuccess, which posts PaySuccess and reloads the
 * detail.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.makeramen.roundedimageview.RoundedImageView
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
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.ServiceRecommend
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.databinding.ActivityNewJmOrderDetailBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.mine.model.NewJmOrderDetailViewModel
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.SceneBeautyDetActivity
import com.galmero.weihai.service.ServiceDetActivity
import com.galmero.weihai.utils.ChannelUtil
import com.galmero.weihai.utils.ClipboardUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.widget.pop.BalanceNoticePopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewJmOrderDetailActivity :
    BaseVMActivity<ActivityNewJmOrderDetailBinding, NewJmOrderDetailViewModel>() {

    /**
     * Latest detail delivered by the view model, null until the first response; every !! in the
     * click handlers requires it to have arrived before the tap.
     */
    private var mJmOrderDetail: JmOderDetBean? = null
    /**
     * Created only by startOrderTimeDown, and cancelled on payment success, local close, timeout
     * and destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Refreshed on each onResume from WalletManager; it decides which balance popup
     * showChargeTipPop opens.
     */
    private var hasChargePermission: Boolean = false
    /**
     * Read once when the activity is constructed; initColorState and initUI use it to paint the
     * buttons.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Built lazily on the first cancel tap and reused for later taps.
     */
    private var mCancelPop: ConfirmPopupView? = null
    /**
     * Order number from the launching intent, used for every detail fetch and for opening invoice
     * creation; the copy button uses the detail's own orderNo instead.
     */
    private var mOrderNo: String? = null

    override fun initView() {
        // initClick runs before any detail exists, so it only preselects an option visually;
        // initUI later reapplies the detail's payType.
        initClick()
        initImmersionBar()
        initColorState()
        mBindingView.ivBack.setOnClickListener { this.onBackPressed() }
        // initData, onInvoiceApplySuccess and onPaymentSuccess all use this with !!, so a launch
        // without the "id" extra throws there.
        mOrderNo = intent.getStringExtra("id")
        mBindingView.tvCopy.setOnClickListener {
            ClipboardUtils.copyText(mJmOrderDetail!!.orderNo)
            ToastUtils.showShort(translate("复制成功"))
        }

        // The product row opens one of two detail screens depending on whether productTypeStr
        // equals a fixed label; the status "5" confirm branch and the timeout handler use the same
        // split.
        mBindingView.llJmDesc.setOnClickListener {
            if (mJmOrderDetail!!.productTypeStr == "境美服务") {
                SceneBeautyDetActivity.startActivity(mContext, mJmOrderDetail!!.serviceId)
            } else {
                ServiceDetActivity.startActivity(mContext, mJmOrderDetail!!.serviceId)
            }
        }
        // Statuses "1", "2" and "7" ask for cancel confirmation, "3" and "5" just close the
        // screen, and any other status does nothing; orderPayTimeFinished later replaces this
        // whole listener.
        mBindingView.stvCancel.setOnClickListener {
            when (mJmOrderDetail!!.orderStatus) {
                "1", "2" -> {
                    onCancelOrderPop()
                }

                "3", "5" -> {
                    finish()
                }

                "7" -> {
                    onCancelOrderPop()
                }

            }
        }
        mBindingView.rlResolveProblem.setOnClickListener {
            // Acts only when the view model already holds an agent id; the same value decides in
            // initObserver whether this row is shown at all.
            mViewModel.onAiId().value?.let {
                val intent = Intent(this@NewJmOrderDetailActivity, NewAiChatActivity::class.java)
                intent.putExtra("agentId", it)
                intent.putExtra("agentName", "")
                intent.putExtra("type", "activity")
                startActivity(intent)
            }
        }
        // For statuses "1", "2" and "7" the payment route follows payType, which initPayType
        // changes as the user picks an option. "4" requests Alipay prepay data and "5" requests
        // WeChat prepay data. "6" pays from the wallet directly, and any other payType does
        // nothing. Status "3" routes to invoicing, and "5" reorders.
        mBindingView.stvConfirm.setOnClickListener {
            when (mJmOrderDetail!!.orderStatus) {
                "1", "2" -> {
                    when (mJmOrderDetail!!.payType) {
                        "4" -> {
                            mViewModel.getAliPreparePayInfo(mJmOrderDetail!!.orderNo)
                        }

                        "5" -> {
                            mViewModel.getWxPreparePayInfo(mJmOrderDetail!!.orderNo)
                        }

                        "6" -> {
                            // Callback code 0 is handled as success and reloads the order, code 1
                            // opens the balance notice popup, and other codes are ignored.
                            WalletManager.walletPay(mJmOrderDetail!!.orderNo) {
                                when (it) {
                                    0 -> onPaymentSuccess()
                                    1 -> showChargeTipPop()
                                    else -> {}
                                }
                            }
                        }
                    }
                }

                "3" -> {
                    // invoiceShowStatus 0 with invoiceFlag 0 only shows a toast, and 0 with any
                    // other flag opens invoice creation for unInvoiceAmount. Statuses 1 and 2 both
                    // open the invoice details, and other values do nothing.
                    when (mJmOrderDetail!!.invoiceShowStatus) {
                        //不显示
                        0 -> {
                            when (mJmOrderDetail!!.invoiceFlag) {
                                //不可以
                                0 -> {
                                    ToastUtils.showShort(translate("该订单不支持开票"))
                                }
                                //可以
                                else -> {
                                    MakeInvoiceActivity.startActivity(
                                        this, mOrderNo!!,
                                        mJmOrderDetail!!.unInvoiceAmount
                                    )
                                }
                            }
                        }
                        //可申请开票
                        1 -> {
                            // Requires invoiceId to be non-null and convertible to Int whenever
                            // invoiceShowStatus is 1 or 2.
                            InvoiceDetailActivity.startActivity(
                                this,
                                mJmOrderDetail!!.invoiceId!!.toInt()
                            )
                        }
                        //已开票
                        2 -> {
                            InvoiceDetailActivity.startActivity(
                                this,
                                mJmOrderDetail!!.invoiceId!!.toInt()
                            )
                        }
                    }
                }

                "5" -> {
                    // Reorder opens the service page matching the product type and then closes
                    // this screen.
                    if (mJmOrderDetail!!.productTypeStr == "境美服务") {
                        SceneBeautyDetActivity.startActivity(mContext, mJmOrderDetail!!.serviceId)
                    } else {
                        ServiceDetActivity.startActivity(mContext, mJmOrderDetail!!.serviceId)
                    }
                    this.finish()
                }

                "7" -> {
                    // Same payment dispatch as statuses "1" and "2".
                    when (mJmOrderDetail!!.payType) {
                        "4" -> {
                            mViewModel.getAliPreparePayInfo(mJmOrderDetail!!.orderNo)
                        }

                        "5" -> {
                            mViewModel.getWxPreparePayInfo(mJmOrderDetail!!.orderNo)
                        }

                        "6" -> {
                            WalletManager.walletPay(mJmOrderDetail!!.orderNo) {
                                when (it) {
                                    0 -> onPaymentSuccess()
                                    1 -> showChargeTipPop()
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }

        // Static labels are set last; the per-state texts come from initUI once the detail
        // arrives.
        initTranslate()
    }

    /**
     * Sets the fixed labels through translate so they follow the current language; no detail data
     * is needed here.
     */
    private fun initTranslate() {
        mBindingView.run {
            tvTitle.text = translate("订单详情")
            usedTv.text = translate("已使用")
            // The used-count suffix ends with a full-width comma, so the used and remaining counts
            // read as one phrase.
            usedTimesTv.text = translate("次") + "，"
            lastTv.text = translate("剩余")
            lastTimesTv.text = translate("次")
            tv1.text = translate("订单编号：")
            tv2.text = translate("订单状态：")
            tv3.text = translate("支付方式：")
            tv4.text = translate("下单时间：")
            tv5.text = translate("支付时间：")
            payTypeTv.text = translate("支付方式")
            tvCopy.text = translate("复制")
            this.personSubTv.text = translate("请准确填写联系电话信息，便于客服联系您")
            this.personTv.text = translate("个人信息")
            this.timeTv.text = translate("预约首次上门时间")
            this.remarkTitleTv.text = translate("备注") + "："
            this.guessTv.text = translate("猜你感兴趣")
        }
    }        // 设置主题色
    /**
     * Paints the cancel button's 1dp outline and the confirm button's fill with the theme color;
     * initUI and orderPayTimeFinished repaint the confirm button for some states.
     */
    private fun initColorState() {
        mBindingView.run {
            tvCopy.setTextColor(mThemeColor)
            stvCancel.setTextColor(mThemeColor)
            stvCancel.shapeDrawableBuilder.setStrokeColor(mThemeColor).setStrokeSize(
                DisplayUtil.dpToPx(1)
            ).intoBackground()
            stvConfirm.shapeDrawableBuilder.setSolidColor(
                mThemeColor
            ).intoBackground()
            tvResolveProblem.setTextColor(mThemeColor)
        }
    }

    private fun initClick() {
        // Alipay is highlighted before any detail loads; the detail's payType is untouched until
        // initPayType runs.
        mBindingView.zfbPt.isSelected = true
        mBindingView.weChatPt.setOnClickListener { initPayType("5") }
        mBindingView.zfbPt.setOnClickListener { initPayType("4") }
        mBindingView.walletPt.setOnClickListener { initPayType("6") }
    }

    /**
     * Keeps the three options mutually exclusive and stores the choice in the detail's payType,
     * which the confirm handler reads. For example, "6" selects only walletPt; an empty or unknown
     * type deselects all three.
     */
    private fun initPayType(type: String) {
        // Before the detail loads, only the highlighted option changes.
        mJmOrderDetail?.payType = type
        mBindingView.run {
            weChatPt.isSelected = type == "5"
            zfbPt.isSelected = type == "4"
            walletPt.isSelected = type == "6"
        }
    }

    // 开启倒计时
    private fun startOrderTimeDown() {
        // The remaining time is the window length minus the time elapsed since orderTime. For
        // example, expireMinutes 15 gives 900000 ms; if the order was placed 4 minutes ago, 900000
        // - 240000 = 660000 ms remain.
        val currentTime = System.currentTimeMillis()
        val startTime = DateUtil.getTimeMill(mJmOrderDetail!!.orderTime)

        val duration = (mJmOrderDetail!!.expireMinutes * 60 * 1000) - (currentTime - startTime)

        // If the window has already passed, the order is closed at once and no timer is created.
        if (duration > 0) {
            countDownTimer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates. For example, 125999 ms gives 125 s, which shows
                    // as 2 minutes and 5 seconds; 660000 ms shows as 11 minutes and 0 seconds.
                    val seconds = millisUntilFinished / 1000
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60
                    val timeString = String.format(
                        "%d" + translate("分") + "%d" + translate("秒"),
                        minutes, remainingSeconds
                    )
                    mBindingView.stvConfirm.setText(
                        String.format(
                            translate("%s后关闭，立即支付"),
                            timeString
                        )
                    )
                }

                // When the countdown runs out, the order is closed locally and the timer is not
                // restarted.
                override fun onFinish() {
                    orderPayTimeFinished()
                }
            }.start()
        } else {
            // 直接触发时间到逻辑
            orderPayTimeFinished()
        }
    }

    private fun onCancelOrderPop() {
        if (mCancelPop == null) {
            // XPopup's asConfirm takes the title, content, cancel text, confirm text, confirm
            // listener, cancel listener and hide-cancel flag. The order is therefore cancelled
            // from the button labelled with the cancel-order text, while the other button only
            // dismisses. The lambda reads mJmOrderDetail at tap time, and the result arrives
            // through onOrderCanceled.
            mCancelPop = XPopup.Builder(this)
                .asConfirm("",
                    translate("确认取消订单吗？"),
                    translate("取消订单"),
                    translate("再考虑下"),
                    null,
                    {
                        mViewModel.orderCancel(mJmOrderDetail!!.orderNo)
                    },
                    false)
        }
        mCancelPop?.show()
    }

    override fun initImmersionBar() {
        with(ImmersionBar.with(this)) {
            fitsSystemWindows(false) // Top not overlapping
            transparentStatusBar()  // Transparent status bar
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(false)
            keyboardEnable(true, getKeyboardMode()) // Keep the keyboard from pushing the layout up
        }.init()
    }

    override fun initObserver() {
        // Fires on every detail delivery, including reloads after payment or invoicing, so initUI
        // re-renders and the recommendation is fetched again; serviceId must convert to Int.
        mViewModel.onJmOrderDetail().observe(this) {
            this.mJmOrderDetail = it
            this.initUI(it)
            mViewModel.getJmRecommend(mJmOrderDetail!!.serviceId.toInt())
        }
        mViewModel.onAiId().observe(this) {
            // The row is shown only for a non-empty id when ChannelUtil.isOpenAi() is false, and
            // nothing hides it again.
            if (!it.isNullOrEmpty() && !ChannelUtil.isOpenAi()) {
                mBindingView.sllResolveProblem.visible()
            }
        }
        mViewModel.onOrderCanceled().observe(this) {
            // Non-success results are ignored; on success the screen switches to the closed state
            // locally rather than reloading the detail.
            if (it is ResultState.Success) {
                ToastUtils.showShort(translate("已取消"))
                closeOrder()
            }
        }
        //微信预支付信息
        mViewModel.onWxPreparePayInfo().observe(
            this
        ) {
            // Only a success result starts the WeChat SDK call; other states are ignored.
            if (it is ResultState.Success) {
                initWxPayment(it.data)
            }
        }

        //支付宝预支付信息
        mViewModel.onAliPreparePayInfo().observe(
            this
        ) {
            // Only a success result hands the order string to the Alipay SDK.
            if (it is ResultState.Success) {
                initAliPayment(it.data)
            }
        }

        mViewModel.onServiceRecommendInfo().observe(
            this
        ){
            // A null result keeps whatever recommendation is already shown.
            it?.let {
                addJmRecommend(it)
            }
        }
    }

    /**
     * Rendering depends on pricingType, where 3 shows the unit price per ㎡ and the area, and any
     * other value shows the content and quantity. The payment section appears only for statuses
     * "1", "2" and "7". The bottom buttons are then set per status.
     */
    private fun initUI(jmOderDetBean: JmOderDetBean) {
        GlideUtils.showImage(this, jmOderDetBean.jmServiceCover, mBindingView.ivBrandLogo)
        mBindingView.tvProductName.text = jmOderDetBean.serviceName
        if (jmOderDetBean.pricingType == 3) {
            mBindingView.tvProductCount.gone()
            mBindingView.tvProductArea.visible()
            mBindingView.tvProductDetail.setText(
                "${translate("服务单价")}：${jmOderDetBean.price}${
                    translate(
                        "元"
                    )
                }/㎡"
            )
            // area must be non-null whenever pricingType is 3.
            mBindingView.tvProductArea.text =
                "${translate("服务面积")}：${jmOderDetBean.area!!.toInt()}㎡"
        } else {
            mBindingView.tvProductArea.gone()
            mBindingView.tvProductCount.visible()
            mBindingView.tvProductDetail.text = jmOderDetBean.serviceContent
            mBindingView.tvProductCount.text = "x${jmOderDetBean.quantity}"
        }
        // The status branch below overwrites this label for statuses "1", "2", "3", "5" and "7",
        // so it stands only for other statuses.
        if (jmOderDetBean.orderStatus == "3") {
            mBindingView.tvAmountName.text = translate("实付金额：")
        } else {
            mBindingView.tvAmountName.text = translate("应付金额：")
        }
        mBindingView.tvUsedCount.text = jmOderDetBean.alreadyServiceNumber.toString()
        // Remaining equals needed minus used. For example, 5 needed and 2 used shows 2 used and 3
        // remaining.
        mBindingView.tvUnUseCount.text =
            (jmOderDetBean.needServiceNumber - jmOderDetBean.alreadyServiceNumber).toString()
        mBindingView.tvAmountPayable.text = "￥${jmOderDetBean.actualAmount}"
        mBindingView.tvOrderNumber.text = jmOderDetBean.orderNo
        mBindingView.tvCreateOrderTime.text = jmOderDetBean.orderTime
        mBindingView.tvNameAndPhone.text = jmOderDetBean.userName + " " + jmOderDetBean.userMobile
        mBindingView.tvAddress.text = jmOderDetBean.address
        mBindingView.tvApplyTime.text = jmOderDetBean.firstVisitTime
        mBindingView.tvRemark.text = jmOderDetBean.remark ?: ""
        mBindingView.tvPayWay.text = jmOderDetBean.prepayTypeStr
        // 支付方式区域只在待支付状态下显示
        if (jmOderDetBean.orderStatus != "1" && jmOderDetBean.orderStatus != "2" && jmOderDetBean.orderStatus != "7") {
            mBindingView.payLl.gone()
        } else {
            mBindingView.payLl.visible()
            // Reapplies the detail's own payType to the options; a null payType becomes "", which
            // clears all three.
            initPayType(mJmOrderDetail?.payType ?: "")
        }
        when (jmOderDetBean.orderStatus) {
            "1", "2", "7" -> {
                // payType "3" hides the confirm button and stretches cancel to full width, so no
                // countdown starts; closeOrder later restores the width to 110dp.
                if (jmOderDetBean.payType == "3") {
                    mBindingView.stvConfirm.gone()
                    val layoutParams = mBindingView.stvCancel.layoutParams
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    mBindingView.stvCancel.layoutParams = layoutParams
                } else {
                    mBindingView.stvConfirm.visible()
                    // The countdown runs only for a positive expireMinutes; otherwise the button
                    // shows a fixed pay label.
                    if (jmOderDetBean.expireMinutes > 0) {
                        // 开启倒计时
                        startOrderTimeDown()
                    } else {
                        mBindingView.stvConfirm.setText(translate("立即支付"))
                    }
                }
                mBindingView.tvOrderStatus.text = translate("待支付")
                mBindingView.tvPayTime.text = "--"
                mBindingView.tvResolveProblem.text = translate("支付遇到问题？")
                mBindingView.tvAmountName.text = translate("应付金额：")
            }

            "3" -> {
                mBindingView.tvPayTime.text = jmOderDetBean.payTime
                mBindingView.tvOrderStatus.text = translate("已完成")
                mBindingView.tvResolveProblem.text = translate("开票遇到问题？")
                mBindingView.tvAmountName.text = translate("实付金额：")
                // These labels mirror the confirm click branches for status "3". The unsupported
                // case gets a grey fill and no stroke, and statuses 1 and 2 both get white text on
                // the theme color.
                when (jmOderDetBean.invoiceShowStatus) {
                    //不显示
                    0 -> {
                        when (jmOderDetBean.invoiceFlag) {
                            //不可以
                            0 -> {
                                mBindingView.stvCancel.text = translate("返回")
                                mBindingView.stvConfirm.text = translate("该订单不支持开票")
                                mBindingView.stvConfirm.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CDD4E1"))
                                    .setStrokeSize(0).setStrokeColor(Color.parseColor("#CDD4E1"))
                                    .intoBackground()
                            }
                            //可以
                            else -> {
                                mBindingView.stvCancel.text = translate("返回")
                                mBindingView.stvConfirm.text = translate("立即开票")
                            }
                        }
                    }
                    //可申请开票
                    1 -> {
                        mBindingView.stvCancel.text = translate("返回")
                        mBindingView.stvConfirm.text = translate("开票详情")
                        mBindingView.stvConfirm.setTextColor(Color.WHITE)
                        mBindingView.stvConfirm.shapeDrawableBuilder
                            .setSolidColor(mThemeColor).intoBackground()
                    }
                    //已开票
                    2 -> {
                        mBindingView.stvCancel.text = translate("返回")
                        mBindingView.stvConfirm.text = translate("开票详情")
                        mBindingView.stvConfirm.setTextColor(Color.WHITE)
                        mBindingView.stvConfirm.shapeDrawableBuilder
                            .setSolidColor(mThemeColor).intoBackground()
                    }
                }
            }

            "5" -> {
                // The closed state shows a reorder button with white text, theme-colored fill and
                // a zero-width stroke.
                mBindingView.stvCancel.text = translate("返回")
                mBindingView.stvConfirm.text = translate("重新下单")
                mBindingView.tvPayTime.text = "--"
                mBindingView.tvAmountName.text = translate("应付金额：")
                mBindingView.tvOrderStatus.text = translate("已关闭")
                mBindingView.tvResolveProblem.text = translate("支付遇到问题？")

                mBindingView.stvConfirm.setTextColor(resources.getColor(R.color.white))
                mBindingView.stvConfirm.shapeDrawableBuilder
                    .setStrokeColor(mThemeColor)
                    .setSolidColor(mThemeColor)
                    .setStrokeSize(ConvertUtils.dp2px(0f))
                    .intoBackground()
            }
        }
    }

    /**
     * 添加推荐服务
     *
     */
    private fun addJmRecommend(serviceRecommend: ServiceRecommend) {
        // Clearing the container first makes each reload replace the single recommendation item
        // instead of appending another.
        mBindingView.llInterested.removeAllViews()
        val addView = LayoutInflater.from(this@NewJmOrderDetailActivity)
            .inflate(R.layout.layout_service_product_item, mBindingView.llInterested, false).apply {
                val iv = findViewById<RoundedImageView>(R.id.iv)
                val titleTv = findViewById<TextView>(R.id.titleTv)
                val flexboxLayout = findViewById<FlexboxLayout>(R.id.group)
                val priceTv = findViewById<TextView>(R.id.priceTv)
                titleTv.text = serviceRecommend.serviceName
                // Area-priced services get a fixed label. Otherwise minAmount is shown, with a
                // "from" suffix only in Chinese. For example, minAmount 99 gives "¥ 99" plus the
                // suffix.
                priceTv.text =
                    if (serviceRecommend.isAreaPrice == 1) translate("面积定价")
                    else if (LanguageManager.isChinese()) String.format("¥ %s" + translate("起"), serviceRecommend.minAmount)
                    else String.format("¥ %s", serviceRecommend.minAmount)
                GlideUtils.showImage(
                    this@NewJmOrderDetailActivity,
                    serviceRecommend.cover,
                    iv
                )
                flexboxLayout.removeAllViews() // 清理旧标签
                //添加
                serviceRecommend.tags.forEach { tag ->
                    val actionTextView = TextView(flexboxLayout.context).apply {
                        text = tag
                        setPadding(
                            DisplayUtil.dpToPx(6),
                            DisplayUtil.dpToPx(4),
                            DisplayUtil.dpToPx(6),
                            DisplayUtil.dpToPx(4)
                        )
                        background = context.getDrawable(R.drawable.shape_tag_bg)
                        setTextColor(context.getColor(R.color.yellow_C97D12))
                        textSize = 12f
                        layoutParams = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, DisplayUtil.dpToPx(4), DisplayUtil.dpToPx(10))
                        }
                    }
                    flexboxLayout.addView(actionTextView)
                }
            }
        mBindingView.llInterested.addView(addView)
        // The listener sits on the container, not the item, and always opens
        // SceneBeautyDetActivity with the recommendation id, whatever the product type.
        mBindingView.llInterested.setOnClickListener {
            SceneBeautyDetActivity.startActivity(mContext, serviceRecommend.id.toString())
        }
    }

    /**
     * Runs after a successful cancel. It stops the timer and sets status "5", so the existing
     * listeners now finish on cancel and reorder on confirm. It also restores the cancel width,
     * undoing the full-width layout used for payType "3". CancelOrder is posted for other
     * subscribers.
     */
    private fun closeOrder() {
        countDownTimer?.cancel()
        mJmOrderDetail!!.orderStatus = "5"
        val layoutParams = mBindingView.stvCancel.layoutParams
        layoutParams.width = ConvertUtils.dp2px(110f)
        mBindingView.stvCancel.layoutParams = layoutParams
        mBindingView.stvCancel.text = translate("返回")
        mBindingView.stvConfirm.visible()
        mBindingView.stvConfirm.text = translate("重新下单")
        mBindingView.tvOrderStatus.text = translate("已关闭")
        EventBus.getDefault().post(CancelOrder())
    }


    /**
     * Runs on timeout. Unlike closeOrder, it replaces both listeners: cancel now reorders and
     * closes the screen, and confirm only shows a toast. Status "5" is set for consistency.
     */
    internal fun orderPayTimeFinished() {
        // Reached from onFinish or directly when the window had already passed, so the timer may
        // be null.
        countDownTimer?.run {
            cancel()
        }
        mJmOrderDetail!!.orderStatus = "5"
        mBindingView.stvCancel.text = translate("重新下单")
        mBindingView.stvConfirm.text = translate("支付超时订单已关闭")
        mBindingView.stvConfirm.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CDD4E1"))
            .setStrokeSize(0).setStrokeColor(Color.parseColor("#CDD4E1")).intoBackground()
        mBindingView.tvOrderStatus.text = translate("已关闭")

        mBindingView.stvCancel.setOnClickListener {
            if (mJmOrderDetail!!.productTypeStr == "境美服务") {
                SceneBeautyDetActivity.startActivity(mContext, mJmOrderDetail!!.serviceId)
            } else {
                ServiceDetActivity.startActivity(mContext, mJmOrderDetail!!.serviceId)
            }
            this.finish()
        }
        mBindingView.stvConfirm.setOnClickListener {
            ToastUtils.showShort(translate("支付超时订单已关闭"))
        }
        EventBus.getDefault().post(CancelOrder())
    }


    /**
     * A null order string does nothing. A failure with code "-101" shows the app-not-installed
     * toast, other failures are silent, and success goes through onPaymentSuccess.
     */
    private fun initAliPayment(orderInfo: String?) {
        orderInfo?.let {
            Payment.aliPay(this, it, object : OnPaymentResult {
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

    private fun initWxPayment(data: WxPrepareBean?) {
        data?.let {
            // The five prepay fields are passed to Payment.wxPay in this order; result handling
            // matches the Alipay path.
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
                }
            )
        }
    }

    /**
     * Delivered on the main thread; reloading picks up the new invoice fields so the confirm
     * button switches to invoice details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceApplySuccess(invoiceApplySuccess: InvoiceApplySuccess) {
        mViewModel.getJmOrderDet(mOrderNo!!)
    }

    /**
     * Shared success path for all three payment methods. The countdown is stopped before the
     * reload so it cannot close an order that has just been paid.
     */
    fun onPaymentSuccess() {
        countDownTimer?.cancel()
        EventBus.getDefault().post(PaySuccess())
        mViewModel.getJmOrderDet(mOrderNo!!)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, NewJmOrderDetailActivity::class.java)
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    override fun initData() {
        // First fetch of the detail, using the number read in initView.
        mViewModel.getJmOrderDet(mOrderNo!!)
    }

    /**
     * With charge permission, confirming the popup opens account management; without it, the same
     * popup opens with an empty type and a no-op callback.
     */
    internal fun showChargeTipPop() {
        if (hasChargePermission) {
            BalanceNoticePopupView.show(mContext, "charge") {
                AccountManageActivity.startActivity(mContext)
            }
        } else {
            BalanceNoticePopupView.show(mContext, "") {
            }
        }
    }

    override fun onDestroy() {
        try {
            // Stops the countdown so that onTick and onFinish do not touch the views after the
            // activity is destroyed.
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the wallet option and balance reflect changes made on
        // other screens. The option is shown only when the wallet exists and is created; if
        // isHasWallet is false, its visibility stays as it was.
        WalletManager.getChargePaymentAuth { hasPermission, isHasWallet ->
            hasChargePermission = hasPermission
            if (isHasWallet) {
                WalletManager.getWalletDet { walletDetBean ->
                    val walletCreated = walletDetBean != null && walletDetBean.created
                    mBindingView.walletPt.visibleIf(walletCreated)
                    mBindingView.walletDiv.visibleIf(walletCreated)
                    if (walletCreated) {
                        // The label is the wallet text followed by the balance in full-width
                        // brackets. For example, availableBalance 12.5 ends with "¥12.5）".
                        mBindingView.walletPt.setAvailableStr(
                            translate("钱包支付") + String.format(
                                "（" + translate("可用余额") + "：¥%s）",
                                walletDetBean?.availableBalance ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
    override fun isRegisterEvent(): Boolean = true
}
