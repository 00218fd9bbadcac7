/*
 * Runs the checkout screen for an order request passed in through the intent: it shows the amount,
 * lets the user pick WeChat (0), Alipay (1) or wallet (2), and pays on a button press. A press
 * asks the view model to create the order. The create result picks the next step by the chosen
 * type: a WeChat or Alipay prepare request, or a direct wallet payment. Prepare results hand off
 * to the Payment SDK wrappers. A finished payment opens the order detail and closes this screen.
 * The isPaying flag spans these asynchronous steps and is cleared on each failure branch.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.util.Log
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.bean.JmOrderResultBean
import com.galmero.weihai.bean.SceneBeautyOrderCreateBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.databinding.ActivityPayCounterBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.NewJmOrderDetailActivity
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.vm.PayCounterViewModel
import com.galmero.weihai.widget.pop.BalanceNoticePopupView

class PayCounterActivity : BaseVMActivity<ActivityPayCounterBinding, PayCounterViewModel>() {

    /**
     * Order request from the intent. initPayType writes its payType, so the value sent by
     * orderCreate follows the last selection.
     */
    private var mItem: SceneBeautyOrderCreateBean? = null
    /**
     * Chosen channel: 0 WeChat, 1 Alipay, 2 wallet. It stays 1 until onResume or a click picks
     * one.
     */
    private var mPayType = 1

    /**
     * Lets onResume pick a default channel only on its first callback, so later resumes do not
     * undo the user's choice.
     */
    var isFirst = true

    // 是否有充值权限
    private var hasChargePermission = false

    /**
     * Created order kept for the payment callbacks, which open its detail page. A null order there
     * gives an empty order number.
     */
    private var mOrderBean: JmOrderResultBean? = null

    // 是否正在创建订单或支付中
    private var isPaying = false

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, item: SceneBeautyOrderCreateBean) {
            val intent = Intent(context, PayCounterActivity::class.java)
            intent.putExtra("item", item)
            context?.startActivity(intent)
        }
    }

    override fun getBundleEx() {
        super.getBundleEx()
        mItem = intent.getSerializableExtra("item") as SceneBeautyOrderCreateBean
    }

    override fun initView() {
        initImmersionBar()
        initDet()
        initClick()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = "收银台".translate()
        mBindingView.payTv.text = "确认支付".translate()
        mBindingView.walletPt.setText("钱包支付".translate())
        mBindingView.weChatPt.setText("微信支付".translate())
        mBindingView.zfbPt.setText("支付宝支付".translate())
    }

    private fun initDet() {
        mItem?.let {
            // The amount is followed by the translated unit, for example amount 12.5 shows as
            // "12.5元".
            val str = String.format("%s${"元".translate()}", it.amount)
            mBindingView.countTv.text = str
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        mBindingView.weChatPt.setOnClickListener {
            initPayType(0)
        }
        mBindingView.zfbPt.setOnClickListener {
            initPayType(1)
        }
        mBindingView.walletPt.setOnClickListener {
            initPayType(2)
        }
        mBindingView.payTv.setOnClickListener {
            // Drops presses while an order or payment step is still under way.
            if (isPaying) return@setOnClickListener
            mItem?.let {
                // A press requests a new order only while no payment is under way. The payment
                // step starts only when the create result arrives. Without a network no request
                // goes out, so nothing is under way then.
                isPaying = BaseUtils.isNetWorkAvailable(AppUtils.getContext())
                mViewModel.orderCreate(it)
            }
        }
    }

    override fun initObserver() {
        // Only a Success with data moves on. Any other state releases the pay button.
        mViewModel.onOrderCreateResult().observe(this, {
            when (it) {
                is ResultState.Success -> {
                    initPreparePay(it.data)
                }
                else -> { isPaying = false }
            }
        })
        mViewModel.onWxPreparePayInfo().observe(this, {
            when (it) {
                is ResultState.Success -> {
                    initWxPayment(it.data)
                }
                else -> { isPaying = false }
            }
        })
        mViewModel.onAliPreparePayInfo().observe(this, {
            when (it) {
                is ResultState.Success -> {
                    initAliPayment(it.data)
                }
                else -> { isPaying = false }
            }
        })
    }

    private fun initPreparePay(data: JmOrderResultBean?) {
        // A successful create with no order body ends the attempt, so the button works again.
        isPaying = data != null
        if (data != null) {
            mOrderBean = data
            when (mPayType) {
                0 -> {
                    mViewModel.getWxPreparePayInfo(data.orderNo)
                }
                1 -> {
                    mViewModel.getAliPreparePayInfo(data.orderNo)
                }
                2 -> {
                    // The wallet calls back only on a payment or a low balance, so a press is
                    // taken again at once.
                    isPaying = false
                    // Callback code 0 opens the order detail and finishes. Code 1 offers a top-up
                    // prompt. Any other code does nothing.
                    WalletManager.walletPay(data.orderNo, callback = {
                        if (it == 0) {
                            NewJmOrderDetailActivity.startActivity(mContext, mOrderBean?.orderNo ?: "")
                            resultOkFinish(Intent())
                        } else if (it == 1) {
                            showChargeTipPop()
                        }
                    })
                }
            }
        }
    }

    private fun showChargeTipPop() {
        // With recharge permission, the popup's action opens account management. Without it, the
        // popup's action does nothing.
        if (hasChargePermission) {
            BalanceNoticePopupView.show(mContext, "charge") { AccountManageActivity.startActivity(mContext) }
        } else {
            BalanceNoticePopupView.show(mContext, "") {}
        }
    }

    fun initPayType(type: Int) {
        mPayType = type
        mBindingView.weChatPt.isSelected = type == 0
        mBindingView.zfbPt.isSelected = type == 1
        mBindingView.walletPt.isSelected = type == 2
        // Also sets the request's payType code: 0 gives "5", 1 gives "4", 2 gives "6". Any other
        // value clears it.
        mItem?.payType = when (type) {
            0 -> "5"
            1 -> "4"
            2 -> "6"
            else -> ""
        }
    }

    private fun initWxPayment(data: WxPrepareBean?) {
        if (data != null) {
            Payment.wxPay(data.partnerId, data.prepayId, data.nonceStr, data.timeStamp, data.paySign, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    // Only a failure with code "-101" keeps the user here with a toast. Success
                    // and every other failure code both open the order detail and finish.
                    if (!result.isSuccess()) {
                        if (result.code == "-101") {
                            showToast("调用微信支付失败 请确认是否安装微信应用".translate())
                            isPaying = false
                            return
                        }
                    }
                    NewJmOrderDetailActivity.startActivity(mContext, mOrderBean?.orderNo ?: "")
                    resultOkFinish(Intent())
                }

            })
        }
    }

    private fun initAliPayment(orderInfo: String?) {
        if (orderInfo != null) {
            Payment.aliPay(this, orderInfo, object : OnPaymentResult {
                override fun onResult(result: PaymentResultBean) {
                    Log.e("JZVD", "on result => $result")
                    // Same result rule as the WeChat path: only code "-101" stays on this screen.
                    if (!result.isSuccess()) {
                        if (result.code == "-101") {
                            showToast("调用支付宝支付失败 请确认是否安装支付宝应用".translate())
                            isPaying = false
                            return
                        }
                    }
                    NewJmOrderDetailActivity.startActivity(mContext, mOrderBean?.orderNo ?: "")
                    resultOkFinish(Intent())
                }

            })
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the payment result listener when the screen is destroyed.
        Payment.unregister()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the recharge permission and wallet row stay current after
        // returning from account management.
        WalletManager.getChargePaymentAuth { auth, isCharge ->
            hasChargePermission = auth
            if (isCharge) {
                WalletManager.getWalletDet {
                    val hasWallet = it?.created ?: false
                    mBindingView.walletPt.visibleIf(hasWallet)
                    mBindingView.walletDiv.visibleIf(hasWallet)
                    // When a wallet exists it becomes the default, otherwise Alipay is the
                    // default.
                    if (isFirst) {
                        initPayType(if (hasWallet) 2 else 1)
                        isFirst = false
                    }
                    if (hasWallet) {
                        // Shows the available balance next to the wallet label. A missing balance
                        // leaves it blank after the ¥ sign.
                        mBindingView.walletPt.setAvailableStr(
                            "${"钱包支付".translate()}（${"可用余额".translate()}：¥${String.format("%s", (it?.availableBalance ?: ""))}）"
                        )
                    }
                }
            } else {
                if (isFirst) {
                    initPayType(1)
                    isFirst = false
                }
            }
        }
    }
}
