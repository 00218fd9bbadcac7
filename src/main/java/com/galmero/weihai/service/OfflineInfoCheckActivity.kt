/*
 * Confirms an offline course order and pays for it with Alipay, WeChat or wallet balance. The
 * order comes in as a BillCreateBean extra, is shown on screen and is then edited by the phone
 * field and the payment buttons. Submitting sends it to createBill. A successful create starts the
 * branch for the selected pay type; once payment or the free path finishes, the screen opens the
 * order detail and closes with RESULT_OK. onResume picks the default pay type once, based on
 * whether the user has an authorised wallet.
 */
package com.galmero.weihai.service

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.databinding.ActivityOfflineInfoCheckBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.PriacyWebActivity
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.OfflineCourseApplyViewModel
import com.galmero.weihai.widget.pop.BalanceNoticePopupView

/**
 * Description: 离线确认支付页面
 */
class OfflineInfoCheckActivity : BaseVMActivity<ActivityOfflineInfoCheckBinding, OfflineCourseApplyViewModel>() {
    /**
     * The order being confirmed, read from the intent in initData; contactMobile, payType and
     * shareCode are written onto it before it is sent to createBill.
     */
    private var bean: BillCreateBean? = null

    override fun initView() {
        initImmersionBar()
        initClick()
    }

    override fun initObserver() {
        // Loading is ignored; an error only shows a toast, so the user can submit again.
        mViewModel.onCreateResult().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    // The stored H5 share info has been applied to this order, so it is cleared to
                    // stop it reaching a later order.
                    SpUtils.removeKey("SHARE_INFO")
                    initAwaitBill(it.data)
                }
                is ResultState.Error -> ToastUtils.showShort(it.e.message)
            }
        }
        mViewModel.onWxPreparePayInfo().observe(this) {
            if (it is ResultState.Success) {
                initWxPayment(it.data)
            }
        }
        mViewModel.onAliPreparePayInfo().observe(this) {
            if (it is ResultState.Success) {
                // data is null-checked here and again in initAliPayment; a null order string does
                // nothing.
                it.data?.let { it1 -> initAliPayment(it1) }
            }
        }
    }

    private fun initAliPayment(orderInfo: String?) {
        orderInfo?.let {
            Payment.aliPay(this, it, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    // Only failure code "-101" gets a toast, since it means the app could not be
                    // launched; every result, success or not, still goes on to the order detail.
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast("调用支付宝支付失败 请确认是否安装支付宝应用")
                    }
                    NewOrderDetailActivity.startActivity(mContext, bean?.orderId ?: "")
                    resultOkFinish(Intent())
                }
            })
        }
    }

    private fun initWxPayment(data: WxPrepareBean?) {
        data?.let {
            // The five signed fields from the prepare call are passed as they are to the WeChat
            // SDK wrapper.
            Payment.wxPay(it.partnerId, it.prepayId, it.nonceStr, it.timeStamp, it.paySign, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    if (!result.isSuccess() && result.code == "-101") {
                        showToast("调用微信支付失败 请确认是否安装微信应用")
                    }
                    NewOrderDetailActivity.startActivity(mContext, bean?.orderId ?: "")
                    resultOkFinish(Intent())
                }
            })
        }
    }

    private fun initAwaitBill(item: BillCreateBean?) {
        item?.apply {
            // Copies the server's order id onto the local bean, which every later order-detail
            // jump reads.
            bean?.orderId = item.orderId
            // amount is compared as a string, so only exactly "0" takes the free path; for example
            // "0.00" still goes to the payment branch.
            if ("0" != item.amount) {
                if (mPayType == 5) mViewModel.getWxPreparePayInfo(item.orderId)
                else if (mPayType == 4) mViewModel.getAliPreparePayInfo(item.orderId)
                else if (mPayType == 6) {
                    WalletManager.walletPay(item.orderId) {
                        // Result 0 means the wallet paid; 1 means the balance is short and leads
                        // to the recharge prompt; any other value leaves the screen as it is.
                        when (it) {
                            0 -> {
                                NewOrderDetailActivity.startActivity(mContext, bean?.orderId ?: "")
                                resultOkFinish(Intent())
                            }
                            1 -> {// 是否可以充值
                                showChargeTipPop()
                            }
                        }
                    }
                }
            } else {
                NewOrderDetailActivity.startActivity(mContext, bean?.orderId ?: "")
                resultOkFinish(Intent())
            }
        }
    }

    override fun initData() {
        if (intent != null) {
            // The "id" extra holds the whole serialized order, not just an id.
            bean = intent.getSerializableExtra("id") as BillCreateBean
            showInfoView()
        }
    }

    private fun showInfoView() {
        val userInfo = UserInfoUtils.getUserInfo()
        val phoneNum = userInfo?.mobile
        mBindingView.etCheckPhone.setText(phoneNum)
        bean?.apply {
            // Prefills the contact phone with the logged-in user's mobile; the TextWatcher then
            // keeps it in sync with later edits.
            this.contactMobile = phoneNum
            mBindingView.tvCheckName.text = courseName
            mBindingView.tvCheckPeople.text = (persons ?: 0).toString() + "人"
            mBindingView.tvCheckPrice.text = amount
            mBindingView.tvCheckPrice1.text = amount
            // Starts the order as Alipay (4), matching the default selection set in initClick.
            this.payType = "4"
        }

        val activity = this
        //用户协议
        SpanUtils.with(mBindingView.tvCheckAgreement)
            .append("*支付即表示同意")
            .append("《用户协议》")
            .setClickSpan(
                Color.parseColor("#4581FF"), false
            ) {
                // The "order" extra selects which agreement page opens: 1 is the user agreement, 2
                // is the privacy agreement.
                val intent = Intent(activity, PriacyWebActivity::class.java)
                intent.putExtra("order",1)
                NaviEngine.doJumpForward(activity, intent)
            }
            .append("《隐私协议》")
            .setClickSpan(
                Color.parseColor("#4581FF"), false
            ) {
                val intent = Intent(activity, PriacyWebActivity::class.java)
                intent.putExtra("order",2)
                NaviEngine.doJumpForward(activity, intent)
            }
            .create()

    }

    /**
     * 4-->支付宝 5-->微信 6-->钱包支付
     */
    private var mPayType = 4

    /**
     * Keeps three things in step: mPayType, which chooses the payment branch; bean.payType, which
     * is sent with createBill; and the selected state of the three options.
     */
    fun initPayType(type: Int) {
        mPayType = type
        this.bean?.apply {
            this.payType = mPayType.toString()
        }
        mBindingView.weChatPt.isSelected = (type == 5)
        mBindingView.zfbPt.isSelected = (type == 4)
        mBindingView.walletPt.isSelected = (type == 6)
    }

    private fun initClick() {
        val activity = this
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.etCheckPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
               // Writes every edit back to the bean; an emptied field makes submit show the phone
               // prompt.
               bean?.contactMobile = s.toString()
            }
        })

        //默认选择支付宝支付
        mBindingView.zfbPt.isSelected = true
        mBindingView.weChatPt.setOnClickListener { initPayType(5) }
        mBindingView.zfbPt.setOnClickListener { initPayType(4) }
        mBindingView.walletPt.setOnClickListener { initPayType(6) }
        //支付并提交
        mBindingView.btnCheckSubmit.setOnClickListener {
            bean?.apply {
                if (this.contactMobile.isNullOrEmpty())  {
                    ToastUtils.showShort("请输入联系电话")
                } else {
                    // The share info is saved as JSON by an H5 jump; an empty string means there
                    // is no share.
                    val shareJson = SpUtils.getString("SHARE_INFO")!!
                    //这里获取h5分享过来的分享码
                    var data: H5JumpAppData? = null
                    if (shareJson.isNotEmpty()) {
                        data = GsonUtils.fromJson(shareJson, H5JumpAppData::class.java)
                    }

                    // The share code is used only when the shared course id matches this order's
                    // courseId; otherwise, or with no share data, an empty code is sent.
                    val code = data?.let {
                        if (it.id == this.courseId) return@let it.shareCode
                        else return@let ""
                    } ?: ""

                    this.shareCode = code

                    activity.mViewModel.createBill(this)
                }
            }
        }
    }

    private var hasChargePermission = false
    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the wallet or recharge screens refreshes the
        // wallet option, its balance and the recharge permission.
        WalletManager.getChargePaymentAuth { hasCharge, isAuth ->
            hasChargePermission = hasCharge
            if (isAuth) {
                WalletManager.getWalletDet {
                    val walletCreated = it?.created ?: false
                    mBindingView.walletPt.visibleIf(walletCreated)
                    mBindingView.walletDiv.visibleIf(walletCreated)
                    if (isFirst) {
                        // The default is set only on the first callback (isFirst), so a choice the
                        // user made is not overwritten on later resumes.
                        initPayType(if (walletCreated) 6 else 4)
                        isFirst = false
                    }
                    if (walletCreated) mBindingView.walletPt.setAvailableStr(
                        "${translate("钱包支付")}（${translate("可用余额")}：¥${it?.availableBalance ?: ""}）")
                }
            } else {
                // With no wallet authorisation the wallet option is never made visible here, and
                // Alipay is the default.
                if (isFirst) {
                    initPayType(4)
                    isFirst = false
                }
            }
        }
    }

    /**
     * Public and declared after use; it is set false once the default pay type has been chosen in
     * onResume.
     */
    var isFirst = true
    private fun showChargeTipPop() {
        // hasChargePermission comes from the last onResume check; with it, the popup offers
        // recharge and its callback opens AccountManageActivity, otherwise the popup only informs
        // and its callback does nothing.
        if (hasChargePermission) {
            BalanceNoticePopupView.show(mContext, "charge") {
                AccountManageActivity.startActivity(mContext)
            }
        } else {
            BalanceNoticePopupView.show(mContext, "") {
            }
        }
    }

}
