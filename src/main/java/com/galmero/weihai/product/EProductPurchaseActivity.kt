/*
 * Runs a product purchase screen in one of two modes, chosen by the pass bean's mixSale flag: a
 * normal mode that prices a quantity, or an LLM mode in which the user adds option rows, each with
 * an amount that the view model converts into a token count. Every change to the quantity, an
 * option row or the coupons calls initCalculate, which asks BillCreateManager for the server price
 * and fills in the discount and total views. Submitting runs the same calculation with isPurchase
 * set, and its callback creates the order. The order result is observed in initObserver and sent,
 * by mPayType, to a WeChat or Alipay prepare call or to wallet payment. Each payment outcome posts
 * an OrderStateEvent and opens the result page or the order page, then finishes.
 */
package com.galmero.weihai.product

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.CouponAvailablePassBean
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.ProductOrderCreateBean
import com.galmero.weihai.bean.ProductPurchasePassBean
import com.galmero.weihai.bean.ProductServiceOrderMixSaleBo
import com.galmero.weihai.bean.ValueAddOptionSelectItemBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.coupon.CouponAvailableListActivity
import com.galmero.weihai.databinding.ActivityEproductPurchaseBinding
import com.galmero.weihai.databinding.ItemValueAddOptionsValueLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CouponSelectedListEvent
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.translateReplaceBr
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.view.BillCreateManager
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.ProductPurchaseViewModel
import com.galmero.weihai.widget.pop.BalanceNoticePopupView
import com.galmero.weihai.widget.pop.ValueAddOptionsPopup
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EProductPurchaseActivity :
    BaseVMActivity<ActivityEproductPurchaseBinding, ProductPurchaseViewModel>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, item: ProductPurchasePassBean) {
            val intent = Intent(context, EProductPurchaseActivity::class.java)
            intent.putExtra("item", item)
            context?.startActivity(intent)
        }
    }

    /**
     * Set on every onResume from getChargePaymentAuth; decides whether the low-balance popup
     * offers a way to account management.
     */
    private var hasChargePermission = false
    /**
     * Set in initDet from mixSale == 1. When true, the count sent to the server is fixed at "1"
     * and option rows replace the quantity field.
     */
    private var isLLM = false
    /**
     * Holds the last non-null result returned to initCalculate.
     */
    private var mCalculateBean: BillCalculateResultBean? = null
    /**
     * Set by initAwaitBill once an order exists; goOrderDet needs its orderId to open the order
     * page.
     */
    private var mOrderBean: ProductOrderCreateBean? = null
    private var mPassBean: ProductPurchasePassBean? = null
    private var TAG = "EProductPurchaseActivity"
    /**
     * Lets onResume pick the default pay type once, so coming back to the screen does not undo the
     * user's choice.
     */
    private var isFirst = true
    /**
     * Coupons sent with every calculation and order; replaced by the picker's event or by the
     * server's default coupon from getInitCoupons.
     */
    private var mCouponList = mutableListOf<CouponItemBean>()
    /**
     * Sent as a string to createBill and read by initAwaitBill to choose the payment route.
     */
    private var mPayType = 4// 4 支付宝；5 微信；6 钱包
    /**
     * Quantity in normal mode; the minus button and initCount keep it at or above the bean's
     * minimumQuantity, or 1 when there is no bean.
     */
    private var mCount = 1
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Every option from the pass bean; isSelected marks the ones that have a row on screen, and
     * each option can back at most one row.
     */
    private val mLLMOptionList = arrayListOf<ValueAddOptionSelectItemBean>()

    override fun initView() {
        initBar()
        initClick()
        initPayType(mPayType)
        initLLMView()
        initColorState()
        initTranslate()
    }

    private fun initLLMView() {
        mBindingView.llm.plusOptionsLl.setOnClickListener {
            addLLMItemView()
        }
    }

    private fun addLLMItemView() {
        // Takes the first option without a row and returns silently when all have one. It is
        // marked selected before inflating, so initLLMPlusState can hide the plus icon. Example:
        // three options, two in use, so the third is added and the plus icon goes.
        val item = mLLMOptionList.firstOrNull { !it.isSelected } ?: return
        item.isSelected = true
        initLLMPlusState()
        val itemBinding = ItemValueAddOptionsValueLayoutBinding.inflate(layoutInflater)
        initLLMOptionItemView(item, itemBinding)
        mBindingView.llm.containerLl.addView(itemBinding.root)
    }

    /**
     * Binds one row to an option. It is used for a new row and, with isUpdate, to rebind an
     * existing row after the popup swaps its option, keeping the typed amount when it is still
     * valid.
     */
    private fun initLLMOptionItemView(
        optionsItem: ValueAddOptionSelectItemBean,
        itemBinding: ItemValueAddOptionsValueLayoutBinding,
        isUpdate: Boolean = false
    ) {
        // Starts from the option's minimum; initCalculateItem later overwrites this with the field
        // text once the token count comes back.
        optionsItem.purchaseAmount = optionsItem.configMinAmount.toString()
        itemBinding.leftRl.setOnClickListener {
            showOptionsPop(it, optionsItem, itemBinding)
        }
        itemBinding.titleTv.text = optionsItem.configName
        // The first count request always uses the minimum amount; in the update branch
        // initCalculateItem sends a second one with the kept text.
        mViewModel.calculateLLMOptionsCount(
            optionsItem.id,
            optionsItem.configMinAmount.toString()
        ) {
            // The second formatted string is the part of the message handed over to be drawn in
            // the theme color.
            itemBinding.countTv.text = String.format("充值可得 %s百万 个Token".translate(), it).createHighlightedMessage(
                String.format("%s百万".translate(), it),
                mThemeColor
            ) {
            }
        }
        val valueEt = itemBinding.valueEt?.apply {
            hint = "请输入".translate()
            // 只允许输入最多两位小数的数字
            filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    val inputText = dest.toString().substring(0, dstart) + source + dest.toString()
                        .substring(dend)
                    if (inputText.matches(Regex("^\\d*\\.?\\d{0,2}$"))) null else ""
                }
            )
        }
        // On rebind the typed text survives only if it is numeric, non-zero and not below the new
        // option's minimum. Example: minimum 10 and text "5" resets to "10"; text "20" is kept and
        // recalculated with "20".
        if (isUpdate) {
            val text = itemBinding.valueEt?.text?.toString()
            text?.let {
                if (it.isEmpty() || it.toDoubleOrNull() == null || setOf("0.0", "0").contains(text) || compareIsLeftBig(
                        optionsItem.configMinAmount.toString(),
                        text
                    )
                ) {
                    valueEt?.setText(optionsItem.configMinAmount.toString())
                    initCalculateItem(
                        optionsItem,
                        optionsItem.configMinAmount.toString(),
                        itemBinding
                    )
                    Log.e(TAG, "is upgrade 1 -> ${itemBinding.valueEt?.text}")
                } else {
                    Log.e(TAG, "is upgrade 2 -> ${itemBinding.valueEt?.text}")
                    initCalculateItem(optionsItem, text, itemBinding)
                }
            }
        } else {
            // A new row starts at the minimum, with the cursor placed after it.
            valueEt?.setText(optionsItem.configMinAmount.toString())
            valueEt?.setSelection(optionsItem.configMinAmount.toString().length)

        }
        // Typing does not recalculate; the amount is checked and priced only when the field loses
        // focus, using the same reset-to-minimum rule as the update branch.
        valueEt?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = itemBinding.valueEt?.text?.toString()
                text?.let {
                    if (it.isEmpty() || it.toDoubleOrNull() == null || setOf("0.0", "0").contains(
                            text
                        ) || compareIsLeftBig(optionsItem.configMinAmount.toString(), text)
                    ) {
                        Log.e(TAG, "1")
                        valueEt.setText(optionsItem.configMinAmount.toString())
                        initCalculateItem(
                            optionsItem,
                            optionsItem.configMinAmount.toString(),
                            itemBinding
                        )

                    } else {
                        Log.e(TAG, "2")
                        initCalculateItem(optionsItem, text, itemBinding)

                    }
                }
            }
        }
        // Deleting frees the option for the plus button and the popup, then reprices without it.
        itemBinding.deleteRl?.apply {
            setOnClickListener {
                mBindingView.llm.containerLl.removeView(itemBinding.root)
                optionsItem.isSelected = false
                initLLMPlusState()
                initCalculate()
            }
            // Hides the delete button but keeps its space when this is the only selected row, so
            // one row stays on screen. This is checked only when the row is bound.
            invisibleIf(mLLMOptionList.filter { it.isSelected }.size == 1)
        }
        // Reprices right away, using the minimum amount set above.
        initCalculate()
    }

    /**
     * Prices one row. The count label, the row's purchaseAmount and the order total all update
     * inside the callback, so the total waits for the count response.
     */
    private fun initCalculateItem(
        optionsItem: ValueAddOptionSelectItemBean,
        amount: String,
        itemBinding: ItemValueAddOptionsValueLayoutBinding
    ) {
        mViewModel.calculateLLMOptionsCount(
            optionsItem.id,
            amount
        ) {
            itemBinding.countTv?.text = String.format("充值可得 %s百万 个Token".translate(), it).createHighlightedMessage(
                String.format("%s百万".translate(), it),
                mThemeColor
            ) {
            }
            // Reads the field instead of the amount argument; on the reset paths setText has
            // already run, so the two match.
            optionsItem.purchaseAmount = itemBinding.valueEt?.text.toString()
            initCalculate()
        }

    }

    /**
     * True only when both strings are non-empty and left is numerically greater. Example: "10"
     * against "9.5" is true, "10" against "10.00" is false because BigDecimal.compareTo ignores
     * scale.
     */
    private fun compareIsLeftBig(left: String?, right: String?): Boolean {
        if (!left.isNullOrEmpty() && !right.isNullOrEmpty()) {
            if (BigDecimal(left).compareTo(BigDecimal(right)) > 0) return true
        }
        return false
    }

    private fun showOptionsPop(
        hookView: View?,
        defItem: ValueAddOptionSelectItemBean,
        itemBinding: ItemValueAddOptionsValueLayoutBinding
    ) {
        // Lists only options without a row and shows nothing when none are left.
        if (mContext != null && mLLMOptionList.isNotEmpty()) {
            val list = mLLMOptionList.filter { !it.isSelected } as ArrayList<ValueAddOptionSelectItemBean>
            if (list.isEmpty()) return
            XPopup.Builder(mContext).hasStatusBarShadow(false).popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false).popupWidth(ConvertUtils.dp2px(190f))
                .atView(hookView)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .offsetY(ConvertUtils.dp2px(3f)).asCustom(
                    ValueAddOptionsPopup(
                        mContext!!,
                        defItem,
                        list
                    ) {
                        // Looks the pick up by id in mLLMOptionList, so the flags change on the
                        // list's own instances. The old option is released before the row is
                        // rebound with isUpdate.
                        mLLMOptionList.firstOrNull { item -> item.id == it.id }?.apply {
                            defItem.isSelected = false
                            isSelected = true
                            initLLMOptionItemView(this, itemBinding, true)
                        }
                        initLLMPlusState()
                    }).show()
        }

    }

    private fun initLLMPlusState() {
        // The plus icon goes when there are no options or every option already has a row.
        mBindingView.llm.plusIv.goneIf(mLLMOptionList.isEmpty() || mLLMOptionList.firstOrNull { !it.isSelected } == null)
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "产品购买".translate()
            couponTv.text = "优惠券".translate()
            personTitleTv.text = "购买人信息".translate()
            nameTv.text = "姓名：".translate()
            mobileTv.text = "手机号：".translate()
            walletPt.setText("钱包支付".translate())
            payTypeTv.text = "支付方式".translate()
            zfbPt.setText("支付宝".translate())
            weChatPt.setText("微信支付".translate())
            sumTv.text = "合计：".translate()
            submitTv.text = "立即支付".translate()
            couponValueTv.hint = "请选择".translate()
        }
    }

    private fun initColorState() {
        // Paints the submit button with the current theme color.
        mBindingView.submitTv.shapeDrawableBuilder.apply {
            setSolidColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Delivered on the main thread. Clearing a selection that had coupons swaps the hint to the
     * no-coupon text. The new list is then priced.
     */
    fun onCouponSelectedList(event: CouponSelectedListEvent) {
        if (mCouponList.size > 0 && event.list.size == 0) {
            mBindingView.couponValueTv.hint = "不使用优惠券".translate()
        }
        mCouponList = event.list
        initCalculate()
    }

    /**
     * In LLM mode with no selected rows, shows ¥0 and ¥0.00 and returns before any server call, so
     * a submit does nothing either. Otherwise it sends the count ("1" in LLM mode, else the raw
     * countEt text), product id, coupon numbers and option params. A null result changes nothing.
     */
    private fun initCalculate(isPurchase: Boolean = false) {
        var paramsList: List<ProductServiceOrderMixSaleBo>? = null
        if (isLLM) {
            paramsList =
                initLLMParams().ifEmpty {
                    mBindingView.llmOrder.value3Tv.text = "¥0"
                    mBindingView.sumValueTv.text = String.format("¥%.2f", 0f)
                    return
                }
        }
        BillCreateManager.calculateProductOrder(
            counts = if (isLLM) "1" else mBindingView.countEt.text.toString(),
            id = mPassBean?.id,
            coupons = mCouponList.mapNotNull { it.couponNo }
                .toMutableList(),
            llmParams = paramsList
        ) {
            it?.let {
                mCalculateBean = it
                mBindingView.discountTv.goneIf(it.couponTypes.isNullOrEmpty())
                if (it.couponTypes != null && it.couponTypes!!.isNotEmpty()) {
                    if (it.couponTypes!!.contains("3")) {
                        mBindingView.discountTv.text = "免单"
                    } else
                        mBindingView.discountTv.text =
                            String.format(
                                "-¥%.2f",
                                it.couponAmount?.toFloat() ?: 0f
                            )
                } else {
                    mBindingView.discountTv.text = ""
                }
                // A red prefix and amount appear only when couponTypes is non-null. Example:
                // couponAmount 5.0 shows "已优惠¥5.00  " in Chinese and "-¥5.00  " otherwise. The
                // span covers only the appended text. With a null couponTypes the text is empty,
                // so the hint shows.
                mBindingView.couponValueTv.text = SpannableStringBuilder().apply {
                    if (it.couponTypes != null) {
                        val colorSpan = ForegroundColorSpan(this@EProductPurchaseActivity.getColor(R.color.red_FF402F))
                        val start = length
                        append(
                            String.format(
                                "%s¥%.2f  ",
                                if (AppUtils.isZh) "已优惠" else "-",
                                it.couponAmount?.toFloat() ?: 0f
                            )
                        )
                        setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }.let { it1 -> SpannedString(it1) }
                // Sets the final state of discountTv: zero hides it, and any other value, null
                // included, shows the translated saved-amount text, with null shown as 0.00.
                if (it.couponAmount == 0.0) {
                    mBindingView.discountTv.gone()
                } else {
                    mBindingView.discountTv.visible()
                    mBindingView.discountTv.text = String.format(
                        "%s：¥%.2f",
                        "已优惠".translate(),
                        it.couponAmount?.toFloat() ?: 0f
                    )
                }
                // The payable total comes from the server's orderAmount; null shows ¥0.00.
                mBindingView.sumValueTv.text = String.format("¥%.2f", it.orderAmount?.toFloat() ?: 0f)
                // The order is created only after a successful calculation, so it goes out with
                // the coupons and amounts just priced.
                if (isPurchase) {
                    initOrderCreate()
                }
                // In LLM mode the order subtotal shows the pre-discount originAmount.
                if (isLLM) mBindingView.llmOrder.value3Tv.text =
                    String.format("¥%.2f", it.originAmount)

            }

        }
    }

    private fun initLLMParams(): List<ProductServiceOrderMixSaleBo> {
        // One entry per selected option, with its configCode and getAmount(). An empty list means
        // nothing is priced, and each caller stops on it.
        return mLLMOptionList.filter { it.isSelected }.map {
            ProductServiceOrderMixSaleBo(it.configCode, it.getAmount())
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.submitTv.setOnClickListener {
            // Submit goes through a fresh calculation, whose callback creates the order.
            initCalculate(true)
        }
        // No upper limit here; initCount then re-syncs the default coupon for the new quantity.
        mBindingView.plusLl.setDebounceOnClickListener {
            mCount += 1
            mBindingView.countEt.setText("$mCount")
            initCount(mCount)
        }
        mBindingView.minusLl.setDebounceOnClickListener {
            // Stops at minimumQuantity, or at 1 when there is no bean.
            if (mCount > (mPassBean?.minimumQuantity ?: 1)) {
                mCount -= 1
                mBindingView.countEt.setText("$mCount")
                initCount(mCount)
            }
        }
        mBindingView.couponLl.setOnClickListener {
            // The picker gets the local amount from initAmount, the current selection, the count
            // (0 when the field is not an integer) and the LLM params. Its answer comes back
            // through onCouponSelectedList.
            CouponAvailableListActivity.startActivity(
                mContext,
                CouponAvailablePassBean(
                    mId = mPassBean?.id,
                    mProductId = mPassBean?.id,
                    mType = "4",
                    mAmount = initAmount().toString(),
                    mSelectedList = mCouponList,
                    persons = mBindingView.countEt.text.toString().toIntOrNull() ?: 0,
                    llmParams = initLLMParams()
                )
            )
        }
        mBindingView.apply {
            // Matches the initial mPayType of 4 until onResume settles the default.
            zfbPt.isSelected = true
            weChatPt.setOnClickListener {
                initPayType(5)
            }
            zfbPt.setOnClickListener {
                initPayType(4)
            }
            walletPt.setOnClickListener {
                initPayType(6)
            }
        }
    }

    private fun initOrderCreate() {
        // Uses the same count, coupon and LLM rules as initCalculate. With no selected option rows
        // it logs and skips the order. The result arrives through onBillCreateResult.
        mPassBean?.let {
            val couponList = mCouponList.mapNotNull { c -> c.couponNo }
                .toMutableList()
            val count = if (isLLM) "1" else mBindingView.countEt.text.toString()
            var paramsList: List<ProductServiceOrderMixSaleBo>? = null

            if (isLLM) {
                paramsList = initLLMParams().ifEmpty {
                    Log.e(TAG, "something wrong here")
                    return
                }
            }
            mViewModel.createBill(
                it.id ?: "",
                count,
                "$mPayType",
                couponList,
                initShareCode(it.id ?: ""),
                llmParams = paramsList
            )
        }
    }

    override fun initObserver() {
        // Only a successful create moves the flow on, to initAwaitBill; errors and loading leave
        // the screen as it is.
        mViewModel.onBillCreateResult().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    state.data?.let {
                        initAwaitBill(it)
                    }
                }

                is ResultState.Error -> {

                }

                ResultState.Loading -> {
                }

            }
        }
        mViewModel.onInitCoupons().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // An empty couponNo clears the coupons and shows the no-coupon hint. Otherwise
                    // the server's coupon becomes the only selection. Since syncCoupons runs on
                    // every quantity change, a new quantity replaces any coupons the user picked.
                    // Both branches reprice.
                    state.data?.let { bean ->
                        if (bean.couponNo.isNullOrEmpty()) {
                            mBindingView.run {
                                couponValueTv.hint = "无可用优惠券".translate()
                                mCouponList = mutableListOf()
                                initCalculate()
                            }
                        } else {
                            mBindingView.run {
                                couponLl.visible()
                                discountTv.text = if (bean.couponType == 3)
                                    "免单"
                                else
                                    String.format("-¥%.2f", bean.couponAmount?.toFloat() ?: 0f)
                                mCouponList = arrayListOf(
                                    CouponItemBean(
                                        1,
                                        couponNo = bean.couponNo
                                    )
                                )
                                initCalculate()
                            }

                        }
                        // In normal mode the server's orderPrice replaces the unit price shown.
                        if (!isLLM) {
                            initPrice(bean.orderPrice)
                        }
                    }
                }
                is ResultState.Error -> {}
                else -> {}
            }
        }
        mViewModel.onWxPreparePayInfo().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    state.data?.let {
                        // Prepared WeChat parameters go straight to the SDK call.
                        initWxPayment(it)
                    }
                }
                is ResultState.Error -> {}
                else -> {}
            }
        }
        mViewModel.onAliPreparePayInfo().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    state.data?.let {
                        // The Alipay order string goes straight to the SDK call.
                        initAliPayment(it)
                    }
                }
                is ResultState.Error -> {}
                else -> {}
            }
        }
    }

    private fun initPrice(orderPrice: String) {
        // Overwrites the bean's price, so initAmount and later labels use it. Example: orderPrice
        // "9.9" with quantity 3 shows ¥9.90 and ¥29.70.
        mPassBean?.price = orderPrice.toFloatOrNull()
        mBindingView.tvPreferentialPrice.text = String.format(
            "¥%.2f%s",
            mPassBean?.price,
            mPassBean?.unit
        )
        mBindingView.tvAmountPayable.text =
            String.format("¥%.2f", initAmount())
    }

    private fun initAliPayment(orderInfo: String?) {
        orderInfo?.let {
            Payment.aliPay(this, orderInfo, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    // A failure with code "-101" only shows a toast and keeps the user here.
                    // Success posts the event and opens the result page. Any other failure opens
                    // the order page, which also posts the event.
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast("调用支付宝支付失败 请确认是否安装支付宝应用")
                    } else if (result.isSuccess()) {
                        onOrderStateChange()
                        goResult()
                    } else {
                        goOrderDet()
                    }
                }
            })
        }

    }

    private fun goResult() {
        // Shows the bean's payMsg, or "" without a bean, and closes this screen.
        EProductResultActivity.startActivity(
            mContext,
            mPassBean?.payMsg ?: ""
        )
        finish()
    }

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
                        // Same three-way handling as the Alipay callback.
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast("调用微信支付失败 请确认是否安装微信应用")

                        } else if (result.isSuccess()) {
                            onOrderStateChange()
                            goResult()
                        } else {
                            goOrderDet()
                        }
                    }
                })
        }
    }

    override fun shouldHideKeyboardOnClickOutside(): Boolean {
        // Asks the base class to hide the keyboard when the user touches outside an input.
        return true
    }

    private fun goOrderDet() {
        // The event is posted and the screen finishes even when no order exists; the order page
        // opens only with mOrderBean set.
        onOrderStateChange()
        mOrderBean?.let {
            EProductOrderActivity.startActivity(mContext, it.orderId)
        }
        finish()
    }

    override fun initData() {
        if (intent != null) {
            // The extra is cast without a null check.
            mPassBean = intent.getSerializableExtra("item") as ProductPurchasePassBean
            mLLMOptionList.clear()
            mPassBean?.optionsList?.let {
                mLLMOptionList.addAll(it)
            }
            // initDet must run before syncCoupons: it sets isLLM and adds the first option row,
            // without which syncCoupons in LLM mode would find no params and skip the request.
            initDet()
            mPassBean?.let {
                mCount = it.minimumQuantity
                syncCoupons(if (isLLM) "1" else it.minimumQuantity.toString())
            }
        }
    }

    private fun syncCoupons(count: String) {
        // In LLM mode with no selected rows, clears the coupons and their label and sends no
        // request.
        var paramsList: List<ProductServiceOrderMixSaleBo>? = null
        if (isLLM) {
            paramsList = initLLMParams().ifEmpty {

                Log.e(TAG, "something wrong here")
                mCouponList.clear()
                mBindingView.couponValueTv.text = ""
                return
            }
        }

        mViewModel.getInitCoupons(mPassBean?.id, count, llmParams = paramsList)

    }

    private fun initDet() {
        val passBean = mPassBean
        passBean?.let {
            // LLM mode is chosen only by mixSale == 1; every other value gives the normal layout.
            isLLM = passBean.mixSale == 1
            initOrderInfoTranslate(isLLM)
            if (isLLM) {
                // Adds the first option row, if the bean has any options.
                addLLMItemView()
                mBindingView.llmOrder.llmOrderTitleTv.text = "订单信息".translate()
                mBindingView.llm.root.visible()
                mBindingView.llmOrder.root.visible()
                mBindingView.llmOrder.value1Tv.text = passBean.title
                mBindingView.llmOrder.value2Tv.text = passBean.belong
                mBindingView.llmHintTv.visible()
                GlideUtils.showImage(
                    mContext,
                    passBean.brandLogoUrl,
                    mBindingView.llm.llmLogoIv
                )
                mBindingView.llm.llmNameTv.text =
                    passBean.title
            } else {
                mBindingView.apply {
                    normalTitleLl.visible()
                    tvPreferentialPrice.text = String.format(
                        "¥%.2f%s",
                        passBean.price,
                        passBean.unit
                    )
                    // The count is written before initAmount reads countEt, so the first payable
                    // amount uses the minimum quantity.
                    countEt.setText("${passBean.minimumQuantity}")
                    tvAmountPayable.text =
                        String.format("¥%.2f", initAmount())
                    countEt.clearFocus()
                    GlideUtils.showImage(mContext, passBean.brandLogoUrl, ivBrandLogo)
                    tvProductName.text = passBean.title
                    platformTv.text = passBean.belong
                }
            }
            mBindingView.apply {
                // Buyer name and phone are filled in both modes.
                nameValueTv.text = UserInfoUtils.getUserInfo()?.userName
                phoneValueTv.text = UserInfoUtils.getUserInfo()?.mobile
            }
        }
    }

    private fun initOrderInfoTranslate(isLLM: Boolean) {
        // Each mode translates only the labels of its own layout.
        if (isLLM) {
            mBindingView.apply {
                llmHintTv.text =
                    "温馨提示：\\n1、不同型号的模型Token单价不同，百万单位起售；\\n2、不同型号的模型解决不同难度和场景的能力不同，如需要了解请直接询问灵心官方客服Bot进行了解".translateReplaceBr()
                llmOrder.name1Tv.text = "产品名称：".translate()
                llmOrder.name2Tv.text = "所属平台：".translate()
                llmOrder.name3Tv.text = "订单小计：".translate()
            }
        } else {
            mBindingView.apply {
                tv1.text = "所属平台：".translate()
                tv2.text = "产品单价：".translate()
                tv3.text = "下单数量：".translate()
                tvAmountName.text = "总计应付：".translate()
            }
        }
    }

    /**
     * A local estimate for the payable label and the coupon picker; the real totals come from
     * initCalculate. Returns null when there is no bean.
     */
    private fun initAmount(): Float? {
        return mPassBean?.let {
            // Empty or non-numeric count text falls back to mCount. The
            // price goes through toString so a Float such as 9.9 is read as "9.9", not its binary
            // expansion: 3 × 9.9 gives 29.7.
            (mBindingView.countEt.text.toString().toBigDecimalOrNull() ?: BigDecimal(mCount)).multiply(
                BigDecimal((it.price ?: 0f).toString())
            ).toFloat()
        }
    }

    private fun initPayType(type: Int) {
        // Exactly one of the three rows is selected for 4, 5 or 6; any other value selects none.
        mPayType = type
        mBindingView.run {
            weChatPt.isSelected = type == 5
            zfbPt.isSelected = type == 4
            walletPt.isSelected = type == 6
        }
    }

    private fun initBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(getStatusLightMode())
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(false)
                .keyboardEnable(true)
                .init()
            // 键盘收起时校正购买数量
            setOnKeyboardListener { isPopup, keyboardHeight ->
                if (!isPopup && !isLLM) {
                    // When the keyboard closes in normal mode, empty, zero or non-integer text
                    // resets to the minimum. Otherwise the typed value is taken and initCount
                    // raises it if it is too low. Example: minimum 5, typed "2", so mCount goes to
                    // 2 and then 5.
                    val countValue = mBindingView.countEt.text.toString()
                    if (countValue.isNotEmpty() && (countValue.toIntOrNull() ?: 0) != 0) {
                        // Safe to parse here: a non-zero toIntOrNull result means the text is an
                        // integer.
                        mCount = countValue.toInt()
                    } else {
                        mCount = mPassBean?.minimumQuantity ?: 1
                        mBindingView.countEt.setText("$mCount")
                    }
                    initCount(mCount)
                    mBindingView.countEt.clearFocus()
                }
            }
        }
    }

    private fun initCount(data: Int?) {
        // Values below the minimum are clamped and written back with the cursor at the end.
        // Otherwise only mCount changes. Either way the default coupon is fetched again, and a
        // null argument does nothing.
        data?.let {
            if (it < (mPassBean?.minimumQuantity ?: 1)) {
                mCount = mPassBean?.minimumQuantity ?: 1
                mBindingView.countEt.setText("$mCount")
                mBindingView.countEt.setSelection("$mCount".length)
            } else {
                mCount = data
            }
        }
        data?.let {
            syncCoupons(if (isLLM) "1" else mBindingView.countEt.text.toString())
        }
    }

    private fun initAwaitBill(bean: ProductOrderCreateBean?) {
        bean?.let {
            mOrderBean = it
            // An orderStatus of 3 skips payment and goes straight to the result page.
            if (it.orderStatus == 3) {
                onOrderStateChange()
                goResult()
                return@let
            }
            if (mPayType == 5) {
                mViewModel.getWxPreparePayInfo(it.orderId)
            } else if (mPayType == 4) {
                mViewModel.getAliPreparePayInfo(it.orderId)
            } else if (mPayType == 6) {
                // Callback type 1 shows the balance popup and 0 counts as success; any other value
                // is ignored.
                WalletManager.walletPay(it.orderId) { type ->
                    when (type) {
                        1 -> {
                            showChargeTipPop()
                        }

                        0 -> {
                            onOrderStateChange()
                            goResult()
                        }
                    }
                }
            }

        }
    }

    private fun showChargeTipPop() {
        // With charge permission the popup gets the "charge" argument and an action that opens
        // account management; without it, an empty argument and an action that does nothing.
        if (hasChargePermission) {
            BalanceNoticePopupView.show(mContext, "charge") {
                AccountManageActivity.startActivity(mContext)
            }
        } else {
            BalanceNoticePopupView.show(mContext, "") {

            }
        }

    }


    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun onOrderStateChange() {
        // Posted on every payment outcome.
        EventBus.getDefault().post(OrderStateEvent())
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume. With the wallet on, the wallet row shows only when a wallet
        // has been created, the first default is wallet or else Alipay, and the label adds the
        // available balance. With the wallet off, the first default is Alipay and the wallet row
        // is left as it is.
        WalletManager.getChargePaymentAuth { hasPayment, walletOn ->
            hasChargePermission = hasPayment
            if (walletOn) {
                WalletManager.getWalletDet {
                    val walletOpen = it != null && it.created
                    mBindingView.run {
                        walletPt.visibleIf(walletOpen)
                        walletDiv.visibleIf(walletOpen)
                        if (isFirst) {
                            initPayType(if (walletOpen) 6 else 4)
                            isFirst = false
                        }
                        if (walletOpen) {
                            walletPt.setAvailableStr(
                                "钱包支付".translate() + String.format(
                                    "（" + "可用余额".translate() + "：¥%s）",
                                    it?.availableBalance ?: ""
                                )
                            )
                        }
                    }
                }
            } else {
                if (isFirst) {
                    initPayType(4)
                    isFirst = false
                }
            }
        }
    }

    private fun initShareCode(id: String): String {
        // Reads the JSON stored under "SHARE_INFO" and returns its shareCode only when its id
        // equals this product's id; otherwise "".
        var shareCode = ""
        SpUtils.getString("SHARE_INFO")?.let {
            GsonUtils.fromJson(it, H5JumpAppData::class.java)?.let { shareData ->
                if (shareData.id == id) {
                    shareCode = shareData.shareCode?.toString() ?: ""
                }
            }
        }
        return shareCode
    }


}
