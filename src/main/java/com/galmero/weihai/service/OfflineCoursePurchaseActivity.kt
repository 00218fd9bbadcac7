/*
 * Runs a sign-up and checkout screen for an offline course. It reads the course bean from the
 * launching intent, shows its title, price and seats, and lets the user set a head count, enter
 * name, phone, brand and extra trainees, pick coupons and choose a payment method. A head-count
 * change goes through initCount, which caps the value, refreshes the summary and asks the view
 * model for coupons again. That coupon result feeds BillCreateManager.calculateOrder, whose answer
 * is stored in mCalculateBean and drawn by initCalculateResultState. On submit a BillCreateBean is
 * built from the current state, and the create-bill observer either opens the order detail or
 * fetches WeChat or Alipay prepay data, whose observers launch the payment SDK.
 */
package com.galmero.weihai.service

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.CouponAvailablePassBean
import com.galmero.weihai.bean.CouponInitBean
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.OfflineCourseApplyBean
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.coupon.CouponAvailableListActivity
import com.galmero.weihai.databinding.ActivityOfflineCoursPurchaseBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CouponSelectedListEvent
import com.galmero.weihai.ext.containSpecial
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.service.view.BillCreateManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.OfflinePurchaseViewModel
import com.galmero.weihai.widget.BrandSelectPopup
import com.galmero.weihai.widget.pop.BalanceNoticePopupView
import com.galmero.weihai.widget.pop.StudentInfoInputPopup

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineCoursePurchaseActivity : BaseVMActivity<ActivityOfflineCoursPurchaseBinding, OfflinePurchaseViewModel>() {
    var isFirst = true
    private var isPurchase: Boolean = false
    private var mItem: OfflineCourseApplyBean? = null
    private var mPop: BasePopupView? = null
    /**
     * Kept between 1 and initMaxCount() by initCount, the plus and minus buttons and the keyboard
     * listener.
     */
    private var mCount: Int = 1 //报名人数
    private var mKeywords: String = ""
    /**
     * Selected payment method, following the click listeners in initClick: 4 for the Alipay row, 5
     * for WeChat and 6 for the wallet. It starts at 4, matching the preselected zfbPt row.
     */
    private var mPayType = 4
    private var mBrandPop: BrandSelectPopup? = null
    private var mSelectBrand: BrandMatchBean? = null
    /**
     * Its couponNo values become couponNos in every BillCreateBean. The list is replaced by each
     * successful coupon-init result and by the coupon-screen event.
     */
    private var mCouponList: MutableList<CouponItemBean> = mutableListOf()
    /**
     * Once set, initBillCreateBean takes the amount from this result's orderAmount instead of
     * price × count.
     */
    private var mCalculateBean: BillCalculateResultBean? = null

    /**
     * Bill returned by createBill. The payment callbacks read its orderId to open the order
     * detail.
     */
    private var mBillResultBean: BillCreateBean? = null

    /**
     * Filled in onResume from WalletManager.getChargePaymentAuth.
     */
    private var hasChargePermission: Boolean = false

    private var isInit: Boolean = true

    val mThemeColor = DecorationManager.getCurrentWithDef()

    /**
     * Trainees entered in the extra-student popup. When this list has entries, it replaces the
     * single trainee built from the main form.
     */
    private var mStudentList: MutableList<OrderTraineeBean> = mutableListOf()

    /**
     * Only UI setup happens here; the course bean is not loaded until initData.
     */
    override fun initView() {
        initBar()
        initClick()
        initColorState()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView?.apply {
            tvTitle.text = "课程报名".translate()
            infoTv.text = "课程信息".translate()
            subTv.text = "当前报名微海班信息".translate()

            person.apply {
                titleTv.text = "报名人信息".translate()
                subTv.text = "请填写报名信息".translate()
                countTv.text = "报名人数".translate()
                brandLabel.isStarPrefix(false)
                brandLabel.setTitle("品牌名称".translate())
                brandLabel.getRightText().hint = "请选择".translate()

                nameLabel.setTitle("学员姓名".translate())
                nameLabel.getEditText().hint = "请输入".translate()
                phoneLabel.setTitle("手机号".translate())
                phoneLabel.getEditText().hint = "请输入".translate()
                tipsTv.text = "请准确填写联系电话信息，便于客服联系您".translate()

                memberTitleTv.text = "其他学员信息".translate()
                actionTv.text = "点击补充信息".translate()
            }

            price.apply {
                titleTv.text = "价格明细".translate()
                priceLabel.setTitle("课程价格".translate())
                numLabel.setTitle("报名人数".translate())
                couponTv.text = "优惠券".translate()
                discountTv.hint = "请选择优惠券".translate()
                countLabel.setTitle("合计".translate())
            }

            payTitleTv.text = "支付方式".translate()

            leftTv.text = "取消".translate()
            rightTv.text = "提交订单".translate()

            walletPt.setText("钱包支付".translate())
            weChatPt.setText("微信支付".translate())
            zfbPt.setText("支付宝支付".translate())
        }
    }

    private fun initColorState() {
        mBindingView?.apply {
            // Gives the submit button a solid fill and the cancel button a 1 dp outline and text,
            // all in the decoration theme color.
            rightTv.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
            leftTv.setTextColor(mThemeColor)
            leftTv.shapeDrawableBuilder.setStrokeColor(mThemeColor)
                .setStrokeSize(DisplayUtil.dpToPx(1))
                .intoBackground()
            person.actionTv.setTextColor(mThemeColor)
        }


    }

    /**
     * Sets up the immersive bar with keyboard handling and uses its keyboard callback to correct
     * the typed head count.
     */
    private fun initBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(getStatusLightMode())
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true).init()

        //键盘收起时校正报名人数
        bar.setOnKeyboardListener { isPopup, keyboardHeight ->
            val maxCount = initMaxCount()
            // Acts only when the keyboard closes. Empty, non-numeric or zero input resets the
            // count to 1. A value above the cap is clamped with a toast; for example, typing 45
            // with remain 50 gives a cap of 30 and a count of 30.
            if (!isPopup) {
                val input = mBindingView?.person?.countEt?.text?.toString() ?: ""
                if (input.isEmpty() || input.toIntOrNull() ?: 0 == 0) {
                    mCount = 1
                    mBindingView?.person?.countEt?.setText("${mCount}")
                } else {
                    val inputCount = input.toIntOrNull() ?: 1
                    mCount = inputCount
                    if (inputCount > maxCount) {
                        // When the cap is exactly 30, the fixed 30-person message is shown.
                        // Otherwise the message carries the cap, for example 12 when only 12 seats
                        // remain.
                        showToast(
                            if (maxCount == 30) "每次最多可报名30人".translate() else
                                "当前最多可报名".translate() + "$maxCount" + "人".translate()
                        )
                        mCount = maxCount
                        mBindingView?.person?.countEt?.setText(mCount.toString())
                    }
                }

                // initCount re-checks the limits, rebuilds the head-count label and requests
                // coupons for the new quantity.
                initCount(mCount)
                mBindingView?.person?.countEt?.clearFocus()
            }
        }
    }

    /**
     * 价格明细
     */
    private fun initPriceInfo() {
        // Draws the first price breakdown before any server calculation. The price shows as 0 and
        // the coupon row is hidden when chargeType is 2. The total is price × current count, so a
        // price of 199.5 with a count of 1 shows ¥199.50.
        mBindingView?.price?.apply {
            priceLabel.setRightText("show", String.format("¥ %s", if (mItem?.chargeType == 2) "0" else mItem?.price ?: ""))
            couponLl.visibleIf(mItem?.chargeType != 2)
            countLabel.getRightText().text = String.format("¥%.2f", initAmount())
            //报名人数
            val count = if (AppUtils.isZh) "${1}人" else "1 person"
            numLabel.setRightText("show", count)
        }
    }

    override fun initObserver() {
        // Each success clears mCouponList and keeps at most the one suggested coupon (type 1 with
        // its couponNo). It then recalculates, so each head-count change replaces the user's
        // coupon picks with the server's suggestion.
        mViewModel.onInitCoupons().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { data ->
                        mCouponList.clear()
                        if (!data.couponNo.isNullOrEmpty()) {
                            mCouponList = arrayListOf(CouponItemBean(1, couponNo = data.couponNo))
                        }
                        initDiscount(data)
                    }
                    // The calculation uses a freshly rebuilt bean. A null result leaves the
                    // previous mCalculateBean and display unchanged.
                    BillCreateManager.calculateOrder(initBillCreateBean()) { calculateResult ->
                        if (calculateResult != null) {
                            initCalculateResultState(calculateResult)
                        }
                    }
                }

                else -> {}
            }
        }

        mViewModel.onCreateResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Clears the submit button's listener once the order exists.
                    mBindingView?.rightTv?.setOnClickListener(null)
                    // There is no payment step when chargeType is 2 or the computed amount is 0.
                    // The stored SHARE_INFO is removed, and the order detail opens only if both
                    // orderId and courseId came back.
                    if (mItem?.chargeType == 2 || initBillCreateBean()?.amount?.toFloatOrNull() == 0f) {
                        //清除本地缓存的分享信息
                        SpUtils.removeKey("SHARE_INFO")
                        if (it.data?.orderId != null && it.data?.courseId != null) {
                            lifecycleScope.launch {
                                NewOrderDetailActivity.startActivity(mContext, it.data?.orderId ?: "")
                                resultOkFinish(Intent())
                            }
                        }
                    } else {
                        it.data?.let { result ->
                            mBillResultBean = result
                            // Wallet (6) opens the order detail and finishes at once. Types 4 and
                            // 5 request Alipay or WeChat prepay data, and the matching observers
                            // below start the SDK.
                            when (mPayType) {
                                6 -> {
                                    NewOrderDetailActivity.startActivity(mContext, result.orderId)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }

                                4, 5 -> {
                                    lifecycleScope.launch {
                                        if (mPayType == 5)
                                            mViewModel.getWxPreparePayInfo(result.orderId ?: "") else
                                            mViewModel.getAliPreparePayInfo(result.orderId ?: "")
                                    }
                                }
                            }
                        }
                    }

                }

                else -> {}
            }
        }

        // Brand search results from the brand field or from the popup's search box open the popup
        // or refresh its list.
        mViewModel.onBrandList().observe(this) {
            if (it is ResultState.Success) {
                initBrandPop(it.data)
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

    //显示优惠券计算结果
    fun initCalculateResultState(calculateResult: BillCalculateResultBean?) {
        // Stores the result and draws the discount text. The text is empty with no coupon types,
        // shows the free-order label when the types include "3", and otherwise shows the coupon
        // amount; couponAmount 20 gives -¥20.00.
        calculateResult?.let {
            mCalculateBean = it
            if (it.couponTypes.isNullOrEmpty()) {
                mBindingView?.price?.discountTv?.text = ""
            } else {
                if (it.couponTypes.contains("3")) {
                    mBindingView?.price?.discountTv?.text = "免单".translate()
                } else {
                    mBindingView?.price?.discountTv?.text = String.format("-¥%.2f", it.couponAmount?.toFloat() ?: 0f)
                }
            }


            // The total is a span: a red "saved" part when couponAmount is non-zero, then the bold
            // black order amount. For example, couponAmount 20 and orderAmount 179 read as saved
            // ¥20.00, then ¥179.00.
            mBindingView?.price?.countLabel?.getRightText()?.text = SpannedString(SpannableStringBuilder().apply {
                if ((it.couponAmount?.toFloat() ?: 0f) != 0f) {
                    val spanRed = ForegroundColorSpan(getColor(R.color.red_FF402F))
                    var start = length
                    append(String.format("${"已优惠".translate()}¥%.2f  ", it.couponAmount?.toFloat() ?: 0f))
                    setSpan(spanRed, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                val spans = arrayOf(ForegroundColorSpan(Color.BLACK), StyleSpan(Typeface.BOLD))
                var start = length
                append(String.format("¥%.2f", it.orderAmount?.toFloat() ?: 0f))
                for (span in spans) {
                    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            })

            // For charged courses, the header price per person and the price row come from the
            // calculation's orderPrice, not from the course bean.
            if (mItem?.chargeType != 2) {
                mBindingView?.price?.priceLabel?.setRightText(
                    "show", String.format("¥ %s", it.orderPrice ?: "")
                )
                mBindingView?.tvApplyPrice?.text = "￥" + it.orderPrice + "/" + "人".translate()
            }
        }
    }

    /**
     * Receives, on the main thread, the coupons chosen in CouponAvailableListActivity. Clearing an
     * earlier selection switches the hint to the no-coupon text, and the order is then
     * recalculated with the new list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponSelectedList(event: CouponSelectedListEvent) {
        if (mCouponList.size > 0 && event.list.isEmpty())
            mBindingView?.price?.discountTv?.hint = "不使用优惠券".translate()
        mCouponList = event.list
        isInit = true
        BillCreateManager.calculateOrder(initBillCreateBean()) { calculateResult ->
            initCalculateResultState(calculateResult)
        }
    }

    /**
     * 初始化优惠券
     */
    private fun initCouponList() {
        when {
            mCouponList.isEmpty() -> {
                mBindingView?.price?.couponTv?.hint = "请选择优惠券".translate()
            }

            mCouponList.size == 1 && mCouponList[0].couponType == 3 -> {
                mBindingView?.price?.couponTv?.text = "免单".translate()
                mBindingView?.price?.couponTv?.setTextColor(getColor(R.color.red_FF402F))
            }
        }
    }

    /**
     * 配置优惠券文案
     */
    private fun initDiscount(item: CouponInitBean) {
        // Shows the coupon suggested by the init call while the recalculation is pending. A null
        // couponAmount formats as -¥0.00.
        if (item.couponNo.isNullOrEmpty()) {
            mBindingView?.price?.discountTv?.hint = "无可用优惠券".translate()
        } else {
            mBindingView?.price?.discountTv?.text =
                if (item.couponType == 3) "免单".translate() else String.format("-¥%.2f", (item.couponAmount ?: 0).toFloat())
        }
    }

    /**
     * Rebuilds the request from current state on every call. The amount is the calculated
     * orderAmount once a calculation exists, else price × count, written with Float.toString (for
     * example "398.0"). originPrice is the course price only when chargeType is 1, otherwise "0".
     * The quantity is read from the count field and is 0 if that text is not a number.
     */
    fun initBillCreateBean(): BillCreateBean? {
        val result = if (mCalculateBean != null) calculateAmount() else initAmount()
        return BillCreateBean(
            amount = result.toString(),
            originPrice = if (mItem?.chargeType == 1) mItem?.price
                ?: "0" else "0",
            paymentType = (mItem?.chargeType ?: 0).toString(),
            customerMobile = mBindingView?.person?.phoneLabel?.getContent() ?: "",
            courseId = mItem?.id ?: "",
            courseName = mItem?.title ?: "",
            course_type = 2,
            amountType = mPayType.toString(),
            shareCode = initShareCode(mItem?.id ?: ""),
            trainees = initEnrollList(), quantity = mBindingView?.person?.countEt?.text?.toString()?.toIntOrNull() ?: 0,
            couponNos = mCouponList?.mapNotNull {
                // Coupons without a couponNo are dropped from couponNos.
                it.couponNo
            }?.toMutableList()
        )
    }

    /**
     * Reads the stored SHARE_INFO JSON and returns its shareCode only when its id equals this
     * course id. No stored data or a different id gives an empty string.
     */
    private fun initShareCode(id: String): String {
        return SpUtils.getString("SHARE_INFO")?.let { GsonUtils.fromJson(it, H5JumpAppData::class.java) }
            ?.let {
                if (it.id == id)
                    it.shareCode ?: "" else
                    ""
            } ?: ""
    }

    /**
     * When extra trainees exist, the stored mStudentList itself is returned.
     */
    private fun initEnrollList(): MutableList<OrderTraineeBean> {
        // With no extra students entered, the order carries a single trainee built from the main
        // form, with the selected brand's name and id.
        return if (mStudentList.isNullOrEmpty()) {
            mutableListOf(
                OrderTraineeBean(
                    mobile = mBindingView?.person?.phoneLabel?.getContent() ?: "",
                    name = mBindingView?.person?.nameLabel?.getContent() ?: "",
                    brandName = mSelectBrand?.brandName ?: "",
                    brandId = mSelectBrand?.brandId ?: "",
                )
            )
        } else mStudentList
    }

    /**
     * Reads the course from the "item" extra written by startActivity in the companion. It then
     * fills the header, price summary and user fields, and requests the initial coupons.
     */
    override fun initData() {
        intent?.let {
            mBindingView?.person?.nameLabel?.setInputMax(20)
            mItem = intent.getSerializableExtra("item") as OfflineCourseApplyBean
            showInfoView()
            initPriceInfo()
            initServiceInfo()

            // Unlike the later requests from initCount, this first coupon request sends no count.
            mViewModel.getInitCoupons(mItem?.id)
        }
    }

    /**
     * 填充信息
     */
    private fun initServiceInfo() {
        // Prefills name and phone from the logged-in user's info, or leaves them empty when there
        // is none.
        mBindingView?.person?.nameLabel?.setRightText("input", UserInfoUtils.getUserInfo()?.userName ?: "")
        mBindingView?.person?.phoneLabel?.setRightText("input", UserInfoUtils.getUserInfo()?.mobile ?: "")

    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        mBindingView?.apply {
            leftTv.setOnClickListener {
                finish()
            }
            ivBack.setOnClickListener {
                finish()
            }
            // Sends the course id, productServiceId, the literal "2", the pre-discount amount
            // price × count, the current coupons and the count to the coupon list. The user's
            // choice comes back through onCouponSelectedList.
            price.couponLl.setOnClickListener {
                CouponAvailableListActivity.startActivity(mContext, CouponAvailablePassBean(
                    mItem?.id,
                    mItem?.productServiceId,
                    "2",
                    initAmount().toString(),
                    mCouponList,
                    mCount
                ))
            }

            // Refuses to go past initMaxCount() and shows the same limit toast as the keyboard
            // listener; otherwise it increments the count and runs initCount.
            person.plusLl.setDebounceOnClickListener {
                val maxCount = initMaxCount()
                if (mCount >= maxCount) {
                    showToast(
                        if (maxCount == 30) "每次最多可报名30人".translate() else
                            "当前最多可报名".translate() + "$maxCount" + "人".translate()
                    )
                    return@setDebounceOnClickListener
                }
                mCount += 1
                person.countEt.setText("$mCount")
                initCount(mCount)
            }

            // The count never drops below 1 here.
            person.minusLl.setDebounceOnClickListener {
                if (mCount > 1) {
                    mCount -= 1
                    person.countEt.setText("$mCount")
                    initCount(mCount)
                }
            }

            // Checks the form before ordering: the name must not match containSpecial, and the
            // phone must be non-empty and 6 to 11 characters long. A 5-digit phone is rejected.
            rightTv.setDebounceOnClickListener {
                if (person.nameLabel.getContent().containSpecial()) {
                    showToast("请正确填写学员姓名".translate())
                    return@setDebounceOnClickListener
                } else if (person.phoneLabel.getContent().isEmpty()) {
                    ToastUtils.showShort(String.format("%s %s", "请输入".translate(), "手机号".translate()))
                    return@setDebounceOnClickListener
                } else if (person.phoneLabel.getContent().length !in 6..11) {
                    showToast("请输入正确的手机号".translate())
                    return@setDebounceOnClickListener
                }
                mItem?.let { item ->
                    var price = item.price
                    if (price != "限时免费")
                        price?.toFloatOrNull() else
                        0f
                    isPurchase = true
                    // Courses with chargeType 2 create the bill directly. With coupons, the order
                    // is recalculated first and the bill is created only after a non-null result,
                    // so the amount sent matches the latest calculation. Without coupons, the bill
                    // is built from the current state.
                    if (mItem?.chargeType == 2) {
                        initBillCreateBean()?.let {
                            mViewModel.createBill(it)
                        }
                    } else if (mCouponList.isNotEmpty()) {
                        mCouponList.let { couponList ->
                            BillCreateManager.calculateOrder(initBillCreateBean().apply {
                                this?.couponNos = couponList.mapNotNull { it.couponNo }.toMutableList()
                            }) { result ->
                                if (result != null) {
                                    initCalculateResultState(result)
                                    mViewModel.createBill(initBillCreateBean())
                                }
                            }
                        }
                    } else {
                        mViewModel.createBill(initBillCreateBean())
                    }
                }
            }

            person.brandLabel.setOnClickListener {
                // Searches brands with the text now in the brand field; the onBrandList observer
                // shows the result.
                mKeywords = mBindingView?.person?.brandLabel?.getContent() ?: ""
                mViewModel.getBrandList(mKeywords)
                mBrandPop?.setKeyword(mKeywords)
            }

            // Matches the initial mPayType of 4.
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


            person.nameLabel.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Updates the hint under the name field on each edit: a warning when
                // containSpecial matches, otherwise the real-name prompt.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().containSpecial())
                        mBindingView?.person?.hintTv?.text = "姓名不能使用特殊字符和数字，请正确填写学员姓名".translate() else
                        mBindingView?.person?.hintTv?.text = "为了方便互动交流，请填写学员真实姓名".translate()
                }

            })
            //添加学员信息弹窗
            person.actionTv.setDebounceOnClickListener {
                initStudentInputPopup()
            }
        }

    }

    /**
     * 计算金额
     */
    private fun calculateAmount(): Float {
        // Only reached from initBillCreateBean when mCalculateBean is set; a missing orderAmount
        // gives 0.
        return mCalculateBean?.orderAmount?.toFloat() ?: 0f
    }

    /**
     * Uses the raw count field and gives 0 if the price or the count fails to parse; "99" and "3"
     * give 297.0.
     */
    private fun initAmount(): Float {
        val price = mItem?.price?.toFloatOrNull() ?: 0f
        val count = mBindingView?.person?.countEt?.text?.toString()?.toIntOrNull() ?: 0
        return price * count
    }

    /**
     * 计数
     */
    private fun initCount(data: Int?) {
        // Clamps the count to between 1 and initMaxCount() and writes any clamped value back with
        // the cursor at the end; 40 becomes 30 when remain is 50. The count label is then rebuilt,
        // and coupons are requested again with the new count, which leads to recalculation through
        // the coupon observer.
        data?.let {
            when {
                it > initMaxCount() -> {
                    mCount = initMaxCount()
                    mBindingView?.person?.countEt?.setText("${initMaxCount()}")
                    mBindingView?.person?.countEt?.setSelection("${initMaxCount()}".length)
                }

                it < 1 -> {
                    mCount = 1
                    mBindingView?.person?.countEt?.setText("1")
                    mBindingView?.person?.countEt?.setSelection("1".length)
                }

                else -> mCount = it
            }
        }
        data?.let {
            // Chinese uses the field text followed by the person unit. Other languages use "1
            // person" for 1 and "N people" for larger values.
            var count = if (AppUtils.isZh) "${mBindingView?.person?.countEt?.text.toString()}人" else {
                val count = mBindingView?.person?.countEt?.text.toString().toInt()
                if (count > 1) "${count} people" else "1 person"
            }
            mBindingView?.price?.numLabel?.setRightText("show", count)
            isInit = true
            mViewModel.getInitCoupons(mItem?.id, mBindingView?.person?.countEt?.text.toString())
        }
    }

    /**
     * 初始化最大购买量
     */
    private fun initMaxCount(): Int {
        // The cap is the smaller of 30 and the remaining seats; a missing remain gives a cap of 0.
        return 30.coerceAtMost(mItem?.remain ?: 0)
    }

    /**
     * 显示信息
     */
    private fun showInfoView() {
        // The subtitle joins type, time, remaining seats with %@ replaced by remain, and the
        // status. The seat and status parts get their own colors through click spans whose
        // handlers are empty.
        if (mItem != null) {
            mBindingView?.tvApplyTitle?.text = mItem?.title
            if (mItem?.chargeType == 2) {
                mBindingView?.tvApplyPrice?.text = "限时免费".translate()
            } else {
                mBindingView?.tvApplyPrice?.text = "￥" + mItem?.price + "/" + "人".translate()
            }

            SpanUtils.with(mBindingView?.tvApplySubtitle1).append(mItem?.type + "·" + mItem?.time + "·").append(
                "余%@席".translate().replace("%@", mItem?.remain.toString())
            ).setClickSpan(Color.parseColor("#FF351D"), false) {

            }.append("·" + mItem?.statusStr).setClickSpan(Color.parseColor("#24D582"), false) {

            }.create()
        }
    }

    override fun onResume() {
        super.onResume()
        // Decides which payment options are shown. With isS8 the wallet detail decides: a created
        // wallet is shown and is the default, otherwise it is hidden. Without isS8, Alipay is the
        // default.
        WalletManager.getChargePaymentAuth { hasAuth, isS8 ->
            hasChargePermission = hasAuth
            if (isS8) {
                // The wallet row, its divider and the default pay type follow the wallet detail.
                WalletManager.getWalletDet(WalletVisibilityUpdater(this))
            } else {
                // Only the first resume on this path forces Alipay, so returning from another
                // screen keeps the user's choice.
                if (isFirst) {
                    initPayType(4)
                    isFirst = false
                }
            }


        }


    }

    /**
     * Stores the type and selects only the matching row; a value other than 4, 5 or 6 leaves all
     * three rows unselected.
     */
    fun initPayType(type: Int) {
        mPayType = type
        mBindingView?.apply {
            weChatPt.isSelected = type == 5
            zfbPt.isSelected = type == 4
            walletPt.isSelected = type == 6
        }

    }

    /**
     * 余额充值提示
     */
    private fun showChargeTipPop() {
        if (hasChargePermission) {
            BalanceNoticePopupView.show(
                mContext,
                "charge",
                block = { AccountManageActivity.startActivity(mContext) })
        } else {
            BalanceNoticePopupView.show(mContext, "", block = { })
        }
    }

    /**
     * 品牌选择弹窗
     */
    fun initBrandPop(data: List<BrandMatchBean>?, isFill: Boolean = false) {
        // Builds BrandSelectPopup once and wraps it in an XPopup capped at 80% of screen height
        // that is kept after dismiss. Later calls reshow it and replace the adapter data. Picking
        // a brand stores it and fills the brand field; with isFill the student popup opens again.
        // The popup's "search" action asks the view model for a new list.
        if (mBrandPop == null) {
            mBrandPop = mContext?.let {
                BrandSelectPopup(it, list = data?.toMutableList(), callback = { item ->
                    mSelectBrand = item
                    mBindingView?.person?.brandLabel?.setContent(mSelectBrand?.brandName ?: "")
                    if (isFill) {
                        Log.e("m selected brand", " is fill brand-> $mSelectBrand")
                        initStudentInputPopup()
                    }
                }, onSearch = { keyword, type ->
                    when (type) {
                        "search" -> {
                            mViewModel.getBrandList(keyword)
                        }

                        "confirm" -> {

                        }
                    }
                }
                )
            }

            mPop = XPopup.Builder(mContext).moveUpToKeyboard(false).dismissOnTouchOutside(true)
                .enableDrag(false).isDestroyOnDismiss(false)
                .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                .asCustom(mBrandPop).show()
        } else {
            mPop?.show()
            mBrandPop?.mAdapter?.setList(data)
        }
    }

    /**
     * 拉起支付宝支付
     */
    private fun initAliPayment(string: String?) {
        // Launches Alipay with the prepay string. Whatever the result, the order detail opens and
        // the screen finishes through resultOkFinish; the "-101" code also shows a toast.
        if (string != null) {
            Payment.aliPay(this, string, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast("调用支付宝支付失败 请确认是否安装支付宝应用".translate())
                    }
                    NewOrderDetailActivity.startActivity(mContext, mBillResultBean?.orderId ?: "")
                    resultOkFinish(Intent())
                }

            })
        }
    }

    /**
     * 拉起微信支付
     */
    private fun initWxPayment(result: WxPrepareBean?) {
        // Passes the five WeChat prepay fields to Payment.wxPay. As with Alipay, every callback
        // result opens the order detail and finishes, with a toast for the "-101" code.
        if (result != null) {
            Payment.wxPay(
                result.partnerId,
                result.prepayId,
                result.nonceStr,
                result.timeStamp,
                result.paySign,
                callback = object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        if (!result.isSuccess() && result.code == "-101") {
                            showToast("调用微信支付失败 请确认是否安装微信应用".translate())
                        }
                        NewOrderDetailActivity.startActivity(mContext, mBillResultBean?.orderId ?: "")
                        resultOkFinish(Intent())
                    }

                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1 with RESULT_OK also closes this screen through
        // resultOkFinish.
        if (requestCode == 1)
            if (resultCode == RESULT_OK) {
                resultOkFinish(Intent())
            }
    }

    private fun orderTraineeBeans(): MutableList<OrderTraineeBean> {
        return mutableListOf<OrderTraineeBean>().apply {
            mStudentList.forEach {
                add(it.copy())
            }
        }
    }

    override fun shouldHideKeyboardOnClickOutside(): Boolean {
        return true
    }

    /**
     * 更多学员信息
     */
    fun initStudentInputPopup() {
        // Opens StudentInfoInputPopup in view mode with the selected brand and a prepared trainee
        // list. It cannot be dismissed by an outside tap or the back key, so it closes through its
        // callback. Code 0 clears the extra trainees, 1 saves the returned list and stamps the
        // selected brand name on each entry, and 2 saves it and opens the brand popup with isFill
        // set.
        mContext?.let {
            XPopup.Builder(mContext).moveUpToKeyboard(true)
                .isRequestFocus(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .isViewMode(true)
                .enableDrag(false).isDestroyOnDismiss(false)
                .dismissOnBackPressed(false)
                .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                .asCustom(StudentInfoInputPopup(it, mSelectBrand, initPrepareEnrollList(), callback = { code, enrollList ->
                    when (code) {

                        0 -> {
                            this.mStudentList.clear()
                        }

                        1 -> {
                            // A null list falls back to initEnrollList, which gives the single
                            // main-form trainee when mStudentList is empty.
                            this.mStudentList = enrollList ?: initEnrollList()
                            enrollList?.forEach { student ->
                                student?.apply {
                                    student.brandName = mSelectBrand?.brandName ?: ""
                                }
                            }

                        }

                        2 -> {
                            // After a brand is picked in that popup, its callback reopens the
                            // student popup so the brand can be applied.
                            this.mStudentList = enrollList ?: initEnrollList()
                            //打开品牌选择弹窗 填充品牌信息
                            mViewModel.getBrandList("") { brandList ->
                                initBrandPop(brandList, true)
                            }
                        }

                        else -> {}
                    }

                })).show()
        }

    }

    /**
     * 准备学员信息列表，已有学员时直接返回
     */
    private fun initPrepareEnrollList(): ArrayList<OrderTraineeBean> {
        // With no saved trainees, builds one entry per counted person: the main-form trainee
        // first, then blank ones. A count of 3 gives one filled entry and two empty ones, and a
        // non-numeric count gives 1.
        return if (mStudentList.isNullOrEmpty()) {
            val count = mBindingView?.person?.countEt?.text?.toString()?.toIntOrNull() ?: 1
            val result = arrayListOf<OrderTraineeBean>()
            result.add(
                OrderTraineeBean(
                    mobile = mBindingView?.person?.phoneLabel?.getContent() ?: "",
                    name = mBindingView?.person?.nameLabel?.getContent() ?: "",
                    brandName = mSelectBrand?.brandName ?: "",
                    brandId = mSelectBrand?.brandId ?: "",
                )
            )
            var index = 1
            while (index < count) {
                result.add(OrderTraineeBean())
                index += 1
            }
            result
        } else mStudentList as ArrayList<OrderTraineeBean>
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity?, item: OfflineCourseApplyBean, reqCode: Int) {
            // Puts the course under the "item" key read by initData and starts the screen for a
            // result with reqCode. Nothing starts when activity is null.
            val intent = Intent(activity, OfflineCoursePurchaseActivity::class.java)
            intent.putExtra("item", item)
            activity?.startActivityForResult(intent, reqCode)
        }
    }
}
