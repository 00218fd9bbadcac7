/*
 * Runs the course checkout screen: it reads the course id, price, name, charge type and product id
 * from the launching Intent, adds an order form to the page, asks the view model for an initial
 * coupon, and recalculates totals through BillCreateManager whenever the coupon selection changes.
 * Submitting checks the phone number, recalculates, then creates the order. The creation result
 * either opens the order detail right away for free orders or starts WeChat, Alipay or wallet
 * payment, chosen by mPayType. mCouponList, mCalculateBean and mPayType all feed
 * initCreateBillBean, so every calculate and create request reflects the current selection.
 * onResume refreshes wallet availability and picks the default payment method only once.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.util.Log

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CouponAvailablePassBean
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.coupon.CouponAvailableListActivity
import com.galmero.weihai.databinding.ActivityPurchaseBinding
import com.galmero.weihai.databinding.LayoutBillViewBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CouponSelectedListEvent
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.mine.manager.OrderManager
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.view.BillCreateManager
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.PurchaseViewModel
import com.galmero.weihai.widget.pop.BalanceNoticePopupView

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmStatic

/**
 * @description 购买课程
 */
class PurchaseActivity : BaseVMActivity<ActivityPurchaseBinding, PurchaseViewModel>() {

    /**
     * Id of the last created order, set in initAwaitBill and used by the cancel confirmation.
     */
    private var mOrderId: String? = null
    private var mCancelPop: ConfirmPopupView? = null
    private var mCountJob: Job? = null
    /**
     * Price string from the "source" extra; it is shown as the subtotal and used as the order
     * amount until a calculation result exists.
     */
    private var mCount: String? = null
    private var mChargeType: String? = null
    private var mId: String? = null
    private var mCourseName: String? = null
    private var mServiceId: String? = null
    /**
     * Selected payment method: 0 is WeChat, 1 is Alipay and 2 is wallet, matching initPayType,
     * initFinalPayType and initAwaitBill.
     */
    private var mPayType: Int = 1
    var mBillViewBinding: LayoutBillViewBinding? = null
    /**
     * Lets only the first wallet-status callback in onResume choose a default payment method, so
     * later resumes keep the user's own choice.
     */
    var isFirst: Boolean = true
    /**
     * Currently selected coupons; sent as couponNos and handed to the coupon picker as its
     * preselection.
     */
    private var mCouponList: List<CouponItemBean> = arrayListOf()
    /**
     * Latest calculation result; when present, its orderAmount replaces mCount as the amount in
     * initAmount.
     */
    private var mCalculateBean: BillCalculateResultBean? = null
    private var mBillCreateBean: BillCreateBean? = null
    /**
     * Starts as null, which initBotView treats as neither state: sumLl hidden, "提交订单" label,
     * purchaseLl shown.
     */
    private var isAwait: Boolean? = null
    private var isPurchase = false

    /**
     * Filled from the charge-permission check in onResume; showChargeTipPop uses it to choose
     * which balance popup to show.
     */
    private var hasChargePermission = false

    override fun initView() {
        initImmersionBar()
        initColorState()
    }

    /**
     * Sets texts on both the main binding and the bill view, so it must run after initBill has
     * inflated mBillViewBinding.
     */
    private fun initTranslate() {
        mBindingView.run {
            tvTitle.text = translate("课程购买")
            sumTv.text = translate("合计") + "："
            mBillViewBinding?.run {
                titleTv.text = translate("订单信息")
                paySubTv.text = translate("课程付费单")
                countTv.text = translate("订单小计：")
                phoneTv.text = translate("联系电话")
                phoneSubTv.text = translate("请准确填写联系电话信息，便于客服联系你")
                couponTv.text = translate("优惠券")
                walletPt.setText(translate("钱包支付"))
                payTypeTv.text = translate("支付方式")
                zfbPt.setText(translate("支付宝"))
                weChatPt.setText(translate("微信支付"))
            }
            submitTv.text = translate("立即支付")
        }
    }

    private fun initColorState() {
        mBindingView.run {
            submitTv.shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef())
                .intoBackground()
        }
    }

    private fun initBill() {
        // The bill view is inflated separately and appended to contentLl, which lets
        // initOrderCanceled add it back after clearing the container.
        mBillViewBinding = LayoutBillViewBinding.inflate(layoutInflater)

        mBillViewBinding?.run {
            mBindingView.contentLl.addView(root)
            // Shows the course name plus a fixed line stating the course validity is permanent.
            contentTv.text = "${translate("课程名称")}：$mCourseName\n${translate("课程有效期：永久")}"
            countValueTv.text = "¥ $mCount"
            // Prefills the contact phone with the stored user's mobile number, if there is one.
            numEt.setText(UserInfoUtils.getUserInfo()?.mobile)
        }
        mBindingView.sumValueTv.text = "¥ $mCount"
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // Submitting starts the calculate-then-create sequence in billCreate; payment begins only
        // after the creation observer fires.
        mBindingView.submitTv.setOnClickListener {
            isPurchase = true
            billCreate()
        }
        mBillViewBinding?.run {
            couponLl.setOnClickListener {
                // Opens the coupon picker with the current selection; the picker's result comes
                // back through onCouponSelectedList.
                CouponAvailableListActivity.startActivity(
                    mContext, CouponAvailablePassBean(
                        mId = mId,
                        mProductId = mServiceId,
                        mType = "1",
                        mAmount = mCount ?: "",
                        mSelectedList = mCouponList
                    )
                )
            }
            weChatPt.isSelected = true
            weChatPt.setOnClickListener {
                initPayType(0)
            }
            zfbPt.setOnClickListener {
                initPayType(1)
            }
            walletPt.setOnClickListener {
                initPayType(2)
            }
            clearIv.setOnClickListener {
                mBillViewBinding?.numEt?.setText("")
            }
        }
    }

    /**
     * Keeps the three payment options mutually exclusive; for example, initPayType(2) selects only
     * the wallet option, and initAwaitBill then pays through WalletManager.walletPay.
     */
    internal fun initPayType(type: Int) {
        mPayType = type
        mBillViewBinding?.run {
            weChatPt.isSelected = type == 0
            zfbPt.isSelected = type == 1
            walletPt.isSelected = type == 2
        }
    }

    override fun initObserver() {
        //获取初始优惠券 && 实时获取优惠券
        mViewModel.onInitCoupons().observe(this) { resultState ->
            if (resultState is ResultState.Success) {
                val data = resultState.data
                if (data != null) {
                    // An empty coupon number means no usable coupon, so only the hint is set and
                    // no calculation runs.
                    if (data.couponNo.isNullOrEmpty()) {
                        //无优惠券
                        mBillViewBinding?.discountTv.apply {
                            this?.hint = translate("无可用优惠券")
                        }
                    } else {
                        //有优惠券
                        mBillViewBinding?.run {
                            couponLl.visible()
                            // Coupon type 3 shows the free-order label; any other type shows the
                            // amount with two decimals, for example couponAmount 5 gives "-¥5.00".
                            discountTv.text = if (data.couponType == 3){
                                translate("免单")
                            } else {
                                String.format("-¥%.2f", (data?.couponAmount ?: 0).toFloat())
                            }
                        }
                        //实时调用接口计算优惠
                        mCouponList = arrayListOf<CouponItemBean>().apply {
                            add(CouponItemBean(1, couponNo = data.couponNo))
                        }
                        BillCreateManager.calculateOrder(initCreateBillBean()) { data ->
                            initDiscount(data)
                        }
                    }
                }
            }
        }
        //创建订单
        mViewModel.onBillCreateResult().observe(this@PurchaseActivity) { resultState ->
            if (resultState is ResultState.Success) {
                // Clears the stored share data once an order is created, so later orders do not
                // carry its promoter code.
                SpUtils.removeKey("SHARE_INFO")
                initAwaitBill(resultState.data)
            }
        }
        //请求微信支付
        mViewModel.onWxPreparePayInfo().observe(this@PurchaseActivity) { resultState ->
            if (resultState is ResultState.Success) {
                // Posts the order-change event before launching payment, so listeners learn about
                // the new order even if payment is abandoned.
                onOrderStateChange()
                initWxPayment(resultState.data)
            }
        }
        //请求支付宝支付
        mViewModel.onAliPreparePayInfo().observe(this@PurchaseActivity) { resultState ->
            if (resultState is ResultState.Success) {
                onOrderStateChange()
                initAliPayment(resultState.data)
            }
        }
        //取消订单
        mViewModel.onOrderCanceled().observe(this@PurchaseActivity) { resultState ->
            if (resultState is ResultState.Success) {
                initOrderCanceled()
            }
        }
    }

    //初始化优惠金额
    internal fun initDiscount(data: BillCalculateResultBean?) {
        data?.run {
            mCalculateBean = this
            //判断是否免单
            if (orderAmount?.toFloat() == 0f) {
                mBillCreateBean?.isFree = true
                mBillCreateBean?.amount = "0"
            }
            mBindingView.sumValueTv.text = String.format("¥%.2f", orderAmount?.toFloat())
            mBindingView.discountTv.text =
                String.format("${translate("已优惠：")}¥%.2f", couponAmount?.toFloat() ?: 0f)
            // With no coupons the label is cleared; otherwise any coupon type "3" in couponTypes
            // shows the free-order label instead of an amount.
            if (mCouponList.size == 0) {
                mBillViewBinding?.discountTv?.text = ""
            } else {
                mBillViewBinding?.discountTv?.text =
                    if (couponTypes?.contains("3") == true) {
                        translate("免单")
                    } else {
                        String.format("-¥%.2f", couponAmount?.toFloat() ?: 0f)
                    }
            }
        }
    }

    //初始化支付宝支付
    private fun initAliPayment(orderInfo: String?) {
        //注册支付宝支付结果回调
        orderInfo?.run {
            Payment.aliPay(this@PurchaseActivity, orderInfo, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    Log.e("JZVD", "on result => $result")
                    onOrderStateChange()
                    //支付宝支付未安装提示
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast(translate("调用支付宝支付失败 请确认是否安装支付宝应用"))
                        return
                    }
                    onOrderStateChange()
                    NewOrderDetailActivity.startActivity(mContext, mBillCreateBean?.orderId ?: "")
                    finish()
                }
            })
        }
    }

    //微信支付
    private fun initWxPayment(data: WxPrepareBean?) {
        data?.run {
            Payment.wxPay(
                partnerId,
                prepayId,
                nonceStr,
                timeStamp,
                paySign,
                object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        //微信支付未安装提示
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast(translate("调用微信支付失败 请确认是否安装微信应用"))
                            return
                        }
                        onOrderStateChange()
                        NewOrderDetailActivity.startActivity(
                            mContext, mBillCreateBean?.orderId ?: ""
                        )
                        finish()
                    }
                })
        }
    }

    // 创建订单
    private fun initAwaitBill(bean: BillCreateBean?) {
        bean?.run {
            mBillCreateBean = this
            isAwait = true
            mOrderId = bean.orderId
            //如果免单 直接跳到详情页
            if (bean.isFree || bean.orderStatus == 3) {
                onOrderStateChange()
                NewOrderDetailActivity.startActivity(mContext, mBillCreateBean?.orderId ?: "")
                finish()
            } else {

                // WeChat and Alipay ask the view model for prepay data, and their observers
                // continue in initWxPayment and initAliPayment; the wallet pays in place.
                when (mPayType) {
                    0 -> {
                        mViewModel.getWxPreparePayInfo(bean.orderId)
                    }

                    1 -> {
                        mViewModel.getAliPreparePayInfo(bean.orderId)
                    }

                    2 -> {
                        WalletManager.walletPay(bean.orderId) {
                            // Result 0 opens the order detail, 1 shows the balance popup; any
                            // other value leaves the page unchanged.
                            when (it) {
                                0 -> {
                                    onOrderStateChange()
                                    NewOrderDetailActivity.startActivity(
                                        mContext,
                                        mBillCreateBean?.orderId ?: ""
                                    )
                                    finish()
                                }

                                1 -> {
                                    showChargeTipPop()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request used for both calculation and creation from current screen state, so it
     * reflects the latest coupons, phone, pay type and calculated amount.
     */
    private fun initCreateBillBean(): BillCreateBean {
        val phone = mBillViewBinding?.numEt?.text.toString()

        // The promoter code is sent only when stored share data exists and its id equals this
        // course's id; otherwise an empty string is sent.
        val h5Data = if (SpUtils.getString("SHARE_INFO")!!
                .isNotEmpty()
        ) GsonUtils.fromJson<H5JumpAppData>(
            SpUtils.getString("SHARE_INFO"),
            H5JumpAppData::class.java
        ) else null
        return BillCreateBean(
            amount = initAmount(),
            productFee = mCount,
            chargeType = mChargeType,
            linkPhone = phone,
            productServiceId = mId,
            productServiceName = mCourseName,
            payType = initFinalPayType(),
            sourcePromoterCode = if (h5Data == null) "" else if (h5Data.id == mId) h5Data.shareCode else "",
            productServiceKey = 1,
            couponNos = mCouponList.map { it.couponNo } as MutableList<String>,
        )
    }

    /**
     * Prefers the calculated amount over the intent price; for example, with mCount "99" and no
     * calculation it returns "99", and with orderAmount 89 it returns its string form.
     */
    private fun initAmount(): String? {
        val orderAmount = mCalculateBean?.orderAmount
        return if (orderAmount == null) mCount else orderAmount.toString()
    }

    /**
     * Calculates first, then builds the bean again inside the callback, so initDiscount has
     * already stored the fresh orderAmount that the creation request uses.
     */
    private fun billCreate() {
        val phone = mBillViewBinding?.numEt?.text.toString()
        if (phoneCheck(phone)) {
            BillCreateManager.calculateOrder(initCreateBillBean()) { data ->
                initDiscount(data)
                mViewModel.createBill(initCreateBillBean())
            }
        }
    }

    /**
     * Receives the coupon picker's selection on the main thread; delivery depends on
     * isRegisterEvent returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponSelectedList(event: CouponSelectedListEvent) {
        // Shows the "not using a coupon" hint only when the user moves from some coupons to none.
        if (mCouponList.size > 0 && event.list.size == 0) {
            //从已选优惠券变为不使用优惠券
            mBillViewBinding?.discountTv?.hint = translate("不使用优惠券")
        }
        mCouponList = event.list
        isPurchase = false
        // Recalculates with the new list so totals and the coupon label follow the selection.
        BillCreateManager.calculateOrder(initCreateBillBean()) { data ->
            initDiscount(data)
        }
        initCouponList()
    }

    /**
     * An empty selection shows the "please choose" hint; a single type 3 coupon shows the free
     * label in red.
     */
    private fun initCouponList() {
        val couponList = mCouponList
        if (couponList.size == 0) {
            mBillViewBinding?.discountTv?.hint = translate("请选择优惠券")
        } else if (couponList.size == 1 && couponList[0].couponType == 3) {
            mBillViewBinding?.discountTv?.text = translate("免单")
            mBillViewBinding?.discountTv?.setTextColor(getColor(R.color.red_FF402F))
        }
    }

    /**
     * 获取需要传递的支付方式
     */
    private fun initFinalPayType(): String? {
        // Maps the local option index to the code sent in payType; any other index sends an empty
        // string.
        return when (mPayType) {
            0 -> "5"
            1 -> "4"
            2 -> "6"
            else -> {
                ""
            }
        }
    }

    /**
     * 校验手机号
     * @param phone 手机号
     */
    private fun phoneCheck(phone: String): Boolean {
        // A blank input shows the "please enter phone" toast; a length of 6 to 11 passes, so
        // "13800138000" passes and "12345" fails with the invalid-number toast.
        val content: String = when {
            phone.isBlank() -> {
                String.format("%s %s", translate("请输入"), translate("手机号"))
            }

            phone.length in 6..11 -> {
                return true
            }

            else -> {
                showToast(translate("请输入正确的手机号"))
                ""
            }
        }
        showToast(content)
        return false
    }

    /**
     * Extra keys must match the ones written in startActivity; note that the price arrives under
     * "source".
     */
    override fun initData() {
        mId = intent.getStringExtra("id")
        mCount = intent.getStringExtra("source")
        mCourseName = intent.getStringExtra("name")
        mChargeType = intent.getStringExtra("type")
        mServiceId = intent.getStringExtra("product")

        // initBill runs first because initClick and initTranslate reach the bill view through
        // mBillViewBinding; initBillState then requests the initial coupon.
        initBill()
        initClick()
        initBillState()
        initTranslate()
    }

    private fun initBillState() {
        mViewModel.getInitCoupons(mId)
    }

    /**
     * Switches the bottom bar between the awaiting-payment state and the ordinary submit state
     * using isAwait.
     */
    fun initBotView() {
        mBindingView.sumLl.visibleIf(isAwait == false)
        mBindingView.submitTv.text = translate(if (isAwait == true) "我已打款" else "提交订单")
        mBindingView.purchaseLl.goneIf(isAwait == true)
    }

    private fun initCountDownTimer() {
    }

    private fun initAwaitView() {
    }

    /**
     * Runs after a successful cancel: it puts the bill view back as the only content and returns
     * the bottom bar to the non-awaiting state.
     */
    private fun initOrderCanceled() {
        mBindingView.contentLl.removeAllViews()
        mBindingView.contentLl.addView(mBillViewBinding?.root)
        isAwait = false
        initBotView()
    }

    /**
     * 取消订单二次弹窗
     */
    private fun onCancelOrderPop() {
        mContext?.let {
            OrderManager.cancelCheckNotice(it, mOrderId ?: "") { flag ->
                if (flag) {
                    XPopup.Builder(this@PurchaseActivity).isDestroyOnDismiss(true)
                        .asConfirm(
                            translate("确认取消订单吗？"),
                            translate("您选择的课程，截止当前剩余的席位不多哦～"),
                            translate("取消订单"), translate("再考虑下"),
                            null, { mOrderId?.let { it1 -> mViewModel.cancelOrder(it1) } }, false
                        )
                        .show()
                }
            }
        }
    }

    /**
     * Posts an OrderStateEvent on the default EventBus; this is called on free orders, payment
     * results and wallet success.
     */
    private fun onOrderStateChange() {
        EventBus.getDefault().post(OrderStateEvent())
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Cancels the job, dismisses the popup and unregisters payment callbacks before the base class
     * tears down.
     */
    override fun onDestroy() {
        mCountJob?.cancel()
        mCancelPop?.dismiss()
        Payment.unregister()
        super.onDestroy()
    }

    /**
     * With charge permission, the popup's action opens account management; without it, the popup
     * gets an empty type and a no-op action.
     */
    private fun showChargeTipPop() {
        if (hasChargePermission) {
            BalanceNoticePopupView.show(mContext, "charge") {
                AccountManageActivity.startActivity(mContext)
            }
        } else {
            BalanceNoticePopupView.show(mContext, "") {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permission and wallet balance stay current after the user
        // returns from charging.
        WalletManager.getChargePaymentAuth { isAuth, isSubNode ->
            hasChargePermission = isAuth
            if (isSubNode) {
                WalletManager.getWalletDet {
                    mBillViewBinding?.run {
                        // The wallet option and its divider appear only when the wallet exists; on
                        // first load the default is wallet if it exists, otherwise Alipay.
                        val hasWallet = (it?.created ?: false)
                        walletPt.visibleIf(hasWallet)
                        walletDiv.visibleIf(hasWallet)
                        if (isFirst) {
                            initPayType(if (hasWallet) 2 else 1)
                            isFirst = false
                        }
                        if (hasWallet) {
                            // Appends the balance to the label; for example, availableBalance
                            // "12.50" gives "钱包支付（可用余额：¥12.50）" after translation.
                            walletPt.setAvailableStr(
                                translate("钱包支付") + ("（" + translate("可用余额") + "：¥%s）").format(
                                    it?.availableBalance ?: ""
                                )
                            )
                        }
                    }
                }
            } else {
                // Non-sub-node users never get wallet details, so the first default is Alipay.
                if (isFirst) {
                    initPayType(1)
                    isFirst = false
                }
            }
        }
    }

    companion object {
        /**
         * @param context 上下文
         * @param id 课程id
         * @param courseName 课程名称
         * @param count 支付金额
         * @param chargeType 收费方式
         * @param productServiceId 产品或线下id
         */
        @JvmStatic
        fun startActivity(
            context: Context?,
            id: String?,
            courseName: String?,
            count: String?,
            chargeType: String?,
            productServiceId: String?
        ) {
            // Extra keys here must stay in sync with initData, which reads the same five keys.
            val intent = Intent(context, PurchaseActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", courseName)
                putExtra("source", count)
                putExtra("type", chargeType)
                putExtra("product", productServiceId)
            }
            context?.startActivity(intent)
        }

    }

}
